// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial. A load reports loaded, or failed with code 1 when no ad unit id is set; a show reports opened. */
public class f {
  private final Handler handler = new Handler(Looper.getMainLooper());
  public String adUnitId;
  public a listener;
  public c request;

  public f(Context context) {
  }

  public void a(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void a(a listener) {
    this.listener = listener;
  }

  /** Loads. */
  public void a(c request) {
    this.request = request;
    load(listener, adUnitId);
  }

  /** Posts the listener's loaded callback, or failed with code 1 when there is no ad unit id. */
  static void load(final a listener, String adUnitId) {
    final boolean unit = adUnitId != null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (unit) listener.a(); else listener.a(1);
    });
  }

  /** Shows. */
  public void a() {
    // This reports opened even when nothing has loaded, whereas the SDK's interstitial shows
    // nothing then.
    final a target = listener;
    handler.post(() -> target.b());
  }

  public void b() {
  }

  public void b(String publisherId) {
  }
}
