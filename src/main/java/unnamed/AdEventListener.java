/*
 * Shared failure and after-load events; each format's listener adds its own load event.
 */
package unnamed;

/** The events that the banner, interstitial and native listeners share. */
public interface AdEventListener {
  void onAdFailedToLoad(int errorCode);

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdClicked();
}
