package zige.vrplay.greendao;

import a.a.a.a.d;
import a.a.a.b.a_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession  extends c_2 {
    private final a_2 daoConfig;
    private final VideoInfoDao videoInfoDao;

    public DaoSession(SQLiteDatabase db, d type, Map daoConfigMap){
        super(db);

        // Throws NullPointerException if the map has no entry for VideoInfoDao.
        daoConfig = ((a_2) daoConfigMap.get(VideoInfoDao.class)).a();
        daoConfig.a(type);
        videoInfoDao = new VideoInfoDao(daoConfig,this);

        a(VideoInfo.class,videoInfoDao);
    }

    /**
     * One DAO instance per session.
     */
    public VideoInfoDao getVideoInfoDao(){
        return videoInfoDao;
    }
}
