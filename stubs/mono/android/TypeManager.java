// Stand-in for the Xamarin.Android runtime's TypeManager, which ties a Java instance to its managed
// peer; the runtime itself is a host that no registry serves.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Activate only records typeName per instance; the real one creates the managed peer.
 */
public final class TypeManager {
    private static final Map<Object, String> peers = Collections.synchronizedMap(new WeakHashMap<>());

    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        peers.put(instance, typeName);
    }

    static String managedType(Object instance) {
        return peers.get(instance);
    }
}
