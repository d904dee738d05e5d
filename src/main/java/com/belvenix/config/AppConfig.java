/*
 * Mutable static settings shared across the app. The flags default to off, and the device id and
 * screen size stay unset until startup code assigns them.
 */
package com.belvenix.config;

/**
 * 应用的全局配置。
 */
public class AppConfig {

    //SD 卡上的应用根目录名
    public static String appDirName = "belvenix";

    //调试模式：登录时不检查手机号格式
    public static boolean debugMode = false;

    //测试模式：不检查更新
    public static boolean testMode = false;

    //设备 id，请求头 X-Device
    public static String deviceId;

    //屏幕宽高（像素），启动页设置
    public static int screenWidth;
    public static int screenHeight;

    //更新包下载任务的 id
    public static long downloadId;

    //接口参数 q 的 DES 密钥（8 个字符）
    public static String cipherKey = "bvx2026k";
}
