/*
 * Checks with Robolectric that a push handled by CustomOneSignalExtender is sent on as one
 * explicit CUSTOM_INTENT broadcast per resolved receiver while the app's process is in the
 * background, and not at all otherwise. The push helper builds a payload with the fixed title
 * "Gate" and body "Opened". It runs the payload through a freshly set-up service and reads back
 * every broadcast the shadow application recorded. inBackground and addReceivers set the shadow
 * ActivityManager and PackageManager state, so they must run before push.
 */
package com.quabelor.MyCentsysPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomOneSignalExtenderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the push to a newly started extender, as OneSignal does, and returns the broadcasts. */
    private List<Intent> push(JSONObject additionalData) {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.title = "Gate";
        result.payload.body = "Opened";
        result.payload.additionalData = additionalData;
        // The test requires false, which in OneSignal's extender leaves the notification to be
        // displayed as usual.
        assertFalse(Robolectric.setupService(CustomOneSignalExtender.class).onNotificationProcessing(result));
        return shadowOf(app).getBroadcastIntents();
    }

    /**
     * Reports the app's own process, matched by package name, at IMPORTANCE_CACHED;
     * inForegroundNothingIsBroadcast skips this call and expects no broadcast.
     */
    private void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Each package adds a receiver for CUSTOM_INTENT named package + ".PushReceiver", e.g.
     * com.example.one.PushReceiver, in the order given; the first test relies on the broadcasts
     * coming back in that same order.
     */
    private void addReceivers(String... packages) {
        for (String packageName : packages) {
            ResolveInfo receiver = new ResolveInfo();
            receiver.activityInfo = new ActivityInfo();
            receiver.activityInfo.name = packageName + ".PushReceiver";
            receiver.activityInfo.packageName = packageName;
            receiver.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
            receiver.activityInfo.applicationInfo.packageName = packageName;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(CustomOneSignalExtender.CUSTOM_INTENT), receiver);
        }
    }

    @Test
    public void inBackgroundEachReceiverGetsItsOwnCopy() throws Exception {
        inBackground();
        addReceivers("com.example.one", "com.example.two");
        // NOTIFICATION_TYPE in the additional data is expected back under the key
        // NotificationType.
        List<Intent> sent = push(new JSONObject().put("NOTIFICATION_TYPE", "ALARM"));
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            String packageName = i == 0 ? "com.example.one" : "com.example.two";
            Intent intent = sent.get(i);
            assertEquals(CustomOneSignalExtender.CUSTOM_INTENT, intent.getAction());
            assertEquals(packageName, intent.getComponent().getPackageName());
            assertEquals(packageName + ".PushReceiver", intent.getComponent().getClassName());
            // The OBJECT_IDENTIFIER extra is a JSON string, so it is parsed before its keys are
            // read.
            JSONObject json = new JSONObject(intent.getStringExtra(CustomOneSignalExtender.OBJECT_IDENTIFIER));
            assertEquals("Gate", json.getString("NotificationTitle"));
            assertEquals("Opened", json.getString("NotificationBody"));
            assertEquals("ALARM", json.getString("NotificationType"));
        }
    }

    @Test
    public void withoutAdditionalDataTheTypeIsLeftOut() throws Exception {
        inBackground();
        addReceivers("com.example.one");
        // A push with null additional data must still be broadcast, only without NotificationType.
        List<Intent> sent = push(null);
        assertEquals(1, sent.size());
        JSONObject json = new JSONObject(sent.get(0).getStringExtra(CustomOneSignalExtender.OBJECT_IDENTIFIER));
        assertEquals("Gate", json.getString("NotificationTitle"));
        assertFalse(json.has("NotificationType"));
    }

    @Test
    public void inForegroundNothingIsBroadcast() throws Exception {
        addReceivers("com.example.one");
        assertTrue(push(new JSONObject().put("NOTIFICATION_TYPE", "ALARM")).isEmpty());
    }
}
