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
    final a target = listener;
    final boolean unit = adUnitId != null;
    handler.post(() -> {
      if (unit) target.a(); else target.a(1);
    });
  }

  /** Shows. */
  public void a() {
    final a target = listener;
    handler.post(() -> target.b());
  }

  public void b() {
  }

  public void b(String publisherId) {
  }
}
