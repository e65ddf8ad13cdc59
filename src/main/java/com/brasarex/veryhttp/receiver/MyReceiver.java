/*
 * Handles broadcasts from the JPush SDK by action: custom messages are parsed and posted as sticky
 * JPushEvent objects on EventBus, and opened notifications are parsed and turned into activity
 * launches, while registration, received-notification, rich-push and connection actions are only
 * logged. Both handlers read the JSON string in EXTRA_EXTRA and expect integer "page" and "id"
 * fields. processIntentActivity stores the parsed id in the instance field id before building its
 * intents from it.
 */
package com.brasarex.veryhttp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.eventbus.JPushEvent;
import com.brasarex.veryhttp.mvc.view.activity.MainActivity;
import com.brasarex.veryhttp.mvc.view.activity.MesDetailsActivity;
import com.brasarex.veryhttp.mvc.view.activity.order.OrderDetailsActivity;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.SystemUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Dispatches on the broadcast action. Custom messages and opened notifications trigger app
     * logic; every other action is only logged.
     */
    private static final String TAG = "JPush";
    /**
     * Set by processIntentActivity from the notification's "id" field and read when building its
     * intents; processCustomMessage declares its own local id instead.
     */
    private int id;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
           processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            processIntentActivity(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connection flag defaults to false when the extra is absent from the intent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // Any JSONException, whether from unparsable content or a missing or non-integer "page" or
        // "id", is caught below, so nothing is posted for that message.
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try{
            JSONObject jsonObject = new JSONObject(content);
            int page = jsonObject.getInt("page");
            int id = jsonObject.getInt("id");
            LogUtils.getLogUtils().showLogInFo("接收到推送通知：" + content);
            // Only pages 0 and 2 produce an event; for example {"page":2,"id":15} posts
            // JPushEvent(2, 15). Sticky posting keeps the latest JPushEvent so a subscriber that
            // registers later still receives it.
            switch (page){
                case 0:
                    EventBus.getDefault().postSticky(new JPushEvent(page,id));
                    break;
                case 2:
                    EventBus.getDefault().postSticky(new JPushEvent(page,id));
                    LogUtils.getLogUtils().showLogInFo("接收到推送通知：" + content);
                    break;
                // Other page values are logged once above and otherwise ignored.
                default:
                    break;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void processIntentActivity(Context context, Bundle bundle) {
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try{
            JSONObject jsonObject = new JSONObject(content);
            int page = jsonObject.getInt("page");
            // Writes the field, so the value stays on this receiver instance after the call.
            id = jsonObject.getInt("id");
            switch (page){
                // Page 6 opens a message detail screen and page 7 an order detail screen, passing
                // the id under "msg_id" or "order_id".
                case 6:
                    // When the app process is alive, MainActivity and the detail activity are
                    // started together as a back stack with the last intent on top, so backing out
                    // of the details lands on MainActivity.
                    if (SystemUtils.isAppAlive(context, "com.brasarex.veryhttp")){
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK is needed because a receiver's context is not an activity; it
                        // is set on the first intent of the stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent detailsIntent = new Intent(context, MesDetailsActivity.class);
                        detailsIntent.putExtra("msg_id", id);
                        context.startActivities(new Intent[]{intent, detailsIntent});
                    }else {
                        // Otherwise the app is started through its launcher intent, and the id
                        // travels in a nested Bundle under Urls.mineMsgPage for the launched
                        // activity to read.
                        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.brasarex.veryhttp");
                        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        Bundle bd = new Bundle();
                        bd.putInt("id", id);
                        launch.putExtra(Urls.mineMsgPage, bd);
                        context.startActivity(launch);
                    }
                    break;
                case 7:
                    if (SystemUtils.isAppAlive(context, "com.brasarex.veryhttp")){
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent detailsIntent = new Intent(context, OrderDetailsActivity.class);
                        detailsIntent.putExtra("order_id", id);
                        context.startActivities(new Intent[]{intent, detailsIntent});
                    }else {
                        // Same fallback as page 6, with the nested Bundle stored under
                        // Urls.orderPage instead.
                        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.brasarex.veryhttp");
                        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        Bundle bd = new Bundle();
                        bd.putInt("id", id);
                        launch.putExtra(Urls.orderPage, bd);
                        context.startActivity(launch);
                    }
                    break;
                // Other pages start nothing; only the id field has been updated.
                default:
                    break;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
