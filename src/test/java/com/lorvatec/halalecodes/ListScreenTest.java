/*
 * Robolectric tests of the E-code list: loading, row binding, search and the tap that opens
 * details, plus static helpers that DetailsScreenTest and LaunchApp reuse. startList holds back
 * the background load, starts MainActivity, then drains the paused executor and the main looper,
 * so both the database read and its result callback finish before anything is asserted. Rows are
 * looked up by their shown E-code among the RecyclerView's attached children, so the tests depend
 * on the tall screen qualifier attaching every row at once.
 */
package com.lorvatec.halalecodes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatec.halalecodes.activities.ActivityECode;
import com.lorvatec.halalecodes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ListScreenTest {

    /** Starts the app and lets GetQuoteDatabase read the database and fill the list. */
    static MainActivity startList() {
        PausedExecutorService executor = new PausedExecutorService();
        // The executor must be swapped in before the activity starts so the task launched during
        // setup is captured. Without runAll that task would never run and the list would stay
        // empty.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        executor.runAll();
        // Idling the main looper delivers the task's result on the UI thread.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    static View row(MainActivity activity, String eCode) {
        // The child index serves as the adapter position, which holds while every row is attached
        // and nothing has scrolled.
        int position = shownCodes(activity).indexOf(eCode);
        if (position < 0) {
            throw new AssertionError(eCode + " is not shown");
        }
        return list(activity).getChildAt(position);
    }

    static int icon(View view, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, so
        // icons compare as R.drawable ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> shownCodes(MainActivity activity) {
        RecyclerView recyclerView = list(activity);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            codes.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.txtECode)).getText().toString());
        }
        return codes;
    }

    @Test
    public void listShowsEveryShippedRowWithColourAndIcons() throws Exception {
        MainActivity activity = startList();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("ecodes.tsv")))) {
            // One adapter item per line of the shipped asset: every TSV line becomes exactly one
            // row.
            assertEquals(reader.lines().count(), list(activity).getAdapter().getItemCount());
        }
        // Every item is attached as a child, which row and shownCodes rely on.
        assertEquals(list(activity).getAdapter().getItemCount(), list(activity).getChildCount());

        View gelatine = row(activity, "E441");
        assertEquals("Gelatine", ((TextView) gelatine.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(R.drawable.ic_pork, icon(gelatine, R.id.imageView1));
        assertEquals(R.drawable.ic_meat, icon(gelatine, R.id.imageView2));
        // The code cell's background is a ColorDrawable, and for E441 it must equal dark_red.
        assertEquals(activity.getResources().getColor(R.color.dark_red),
                ((ColorDrawable) gelatine.findViewById(R.id.txtECode).getBackground()).getColor());
    }

    @Test
    public void rowWithoutPipeShowsOneIcon() {
        MainActivity activity = startList();
        View curcumin = row(activity, "E100");
        assertEquals(R.drawable.ic_vegetarian, icon(curcumin, R.id.imageView1));
        assertEquals(View.GONE, curcumin.findViewById(R.id.imageView2).getVisibility());

        // A recycled row that showed two icons is bound again to an entry with one
        RecyclerView.ViewHolder gelatine = list(activity).getChildViewHolder(row(activity, "E441"));
        ((RecyclerView.Adapter) list(activity).getAdapter()).bindViewHolder(gelatine, shownCodes(activity).indexOf("E100"));
        // Binding must hide imageView2 again, not only show it, or E441's second icon would stay
        // visible on E100.
        assertEquals(R.drawable.ic_vegetarian, icon(gelatine.itemView, R.id.imageView1));
        assertEquals(View.GONE, gelatine.itemView.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void closingTheScreenWhileLoadingDismissesTheDialog() {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // setup runs through resume, so the loading dialog is up when the activity is torn down
        // before its task has run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // getLatestDialog returns null if no dialog was shown, which would fail here. So a dialog
        // must exist, and destroy must dismiss it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        executor.runAll();
        shadowOf(getMainLooper()).idle();
        // The task finishing after destroy must not attach an adapter to the dead screen.
        assertNull(list(controller.get()).getAdapter());
    }

    @Test
    public void searchFiltersOnTheECodeIgnoringCase() {
        MainActivity activity = startList();
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.search);
        // Clicking the menu item's view expands its SearchView, and idling lets the expansion
        // settle before the query is set.
        activity.findViewById(R.id.search).performClick();
        shadowOf(getMainLooper()).idle();
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setQuery("e12", false);
        shadowOf(getMainLooper()).idle();
        // Lowercase e12 still matches E120, E123 and E124, so the filter ignores case.
        assertEquals(Arrays.asList("E120", "E123", "E124"), shownCodes(activity));

        searchView.setQuery("E99", false);
        shadowOf(getMainLooper()).idle();
        // A query with no match leaves an empty list rather than failing.
        assertEquals(0, list(activity).getChildCount());

        searchView.clearFocus();
        // Losing focus collapses the search item and clears the query.
        assertFalse(item.isActionViewExpanded());
        assertEquals("", searchView.getQuery().toString());
    }

    @Test
    public void tappingARowOpensItsDetails() {
        MainActivity activity = startList();
        row(activity, "E904").findViewById(R.id.linearLayout).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityECode.class.getName(), intent.getComponent().getClassName());
        // Each column travels as an extra under its own name.
        assertEquals("y", intent.getStringExtra("color_code"));
        assertEquals("E904", intent.getStringExtra("e_code"));
        assertEquals("Shellac", intent.getStringExtra("title"));
        assertEquals("Glazing agent", intent.getStringExtra("category"));
        assertEquals("Lac resin", intent.getStringExtra("name"));
        assertEquals("4|9", intent.getStringExtra("origin_status"));
        assertEquals("Resin secreted by lac insects, used dissolved in alcohol.", intent.getStringExtra("description"));
        // The status columns arrive as ints, and getIntExtra's default 0 would show if they were
        // sent any other way.
        assertEquals(1, intent.getIntExtra("ec_status", 0));
        assertEquals(1, intent.getIntExtra("us_status", 0));
    }
}
