/*
 * Adds logo, advertiser, store and star rating to the shared fields. starRating is a primitive, so
 * an unset rating reads 0.0 rather than null.
 */
package unnamed;

/** A loaded native content ad. */
public abstract class NativeContentAdMapper extends NativeAdMapper {
  public String logo, advertiser, store;
  public double starRating;

  public final void setLogo(String logo) {
    this.logo = logo;
  }

  public final void setStarRating(double starRating) {
    this.starRating = starRating;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setStore(String store) {
    this.store = store;
  }
}
