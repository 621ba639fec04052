/*
 * Defines version 1 of the geo.db SQLite schema: T_POSITION holds saved locations and T_GEO_FENCES
 * holds fences, each keyed by an INTEGER PRIMARY KEY _id. Any version change, up or down, drops
 * both tables and recreates them, so stored data is lost.
 */
package geofence.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GeoDbHelper extends SQLiteOpenHelper {

    GeoDbHelper(Context context) {
        // SQLiteOpenHelper calls onCreate on first open, and onUpgrade or onDowngrade when the
        // stored version differs from 1.
        super(context, "geo.db", null, 1);
    }

    /**
     * An INTEGER PRIMARY KEY column aliases the SQLite rowid, so the id returned by insert equals
     * _id.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create T_POSITION
        db.execSQL("CREATE TABLE T_POSITION (_id INTEGER PRIMARY KEY,PROVIDER TEXT,LATITUDE DECIMAL(10,8),LONGITUDE DECIMAL(10,8),ACCURACY DECIMAL(10,8),ALTITUDE DECIMAL(10,8),BEARING DECIMAL(10,8),SPEED DECIMAL(10,8),TIME INTEGER )");
        // create T_GEO_FENCES
        db.execSQL("CREATE TABLE T_GEO_FENCES ("
                + "_id INTEGER PRIMARY KEY,"
                + "LATITUDE DECIMAL(10,8),"
                + "LONGITUDE DECIMAL(10,8),"
                + "RADIUS INTEGER,"
                + "DATA TEXT "
                + ")");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades reuse the upgrade path instead of failing, discarding all data.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // delete existing tables
        db.execSQL("DROP TABLE IF EXISTS T_POSITION");
        // Both tables are dropped before onCreate, so re-creating them does not fail on an
        // existing table.
        db.execSQL("DROP TABLE IF EXISTS T_GEO_FENCES");
        // create new tables
        onCreate(db);
    }

}
