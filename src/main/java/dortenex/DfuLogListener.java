/*
 * Java peer of a managed .NET class, passed to the Nordic DFU library as its log listener. At
 * class load a method table is registered with the Mono runtime, and each onLogEvent call is
 * forwarded to the managed side through a native method.
 */
package dortenex;

public class DfuLogListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		no.nordicsemi.android.dfu.DfuLogListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is the native method name, its JNI signature, and the managed handler and
		// invoker type that back it.
		__md_methods = 
			"n_onLogEvent:(Ljava/lang/String;ILjava/lang/String;)V:GetOnLogEvent_Ljava_lang_String_ILjava_lang_String_Handler:Laerdal.Xamarin.Dfu.Android.IDfuLogListenerInvoker, Laerdal.Xamarin.Dfu.Android\n" +
			"";
		mono.android.Runtime.register ("D5ConfigApp.Droid.NordicDfu.DfuLogListener, D5ConfigApp.Android", DfuLogListener.class, __md_methods);
	}


	public DfuLogListener ()
	{
		super ();
		// Only an exact instance activates the managed peer; a subclass is left to do its own
		// activation.
		if (getClass () == DfuLogListener.class)
			mono.android.TypeManager.Activate ("D5ConfigApp.Droid.NordicDfu.DfuLogListener, D5ConfigApp.Android", "", this, new java.lang.Object[] {  });
	}


	public void onLogEvent (java.lang.String p0, int p1, java.lang.String p2)
	{
		n_onLogEvent (p0, p1, p2);
	}

	private native void n_onLogEvent (java.lang.String p0, int p1, java.lang.String p2);

	/**
	 * Holds objects the runtime adds so they stay reachable from Java until
	 * monodroidClearReferences empties the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
