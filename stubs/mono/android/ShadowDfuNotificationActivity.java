// Stand-in for the Xamarin.Android runtime's binding of dortenex.DfuNotificationActivity's native
// method: under Robolectric this shadow runs in its place and hands the call to the managed side.
package mono.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import dortenex.DfuNotificationActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Sends n_onCreate to Runtime.managed, then calls Activity.onCreate itself through the Direct
 * reflector instead of running managed code.
 */
@Implements(DfuNotificationActivity.class)
public class ShadowDfuNotificationActivity extends ShadowActivity {
    @RealObject private DfuNotificationActivity activity;

    /** Then runs Activity.onCreate, as every managed OnCreate does through base.OnCreate. */
    @Implementation
    protected void n_onCreate(Bundle savedInstanceState) {
        Runtime.invoke(DfuNotificationActivity.class, activity, "n_onCreate", savedInstanceState);
        reflector(BaseActivity.class, activity).onCreate(savedInstanceState);
    }

    @ForType(Activity.class)
    interface BaseActivity {
        @Direct
        void onCreate(Bundle savedInstanceState);
    }
}
