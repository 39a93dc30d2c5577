/*
 * Each event carries the adapter that raised it; the tests see onInitialized right after
 * initialize, then the load and show events.
 */
package unnamed;

import com.google.android.gms.internal.hu;

/** The host's listener for a pending interstitial. */
public interface MediationListener {
  void onInitialized(hu adapter);

  void onAdLoaded(hu adapter);

  void onAdFailedToLoad(hu adapter, int errorCode);

  void onAdFailedToLoad(hu adapter, AdRequestError error);

  void onAdOpened(hu adapter);

  void onAdClosed(hu adapter);

  void onAdLeftApplication(hu adapter);

  void onAdClicked(hu adapter);
}
