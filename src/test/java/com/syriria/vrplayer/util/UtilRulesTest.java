/*
 * Pins the behaviour of small helpers that the screens use: duration formatting, folder and file
 * size text, typed preference storage, thumbnail saving and closing several streams in a row. The
 * tests feed edge cases such as sub-second, multi-day, missing, very large and unsupported inputs,
 * and check the exact result of each.
 */
package com.syriria.vrplayer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.syriria.vrplayer.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Rules of the helpers that the screens rest on: durations, cache sizes, preferences, thumbnails.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void durationShowsHoursMinutesSecondsAndDropsDays() {
        // 3723000 ms is 3723 s, which is 1 h, 2 min and 3 s.
        assertEquals("01:02:03", TimeUtils.formatDuration(3723000));
        // 999 ms is under one second and shows as all zeros, so partial seconds are dropped.
        assertEquals("00:00:00", TimeUtils.formatDuration(999));
        // 24 h plus 3661 s shows as 01:01:01: the hour field wraps at 24, so the whole day is
        // dropped.
        assertEquals("01:01:01", TimeUtils.formatDuration(24 * 3600000L + 3661000));
    }

    @Test
    public void cacheSizeSumsFoldersWithUnits() throws Exception {
        File dir = TestData.createExternalFile("cache/a.bin").getParentFile();
        TestData.createExternalFile("cache/sub/b.bin");
        // Two files, one of them in a nested subfolder, give 4.00KB, so the size count walks into
        // subfolders.
        assertEquals("4.00KB", FileSizeUtil.getFileSize(dir.getPath()));

        RandomAccessFile big = new RandomAccessFile(new File(dir, "big.bin"), "rw");
        big.setLength(5 * 1024 * 1024);
        big.close();
        assertEquals("5.00MB", FileSizeUtil.getFileSize(dir.getPath() + "/big.bin"));
        big = new RandomAccessFile(new File(dir, "huge.bin"), "rw");
        // The 3L keeps the product in long, since 3 * 1024^3 = 3221225472 would overflow int.
        big.setLength(3L * 1024 * 1024 * 1024);
        big.close();
        assertEquals("3.00GB", FileSizeUtil.getFileSize(dir.getPath() + "/huge.bin"));
        // A path that does not exist reads as 0B.
        assertEquals("0B", FileSizeUtil.getFileSize(dir.getPath() + "/empty"));
    }

    @Test
    public void preferencesKeepEachTypeAndRejectOthers() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceUtils.putPreference(context, "b", true));
        assertTrue(PreferenceUtils.putPreference(context, "i", 3));
        assertTrue(PreferenceUtils.putPreference(context, "l", 4L));
        assertTrue(PreferenceUtils.putPreference(context, "s", "x"));
        // Double is not a supported type, so the put returns false.
        assertFalse(PreferenceUtils.putPreference(context, "d", 1.5d));

        assertEquals(true, PreferenceUtils.getPreference(context, "b", false));
        assertEquals(3, PreferenceUtils.getPreference(context, "i", 0));
        assertEquals(4L, PreferenceUtils.getPreference(context, "l", 0L));
        assertEquals("x", PreferenceUtils.getPreference(context, "s", ""));
        // A missing key returns the default it was given, here a float.
        assertEquals(2f, PreferenceUtils.getPreference(context, "f", 2f));
        // Asking with a double default returns null rather than the default.
        assertNull(PreferenceUtils.getPreference(context, "d", 1.5d));
    }

    @Test
    public void thumbnailIsSavedOnceAndNotWithoutBitmap() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

        // With no bitmap and no file there is nothing to write, so the call returns false.
        assertFalse(BitmapUtils.saveBitmap(null, target.getPath()));
        assertTrue(BitmapUtils.saveBitmap(bitmap, target.getPath()));
        long saved = target.length();
        assertTrue(saved > 0);
        // An existing file counts as saved and is kept.
        assertTrue(BitmapUtils.saveBitmap(null, target.getPath()));
        assertEquals(saved, target.length());
    }

    @Test
    public void closeQuietlyClosesTheRestAfterAFailure() {
        final boolean[] closed = {false};
        // The first closeable throws, and the second must still be closed.
        BitmapUtils.closeQuietly(() -> {
            throw new IOException("disk full");
        }, () -> closed[0] = true);
        assertTrue(closed[0]);
    }
}
