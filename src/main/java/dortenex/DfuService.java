/*
 * Java peer of a managed .NET service built on the Nordic DFU library's DfuBaseService. Class
 * loading registers two overrides with the Mono runtime; when the base service asks for its debug
 * flag or notification target class, the answer comes from managed code through native methods.
 */
package dortenex;

public class DfuService
	extends no.nordicsemi.android.dfu.DfuBaseService
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isDebug:()Z:GetIsDebugHandler\n" +
			"n_getNotificationTarget:()Ljava/lang/Class;:GetGetNotificationTargetHandler\n" +
			"";
		mono.android.Runtime.register ("D5ConfigApp.Droid.NordicDfu.DfuService, D5ConfigApp.Android", DfuService.class, __md_methods);
	}


	public DfuService ()
	{
		super ();
		// Activates the managed peer only for this exact class, leaving subclasses to their own
		// activation.
		if (getClass () == DfuService.class)
			mono.android.TypeManager.Activate ("D5ConfigApp.Droid.NordicDfu.DfuService, D5ConfigApp.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Whatever boolean the managed handler returns goes straight back to the base service.
	 */
	public boolean isDebug ()
	{
		return n_isDebug ();
	}

	private native boolean n_isDebug ();


	/**
	 * Returns the managed handler's Class unchanged, so any null or wrong type reaches the base
	 * service as is.
	 */
	public java.lang.Class getNotificationTarget ()
	{
		return n_getNotificationTarget ();
	}

	private native java.lang.Class n_getNotificationTarget ();

	/**
	 * Keeps added objects reachable from Java until the runtime clears them.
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
