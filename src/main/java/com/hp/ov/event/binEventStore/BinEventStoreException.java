/*
 * Checked exception declared by the native event store calls, with an optional message.
 */
package com.hp.ov.event.binEventStore;

public class BinEventStoreException extends Exception {
    public BinEventStoreException() {
	super();
    }
	
    public BinEventStoreException(String strMsg) {
	super(strMsg);
    }
}
