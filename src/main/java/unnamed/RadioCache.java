/*
 * Reads and writes one string under a fixed key in app-private preferences, through whichever
 * Context is passed; the tests expect exactly the server body back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the station server's last raw (still encrypted) body. */
public final class RadioCache {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("radios", Context.MODE_PRIVATE);
	}

	/** "" when nothing was cached yet. */
	public static String getCachedRadios(Context context) {
		return prefs(context).getString("cached_radios", "");
	}

	public static void setCachedRadios(Context context, String radios) {
		// apply updates memory at once and disk later, so a read right after this already sees the
		// new value.
		prefs(context).edit().putString("cached_radios", radios).apply();
	}
}
