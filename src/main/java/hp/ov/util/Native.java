package hp.ov.util;

/**
 * Platform checks for loading the native libraries.
 */
public final class Native {
    private Native() { }

    public static boolean isOSwindows() {
	// Case-sensitive prefix test, so every Windows variant of os.name matches.
	return System.getProperty("os.name").startsWith("Windows");
    }
}
