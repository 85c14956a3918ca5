// Stand-in for the Xamarin.Android runtime's binding of dortenex.DfuService's native methods:
// under Robolectric this shadow runs in their place and hands each call to the managed side.
package mono.android;

import dortenex.DfuService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowService;

/**
 * Null answers from Runtime.managed become false for n_isDebug and null for
 * n_getNotificationTarget.
 */
@Implements(DfuService.class)
public class ShadowDfuService extends ShadowService {
    @RealObject private DfuService service;

    @Implementation
    protected boolean n_isDebug() {
        return Boolean.TRUE.equals(Runtime.invoke(DfuService.class, service, "n_isDebug"));
    }

    @Implementation
    protected Class n_getNotificationTarget() {
        return (Class) Runtime.invoke(DfuService.class, service, "n_getNotificationTarget");
    }
}
