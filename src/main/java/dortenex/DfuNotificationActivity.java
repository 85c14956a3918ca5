/*
 * Java peer of a managed .NET activity. Loading the class registers its onCreate mapping with the
 * Mono runtime, and the platform's onCreate call is handed to the managed override through a
 * native method.
 */
package dortenex;

public class DfuNotificationActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("D5ConfigApp.Droid.NordicDfu.DfuNotificationActivity, D5ConfigApp.Android", DfuNotificationActivity.class, __md_methods);
	}


	public DfuNotificationActivity ()
	{
		super ();
		// The managed peer is activated only when the instance is exactly this class, not a
		// subclass.
		if (getClass () == DfuNotificationActivity.class)
			mono.android.TypeManager.Activate ("D5ConfigApp.Droid.NordicDfu.DfuNotificationActivity, D5ConfigApp.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Overrides Activity.onCreate; the managed handler is therefore responsible for calling the
	 * base onCreate.
	 */
	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);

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
