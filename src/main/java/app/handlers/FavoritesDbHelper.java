/*
 * Owns the SQLite schema at version 1: a conversion_history table with one row per conversion, and
 * a favorites table of unit-type, from-unit and to-unit triples. getInstance hands out one shared
 * helper. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the version rises.
 */
package app.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDbHelper extends SQLiteOpenHelper {
    public static FavoritesDbHelper instance;
    
    public FavoritesDbHelper(Context context) {
        super(context, "MetricMagicDB", null, 1);
    }
    
    public static synchronized FavoritesDbHelper getInstance(Context context) {
        if (instance == null) {
            // The helper is built once from the application context, and later calls return it
            // whatever context they pass.
            instance = new FavoritesDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversion_history(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "from_value REAL," +
                "from_unit TEXT," +
                "to_unit TEXT," +
                "result REAL," +
                "timestamp INTEGER," +
                "unit_type TEXT)");

        // UNIQUE on the triple makes a second identical favorite a constraint conflict instead of
        // a duplicate row.
        db.execSQL("CREATE TABLE favorites(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "unit_type TEXT," +
                "from_unit TEXT," +
                "to_unit TEXT," +
                "UNIQUE(unit_type, from_unit, to_unit))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards both tables with all their rows, then recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS conversion_history");
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }
}
