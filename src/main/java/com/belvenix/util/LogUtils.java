/*
 * Builds log tags and prefixes from the stack frame of whoever calls a public getter, and wraps
 * android.util.Log so null messages are accepted; each group of same-format getters returns
 * identical text.
 */
package com.belvenix.util;

import android.util.Log;

/**
 * 日志工具：各 getter 从调用栈取出调用者的类名、方法名和行号。
 */
public class LogUtils {

    /**
     * 调用 getter 的那一帧：[0] 本方法，[1] getter，[2] 调用者。
     */
    private static StackTraceElement caller() {
        // Index 2 holds only while each getter calls caller() directly; an extra helper in between
        // would shift the frame and name the wrong caller.
        return new Throwable().getStackTrace()[2];
    }

    private static String className(StackTraceElement e) {
        String name = e.getClassName();
        // For "com.a.Foo" this gives "Foo"; a class without a package keeps its full name, since
        // lastIndexOf returns -1.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String method(StackTraceElement e) {
        return className(e) + "." + e.getMethodName() + "()";
    }

    private static String trace(StackTraceElement e) {
        return className(e) + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
    }

    /** 调用者类名 */
    public static String getTag() {
        return className(caller());
    }

    /** 调用者类名 */
    public static String getLogTag() {
        return className(caller());
    }

    /** 类名.方法名() */
    public static String getMethodInfo() {
        return method(caller());
    }

    /** 类名.方法名() */
    public static String getPrefix() {
        return method(caller());
    }

    /** 类名.方法名() */
    public static String getLogPrefix() {
        return method(caller());
    }

    /** 类名.方法名(文件:行号) */
    public static String getCallerInfo() {
        return trace(caller());
    }

    /** 类名.方法名(文件:行号) */
    public static String getTraceInfo() {
        return trace(caller());
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
