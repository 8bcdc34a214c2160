/*
 * Checks that no message bundle is found for English or French, and that numeric keys are looked
 * up as strings, falling back to the default.
 */
package com.hp.ov.event.binEventStore;

import static org.junit.Assert.*;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.Test;

public class MsgHandlerTest {
    @Test
    public void looksUpMessagesOrTheirDefaults() {
	assertNull(MsgHandler.getResourceBundle(Locale.ENGLISH));
	assertNull(MsgHandler.getResourceBundle(Locale.FRENCH));
	ResourceBundle b = new ListResourceBundle() {
	    protected Object[][] getContents() { return new Object[][] {{"7", "found"}}; }
	};
	// Key 7 matches the bundle's "7"; key 8 and a null bundle fall back.
	assertEquals("found", MsgHandler.getString(b, 7, "default"));
	assertEquals("default", MsgHandler.getString(b, 8, "default"));
	assertEquals("default", MsgHandler.getString(null, 7, "default"));
    }
}
