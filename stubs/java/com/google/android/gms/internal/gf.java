// Stand-in for the ads SDK (an ad service), with only what NativeAdAdapter calls.
package com.google.android.gms.internal;

import android.util.Log;

/** The SDK's log. */
public final class gf {
  public static void b(String message) {
    Log.w("Ads", message);
  }
}
