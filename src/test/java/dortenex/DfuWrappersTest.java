/*
 * Robolectric tests that the dortenex DFU wrappers route their callbacks through the mono.android
 * stubs to the managed side. playManagedSide installs a Runtime.managed hook that records each
 * managed type, method and argument array in calls, and leaveManagedSide removes it so later tests
 * get Java defaults again. seen and logged search that record after a test has driven a wrapper
 * through a DfuServiceInitiator run, through local broadcasts or by creating the activity. The
 * list is synchronized and iterated under its lock because the DFU service calls back from its
 * worker thread while the test thread reads.
 */
package dortenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mono.android.Runtime;
import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DfuWrappersTest {
    /**
     * seen matches types in the form MANAGED + simple name + ", D5ConfigApp.Android", e.g.
     * "D5ConfigApp.Droid.NordicDfu.DfuService, D5ConfigApp.Android".
     */
    private static final String MANAGED = "D5ConfigApp.Droid.NordicDfu.";
    private static final String ADDRESS = "AA:BB:CC:DD:EE:FF";
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the managed side sees: managed type, method and arguments of each call. */
    private final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void playManagedSide() {
        Runtime.managed = (type, method, args) -> {
            calls.add(new Object[] {type, method, args});
            // Only n_getNotificationTarget gets an answer; every other call returns null, which
            // ShadowDfuService turns into false for n_isDebug.
            return method.equals("n_getNotificationTarget") ? DfuNotificationActivity.class : null;
        };
    }

    @After
    public void leaveManagedSide() {
        Runtime.managed = null;
    }

    /**
     * Returns the arguments of the first recorded call of that method on that type, or null when
     * none was made.
     */
    private Object[] seen(String type, String method) {
        synchronized (calls) {
            for (Object[] call : calls) {
                if (call[0].equals(MANAGED + type + ", D5ConfigApp.Android") && call[1].equals(method))
                    return (Object[]) call[2];
            }
        }
        return null;
    }

    private boolean logged(int level, String text) {
        synchronized (calls) {
            for (Object[] call : calls) {
                Object[] args = (Object[]) call[2];
                // The level is compared as a boxed Integer and the message only needs to contain
                // the text.
                if (call[1].equals("n_onLogEvent") && args[1].equals(level) && ((String) args[2]).contains(text))
                    return true;
            }
        }
        return false;
    }

    @Test
    public void updateEndsInBluetoothDisabledError() throws Exception {
        // Both listeners are registered before the service starts so that its first broadcasts
        // reach them.
        DfuServiceListenerHelper.registerProgressListener(app, new DfuProgressListener());
        DfuServiceListenerHelper.registerLogListener(app, new DfuLogListener());
        File firmware = new File(app.getFilesDir(), "app.hex");
        try (FileWriter hex = new FileWriter(firmware)) {
            hex.write(":0400000001020304F2\n:00000001FF\n");
        }
        new DfuServiceInitiator(ADDRESS).setBinOrHex(DfuBaseService.TYPE_APPLICATION, firmware.getPath())
                .start(app, DfuService.class);
        // start only records the service intent under Robolectric, so the test builds and starts
        // DfuService itself with that intent.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DfuService.class, started).create().startCommand(0, 1);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // round so broadcasts sent from the worker thread get delivered; it stops as soon as
        // n_onError was seen.
        for (int i = 0; i < 500 && seen("DfuProgressListener", "n_onError") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object[] error = seen("DfuProgressListener", "n_onError");
        assertEquals(ADDRESS, error[0]);
        assertEquals(DfuBaseService.ERROR_BLUETOOTH_DISABLED, error[1]);
        assertTrue(seen("DfuService", "n_isDebug") != null);
        assertTrue(seen("DfuService", "n_getNotificationTarget") != null);
        assertTrue(seen("DfuLogListener", "n_onLogEvent") != null);
        assertTrue(logged(DfuBaseService.LOG_LEVEL_VERBOSE, "DFU service started"));
        assertTrue(logged(DfuBaseService.LOG_LEVEL_INFO, "Firmware file opened"));
    }

    @Test
    public void progressAndStateReachTheirHandlers() {
        DfuServiceListenerHelper.registerProgressListener(app, new DfuProgressListener());
        Intent progress = new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, ADDRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, 42)
                .putExtra(DfuBaseService.EXTRA_SPEED_B_PER_MS, 1.5f)
                .putExtra(DfuBaseService.EXTRA_AVG_SPEED_B_PER_MS, 1.25f)
                .putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1)
                .putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 2);
        LocalBroadcastManager.getInstance(app).sendBroadcast(progress);
        // A copy of the same intent whose EXTRA_DATA is PROGRESS_COMPLETED, which the listener
        // helper reports as n_onDfuCompleted rather than as progress.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(progress)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED));
        // LocalBroadcastManager delivers through a main-looper handler, so nothing reaches the
        // listeners before this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[] {ADDRESS, 42, 1.5f, 1.25f, 1, 2},
                seen("DfuProgressListener", "n_onProgressChanged"));
        assertArrayEquals(new Object[] {ADDRESS}, seen("DfuProgressListener", "n_onDfuCompleted"));
    }

    @Test
    public void notificationActivityIsCreated() {
        Bundle state = new Bundle();
        // create() fails unless Activity.onCreate ran.
        Robolectric.buildActivity(DfuNotificationActivity.class).create(state);
        // assertSame shows the managed side gets the very Bundle given to create, not a copy.
        assertSame(state, seen("DfuNotificationActivity", "n_onCreate")[0]);
    }
}
