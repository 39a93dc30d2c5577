/*
 * Copies every targeting value from an existing TargetingParams through the super constructor,
 * then adds the image options and which of the two native formats to request. When both format
 * flags are false, the tested adapter reports onAdFailedToLoad with code 1.
 */
package unnamed;

/** A native request: its targeting, image options and the formats asked for. */
public class NativeAdOptions extends TargetingParams {
  private final com.google.android.gms.ads.formats.b adOptions;
  private final boolean contentAdRequested;
  private final boolean appInstallAdRequested;

  public NativeAdOptions(TargetingParams targeting, com.google.android.gms.ads.formats.b adOptions,
      boolean contentAdRequested, boolean appInstallAdRequested) {
    // targeting must not be null, or its getter calls throw NullPointerException.
    super(targeting.getBirthday(), targeting.getGender(), targeting.getKeywords(), targeting.getLocation(),
        targeting.isTesting(), targeting.getChildDirectedTreatment(), targeting.isDesignedForFamilies());
    // May be null; the tests pass null.
    this.adOptions = adOptions;
    this.contentAdRequested = contentAdRequested;
    this.appInstallAdRequested = appInstallAdRequested;
  }

  public com.google.android.gms.ads.formats.b getAdOptions() {
    return adOptions;
  }

  public boolean isContentAdRequested() {
    return contentAdRequested;
  }

  public boolean isAppInstallAdRequested() {
    return appInstallAdRequested;
  }
}
