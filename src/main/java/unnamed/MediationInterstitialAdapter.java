package unnamed;

import android.content.Context;
import android.os.Bundle;

/** An adapter that loads and shows interstitials for the ads SDK. */
public interface MediationInterstitialAdapter {
  void requestInterstitialAd(Context context, InterstitialEventListener interstitialEventListener,
      Bundle serverParameters, TargetingParams targetingParams, Bundle mediationExtras);

  void showInterstitial();
}
