// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;

import unnamed.MediationListener;
import unnamed.TargetingParams;

/** An adapter that loads an interstitial ahead of time and shows it when asked. */
public interface hu {
  void initialize(Context context, String publisherId, MediationListener mediationListener);

  void loadAd(TargetingParams targetingParams, Bundle serverParameters, Bundle mediationExtras);

  void showPendingInterstitial();

  boolean isInitialized();

  Bundle getRequestInfo();
}
