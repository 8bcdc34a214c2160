package com.hp.ov.event.binEventStore;

import java.util.Locale;
import java.util.ResourceBundle;

/** 
 * Utility class to load an error message
 * from resource file.  
 */
public final class MsgHandler {
    
    /**
     * Keys are the numeric message id as text, e.g. 12 becomes "12"; a null bundle or missing key
     * returns def.
     */
    public static String getString(ResourceBundle b, int msgId, String def) {
	if (b == null) {
	    return def;
	} else {
	    try {
		return b.getString(msgId+"");
	    } catch (Exception e) {} // may not find key
	    return def;
	}
    }
    
    public static ResourceBundle getResourceBundle(Locale locale) {
	if (locale == null) {
	    locale = Locale.getDefault();
	}
	
	// English gets no bundle, so callers always fall back to their default text.
	if (locale.getLanguage().equals("en")) {
	    return null;
	}
	
	try {
	    return ResourceBundle.getBundle("com.hp.ov.event.binEventStore.utilRes", locale);
	} catch (Exception e) {} // may not find resource bundle
	return null;
    }
}
