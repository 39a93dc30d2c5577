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

  /** Loads. */
  public void a(c request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      String unit = builder.adUnitId;
      if (unit == null || builder.contentListener == null && builder.appInstallListener == null) {
        builder.listener.a(1);
        return;
      }
      if (builder.contentListener != null) builder.contentListener.a(new com.google.android.gms.ads.formats.c(unit));
      if (builder.appInstallListener != null) builder.appInstallListener.a(new com.google.android.gms.ads.formats.d(unit));
    });
  }

  public static class a {
    private final String adUnitId;
    private com.google.android.gms.ads.a listener;
    private com.google.android.gms.ads.formats.c.a contentListener;
    private com.google.android.gms.ads.formats.d.a appInstallListener;

    public a(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public a a(com.google.android.gms.ads.a listener) {
      this.listener = listener;
      return this;
    }

    /** Image options: the test ads have no images to size. */
    public a a(com.google.android.gms.ads.formats.b options) {
      return this;
    }

    public a a(com.google.android.gms.ads.formats.c.a contentListener) {
      this.contentListener = contentListener;
      return this;
    }

    public a a(com.google.android.gms.ads.formats.d.a appInstallListener) {
      this.appInstallListener = appInstallListener;
      return this;
    }

    public b a() {
      return new b(this);
    }
  }
}
