/*
 * Adds the banner's load event to the events every listener shares.
 */
package unnamed;

public interface BannerEventListener extends AdEventListener {
  void onAdLoaded();
}
