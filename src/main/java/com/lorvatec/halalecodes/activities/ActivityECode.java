/*
 * Shows the details of one E-code item passed in through the launching Intent's extras. onCreate
 * inflates the layout, starts a banner ad request, then calls setContent, which copies each extra
 * into a field, looks up the views and fills them. Coded values pick fixed labels and images: a
 * one-letter color code tints the code label, two integers set the EU and US approval rows, and an
 * origin string fills up to two origin rows. The back image finishes the activity.
 */
package com.lorvatec.halalecodes.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorvatec.halalecodes.R;

public class ActivityECode extends AppCompatActivity {

    /**
     * Raw Intent extras, filled by setContent; each string is null when the caller did not put
     * that key.
     */
    String color_code, e_code, title, category, name, origin_status, description;
    /**
     * Approval codes for the EU and US rows: 1 approved, 2 not approved, 3 banned; 0 when the
     * extra is absent.
     */
    int ec_status, us_status;
    /**
     * Views found once in setContent and then reused by the status switches that fill them.
     */
    private ImageView ivOrigin1,ivOrigin2,ivEU,ivUS, ivBack;
    private TextView txtECode,txtTitle,txtName,txtCategory,txtOrigin1,txtOrigin2,txtDescription,txtEU,txtUS;
    /**
     * Containers for the two origin rows; setContent sets them VISIBLE on a matched code and never
     * hides them, so their starting visibility comes from the layout.
     */
    private LinearLayout linOrigin1, linOrigin2;

