/*
 * Adds the interstitial's load event to the shared ad events.
 */
package unnamed;

public interface InterstitialEventListener extends AdEventListener {
  void onAdLoaded();
}
