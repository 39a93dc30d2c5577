/*
 * One load event per format, so the host knows which mapper type it got.
 */
package unnamed;

/** A loaded ad comes wrapped in its mapper. */
public interface NativeEventListener extends AdEventListener {
  void onContentAdLoaded(NativeContentAdMapper mapper);

  void onAppInstallAdLoaded(NativeAppInstallAdMapper mapper);
}