    /**
     * Banner ad view from the layout; it is given one request per onCreate.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById, or adView and every view looked up in
        // setContent would be null.
        setContentView(R.layout.activity_e_code);
        adView = findViewById(R.id.adView);
        // A default request with no extra targeting; the ad loads asynchronously, so setContent
        // does not wait for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setContent();
    }

    /**
     * Copies the launch extras into fields, binds the views, then maps each coded value to text
     * and images; it must run after setContentView.
     */
    private void setContent() {

        // color_code must be non-null: switching on a null String throws NullPointerException, so
        // the caller has to pass this extra.
        color_code = getIntent().getStringExtra("color_code");
        e_code = getIntent().getStringExtra("e_code");
        Log.e("ActivityECode","==========e_code================"+e_code);
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        name = getIntent().getStringExtra("name");
        origin_status = getIntent().getStringExtra("origin_status");
        description = getIntent().getStringExtra("description");
        // Missing integer extras default to 0, which matches no case below and leaves the EU and
        // US rows as the layout defines them.
        ec_status = getIntent().getIntExtra("ec_status",0);
        us_status = getIntent().getIntExtra("us_status",0);

        txtECode = findViewById(R.id.txtECode);
        txtTitle = findViewById(R.id.txtTitle);
        txtName = findViewById(R.id.txtName);
        txtCategory = findViewById(R.id.txtCategory);
        txtOrigin1 = findViewById(R.id.txtOrigin1);
        txtOrigin2 = findViewById(R.id.txtOrigin2);
        txtDescription = findViewById(R.id.txtDescription);
        txtEU = findViewById(R.id.txtEU);
        txtUS = findViewById(R.id.txtUS);

        ivOrigin1 = findViewById(R.id.ivOrigin1);
        ivOrigin2 = findViewById(R.id.ivOrigin2);
        ivEU = findViewById(R.id.ivEU);
        ivUS = findViewById(R.id.ivUS);

        linOrigin1 = findViewById(R.id.linOrigin1);
        linOrigin2 = findViewById(R.id.linOrigin2);

        ivBack = findViewById(R.id.ivBack);
        // The back image closes this screen by finishing the activity, returning to whatever
        // launched it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // TextView treats null text as empty, so a missing text extra leaves its label blank
        // instead of failing.
        txtTitle.setText(title);
        txtName.setText(name);
        txtCategory.setText(category);
        txtDescription.setText(description);
        // The code text is shown as passed; its background color comes only from color_code.
        txtECode.setText(e_code);


        // Tints the code label by one-letter code: g dark green, r dark red, b brown, y yellow;
        // any other letter leaves the background as the layout set it.
        switch (color_code) {
            case "g":
                txtECode.setBackgroundColor(getResources().getColor(R.color.dark_green));
                break;
            case "r":
                txtECode.setBackgroundColor(getResources().getColor(R.color.dark_red));
                break;
            case "b":
                txtECode.setBackgroundColor(getResources().getColor(R.color.brown));
                break;
            case "y":
                txtECode.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;

        }


        // EU row: 1 shows the full flag, 2 the gray flag, 3 the banned flag; each case sets the
        // label and image together so the two always agree.
        switch (ec_status) {
            case 1:
                txtEU.setText("Approved in the EU");
                ivEU.setImageResource(R.drawable.eu_flag);
                break;
            case 2:
                txtEU.setText("Not approved in the EU");
                ivEU.setImageResource(R.drawable.eu_flag_gray);
                break;
            case 3:
                txtEU.setText("Banned in the EU");
                ivEU.setImageResource(R.drawable.eu_flag_banned);
                break;
        }

        // US row follows the same 1, 2, 3 mapping as the EU row, using the US flag images.
        switch (us_status){
            case 1:
                txtUS.setText("Approved in the US");
                ivUS.setImageResource(R.drawable.us_flag);
                break;
            case 2:
                txtUS.setText("Not approved in the US");
                ivUS.setImageResource(R.drawable.us_flag_gray);
                break;
            case 3:
                txtUS.setText("Banned in the US");
                ivUS.setImageResource(R.drawable.us_flag_banned);
                break;
        }


        // A pipe marks a two-origin value such as "1|2"; without one the whole string is treated
        // as a single code. origin_status must be non-null, since calling contains on null throws
        // NullPointerException.
        if(origin_status.contains("|")) {
            Log.e("ActivityECode","===================="+origin_status);
           // Pipes become commas so one split handles both separators. Example: "1|2" becomes
           // "1,2" and splits to ["1","2"]; "7|" gives ["7"] because split drops trailing empty
           // strings; "|7" gives ["","7"], whose empty first item matches no case.
           String[] originArr = origin_status.replace("|",",").split(",");
            // Guards the case where every piece is empty: "|" becomes "," and splits to a
            // zero-length array, so reading originArr[0] unguarded would throw.
            if(originArr.length>0){
                Log.e("ActivityECode","===================="+originArr[0]);
                // Origin codes 1 to 11 each pick a label and icon for the first row and make it
                // visible; any other text, including an empty piece, leaves the row untouched.
                switch (originArr[0]) {
                    case "1" :
                        txtOrigin1.setText("Might be from pork origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_pork_maybe);
                        break;
                    case "2" :
                        txtOrigin1.setText("From plant origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_vegetarian);
                        break;
                    case "3" :
                        txtOrigin1.setText("Unsafe");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_toxic);
                        break;
                    case "4" :
                        txtOrigin1.setText("From insect origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_insect);
                        break;
                    case "5" :
                        txtOrigin1.setText("Might be from fish");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_fish_maybe);
                        break;
                    case "6" :
                        txtOrigin1.setText("May contain alcohol");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_alcohol_maybe);
                        break;
                    case "7" :
                        txtOrigin1.setText("From pork origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_pork);
                        break;
                        case "8" :

                        txtOrigin1.setText("From fish origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_fish);
                        break;
                    case "9" :
                        txtOrigin1.setText("Contains alcohol");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_alcohol);
                        break;
                    case "10" :
                        txtOrigin1.setText("Might be from animal origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_meat_maybe);
                        break;
                    case "11" :
                        txtOrigin1.setText("From animal origin");
                        linOrigin1.setVisibility(View.VISIBLE);
                        ivOrigin1.setImageResource(R.drawable.ic_meat);
                        break;
                }
            }

            // The second row is filled only when a second piece exists; pieces past the second, as
            // in "1|2|3", are ignored. Worked example: "1|2" shows "Might be from pork origin" in
            // the first row and "From plant origin" in the second.
            if(originArr.length>1){

                // Same code-to-label table as the first row, applied to the second row's views; a
                // change to one of the three copies of this table must be repeated in the other
                // two to keep the rows consistent.
                switch (originArr[1]) {
                    case "1" :
                        txtOrigin2.setText("Might be from pork origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_pork_maybe);
                        break;
                    case "2" :
                        txtOrigin2.setText("From plant origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_vegetarian);
                        break;
                    case "3" :
                        txtOrigin2.setText("Unsafe");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_toxic);
                        break;
                    case "4" :
                        txtOrigin2.setText("From insect origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_insect);
                        break;
                    case "5" :
                        txtOrigin2.setText("Might be from fish");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_fish_maybe);
                        break;
                    case "6" :
                        txtOrigin2.setText("May contain alcohol");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_alcohol_maybe);
                        break;
                    case "7" :
                        txtOrigin2.setText("From pork origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_pork);
                        break;
                    case "8" :
                        txtOrigin2.setText("From fish origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_fish);
                        break;
                    case "9" :
                        txtOrigin2.setText("Contains alcohol");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_alcohol);
                        break;
                    case "10" :
                        txtOrigin2.setText("Might be from animal origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_meat_maybe);
                        break;
                    case "11" :
                        txtOrigin2.setText("From animal origin");
                        linOrigin2.setVisibility(View.VISIBLE);
                        ivOrigin2.setImageResource(R.drawable.ic_meat);
                        break;

                }
            }

        }else{
            // Single-code path: the whole string, such as "9", is matched against the same table
            // and fills only the first row, so the second row keeps its layout state. A value with
            // commas but no pipe, like "1,2", matches no case and leaves both rows unchanged.
            switch (origin_status) {
                case "1" :
                    txtOrigin1.setText("Might be from pork origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_pork_maybe);
                    break;
                case "2" :
                    txtOrigin1.setText("From plant origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_vegetarian);
                    break;
                case "3" :
                    txtOrigin1.setText("Unsafe");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_toxic);
                    break;
                case "4" :
                    txtOrigin1.setText("From insect origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_insect);
                    break;
                case "5" :
                    txtOrigin1.setText("Might be from fish");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_fish_maybe);
                    break;
                case "6" :
                    txtOrigin1.setText("May contain alcohol");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_alcohol_maybe);
                    break;
                case "7" :
                    txtOrigin1.setText("From pork origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_pork);
                    break;
                case "8" :
                    txtOrigin1.setText("From fish origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_fish);
                    break;
                case "9" :
                    txtOrigin1.setText("Contains alcohol");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_alcohol);
                    break;
                case "10" :
                    txtOrigin1.setText("Might be from animal origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_meat_maybe);
                    break;
                case "11" :
                    txtOrigin1.setText("From animal origin");
                    linOrigin1.setVisibility(View.VISIBLE);
                    ivOrigin1.setImageResource(R.drawable.ic_meat);
                    break;
            }

        }

    }



}
