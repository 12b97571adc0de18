package zige.vrplay.greendao;

import a.a.a.a.d;
import a.a.a.b_2;

import android.database.sqlite.SQLiteDatabase;

public class DaoMaster extends b_2 {
    /**
     * Raising this makes OpenHelper report a newer version. With DevOpenHelper, that deletes all
     * stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * A new entity table has to be added both here and in dropAllTables.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists){
        VideoInfoDao.createTable(db,ifNotExists);
    }
    public static void dropAllTables (SQLiteDatabase db, boolean ifExists) {
        VideoInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        a(VideoInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a_3, d.Session, c);
    }
}
