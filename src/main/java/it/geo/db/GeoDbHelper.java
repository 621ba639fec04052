/*
 * Creates and versions the local geo.db SQLite file, which holds a position table and a geofence
 * table built from the GeoDbContract names. SQLiteOpenHelper calls onCreate the first time the
 * file is opened. When the stored version differs from DATABASE_VERSION, it calls onUpgrade or
 * onDowngrade. Both of these drop both tables and rebuild them empty, so every stored position and
 * fence is lost on any version change.
 */
package it.geo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GeoDbHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    static final int DATABASE_VERSION = 1;
    static final String DATABASE_NAME = "geo.db";
    private static final String TEXT_TYPE = " TEXT";
    /**
     * SQLite gives a DECIMAL column NUMERIC affinity and does not enforce the declared precision
     * and scale.
     */
    private static final String DECIMAL_TYPE = " DECIMAL(10,8)";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA_SEP = ",";

    private static final String SQL_CREATE_TABLE_POSITION =
            "CREATE TABLE " + GeoDbContract.GDbEntry.TABLE_POSITION + " (" +
                    GeoDbContract.GDbEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_PROVIDER + TEXT_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_LATITUDE + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_LONGITUDE + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_ACCURACY + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_ALTITUDE + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_BEARING + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_SPEED + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_TIME + INTEGER_TYPE +
                    " )";

    private static final String SQL_DELETE_TABLE_POSITION =
            "DROP TABLE IF EXISTS " + GeoDbContract.GDbEntry.TABLE_POSITION;

    /**
     * Each fence row stores its centre, an integer radius and a free-text DATA payload.
     */
    private static final String SQL_CREATE_TABLE_GEO_FENCES =
            "CREATE TABLE " + GeoDbContract.GDbEntry.TABLE_GEO_FENCES + " (" +
                    GeoDbContract.GDbEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_LATITUDE + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_LONGITUDE + DECIMAL_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_RADIUS + INTEGER_TYPE + COMMA_SEP +
                    GeoDbContract.GDbEntry.COLUMN_NAME_DATA + TEXT_TYPE +
                    " )";

    private static final String SQL_DELETE_TABLE_GEO_FENCES =
            "DROP TABLE IF EXISTS " + GeoDbContract.GDbEntry.TABLE_GEO_FENCES;

    /**
     * This only configures the helper. The file is opened, and created if needed, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    GeoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_POSITION);
        db.execSQL(SQL_CREATE_TABLE_GEO_FENCES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade policy is to simply discard the data and start over
        db.execSQL(SQL_DELETE_TABLE_POSITION);
        db.execSQL(SQL_DELETE_TABLE_GEO_FENCES);
        // After both drops, onCreate rebuilds the two tables with the current schema.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework's default onDowngrade throws. Reusing the upgrade path lets an older
        // DATABASE_VERSION open a newer file by wiping it.
        onUpgrade(db, oldVersion, newVersion);
    }
}
