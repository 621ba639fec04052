/*
 * Holds the table and column names of the geofence SQLite database, and GeoDbHelper builds its
 * statements from them. The private constructor blocks instances. GDbEntry inherits _ID from
 * BaseColumns, and each table uses it as its primary key.
 */
package it.geo.db;

import android.provider.BaseColumns;

final class GeoDbContract {

    private GeoDbContract() {
    }

    /**
     * Inner class that defines the table contents
     */
    public static class GDbEntry implements BaseColumns {
        /**
         * The position table has a column for the provider, latitude, longitude, accuracy,
         * altitude, bearing, speed and time.
         */
        public static final String TABLE_POSITION = "T_POSITION";
        public static final String COLUMN_NAME_PROVIDER = "PROVIDER";
        public static final String COLUMN_NAME_LATITUDE = "LATITUDE";
        public static final String COLUMN_NAME_LONGITUDE = "LONGITUDE";
        public static final String COLUMN_NAME_ACCURACY = "ACCURACY";
        public static final String COLUMN_NAME_ALTITUDE = "ALTITUDE";
        public static final String COLUMN_NAME_BEARING = "BEARING";
        public static final String COLUMN_NAME_SPEED = "SPEED";
        public static final String COLUMN_NAME_TIME = "TIME";

        /**
         * The fences table reuses the LATITUDE and LONGITUDE names alongside its own RADIUS and
         * DATA columns.
         */
        public static final String TABLE_GEO_FENCES = "T_GEO_FENCES";
        public static final String COLUMN_NAME_RADIUS = "RADIUS";
        public static final String COLUMN_NAME_DATA = "DATA";

    }

}
