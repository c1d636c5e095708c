/*
 * Loads every E-code row from the local database on a background thread, shows the rows in a
 * RecyclerView and filters them by E-code from a search view in the options menu. onCreateView
 * starts GetQuoteDatabase. Its onPreExecute shows a progress dialog, doInBackground reads the
 * cursor into the task's own list, and onPostExecute copies that list into eCodeDataArrayList and
 * sets an adapter on it. Each change to the search text refills newECodeDataArrayList from
 * eCodeDataArrayList and sets a new adapter on the filtered list. The task and onDestroyView share
 * the dialog field, and the search reads only what onPostExecute has stored.
 */
package com.lorvatec.halalecodes.fragments;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorvatec.halalecodes.R;
import com.lorvatec.halalecodes.adapters.AdapterNewsECode;
import com.lorvatec.halalecodes.database.DataBaseHelper;
import com.lorvatec.halalecodes.models.ECodeData;

import java.util.ArrayList;

public class FragmentECode extends Fragment {
    private RecyclerView recycler_view;
    private ProgressDialog dialog;
    private AdapterNewsECode adapterNewsECode;
    private DataBaseHelper databasehelper;
    /**
     * The full list, filled only in onPostExecute and used as the source for every search.
     */
    ArrayList<ECodeData> eCodeDataArrayList = new ArrayList<>();
    /**
     * The filtered list is one object for the fragment's whole life. It is cleared and refilled on
     * each text change, and the current adapter holds this same object.
     */
    ArrayList<ECodeData> newECodeDataArrayList = new ArrayList<>();
    private int textLength;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ecode, container, false);
        // Without this call the system never calls onCreateOptionsMenu for this fragment, and the
        // search view is never set up.
        setHasOptionsMenu(true);

        recycler_view = v.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The helper and recycler_view are set before the task starts, because doInBackground uses
        // the helper and onPostExecute uses recycler_view. doInBackground ignores the "" argument.
        databasehelper = new DataBaseHelper(getActivity());
        new GetQuoteDatabase().execute("");

        return v;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        final MenuItem searchMenuItem = menu.findItem(R.id.search);

        searchView.setQueryHint(getResources().getString(R.string.search_query_text));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the search view collapses and its text is cleared; passing false
                // clears the text without submitting it.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                textLength = newText.length();
                newECodeDataArrayList.clear();
                // Case-insensitive filter on the E-code
                for (int i = 0; i < eCodeDataArrayList.size(); i++) {
                    if (textLength <= eCodeDataArrayList.size()) {
                        // An empty query matches every entry, since contains("") is true.
                        // Lowercasing both sides makes "e10" match "E100" and "E101" but not
                        // "E200".
                        if (eCodeDataArrayList.get(i).getE_code().toLowerCase().contains(newText.toLowerCase())) {
                            newECodeDataArrayList.add(eCodeDataArrayList.get(i));
                        }
                    }
                }
                // Each keystroke builds a new adapter on the same filtered list and replaces the
                // old one, instead of notifying the existing adapter.
                adapterNewsECode = new AdapterNewsECode(getActivity(), newECodeDataArrayList);
                recycler_view.setAdapter(adapterNewsECode);
                // Returning false lets SearchView carry out its default handling for the text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The home item is consumed here with no action; every other item goes to the
            // superclass.
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screen closed while the query runs must not keep the dialog's window.
        dialog.dismiss();
    }

    private class GetQuoteDatabase extends AsyncTask<String, Void, String> {
        // Rows are read into this list off the main thread and handed to eCodeDataArrayList in
        // onPostExecute, so a search never reads the list while it is being filled.
        private final ArrayList<ECodeData> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The dialog is created and shown on the main thread and dismissed in onPostExecute,
            // or in onDestroyView if the screen closes first.
            dialog = new ProgressDialog(getActivity());
            dialog.show();
        }

        @Override
        protected String doInBackground(final String... params) {
            // Runs on a background thread, and columns are read by name through getColumnIndex.
            Cursor cursor = databasehelper.getQuoteData();
            Log.e("FragmentECode", "------------------" + cursor.getCount());
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Log.e("FragmentECode", "------------------" + cursor.getString(cursor.getColumnIndex("title")));
                        ECodeData eCodeData = new ECodeData();
                        eCodeData.setColor_code(cursor.getString(cursor.getColumnIndex("color_code")));
                        eCodeData.setE_code(cursor.getString(cursor.getColumnIndex("e_code")));
                        eCodeData.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        eCodeData.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                        eCodeData.setName(cursor.getString(cursor.getColumnIndex("name")));
                        eCodeData.setOrigin_status(cursor.getString(cursor.getColumnIndex("origin_status")));
                        eCodeData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                        // ec_status and us_status are read as ints; every other column is read as
                        // a string.
                        eCodeData.setEc_status(cursor.getInt(cursor.getColumnIndex("ec_status")));
                        eCodeData.setUs_status(cursor.getInt(cursor.getColumnIndex("us_status")));

                        rows.add(eCodeData);
                    } while (cursor.moveToNext());
                }
            }
            // The helper and the cursor are closed once every row has been copied into rows.
            databasehelper.close();
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // The fragment's activity is gone, so there is no list left to fill.
            if (getActivity() == null) {
                return;
            }

            dialog.dismiss();

            // Clearing before addAll keeps a second load from doubling the entries. This runs on
            // the main thread, where the search filter also reads this list.
            eCodeDataArrayList.clear();
            eCodeDataArrayList.addAll(rows);
            // The adapter holds eCodeDataArrayList itself, so later changes to this list show up
            // through the adapter.
            adapterNewsECode = new AdapterNewsECode(getActivity(), eCodeDataArrayList);
            recycler_view.setAdapter(adapterNewsECode);
        }
    }
}
