// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.provider.Settings;

public final class a {
  /** This device's id, as a test device. */
  public static String a(Context context) {
    // This gives the raw Android ID, whereas the SDK names a test device by the MD5 hash of that
    // ID.
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
