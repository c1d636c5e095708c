/*
 * Builds and serves the SQLite data behind the E-code list. SQLiteOpenHelper runs onCreate only
 * when ecodes.db does not yet exist, so the table is made and seeded once, and getQuoteData then
 * reads it back.
 */
package com.lorvatec.halalecodes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The local E-code database. On first open it creates the ecodes table and fills it from the
 * tab-separated file assets/ecodes.tsv, one row a line, in the table's column order.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, "ecodes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ecodes (color_code TEXT, e_code TEXT, title TEXT, category TEXT, name TEXT,"
                + " origin_status TEXT, description TEXT, ec_status INTEGER, us_status INTEGER)");
        // An IOException is rethrown unchecked because onCreate cannot throw checked exceptions,
        // and the failure aborts the open.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("ecodes.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields bind to the nine placeholders in column order as strings. INTEGER
                // affinity then stores numeric text in ec_status and us_status as integers.
                db.execSQL("INSERT INTO ecodes VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getQuoteData() {
        // Returns every row, unsorted, with columns in CREATE order, and the caller closes the
        // cursor.
        return getReadableDatabase().rawQuery("SELECT * FROM ecodes", null);
    }
}
