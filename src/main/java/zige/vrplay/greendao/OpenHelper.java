/*
 * Base open helper that opens the database at DaoMaster.SCHEMA_VERSION and builds all tables on
 * first creation, leaving onUpgrade to subclasses.
 */
package zige.vrplay.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class OpenHelper extends SQLiteOpenHelper {
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // onCreate runs only for a new database, so no IF NOT EXISTS is needed.
        DaoMaster.createAllTables(db, false);
    }
}
