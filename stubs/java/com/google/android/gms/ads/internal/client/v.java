// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.internal.client;

/** The SDK's client; its role here is not shown by any caller. */
public final class v {
  public static void a() {
  }
}
