/*
 * Drives AddLocalVideoActivity, which scans external storage for video files and lists them with
 * their durations, then imports the checked ones into VideoRepository. One test also checks
 * VideoListAdapter's handling of a reused row. Files are real files under Robolectric's external
 * storage, and duration, size and frame come from ShadowMediaMetadataRetriever. The scan and the
 * import both run in the background. Tests therefore wait until the editor layout appears after
 * the scan, and until the activity finishes after an import. Repository contents are read back to
 * check what was stored, including a path that was already present.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;
import com.syriria.vrplayer.adapter.VideoListAdapter;
import com.syriria.vrplayer.data.VideoRepository;
import com.syriria.vrplayer.model.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zige.vrplay.greendao.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class AddLocalVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestData.resetAppState();
    }

    /**
     * The editor layout becomes visible once the scan has finished, also when it found nothing.
     */
    private static AddLocalVideoActivity startAndScan() throws Exception {
        final AddLocalVideoActivity activity = Robolectric.setupActivity(AddLocalVideoActivity.class);
        TestData.waitFor(() -> activity.editorLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * The list order is not assumed, so a row is found by its title. An AssertionError naming the
     * title is thrown when no row has it.
     */
    private static int positionOf(AddLocalVideoActivity activity, String title) {
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (title.equals(((VideoItem) activity.videoList.get(i)).getTitle())) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    /**
     * The position also serves as the item id passed with the click.
     */
    private static void check(AddLocalVideoActivity activity, String title) {
        ListView list = activity.videoListView;
        int position = positionOf(activity, title);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void importsCheckedVideosCountingRepeats() throws Exception {
        // The mp4, 3gp and upper-case MKV files count as videos and the txt file does not, which
        // gives the three rows below.
        File repeat = TestData.createExternalFile("Movies/old.mp4");
        File fresh = TestData.createExternalFile("DCIM/Camera/new.3gp");
        TestData.createExternalFile("Download/other.MKV");
        TestData.createExternalFile("Download/notes.txt");
        // 3 723 000 ms is 3723 s, that is 1 h 2 min 3 s, shown as "01:02:03".
        ShadowMediaMetadataRetriever.addMetadata(fresh.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3723000");
        // The thumbnail is the frame in the middle of the video, at its own size.
        ShadowMediaMetadataRetriever.addMetadata(fresh.getPath(),
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(fresh.getPath(),
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "30");
        // The frame time is in microseconds: 3 723 000 / 2 = 1 861 500 ms, times 1000 = 1 861 500
        // 000 µs.
        ShadowMediaMetadataRetriever.addFrame(fresh.getPath(), 3723000L / 2 * 1000,
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // Stored before the scan, so importing old.mp4 again counts as a repeat.
        TestData.insertVideo("old.mp4", repeat.getPath());

        final AddLocalVideoActivity activity = startAndScan();

        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(3, activity.videoListView.getAdapter().getCount());
        // A child count of 3 shows that every row was laid out, which check relies on when it
        // calls getChildAt.
        assertEquals(3, activity.videoListView.getChildCount());
        View freshRow = activity.videoListView.getChildAt(positionOf(activity, "new.3gp"));
        assertEquals("01:02:03", ((TextView) freshRow.findViewById(R.id.video_time)).getText().toString());

        check(activity, "old.mp4");
        check(activity, "new.3gp");
        // The counter shows the number checked over the number found.
        assertEquals("已选中 2/3", activity.videoCountText.getText().toString());

        // The import runs off the main thread, and the activity finishes once the toast with the
        // counts is shown.
        activity.findViewById(R.id.select_ok).performClick();
        TestData.waitFor(activity::isFinishing);

        // One row added, none failed and one repeat.
        assertEquals("1条成功添加,0条添加失败,1条重复添加", ShadowToast.getTextOfLatestToast());
        List<VideoInfo> rows = VideoRepository.getInstance(activity).loadAll();
        assertEquals(2, rows.size());
        // The new row comes after the one inserted before the scan.
        VideoInfo added = rows.get(1);
        assertEquals("new.3gp", added.getVideoName());
        assertEquals(fresh.getPath(), added.getVideoPath());
        assertEquals("01:02:03", added.getVideoAllTime());
        assertTrue(new File(added.getLocalBitmapPath()).isFile());
        // The earlier row, stored without a thumbnail, is left unchanged by the repeat.
        assertNull(rows.get(0).getLocalBitmapPath());
    }

    @Test
    public void recycledRowWithoutDurationShowsNone() {
        // The view built for position 0 is passed back as the recycled view for position 1, so an
        // empty duration must overwrite the old "00:01:00".
        VideoItem timed = new VideoItem();
        timed.setDuration("00:01:00");
        VideoItem untimed = new VideoItem();
        untimed.setDuration("");
        VideoListAdapter adapter = new VideoListAdapter(Robolectric.setupActivity(android.app.Activity.class),
                new ArrayList(Arrays.asList(timed, untimed)));

        View row = adapter.getView(1, adapter.getView(0, null, null), null);

        assertEquals("", ((TextView) row.findViewById(R.id.video_time)).getText().toString());
    }

    @Test
    public void cancelClosesWithoutStoring() throws Exception {
        TestData.createExternalFile("Movies/a.mp4");
        AddLocalVideoActivity activity = startAndScan();
        check(activity, "a.mp4");

        // Cancel finishes at once without waiting, and nothing is stored.
        activity.findViewById(R.id.select_cannel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(0, VideoRepository.getInstance(activity).loadAll().size());
    }

    @Test
    public void emptyStorageKeepsEmptyLayout() throws Exception {
        // No files are created, so the scan finds none and the empty layout stays.
        AddLocalVideoActivity activity = startAndScan();

        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals("已选中 0/0", activity.videoCountText.getText().toString());
    }
}
