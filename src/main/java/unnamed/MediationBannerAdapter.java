/*
 * A banner adapter's contract: a request with size, targeting and extras, the view to place, and
 * then the host's pause, resume and destroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface MediationBannerAdapter {
  void requestBannerAd(Context context, BannerEventListener bannerEventListener, Bundle serverParameters,
      com.google.android.gms.ads.d adSize, TargetingParams targetingParams, Bundle mediationExtras);

  View getBannerView();

  void onDestroy();

  void onPause();

  void onResume();
}
