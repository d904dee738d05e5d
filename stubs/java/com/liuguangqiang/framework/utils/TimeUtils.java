// Stand-in for the liuguangqiang android-framework utils (not served by any registry): time formatting.
package com.liuguangqiang.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats epoch milliseconds, given as text, with the pattern. */
    public static String convertByFormatter(String millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
