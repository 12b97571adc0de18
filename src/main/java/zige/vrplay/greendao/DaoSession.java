/*
 * Holds the DAOs for one session. It copies VideoInfoDao's shared configuration, gives the copy
 * its own identity scope, builds the DAO on it and registers it, so the session's generic entity
 * methods route VideoInfo to that DAO.
 */
package zige.vrplay.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession  extends AbstractDaoSession {
    private final DaoConfig daoConfig;
    private final VideoInfoDao videoInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap){
        super(db);

        // Cloning keeps this session's identity scope private instead of sharing it through
        // DaoMaster's map.
        daoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        daoConfig.initIdentityScope(type);
        videoInfoDao = new VideoInfoDao(daoConfig,this);

        registerDao(VideoInfo.class,videoInfoDao);
    }

    public VideoInfoDao getVideoInfoDao(){
        return videoInfoDao;
    }
}
