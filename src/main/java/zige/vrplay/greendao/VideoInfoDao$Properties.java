package zige.vrplay.greendao;

import a.a.a.g;

import java.util.Date;

/**
 * The first argument matches the readRow offset and the last matches the createTable column name.
 * Keep both in step when adding columns.
 */
public class VideoInfoDao$Properties {
    public static final g id = new g(0, Long.class, "id", true, "_id");
    public static final g vid = new g(1, String.class, "vid", false, "VID");
    public static final g videoName = new g(2, String.class, "videoName", false, "VIDEO_NAME");
    public static final g videoPath = new g(3, String.class, "videoPath", false, "VIDEO_PATH");
    public static final g bitmapUrl = new g(4, String.class, "bitmapUrl", false, "BITMAP_URL");
    public static final g localBitmapPath = new g(5, String.class, "localBitmapPath", false, "LOCAL_BITMAP_PATH");
    public static final g videoAllTime = new g(6, String.class, "videoAllTime", false, "VIDEO_ALL_TIME");
    public static final g videoAddDate = new g(7, Date.class, "videoAddDate", false, "VIDEO_ADD_DATE");
    /**
     * Integer.TYPE is primitive int, matching the int field and the NOT NULL column.
     */
    public static final g videoFrom = new g(8, Integer.TYPE, "videoFrom", false, "VIDEO_FROM");

}
