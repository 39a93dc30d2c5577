package unnamed;

/** The host's listener for a banner's events. */
public interface BannerEventListener {
  void onAdLoaded();

  void onAdFailedToLoad(int errorCode);

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdClicked();
}
