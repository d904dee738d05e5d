// Stand-in for the liuguangqiang android-framework utils (not served by any registry): text checks.
package com.liuguangqiang.framework.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /** A mainland mobile number: 11 digits starting with 13..19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
