// Stand-in for the Xamarin.Android runtime's TypeManager, which ties a Java instance to its managed
// peer; the runtime itself is a host that no registry serves.
package mono.android;

public final class TypeManager {
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
    }
}
