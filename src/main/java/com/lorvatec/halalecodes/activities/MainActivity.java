package com.lorvatec.halalecodes.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvatec.halalecodes.R;

/**
 * The launcher. Its layout holds FragmentECode, the E-code list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
