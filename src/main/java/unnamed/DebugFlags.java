/*
 * Process-wide and mutable; it stays off unless set at run time.
 */
package unnamed;

public final class DebugFlags {
	/** When set, the station screen prints whether a refresh changed the list. */
	public static boolean enabled = false;
}
