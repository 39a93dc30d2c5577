/*
 * Adds icon and price; the tested wrapper leaves price null when the ad has none.
 */
package unnamed;

/** A loaded native app-install ad. */
public abstract class NativeAppInstallAdMapper extends NativeAdMapper {
  public String icon, price;

  public final void setIcon(String icon) {
    this.icon = icon;
  }

  public final void setPrice(String price) {
    this.price = price;
  }
}
