/*
 * Development open helper whose upgrade drops every table and recreates it through
 * OpenHelper.onCreate, so all stored rows are lost on any schema version change.
 */
package zige.vrplay.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO","Upgrading schema from version "+oldVersion+" to "+newVersion+" by dropping all tables");
        DaoMaster.dropAllTables(db,true);
        onCreate(db);
    }
}
