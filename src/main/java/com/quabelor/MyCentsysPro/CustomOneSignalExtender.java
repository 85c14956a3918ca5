/*
 * Intercepts each incoming OneSignal notification and, unless this app's process is in the
 * foreground, wraps it in a CustomNotificationObject, turns that into a JSON string with Gson and
 * broadcasts it under a custom action. Delivery resolves every receiver matching the action
 * through the package manager and sends each one its own explicit copy. Neither branch suppresses
 * OneSignal's own handling, because both return false.
 */
package com.quabelor.MyCentsysPro;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.List;

// Custom OneSignal Extender Class
public class CustomOneSignalExtender extends NotificationExtenderService {
    public static final String LOGTAG = "MyCentsysLoggerTag";
    public static final String OBJECT_IDENTIFIER = "NotificationObject";
    /**
     * Action string that receivers must declare in their intent filters for the package manager
     * lookup to find them.
     */
    public static final String CUSTOM_INTENT = "QuabeLor.MyCentsysPro.intent.action.CUSTOM_ONE_SIGNAL";

    /**
     * Returning false in both branches leaves OneSignal's default display in place; the broadcast
     * is only an extra step.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        //Receiving One Signal Notification
        Log.i(LOGTAG, "NOTIFICATION RECEIVED FROM ONE SIGNAL!!!");
        // The process name is matched exactly, so the check only works while it equals the app's
        // main process name, letter case included.
        if(isAppRunning("com.QuabeLor.MyCentsysPro"))
        {
            //App is Running. Do nothing.
            Log.i(LOGTAG, "App is running");
            return false;
        }else{
            // App is not running
            //Creates a new Notification Object
            CustomNotificationObject customNotification = new CustomNotificationObject(notification);
            // Creates and Intent and sends the broadcast
            String jsonObject = new Gson().toJson(customNotification);
            // The JSON goes in as a string extra under OBJECT_IDENTIFIER, so the receiver needs
            // that key and Gson to rebuild the object.
            Intent broadcastIntent = new Intent(CUSTOM_INTENT);
            broadcastIntent.putExtra(OBJECT_IDENTIFIER,jsonObject);
            //Sends it to every receiver matching the implicit intent
            SendImplicitBroadcast(broadcastIntent);
            Log.i(LOGTAG, "NOTIFICATION BROADCASTED !!");
            return false;
        }

    }

    /**
     * Returns true only when a process with this exact name is found at IMPORTANCE_FOREGROUND; a
     * background, cached or absent process gives false.
     */
    private  boolean isAppRunning(final String packageName) {
        //Function to return a Boolean if your app is running in the foreground
        final ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which is treated as the app not running.
        if (procInfos != null)
        {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName) ) {
                    Log.i(LOGTAG, "Process importance level: "+processInfo.importance);
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * A separate intent per receiver, each with its component set, reaches manifest-declared
     * receivers that the platform may not deliver implicit broadcasts to.
     */
    private void SendImplicitBroadcast(Intent intent)
    {
        //Sends an explicit copy of the intent to each matching receiver.
        PackageManager packageManager = getPackageManager();
        // Flags 0 means no extra match filtering; an empty list sends nothing.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent,0);
        Log.i(LOGTAG, "Broadcast Receivers Count: "+ receivers.size());
        for (ResolveInfo resolveInfo : receivers)
        {
            Intent explicitIntent = new Intent(intent);
            // The package and class come from the resolved receiver entry, so the copy reaches
            // that receiver only.
            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
            explicitIntent.setComponent(componentName);
            sendBroadcast(explicitIntent);
        }

    }

    public void TestingFUnctionOne()
    {
    }

    public void TestingFunctionTwo()
    {
    }
}
