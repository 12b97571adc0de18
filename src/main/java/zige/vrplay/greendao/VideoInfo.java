/*
 * Plain entity for one VIDEO_INFO row; VideoInfoDao fills it through the full constructor or the
 * setters and reads the getters when binding inserts and updates. videoName, videoPath and
 * videoAllTime must be non-null before saving, since those columns are NOT NULL and are bound
 * without a check.
 */
package zige.vrplay.greendao;

import java.util.Date;

public class VideoInfo {

    /**
     * Null until the row is inserted; VideoInfoDao.updateKeyAfterInsert then stores the SQLite row
     * id here, and a null id lets SQLite assign one.
     */
    private Long id;
    /**
     * Optional; a null value is stored as SQL NULL.
     */
    private String vid;
    //文件名称
    private String videoName;
    //视频路径
    private String videoPath;
    //图片信息
    private String bitmapUrl;
    /**
     * Optional like vid and bitmapUrl; null stays NULL in the table.
     */
    private String localBitmapPath;
    //视频总的时间
    private String videoAllTime;
    /**
     * Stored as the epoch milliseconds of Date.getTime() and rebuilt with new Date(millis); null
     * is allowed.
     */
    private Date videoAddDate;
    //表明来源
    private int videoFrom;

    public void setVideoFrom(int videoFrom) {
        this.videoFrom = videoFrom;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoAddDate(Date videoAddDate) {
        this.videoAddDate = videoAddDate;
    }

    public VideoInfo(){}
    /**
     * The parameter order matches the column order readEntity reads.
     */
    public VideoInfo(Long id,String vid,String videoName,String videoPath,String bitmapUrl,String localBitmapPath,String videoAllTime,Date videoAddDate,int videoFrom){
        this.id = id;
        this.vid = vid;
        this.videoName=videoName;
        this.videoPath=videoPath;
        this.bitmapUrl=bitmapUrl;
        this.localBitmapPath = localBitmapPath;

        this.videoAllTime = videoAllTime;
        this.videoAddDate = videoAddDate;
        this.videoFrom=videoFrom;
    }

    public Long getId() {
        return id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setLocalBitmapPath(String localBitmapPath) {
        this.localBitmapPath = localBitmapPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoAllTime(String videoAllTime) {
        this.videoAllTime = videoAllTime;
    }

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public String getLocalBitmapPath() {
        return localBitmapPath;
    }

    public String getVideoAllTime() {
        return videoAllTime;
    }

    public Date getVideoAddDate() {
        return videoAddDate;
    }

    public int getVideoFrom() {
        return videoFrom;
    }
}
