/*
 * Finds video files under external storage and imports the ones the user picks into the video
 * table. initData starts a scan thread that walks the storage tree depth first. For each file
 * whose name ends in a listed suffix it builds a VideoItem with name, path, thumbnail and
 * formatted duration, and then adds them all to videoList. selectedPositions holds the chosen
 * indexes into videoList, so the scan must finish before an import. startImport runs
 * saveSelectedVideos on another thread, which inserts one VideoInfo row per selected position,
 * tallies the results and then sends message 234 to messageHandler.
 */
package com.syriria.vrplayer.activitys;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.StoragePaths;
import com.syriria.vrplayer.adapter.VideoListAdapter;
import com.syriria.vrplayer.data.VideoRepository;
import com.syriria.vrplayer.model.VideoItem;
import com.syriria.vrplayer.ui.BaseActivity;
import com.syriria.vrplayer.util.BitmapUtils;
import com.syriria.vrplayer.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import zige.vrplay.greendao.VideoInfo;

/**
 * 添加本地视频：扫描外部存储中的视频文件，勾选后导入数据库
 */
public class AddLocalVideoActivity extends BaseActivity {

    /**
     * Each suffix is compared with the lower-cased end of a file name, so "CLIP.MP4" becomes
     * "clip.mp4" and matches ".mp4"; files with any other extension are not listed.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".flv", ".wmv", ".rmvb"};

    /**
     * Package-private so the listeners, the handler and the worker threads can reach them.
     */
    ArrayList<VideoItem> videoList = new ArrayList<>();
    ListView videoListView;
    VideoListAdapter videoAdapter;
    /**
     * Keys are indexes into videoList and saveSelectedVideos reads only the keys; because they are
     * map keys, each index is imported at most once per run.
     */
    HashMap<Integer, String> selectedPositions = new HashMap<>();
    View emptyLayout;
    View editorLayout;
    TextView videoCountText;
    Handler messageHandler = new AddLocalVideoHandler(this);
    /**
     * Tallies kept by saveSelectedVideos and raised on the import thread: rows inserted, rows
     * whose build or insert threw, and paths already in the table.
     */
    int savedCount;
    int failedCount;
    int skippedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_local_video;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        setTitleRes(R.string.add_local_video);
        videoListView = (ListView) findViewById(R.id.video_list);
        emptyLayout = findViewById(R.id.empty_layout);
        editorLayout = findViewById(R.id.editor_layout);
        videoCountText = (TextView) findViewById(R.id.video_count);
        videoAdapter = new VideoListAdapter(this, videoList);
        // Multiple choice lets several rows be checked at once for a single import.
        videoListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        videoListView.setAdapter(videoAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        videoListView.setOnItemClickListener(new AddLocalVideoItemClickListener(this));
        AddLocalVideoClickListener clickListener = new AddLocalVideoClickListener(this);
        findViewById(R.id.select_ok).setOnClickListener(clickListener);
        findViewById(R.id.select_cannel).setOnClickListener(clickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        showProgressDialog("正在扫描本地视频...", false);
        // The scan reads every file's metadata and builds its thumbnail, so it runs off the UI
        // thread behind the progress dialog.
        new Thread(new AddLocalVideoScanTask(this)).start();
    }

    /**
     * Runs on the scan thread. The list gets the found videos in one step at the end.
     */
    void scanLocalVideos() {
        ArrayList<VideoItem> found = new ArrayList<>();
        // The walk starts at the root of external storage and goes into every readable subfolder.
        scanDirectory(Environment.getExternalStorageDirectory(), found);
        videoList.addAll(found);
    }

    private void scanDirectory(File directory, ArrayList<VideoItem> found) {
        File[] files = directory.listFiles();
        // listFiles gives null for a folder that cannot be read, so that folder is passed over and
        // the rest of the scan goes on.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file, found);
            } else if (isVideoFile(file.getName())) {
                VideoItem item = new VideoItem();
                item.setTitle(file.getName());
                item.setPath(file.getAbsolutePath());
                item.setThumbnail(BitmapUtils.createVideoThumbnail(file.getAbsolutePath()));
                // A file whose duration cannot be read is still listed, with 0 passed to the
                // formatter.
                item.setDuration(TimeUtils.formatDuration(readDuration(file.getAbsolutePath())));
                found.add(item);
            }
        }
    }

    private static boolean isVideoFile(String name) {
        String lowerName = name.toLowerCase();
        for (String suffix : VIDEO_SUFFIXES) {
            if (lowerName.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duration in milliseconds, or 0 when the file cannot be read.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The key gives milliseconds as text, e.g. "125000" for a clip of 2 min 5 s; a missing
            // key gives 0, and text that does not parse throws into the catch, which also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // Release runs on every path, and a failure inside it is only printed, so the value
            // chosen above is still returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void startImport() {
        showProgressDialog("正在导入...", false);
        // Rows and thumbnail files are written on a separate thread behind the progress dialog.
        new AddLocalVideoThread(this).start();
    }

    /**
     * Runs on the import thread. A path already in the table counts as a repeat and is skipped.
     */
    void saveSelectedVideos() {
        VideoRepository repository = VideoRepository.getInstance(this);
        // HashMap key order is not row order, so the items are imported in no fixed order.
        Iterator<Integer> positions = selectedPositions.keySet().iterator();
        while (positions.hasNext()) {
            VideoItem item = videoList.get(positions.next());
            // A repeated path only raises skippedCount and writes nothing, not even its thumbnail
            // file.
            if (repository.existsByPath(item.getPath())) {
                skippedCount++;
                continue;
            }
            try {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setVideoName(item.getTitle());
                videoInfo.setVideoPath(item.getPath());
                videoInfo.setVideoAllTime(item.getDuration());
                videoInfo.setVideoAddDate(new Date());
                Bitmap thumbnail = item.getThumbnail();
                // The file name comes from the path's hash, which may be negative, e.g.
                // "-1234.png".
                String bitmapPath = StoragePaths.imageCacheDir + item.getPath().hashCode() + ".png";
                // saveBitmap is tried only when a thumbnail exists; if it returns false the row is
                // still inserted without a bitmap path, and the grid then shows no image for it.
                if (thumbnail != null && BitmapUtils.saveBitmap(thumbnail, bitmapPath)) {
                    videoInfo.setLocalBitmapPath(bitmapPath);
                }
                repository.insert(videoInfo);
                savedCount++;
            } catch (Exception e) {
                e.printStackTrace();
                failedCount++;
            }
        }
        // Sent once, after every selected position has been handled, also when none were selected.
        messageHandler.sendEmptyMessage(234);
    }

    @Override
    protected void onNavigationClick() {
        super.onNavigationClick();
        finish();
    }
}
