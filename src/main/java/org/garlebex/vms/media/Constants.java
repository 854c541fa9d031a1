/*
 * Holds the app title and description, the fully qualified name of the player activity, a fetch
 * timeout and the ad placement IDs as public non-final statics, so other code can read them or
 * overwrite them at runtime.
 */
package org.garlebex.vms.media;

public class Constants {

    public static String APP_TITLE = "疯狂游乐城";
    public static String APP_DESC = "疯狂游乐城";

    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";

    // 拉取超时时间
    public static int FETCH_TIMEOUT = 5000;

    // App ID：必须替换为从平台申请的应用ID
    public static String APP_ID = "YOUR_APP_ID";
    // 开屏广告位ID：必须替换为从平台申请的开屏广告位id
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    // banner 广告
    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";


    /**
     * 插屏广告位ID：必须替换为从平台申请的广告位id
     */
    public static String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";


    public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";

    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";


    public static boolean IS_BANNER_LOOP = false;

}
