package com.syriria.vrplayer.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 工具类
 */
public final class BitmapUtils {

    /**
     * 生成视频缩略图并缩放为394x300
     *
     * @param url 视频路径
     */
    public static Bitmap createVideoThumbnail(String url) {
        // MINI_KIND asks for the mini thumbnail. The result is scaled to exactly 394x300 whatever the
        // video's aspect ratio, and null is returned when no thumbnail can be made.
        File file = new File(url);
        String strFile = file.getAbsolutePath();
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(strFile, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 394, 300, true);
        }

        return bitmap;
    }

    /**
     * 关闭输入输出流
     *
     * @param closeables
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null or empty array does nothing, and null entries are skipped. A failing close is
        // only logged, and the closeables after it are still closed.
        if (closeables != null && closeables.length > 0) {
            int len = closeables.length;

            for (int i = 0; i < len; ++i) {
                Closeable closeable = closeables[i];
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath) {

        boolean result = false;

        // An existing file counts as success and is not overwritten, even when bitmap is null.
        if (new File(filePath).exists()) return true;

        if (bitmap == null) {
            result = false;
        } else {
            // filePath must contain File.separator. Otherwise lastIndexOf returns -1 and substring
            // throws.
            File f = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
            if (!f.exists()) {
                f.mkdirs();
            }
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(filePath), 1024);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                result = false;
            } finally {
                BitmapUtils.closeQuietly(bos);
            }
        }
        return result;

    }

    /**
     * 获取视频帧图片
     *
     * @param videoPath
     */
    public static Bitmap getVideoFrame(String videoPath) {
        Bitmap bitmap = null;
        // Any failure to open the video or grab a frame yields null. Release is always attempted,
        // and its own errors are only logged.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
