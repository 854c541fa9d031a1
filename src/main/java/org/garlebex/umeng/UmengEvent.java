/*
 * Wraps the Umeng analytics SDK in static methods that share the key, channel and log flag fields
 * and a stored activity. initApplication reads those fields, so they must be set before it runs;
 * it then enables log output as the flag says, initializes the SDK for a phone device and turns on
 * automatic page collection. initActivity keeps the activity that setEvent later passes with each
 * custom event, so it should run before setEvent.
 */
package org.garlebex.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengEvent {

    /**
     * 友盟 appkey
     */
    public static String app_key = "YOUR_UMENG_APP_KEY";

    /**
     * 友盟 channel
     */
    public static String channel = "vivo";

    /**
     * 友盟是否预览日志
     */
    public static boolean isShowLog = false;

    private static Activity mActivity;

    private static String TAG = "UMENG_EVENT";

    public static void initActivity(Activity activity) {
        Log.i(TAG, "UmengEvent initActivity ");
        mActivity = activity;
        UMConfigure.setProcessEvent(true);
    }

    public static void initApplication(Context context) {
        Log.i(TAG, "UmengEvent initApplication app_key:" + app_key + "  channel:" + channel);
        UMConfigure.setLogEnabled(isShowLog);
        UMConfigure.init(context, app_key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void setEvent(String eventId, String msg) {
        Log.i(TAG, "UmengEvent setEvent eventId:" + eventId + "  msg:" + msg);
        Map<String, Object> event_map = new HashMap<>();
        try {
            // A null or non-JSON msg throws and is swallowed, so the event is still sent with
            // whatever entries were parsed, possibly none; optString stores every value as text,
            // so {"level":3} becomes level → "3".
            JSONObject obj = new JSONObject(msg);
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                event_map.put(key, obj.optString(key));
            }
        } catch (Exception exception) {
        }
        Log.i(TAG, "UmengEvent setEvent eventId：" + eventId + " eventInfo:" + event_map);
        MobclickAgent.onEventObject(mActivity, eventId, event_map);
    }
}
