/*
 * Stores geofences and recent device positions in a local SQLite database opened through
 * GeoDbHelper. Each public method opens the shared connection, runs one statement or query, and
 * closes it in a finally block. openDb and closeDb keep a reference count in openCount, so nested
 * use, such as savePosition calling trimPositions, shares one connection and only the last close
 * releases it. Errors are logged and swallowed, so callers get null, an empty list, false or an
 * unchanged object instead of an exception. getAll, getGeoFence and setLastLocation delegate to
 * getFences, getFence and savePosition.
 */
package geofence.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import it.geo.geofences.GeoFence;
import it.geo.utils.GeoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GeoDatabase {

    private static final String TAG = "a";
    /**
     * Number of callers currently holding the connection; while no error has occurred, database is
     * non-null only while this is above zero.
     */
    private AtomicInteger openCount = new AtomicInteger(0);
    private SQLiteDatabase database;
    GeoDbHelper helper;

    public GeoDatabase(Context context) {
        helper = new GeoDbHelper(context);
    }

    // reference-counted open: only the first caller opens the database
    private synchronized void openDb() {
        // getAndIncrement returns the old value, so only the call that moves the count from 0 to 1
        // opens the database and later callers reuse the same handle. Both methods are
        // synchronized, so the count and the handle change together.
        int count = openCount.getAndIncrement();
        if (count == 0) database = helper.getWritableDatabase();
    }

    private synchronized void closeDb() {
        // The caller that brings the count back to 0 closes and nulls the handle. For example,
        // savePosition opens (0→1), trimPositions opens (1→2) and closes (2→1, handle kept), then
        // savePosition's finally closes (1→0, handle closed).
        int count = openCount.decrementAndGet();
        if (count == 0 && database != null && database.isOpen()) {
            database.close();
            database = null;
            return;
        }
        // Reached when the count is still above zero, or when it reached zero with no open handle.
        // A negative count or a missing or closed handle is treated as inconsistent: the count is
        // reset to 0, any open handle is closed and the error is logged.
        count = openCount.get();
        if (count < 0 || database == null || !database.isOpen()) {
            openCount.set(0);
            if (database != null) {
                if (database.isOpen()) database.close();
                database = null;
            }
            GeoLog.d(TAG, "closeDB error");
        }
    }

    public GeoFence saveFence(GeoFence geofence) {
        try {
            openDb();
            // INSERT INTO T_GEO_FENCES
            ContentValues values = new ContentValues();
            values.put("LATITUDE", geofence.getLat());
            values.put("LONGITUDE", geofence.getLng());
            values.put("RADIUS", geofence.getRadiusMt());
            values.put("DATA", geofence.getData());
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and this
            // long is narrowed to int before it is set on the fence. If an exception occurs before
            // this line, the fence keeps its previous id.
            int id = (int) database.insert("T_GEO_FENCES", null, values);
            geofence.setId(id);
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            closeDb();
        }
        // The returned object is the same instance that was passed in, with its id updated.
        return geofence;
    }

    public void clearFences() {
        try {
            openDb();
            // Removes every stored fence; rows in T_POSITION are untouched.
            database.execSQL("DELETE FROM T_GEO_FENCES");
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            closeDb();
        }
    }

    /**
     * Builds one GeoFence per row; the list is empty when the table is empty or the query fails.
     */
    public List getFences() {
        Cursor cursor = null;
        List<GeoFence> fences = new ArrayList();
        try {
            openDb();
            try {
                cursor = database.rawQuery("SELECT * FROM T_GEO_FENCES", null);
            } catch (Exception e) {
                GeoLog.d(TAG, e.getMessage());
            }
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is absent; the outer catch then
                    // returns the fences already added.
                    double lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LATITUDE"));
                    double lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LONGITUDE"));
                    int radius = cursor.getInt(cursor.getColumnIndexOrThrow("RADIUS"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("DATA"));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    GeoFence fence = new GeoFence.Builder().lat(lat).lng(lng).radiusMt(radius).data(data).id(id).build();
                    fences.add(fence);
                }
            }
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            closeDb();
        }
        return fences;
    }

    public Location getLastLocation() {
        // Stays null when no position is stored or a read fails.
        Location location = null;
        Cursor cursor = null;
        try {
            openDb();
            // Rows come back with the newest TIME first, so the first row is the most recent saved
            // position.
            cursor = queryPositions();
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                String provider = cursor.getString(cursor.getColumnIndexOrThrow("PROVIDER"));
                location = new Location(provider);
                location.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("LATITUDE")));
                location.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("LONGITUDE")));
                location.setAccuracy(cursor.getFloat(cursor.getColumnIndexOrThrow("ACCURACY")));
                location.setAltitude(cursor.getFloat(cursor.getColumnIndexOrThrow("ALTITUDE")));
                location.setBearing(cursor.getFloat(cursor.getColumnIndexOrThrow("BEARING")));
                location.setSpeed(cursor.getFloat(cursor.getColumnIndexOrThrow("SPEED")));
                location.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("TIME")));
            }
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            closeDb();
        }
        return location;
    }

    // select fence
    public GeoFence getFence(int fenceId) {
        Cursor cursor = null;
        GeoFence geofence = null;
        try {
            openDb();
            try {
                // With no matching _id the cursor is empty and null is returned.
                String query = "SELECT _id,LATITUDE,LONGITUDE,RADIUS,DATA FROM T_GEO_FENCES WHERE _id = " + fenceId;
                cursor = database.rawQuery(query, null);
            } catch (Exception e) {
                GeoLog.d(TAG, e.getMessage());
            }
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                double lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LATITUDE"));
                double lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LONGITUDE"));
                int radius = cursor.getInt(cursor.getColumnIndexOrThrow("RADIUS"));
                String data = cursor.getString(cursor.getColumnIndexOrThrow("DATA"));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                geofence = new GeoFence.Builder().lat(lat).lng(lng).radiusMt(radius).data(data).id(id).build();
            }
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            closeDb();
        }
        return geofence;
    }

    public void removeFence(int fenceId) {
        try {
            openDb();
            // An id with no row deletes nothing and raises no error.
            database.execSQL("DELETE FROM T_GEO_FENCES WHERE _id = " + fenceId);
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            closeDb();
        }
    }

    /**
     * Requires the caller to have opened database already; returns null on failure, so callers
     * must check the result.
     */
    private Cursor queryPositions() {
        try {
            // newest positions first
            return database.rawQuery("SELECT * FROM T_POSITION ORDER BY TIME DESC", null);
        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        }
        return null;
    }

    public boolean savePosition(Location location) {
        long id = 0;
        try {
            openDb();
            // INSERT INTO T_POSITION
            ContentValues values = new ContentValues();
            values.put("PROVIDER", location.getProvider());
            values.put("LATITUDE", location.getLatitude());
            values.put("LONGITUDE", location.getLongitude());
            values.put("ACCURACY", location.getAccuracy());
            values.put("SPEED", location.getSpeed());
            values.put("BEARING", location.getBearing());
            values.put("ALTITUDE", location.getAltitude());
            values.put("TIME", location.getTime());
            // insert returns -1 on failure, so id stays non-positive and the method returns false.
            id = database.insert("T_POSITION", null, values);
            if (id > 0) {
                try {
                    // Trimming runs only after a successful insert, and a trimming failure is
                    // logged without changing the returned true.
                    trimPositions();
                } catch (Exception ee) {
                    GeoLog.d(TAG, ee.getMessage());
                }
            }


        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            closeDb();
        }
        return id > 0;
    }

    /**
     * Keeps only the 20 rows with the latest TIME. With 25 stored rows the 5 oldest are deleted;
     * with 20 or fewer nothing is deleted.
     */
    private void trimPositions() {
        try {
            // This is a nested open, because savePosition already holds the connection: it only
            // raises the count, and the matching closeDb lowers it again without closing.
            openDb();
            // keep only the 20 newest positions
            database.execSQL("DELETE FROM T_POSITION WHERE _id NOT IN (SELECT _id FROM T_POSITION ORDER BY TIME DESC LIMIT 20)");

        } catch (Exception e) {
            GeoLog.d(TAG, e.getMessage());
        } finally {
            closeDb();
        }
    }

    // the names the engines, receivers and location manager use (GeoController)
    public List<GeoFence> getAll() {
        // Gives the same result as getFences, typed as List<GeoFence>.
        return getFences();
    }

    public GeoFence getGeoFence(int fenceId) {
        return getFence(fenceId);
    }

    /**
     * The boolean from savePosition is dropped, so callers cannot tell whether the location was
     * stored.
     */
    public void setLastLocation(Location location) {
        savePosition(location);
    }
}
