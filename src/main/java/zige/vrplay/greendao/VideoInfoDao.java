/*
 * Maps VideoInfo objects to VIDEO_INFO rows for greenDAO. createTable and dropTable manage the
 * table, bindValues writes an entity into an insert or update statement, and readKey and both
 * readEntity methods turn a cursor row back into a key or entity. Statement parameters are 1-based
 * while cursor columns start at offset + 0, so VID is bound at 2 and read at offset + 1. After an
 * insert, greenDAO passes the new row id to updateKeyAfterInsert, which writes it into the entity.
 */
package zige.vrplay.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps VideoInfo to the VIDEO_INFO table. The column order in createTable, bindValues,
 * readEntity and the Properties indexes must stay the same.
 */
public class VideoInfoDao extends AbstractDao<VideoInfo, Long> {

    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * The first argument matches the readEntity offset and the last matches the createTable column name.
     * Keep both in step when adding columns.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its _id column is the INTEGER PRIMARY KEY that
         * SQLite fills with the row id.
         */
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
        public static final Property vid = new Property(1, String.class, "vid", false, "VID");
        public static final Property videoName = new Property(2, String.class, "videoName", false, "VIDEO_NAME");
        public static final Property videoPath = new Property(3, String.class, "videoPath", false, "VIDEO_PATH");
        public static final Property bitmapUrl = new Property(4, String.class, "bitmapUrl", false, "BITMAP_URL");
        public static final Property localBitmapPath = new Property(5, String.class, "localBitmapPath", false, "LOCAL_BITMAP_PATH");
        public static final Property videoAllTime = new Property(6, String.class, "videoAllTime", false, "VIDEO_ALL_TIME");
        public static final Property videoAddDate = new Property(7, Date.class, "videoAddDate", false, "VIDEO_ADD_DATE");
        /**
         * Integer.TYPE marks the primitive int of VideoInfo.videoFrom, matching the NOT NULL
         * column.
         */
        public static final Property videoFrom = new Property(8, Integer.TYPE, "videoFrom", false, "VIDEO_FROM");
    }

    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when VIDEO_INFO already exists instead
        // of failing.
        String constraint = ifNotExists?"IF NOT EXISTS ":"";
        // Columns without NOT NULL are the ones bindValues and readEntity treat as optional; _id
        // as INTEGER PRIMARY KEY aliases SQLite's rowid, so an unbound id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" + "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
            "\"VID\" TEXT," + // 1: vid
            "\"VIDEO_NAME\" TEXT NOT NULL ," + // 2: videoName
            "\"VIDEO_PATH\" TEXT NOT NULL ," + // 3: videoPath
            "\"BITMAP_URL\" TEXT," + // 4: bitmapUrl
            "\"LOCAL_BITMAP_PATH\" TEXT," + // 5: localBitmapPath
            "\"VIDEO_ALL_TIME\" TEXT NOT NULL ," + // 6: videoAllTime
            "\"VIDEO_ADD_DATE\" INTEGER," + // 7: videoAddDate
            "\"VIDEO_FROM\" INTEGER NOT NULL );"); // 8: videoFrom
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists?"IF EXISTS ":"") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // The statement is reused, so clearing first makes every field skipped below bind as NULL
        // rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }

        String vid = entity.getVid();
        if(vid != null) {
            stmt.bindString(2, vid);
        }

        // Bound without a null check: these columns are NOT NULL, and SQLiteStatement.bindString
        // throws IllegalArgumentException on null, so videoName, videoPath and videoAllTime must
        // be set before insert or update.
        stmt.bindString(3, entity.getVideoName());
        stmt.bindString(4, entity.getVideoPath());

        String bitmapUrl = entity.getBitmapUrl();
        if(bitmapUrl != null) {
            stmt.bindString(5, bitmapUrl);
        }

        String localBitmapPath = entity.getLocalBitmapPath();
        if(localBitmapPath != null) {
            stmt.bindString(6, localBitmapPath);
        }

        stmt.bindString(7, entity.getVideoAllTime());

        Date videoAddDate = entity.getVideoAddDate();
        if(videoAddDate != null) {
            // Saved as Date.getTime() milliseconds, which readEntity turns back into a Date with
            // the same value.
            stmt.bindLong(8, videoAddDate.getTime());
        }

        // An int is always bound, so an unset videoFrom is stored as 0.
        stmt.bindLong(9, entity.getVideoFrom());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0)?null:cursor.getLong(offset + 0);
    }

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 through 8; the NOT NULL columns 2, 3, 6 and 8 are read
        // without an isNull check.
        VideoInfo entity = new VideoInfo(
            cursor.isNull(offset + 0)?null:cursor.getLong(offset + 0),
            cursor.isNull(offset + 1)?null:cursor.getString(offset + 1),
            cursor.getString(offset + 2),
            cursor.getString(offset + 3),
            cursor.isNull(offset + 4)?null:cursor.getString(offset + 4),
            cursor.isNull(offset + 5)?null:cursor.getString(offset + 5),
            cursor.getString(offset + 6),
            !cursor.isNull(offset + 7) ?new Date(cursor.getLong(offset + 7)):null,
            cursor.getInt(offset + 8)
        );

        return entity;
    }

    @Override
    protected Long updateKeyAfterInsert(VideoInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoInfo entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null?entity.getId():null;
    }

    @Override
    protected void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // Same column mapping as the constructor-based readEntity, but fills an existing entity,
        // as greenDAO does when refreshing an object.
        entity.setId(cursor.isNull(offset + 0)?null:cursor.getLong(offset + 0));
        entity.setVid(cursor.isNull(offset + 1)?null:cursor.getString(offset + 1));
        entity.setVideoName(cursor.getString(offset + 2));
        entity.setVideoPath(cursor.getString(offset + 3));
        entity.setBitmapUrl(cursor.isNull(offset + 4)?null:cursor.getString(offset + 4));
        entity.setLocalBitmapPath(cursor.isNull(offset + 5)?null:cursor.getString(offset + 5));
        entity.setVideoAllTime(cursor.getString(offset + 6));
        entity.setVideoAddDate(!cursor.isNull(offset + 7) ?new Date(cursor.getLong(offset + 7)):null);
        entity.setVideoFrom(cursor.getInt(offset + 8));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
