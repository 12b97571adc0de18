package com.syriria.vrplayer.util;

public class StringUtils {

    /**
     * True for null or a string of length 0.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
