// Stand-in for the Xamarin.Android runtime, which registers a Java wrapper's managed type and its
// native methods; the runtime itself is a host that no registry serves. The app's managed code is
// not here either: a run of the host may set `managed` to play it.
package mono.android;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps only each register table's method names and routes invoke to the settable managed hook,
 * whereas Xamarin.Android's Runtime.register binds those native methods to managed code.
 */
public final class Runtime {
    /** The managed side: gets the peer's managed type, the native method and its arguments. */
    public interface Managed {
        Object call(String managedType, String method, Object[] args);
    }

    /** While null, every call answers the Java default (false, null). */
    public static volatile Managed managed;

    private static final Map<Class<?>, Set<String>> boundMethods = new ConcurrentHashMap<>();

    /** Binds the methods that the table names: one "name:signature:handler[:invoker]" entry a line. */
    public static void register(String managedType, Class<?> nativeClass, String methods) {
        Set<String> names = new HashSet<>();
        for (String entry : methods.split("\n")) {
            if (!entry.isEmpty())
                names.add(entry.substring(0, entry.indexOf(':')));
        }
        boundMethods.put(nativeClass, names);
    }

    /** Hands a native method's call to the managed side; a method that no table names stays unbound. */
    public static Object invoke(Class<?> nativeClass, Object peer, String method, Object... args) {
        Set<String> names = boundMethods.get(nativeClass);
        if (names == null || !names.contains(method))
            throw new UnsatisfiedLinkError(nativeClass.getName() + "." + method);
        Managed side = managed;
        return side == null ? null : side.call(TypeManager.managedType(peer), method, args);
    }
}
