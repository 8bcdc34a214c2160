package com.hp.ov.event.binEventStore;

import hp.ov.util.Native;

import java.util.List;

/**
 * A wrapper class around the JNI implementation for retreiving
 * Binary Event Store data.
 */
final class BinEventStoreNative
{
    //
    // Static init section
    //

    static {
	// Windows finds the library on java.library.path; other systems need an absolute file name, as
	// System.load requires.
	if (Native.isOSwindows() == true)
	    System.loadLibrary("ovBESnative");
	else {
	    String sysName = System.getProperty("os.name");
	    // HP-UX on IA64 loads from the hpux32 subdirectory; every other non-Windows system uses
	    // the fixed lib directory.
	    if (sysName.equals("HP-UX") &&
		System.getProperty("os.arch").startsWith("IA64"))
		System.load("/opt/OV/lib/hpux32/"+System.mapLibraryName("ovBESnative"));
	    else
		System.load("/opt/OV/lib/"+System.mapLibraryName("ovBESnative"));
	}
    }
    
    /**
     * Not instantiable; only static native entry points.
     */
    private BinEventStoreNative() { }

    // Open the correlation log local storage.
    protected synchronized static native long OVEventDbOpenCorrLogForReading() throws BinEventStoreException;

    // Close the correlation log local storage.
    protected synchronized static native void OVEventDbClose(long ovEventDbHandle) throws BinEventStoreException;

    protected synchronized static native int OVEventGetCorrelatedCount(String uuid);

    protected native static List OVEventFindCorrelations(long ovEventDbHandle, String uuid) throws BinEventStoreException;
}
