/*
 * Opens the list as ListScreenTest.startList does, prints code, title and name for each attached
 * row, and draws the whole window into a PNG. It asserts nothing, so it fails only if the list
 * cannot start or the image cannot be written.
 */
package com.lorvatec.halalecodes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvatec.halalecodes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host: `mvn -B test -Dtest=LaunchApp`. Prints each row of
 * the E-code list and saves the screen as target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MainActivity activity = ListScreenTest.startList();
        RecyclerView recyclerView = ListScreenTest.list(activity);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.txtECode)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.txtTitle)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.txtName)).getText());
        }
        // The decor view spans the full window, app bar included, and NATIVE graphics mode makes
        // draw yield real pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must exist. PNG is
        // lossless, so quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
