// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.internal;

import android.util.Log;

public final class gf {
  public static void b(String message) {
    Log.w("Ads", message);
  }
}
