/*
 * Keeps the app's local SQLite database through SQLiteOpenHelper, which runs onCreate to build
 * both tables the first time the file is opened. Each data method opens the database, does one
 * insert or count, and closes it before returning, so callers hold no connection between calls.
 * Rows added by addUser are what getUserCount later counts.
 */
package library;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pojo.Logo;

/**
 * The app's local SQLite database: a user table, whose row count tells whether seeding has run,
 * and a logo table.
 */
public class DatabaseHandler extends SQLiteOpenHelper{

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "dortresimbirfilm.db";
    private static final String TABLE_USER = "user";
    private static final String TABLE_LOGO = "logo";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_TITLE = "title";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER + "(" + KEY_ID + " INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + TABLE_LOGO + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NAME + " TEXT," + KEY_TITLE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addUser() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empty values need KEY_ID as the null-column hack so SQLite receives an insert of NULL
        // into id, which an INTEGER PRIMARY KEY turns into the next row id; each call adds one
        // row.
        db.insert(TABLE_USER, KEY_ID, new ContentValues());
        db.close();
    }

    public int getUserCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        int count = (int) DatabaseUtils.queryNumEntries(db, TABLE_USER);
        db.close();
        return count;
    }

    public void addLogo(Logo logo) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, logo.getId());
        values.put(KEY_NAME, logo.getName());
        values.put(KEY_TITLE, logo.getTitle());
        SQLiteDatabase db = this.getWritableDatabase();
        // The logo's own id is the primary key, so a second logo with the same id is rejected and
        // insert returns -1 rather than throwing.
        db.insert(TABLE_LOGO, null, values);
        db.close();
    }
}
