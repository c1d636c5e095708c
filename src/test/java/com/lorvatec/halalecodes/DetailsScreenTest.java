/*
 * Robolectric tests of the E-code detail screen. Each test builds ActivityECode from an Intent,
 * either the one the list starts on a row tap or one carrying only color_code and origin_status,
 * then reads text, icons and visibility back through small helpers. Together they fix how
 * origin_status fills the two origin rows: a pipe splits it into two codes, and an empty or
 * unlabelled code hides its row.
 */
package com.lorvatec.halalecodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvatec.halalecodes.activities.ActivityECode;
import com.lorvatec.halalecodes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DetailsScreenTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's root view so ListScreenTest.icon can serve both screens. The
     * result is the drawable resource id.
     */
    private static int icon(Activity activity, int id) {
        return ListScreenTest.icon(activity.getWindow().getDecorView(), id);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static ActivityECode details(Intent intent) {
        return Robolectric.buildActivity(ActivityECode.class, intent).setup().get();
    }

    private static ActivityECode detailsWithOrigin(String originStatus) {
        // Leaving out every other extra keeps these tests about the origin rows alone.
        return details(new Intent().putExtra("color_code", "g").putExtra("origin_status", originStatus));
    }

    @Test
    public void detailsShowTheTappedRow() {
        MainActivity list = ListScreenTest.startList();
        // The tap goes to the row's linearLayout, and the Intent it starts is replayed into a new
        // ActivityECode.
        ListScreenTest.row(list, "E441").findViewById(R.id.linearLayout).performClick();
        ActivityECode activity = details(shadowOf(list).getNextStartedActivity());

        assertEquals("E441", text(activity, R.id.txtECode));
        assertEquals("Gelatine", text(activity, R.id.txtTitle));
        assertEquals("Gelatin", text(activity, R.id.txtName));
        assertEquals("Thickener", text(activity, R.id.txtCategory));
        assertEquals("Protein made from the skin and bones of pigs or cattle.", text(activity, R.id.txtDescription));
        assertEquals("Not approved in the EU", text(activity, R.id.txtEU));
        // Each status row pairs text with a flag, and the grey flag goes with not approved.
        assertEquals(R.drawable.eu_flag_gray, icon(activity, R.id.ivEU));
        assertEquals("Approved in the US", text(activity, R.id.txtUS));
        assertEquals(R.drawable.us_flag, icon(activity, R.id.ivUS));
        assertEquals("From pork origin", text(activity, R.id.txtOrigin1));
        assertEquals(R.drawable.ic_pork, icon(activity, R.id.ivOrigin1));
        assertEquals("From animal origin", text(activity, R.id.txtOrigin2));
        assertEquals(R.drawable.ic_meat, icon(activity, R.id.ivOrigin2));
        // AdView's loadAd sets the text Ad, so this shows the banner was loaded.
        assertEquals("Ad", text(activity, R.id.adView));

        activity.findViewById(R.id.ivBack).performClick();
        // The back arrow ends the screen instead of starting another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fishOriginReadsOriginInBothRows() {
        // Code 8 gives the same label in either position, and on its own it still fills the first
        // row.
        ActivityECode activity = detailsWithOrigin("8|8");
        assertEquals("From fish origin", text(activity, R.id.txtOrigin1));
        assertEquals("From fish origin", text(activity, R.id.txtOrigin2));
        assertEquals("From fish origin", text(detailsWithOrigin("8"), R.id.txtOrigin1));
    }

    @Test
    public void originStatusRules() {
        ActivityECode single = detailsWithOrigin("5");
        assertEquals("Might be from fish", text(single, R.id.txtOrigin1));
        assertEquals(View.VISIBLE, visibility(single, R.id.linOrigin1));
        assertEquals(View.GONE, visibility(single, R.id.linOrigin2));

        // An empty first code hides the first row while the second still shows code 3.
        ActivityECode leadingPipe = detailsWithOrigin("|3");
        assertEquals(View.GONE, visibility(leadingPipe, R.id.linOrigin1));
        assertEquals(View.VISIBLE, visibility(leadingPipe, R.id.linOrigin2));
        assertEquals("Unsafe", text(leadingPipe, R.id.txtOrigin2));

        ActivityECode unknown = detailsWithOrigin("12");
        // Code 12 has no label, so its row hides, and as a lone code it also leaves the second row
        // hidden.
        assertEquals(View.GONE, visibility(unknown, R.id.linOrigin1));
        assertEquals(View.GONE, visibility(unknown, R.id.linOrigin2));
    }
}
