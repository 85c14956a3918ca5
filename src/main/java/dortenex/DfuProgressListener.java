/*
 * Java peer of a managed .NET listener for DFU progress events from the Nordic DFU library.
 * Loading the class registers a table of twelve callbacks with the Mono runtime; each override
 * passes its arguments unchanged to a native method that runs the managed handler. Because it
 * extends the library's adapter, any callback missing from the table keeps the adapter's
 * behaviour. The reference list keeps runtime-supplied objects alive until they are cleared.
 */
package dortenex;

public class DfuProgressListener
	extends no.nordicsemi.android.dfu.DfuProgressListenerAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Every entry links one n_ method, by name and JNI signature, to a managed handler; an
		// entry and its Java override must match or the call cannot be bound.
		__md_methods = 
			"n_onDeviceConnected:(Ljava/lang/String;)V:GetOnDeviceConnected_Ljava_lang_String_Handler\n" +
			"n_onDeviceDisconnected:(Ljava/lang/String;)V:GetOnDeviceDisconnected_Ljava_lang_String_Handler\n" +
			"n_onDfuProcessStarted:(Ljava/lang/String;)V:GetOnDfuProcessStarted_Ljava_lang_String_Handler\n" +
			"n_onEnablingDfuMode:(Ljava/lang/String;)V:GetOnEnablingDfuMode_Ljava_lang_String_Handler\n" +
			"n_onFirmwareValidating:(Ljava/lang/String;)V:GetOnFirmwareValidating_Ljava_lang_String_Handler\n" +
			"n_onDeviceDisconnecting:(Ljava/lang/String;)V:GetOnDeviceDisconnecting_Ljava_lang_String_Handler\n" +
			"n_onDfuCompleted:(Ljava/lang/String;)V:GetOnDfuCompleted_Ljava_lang_String_Handler\n" +
			"n_onDfuAborted:(Ljava/lang/String;)V:GetOnDfuAborted_Ljava_lang_String_Handler\n" +
			"n_onDeviceConnecting:(Ljava/lang/String;)V:GetOnDeviceConnecting_Ljava_lang_String_Handler\n" +
			"n_onDfuProcessStarting:(Ljava/lang/String;)V:GetOnDfuProcessStarting_Ljava_lang_String_Handler\n" +
			"n_onProgressChanged:(Ljava/lang/String;IFFII)V:GetOnProgressChanged_Ljava_lang_String_IFFIIHandler\n" +
			"n_onError:(Ljava/lang/String;IILjava/lang/String;)V:GetOnError_Ljava_lang_String_IILjava_lang_String_Handler\n" +
			"";
		// Runs once when the class loads, before any constructor, so the native methods are bound
		// before any callback arrives.
		mono.android.Runtime.register ("D5ConfigApp.Droid.NordicDfu.DfuProgressListener, D5ConfigApp.Android", DfuProgressListener.class, __md_methods);
	}


	public DfuProgressListener ()
	{
		super ();
		// Activation with no arguments happens only for this exact class, so a subclass
		// constructor does not create a second managed peer.
		if (getClass () == DfuProgressListener.class)
			mono.android.TypeManager.Activate ("D5ConfigApp.Droid.NordicDfu.DfuProgressListener, D5ConfigApp.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Every callback of this form receives a single string from the library and passes it through
	 * unchanged; the same holds for the nine methods below that take one string.
	 */
	public void onDeviceConnected (java.lang.String p0)
	{
		n_onDeviceConnected (p0);
	}

	private native void n_onDeviceConnected (java.lang.String p0);


	public void onDeviceDisconnected (java.lang.String p0)
	{
		n_onDeviceDisconnected (p0);
	}

	private native void n_onDeviceDisconnected (java.lang.String p0);


	public void onDfuProcessStarted (java.lang.String p0)
	{
		n_onDfuProcessStarted (p0);
	}

	private native void n_onDfuProcessStarted (java.lang.String p0);


	public void onEnablingDfuMode (java.lang.String p0)
	{
		n_onEnablingDfuMode (p0);
	}

	private native void n_onEnablingDfuMode (java.lang.String p0);


	public void onFirmwareValidating (java.lang.String p0)
	{
		n_onFirmwareValidating (p0);
	}

	private native void n_onFirmwareValidating (java.lang.String p0);


	public void onDeviceDisconnecting (java.lang.String p0)
	{
		n_onDeviceDisconnecting (p0);
	}

	private native void n_onDeviceDisconnecting (java.lang.String p0);


	public void onDfuCompleted (java.lang.String p0)
	{
		n_onDfuCompleted (p0);
	}

	private native void n_onDfuCompleted (java.lang.String p0);


	public void onDfuAborted (java.lang.String p0)
	{
		n_onDfuAborted (p0);
	}

	private native void n_onDfuAborted (java.lang.String p0);


	public void onDeviceConnecting (java.lang.String p0)
	{
		n_onDeviceConnecting (p0);
	}

	private native void n_onDeviceConnecting (java.lang.String p0);


	public void onDfuProcessStarting (java.lang.String p0)
	{
		n_onDfuProcessStarting (p0);
	}

	private native void n_onDfuProcessStarting (java.lang.String p0);


	/**
	 * All six arguments, a string, an int, two floats and two ints, reach the managed handler in
	 * the same order, so the managed signature must list them identically.
	 */
	public void onProgressChanged (java.lang.String p0, int p1, float p2, float p3, int p4, int p5)
	{
		n_onProgressChanged (p0, p1, p2, p3, p4, p5);
	}

	private native void n_onProgressChanged (java.lang.String p0, int p1, float p2, float p3, int p4, int p5);


	/**
	 * The two ints and the message string pass straight through; any reaction to the error happens
	 * on the managed side.
	 */
	public void onError (java.lang.String p0, int p1, int p2, java.lang.String p3)
	{
		n_onError (p0, p1, p2, p3);
	}

	private native void n_onError (java.lang.String p0, int p1, int p2, java.lang.String p3);

	/**
	 * Lazily created on the first add, so a peer that never receives references allocates no list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list object for later adds and does nothing when no reference was ever
	 * added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
