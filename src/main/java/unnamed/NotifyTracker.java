package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the station server's last raw (still encrypted) body. */
public final class NotifyTracker {
	private static final String PREFS = "radios";
	private static final String KEY = "cached_radios";

	private NotifyTracker() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** "" when nothing was cached yet. */
	public static String getCachedRadios(Context context) {
		return prefs(context).getString(KEY, "");
	}

	public static void setCachedRadios(Context context, String radios) {
		prefs(context).edit().putString(KEY, radios).apply();
	}
}
