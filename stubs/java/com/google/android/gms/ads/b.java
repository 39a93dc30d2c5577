// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A native ad loader, made by its builder a. A load hands each registered format's listener a test
 * ad made from the ad unit id, or reports failed with code 1 when there is no id or no format.
 */
public class b {
  private final a builder;

  b(a builder) {
    this.builder = builder;
  }

  /**
   * The request is ignored and every registered format gets an ad at once, whereas a load in the
   * SDK uses the request's targeting and delivers a single ad.
   */
  public void a(c request) {
    final a it = builder;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (it.unit == null || it.content == null && it.appInstall == null) it.listener.a(1);
      if (it.unit != null && it.content != null) it.content.a(new com.google.android.gms.ads.formats.c(it.unit));
      if (it.unit != null && it.appInstall != null) it.appInstall.a(new com.google.android.gms.ads.formats.d(it.unit));
    });
  }

  public static class a {
    private final String unit;
    private com.google.android.gms.ads.a listener;
    private com.google.android.gms.ads.formats.c.a content;
    private com.google.android.gms.ads.formats.d.a appInstall;

    public a(Context context, String unit) {
      this.unit = unit;
    }

    public a a(com.google.android.gms.ads.a listener) {
      this.listener = listener;
      return this;
    }

    /** Image options: the test ads have no images to size. */
    public a a(com.google.android.gms.ads.formats.b options) {
      return this;
    }

    public a a(com.google.android.gms.ads.formats.c.a content) {
      this.content = content;
      return this;
    }

    public a a(com.google.android.gms.ads.formats.d.a appInstall) {
      this.appInstall = appInstall;
      return this;
    }

    public b a() {
      return new b(this);
    }
  }
}
