/*
 * Copies the title, body and a type string out of a received OneSignal notification into plain
 * fields, so the object can be turned into JSON with Gson and sent in an intent. The constructor
 * fills all three fields, and the setters and getters read or replace them afterwards.
 */
package com.quabelor.MyCentsysPro;

import android.util.Log;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;

/**
 * Gson writes the three instance fields by their names and skips the static tag, so renaming a
 * field changes the JSON that receivers parse.
 */
public class CustomNotificationObject {
    public static final String NOTIFICATION_TAG = "NOTIFICATION";
    private String NotificationTitle;
    private String NotificationBody;
    public void setNotificationTitle(String notificationTitle){ NotificationTitle = notificationTitle;}
    public void setNotificationBody(String notificationBody){NotificationBody = notificationBody;}
    private String NotificationType;
    public String getNotificationTitle() {
        return NotificationTitle;
    }
    public String getNotificationBody() {
        return NotificationBody;
    }


    public String getNotificationType()
    {
        return  NotificationType;
    }

    public void setNotificationType(String notificationType)
    {
        NotificationType = notificationType;
    }



    /**
     * If a step fails, the title and body stay set and only the type is left null.
     */
    public CustomNotificationObject(OSNotificationReceivedResult notification)
    {
        OSNotificationPayload notificationPayload = notification.payload;
        NotificationTitle = notificationPayload.title;
        NotificationBody = notificationPayload.body;
        JSONObject additionalData = notificationPayload.additionalData;
        // Trying to get the notification type
        try
        {
            Log.i("MyCentsysLoggerTag",  "Trying to get Notification type");
            // JSONObject.getString throws when the key is absent, and a null additionalData throws
            // a NullPointerException; the catch logs either case.
            NotificationType = additionalData.getString("NOTIFICATION_TYPE");
        }catch (Exception ex)
        {
            Log.i("MyCentsysLoggerTag", ex.toString());
        }

    }


}
