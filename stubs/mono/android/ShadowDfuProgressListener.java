// Stand-in for the Xamarin.Android runtime's binding of dortenex.DfuProgressListener's native
// methods: under Robolectric this shadow runs in their place and hands each call to the managed side.
package mono.android;

import dortenex.DfuProgressListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Passes each native n_ method, with its name and arguments unchanged, to Runtime.invoke, where
 * the real binding would run managed code; only Runtime.managed, if set, sees the call.
 */
@Implements(DfuProgressListener.class)
public class ShadowDfuProgressListener {
    @RealObject private DfuProgressListener listener;

    private void call(String method, Object... args) {
        Runtime.invoke(DfuProgressListener.class, listener, method, args);
    }

    @Implementation
    protected void n_onDeviceConnected(String deviceAddress) {
        call("n_onDeviceConnected", deviceAddress);
    }

    @Implementation
    protected void n_onDeviceDisconnected(String deviceAddress) {
        call("n_onDeviceDisconnected", deviceAddress);
    }

    @Implementation
    protected void n_onDfuProcessStarted(String deviceAddress) {
        call("n_onDfuProcessStarted", deviceAddress);
    }

    @Implementation
    protected void n_onEnablingDfuMode(String deviceAddress) {
        call("n_onEnablingDfuMode", deviceAddress);
    }

    @Implementation
    protected void n_onFirmwareValidating(String deviceAddress) {
        call("n_onFirmwareValidating", deviceAddress);
    }

    @Implementation
    protected void n_onDeviceDisconnecting(String deviceAddress) {
        call("n_onDeviceDisconnecting", deviceAddress);
    }

    @Implementation
    protected void n_onDfuCompleted(String deviceAddress) {
        call("n_onDfuCompleted", deviceAddress);
    }

    @Implementation
    protected void n_onDfuAborted(String deviceAddress) {
        call("n_onDfuAborted", deviceAddress);
    }

    @Implementation
    protected void n_onDeviceConnecting(String deviceAddress) {
        call("n_onDeviceConnecting", deviceAddress);
    }

    @Implementation
    protected void n_onDfuProcessStarting(String deviceAddress) {
        call("n_onDfuProcessStarting", deviceAddress);
    }

    @Implementation
    protected void n_onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        call("n_onProgressChanged", deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
    }

    @Implementation
    protected void n_onError(String deviceAddress, int error, int errorType, String message) {
        call("n_onError", deviceAddress, error, errorType, message);
    }
}
