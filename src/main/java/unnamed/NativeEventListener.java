package unnamed;

/** A loaded ad comes wrapped in its mapper. */
public interface NativeEventListener {
  void onContentAdLoaded(NativeContentAdMapper mapper);

  void onAppInstallAdLoaded(NativeAppInstallAdMapper mapper);

  void onAdFailedToLoad(int errorCode);

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdClicked();
}
