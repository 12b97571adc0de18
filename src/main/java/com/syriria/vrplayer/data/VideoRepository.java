/*
 * Keeps one shared VideoRepository and the greenDAO VideoInfoDao it takes from AppContext's
 * DaoSession. Each query and change is passed straight to that DAO. getInstance must run before
 * any other method, because the DAO is set only when the single instance is first created.
 */
package com.syriria.vrplayer.data;

import android.content.Context;

import com.syriria.vrplayer.AppContext;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import zige.vrplay.greendao.DaoSession;
import zige.vrplay.greendao.VideoInfo;
import zige.vrplay.greendao.VideoInfoDao;

/**
 * 视频数据库访问类
 */
public class VideoRepository {

    /**
     * Holds the context from the first getInstance call. Later callers' contexts are ignored once
     * it is set.
     */
    private static Context appContext;
    private static VideoRepository instance;
    private VideoInfoDao videoDao;

    private VideoRepository() {}

    public static VideoRepository getInstance(Context context) {
        if (instance == null) {
            instance = new VideoRepository();

            if (appContext == null) {
                appContext = context;
            }

            // The DAO is fetched once here and reused for every later call on the shared instance.
            DaoSession daoSession = AppContext.getDaoSession(appContext);
            instance.videoDao = daoSession.getVideoInfoDao();
        }

        return instance;
    }

    public List<VideoInfo> loadAll() {
        return videoDao.loadAll();
    }

    public void insert(VideoInfo videoInfo) {
        videoDao.insert(videoInfo);
    }

    // 查询匹配该路径的记录数，大于0时返回true
    public boolean existsByPath(String path) {
        QueryBuilder<VideoInfo> queryBuilder = videoDao.queryBuilder();
        queryBuilder.where(VideoInfoDao.Properties.videoPath.eq(path));
        // A count query answers this without loading any rows. An unknown path gives a count of 0,
        // so false.
        return queryBuilder.buildCount().count() > 0L;
    }

    public void delete(VideoInfo videoInfo) {
        videoDao.delete(videoInfo);
    }
}
