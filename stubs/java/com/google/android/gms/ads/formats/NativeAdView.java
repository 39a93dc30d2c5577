// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  public Object nativeAd;

  public NativeAdView(Context context) {
    super(context);
  }

  /**
   * This only stores the ad, whereas the SDK's view also registers it for impressions and clicks.
   */
  public void setNativeAd(Object nativeAd) {
    this.nativeAd = nativeAd;
  }
}
