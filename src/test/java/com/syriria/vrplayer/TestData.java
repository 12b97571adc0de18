package com.syriria.vrplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.DrawableInflater;
import android.os.Environment;
import android.os.Looper;

import com.syriria.vrplayer.data.VideoRepository;
import com.syriria.vrplayer.manager.ActivityTracker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import zige.vrplay.greendao.VideoInfo;

/**
 * Test helpers: the app keeps its database, repository and live activities in static fields,
 * which outlive one Robolectric test, so each test starts by clearing them.
 */
public final class TestData {

    public static void resetAppState() throws Exception {
        setStatic(AppContext.class, "daoMaster", null);
        setStatic(AppContext.class, "daoSession", null);
        setStatic(AppContext.class, "dbHelper", null);
        setStatic(VideoRepository.class, "instance", null);
        setStatic(VideoRepository.class, "appContext", null);
        Field activities = ActivityTracker.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List) activities.get(null)).clear();
        // android-all is also on the JVM's class path, and the framework's resources load a
        // drawable named by class through that class loader, where it is no Drawable of the
        // sandbox (progress dialogs fail); the inflater's cache is given the sandbox's class.
        String spinner = "com.android.internal.graphics.drawable.AnimationScaleListDrawable";
        Map constructors = ReflectionHelpers.getStaticField(DrawableInflater.class, "CONSTRUCTOR_MAP");
        constructors.put(spinner, Class.forName(spinner).getConstructor());
    }

    private static void setStatic(Class cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds, while a worker thread runs. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    public static VideoInfo insertVideo(String name, String path) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoName(name);
        videoInfo.setVideoPath(path);
        videoInfo.setVideoAllTime("00:01:00");
        VideoRepository.getInstance(RuntimeEnvironment.getApplication()).insert(videoInfo);
        return videoInfo;
    }

    /** Creates a file with some bytes under the external storage directory. */
    public static File createExternalFile(String relativePath) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        return file;
    }
}
