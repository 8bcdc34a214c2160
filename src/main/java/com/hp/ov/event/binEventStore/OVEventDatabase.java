/*
 * Opens the correlation log for reading through the native layer when constructed and keeps the
 * returned handle for correlation lookups by UUID. The total-count lookup is static and uses no
 * handle. dispose closes the handle at most once and finalize calls it as a fallback. main is a
 * command-line check that counts, finds, then counts again for one UUID, exiting with status 0 on
 * success or 1 on bad usage or failure.
 */
package com.hp.ov.event.binEventStore;

import java.util.List;

/** Manager class for the event DB
 */

public class OVEventDatabase {

    /** Constructor
     * @exception BinEventStoreException
     *	If there is a problem reading the OVEventDB
     */
    public OVEventDatabase() throws BinEventStoreException
    {
	// If the open throws, no object is created, so there is no handle left to close.
	ovEventDbHandle = BinEventStoreNative.OVEventDbOpenCorrLogForReading();
    }

    /** Get total correlated count.
     */
    static public int OVEventGetTotalCorrelatedCount(String uuid)
    {
	return BinEventStoreNative.OVEventGetCorrelatedCount(uuid);
    }

    /** Find correlated events.
     */
    public List OVEventFindCorrelations(String uuid) throws BinEventStoreException
    {
	// After dispose this passes a zero handle.
	return BinEventStoreNative.OVEventFindCorrelations(ovEventDbHandle, uuid);
    }

    static public void main(String[] args) {
	if (args.length != 1) {
	    System.err.println("Usage: OVEventDatabase UUID\n" +
			       "Get a uuid by running\n" +
			       "    ovdumpevents | fgrep -v '-'\n" +
			       "and find something that looks like a UUID");
	    System.exit(1);
	}

	String uuid = args[0];

	System.out.println("Test with OVEventDatabase.main() for UUID " + uuid);

	try {
	    OVEventDatabase self = new OVEventDatabase();

	    System.out.println("calling OVEventGetTotalCorrelatedCount()...");

	    int total = OVEventGetTotalCorrelatedCount(uuid);
	    System.out.println("OVEventGetTotalCorrelatedCount(" + uuid + ") returned " + total);

	    List correlated = self.OVEventFindCorrelations(uuid);
	    System.out.println("OVEventFindCorrelations(" + uuid + ") returned " + correlated);

	    total = OVEventGetTotalCorrelatedCount(uuid);
	    System.out.println("OVEventGetTotalCorrelatedCount(" + uuid + ") returned " + total);

	    System.out.println("SUCCESS!");
	    System.exit(0);
	}
	catch (BinEventStoreException e) {
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    public void dispose() {
	if (ovEventDbHandle != 0) {
	    try {
		BinEventStoreNative.OVEventDbClose(ovEventDbHandle);
	    }
	    catch (BinEventStoreException e) {
		// We already have an exception - can't do much
	    }
	    // The handle is zeroed even when close throws, so a later dispose or finalize never
	    // retries the close.
	    ovEventDbHandle = 0;
	}
    }

    /**
     * Because dispose zeroes the handle, finalizing an already disposed object does nothing.
     */
    protected void finalize() {
	dispose();
    }

    private long ovEventDbHandle = 0;
}
