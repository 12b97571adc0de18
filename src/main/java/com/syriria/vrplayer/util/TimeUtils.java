/*
 * Formats a time in milliseconds as hh:mm:ss text for playback durations.
 */
package com.syriria.vrplayer.util;

public class TimeUtils {

    /**
     * 格式化播放时长的工具类
     *
     * @param time
     * @return
     */
    public static String formatDuration(long time) {

        long d = time / (24 * 60 * 60 * 1000);
        long h = (time - d * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long m = (time - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000) / (60 * 1000);
        long s = (time - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
        long ms = time - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000 - m * 60 * 1000 - s * 1000;

        String dStr = (d < 10) ? "0" + d : "" + d;
        String hStr = (h < 10) ? "0" + h : "" + h;
        String mStr = (m < 10) ? "0" + m : "" + m;
        String sStr = (s < 10) ? "0" + s : "" + s;
        String msStr = (ms < 10) ? "0" + ms : "" + ms;
        if (ms < 100) msStr = "0" + msStr;

        // Only hours, minutes and seconds go into the result. For example, 3723500 ms gives h=1,
        // m=2, s=3 and ms=500, which is "01:02:03".
        return hStr + ":" + mStr + ":" + sStr;
    }
}
