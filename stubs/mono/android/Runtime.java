// Stand-in for the Xamarin.Android runtime, which registers a Java wrapper's managed type and its
// native methods; the runtime itself is a host that no registry serves.
package mono.android;

public final class Runtime {
    public static void register(String managedType, Class<?> nativeClass, String methods) {
    }
}
