/*
 * Creates or drops all schema tables, here only VIDEO_INFO. Each instance wraps an open database,
 * registers VideoInfoDao and builds DaoSession objects from its shared configuration map.
 */
package zige.vrplay.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper hands this to SQLiteOpenHelper, so raising it makes Android call onUpgrade on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists){
        VideoInfoDao.createTable(db,ifNotExists);
    }
    public static void dropAllTables (SQLiteDatabase db, boolean ifExists) {
        VideoInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(VideoInfoDao.class);
    }

    /**
     * Session scope caches loaded entities per session, so loading one row twice yields the same
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
