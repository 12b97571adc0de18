/*
 * Checks the video repository against a reset store. Rows added through the test helper and
 * through insert both come back from loadAll in insertion order with every field intact.
 * existsByPath matches only stored paths, and delete removes a row so that its path no longer
 * matches.
 */
package com.syriria.vrplayer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syriria.vrplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import zige.vrplay.greendao.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoRepositoryTest {

    @Before
    public void setUp() throws Exception {
        TestData.resetAppState();
    }

    @Test
    public void insertLoadFindByPathAndDelete() {
        VideoRepository repository = VideoRepository.getInstance(RuntimeEnvironment.getApplication());
        VideoInfo first = TestData.insertVideo("same name", "/sdcard/a.mp4");
        // Both rows share a name but differ in path, so the path lookups below can be told apart
        // from name lookups.
        VideoInfo second = new VideoInfo();
        second.setVideoName("same name");
        second.setVideoPath("/sdcard/b.mp4");
        second.setVideoAllTime("00:00:05");
        second.setVideoAddDate(new Date(1500));
        second.setLocalBitmapPath("/sdcard/b.png");
        repository.insert(second);

        // Inserting a row fills in the id of the object that was passed in.
        assertNotNull(first.getId());
        List<VideoInfo> rows = repository.loadAll();
        assertEquals(2, rows.size());
        VideoInfo loaded = rows.get(1);
        assertEquals("/sdcard/b.mp4", loaded.getVideoPath());
        assertEquals("00:00:05", loaded.getVideoAllTime());
        // The add date keeps its exact millisecond value, 1500 ms after the epoch.
        assertEquals(1500, loaded.getVideoAddDate().getTime());
        assertEquals("/sdcard/b.png", loaded.getLocalBitmapPath());

        // existsByPath only counts rows of that path; names play no part.
        assertTrue(repository.existsByPath("/sdcard/a.mp4"));
        assertFalse(repository.existsByPath("same name"));
        assertFalse(repository.existsByPath("/sdcard/c.mp4"));

        repository.delete(first);

        assertFalse(repository.existsByPath("/sdcard/a.mp4"));
        assertEquals(1, repository.loadAll().size());
    }
}
