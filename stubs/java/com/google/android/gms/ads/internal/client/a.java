// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.internal.client;

/** Receives an ad's clicks. */
public interface a {
  void e();
}
