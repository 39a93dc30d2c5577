package unnamed;

/** The host's listener for an interstitial's events. */
public interface InterstitialEventListener {
  void onAdLoaded();

  void onAdFailedToLoad(int errorCode);

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdClicked();
}
