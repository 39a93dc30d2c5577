package unnamed;

public interface BannerEventListener {
  void onAdLoaded();

  void onAdFailedToLoad(int errorCode);

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdClicked();
}
