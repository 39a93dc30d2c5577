/*
 * An interstitial adapter's contract: request first, then call showInterstitial once the listener
 * has reported a load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter {
  void requestInterstitialAd(Context context, InterstitialEventListener interstitialEventListener,
      Bundle serverParameters, TargetingParams targetingParams, Bundle mediationExtras);

  void showInterstitial();
}
