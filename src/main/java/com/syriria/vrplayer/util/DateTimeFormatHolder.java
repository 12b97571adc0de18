/*
 * Gives each thread its own lazily built yyyy-MM-dd HH:mm:ss SimpleDateFormat, because that
 * formatter isn't thread-safe.
 */
package com.syriria.vrplayer.util;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal<SimpleDateFormat>
{
    protected SimpleDateFormat createFormatter()
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormatter();
    }

}
