// Stand-in for the Xamarin.Android runtime's interface of a Java peer of a managed object; the
// runtime itself is a host that no registry serves.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
