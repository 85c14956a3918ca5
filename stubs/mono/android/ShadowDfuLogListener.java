// Stand-in for the Xamarin.Android runtime's binding of dortenex.DfuLogListener's native method:
// under Robolectric this shadow runs in its place and hands the call to the managed side.
package mono.android;

import dortenex.DfuLogListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Replaces native n_onLogEvent with Runtime.invoke, so only Runtime.managed sees it.
 */
@Implements(DfuLogListener.class)
public class ShadowDfuLogListener {
    @RealObject private DfuLogListener listener;

    @Implementation
    protected void n_onLogEvent(String deviceAddress, int level, String message) {
        Runtime.invoke(DfuLogListener.class, listener, "n_onLogEvent", deviceAddress, level, message);
    }
}
