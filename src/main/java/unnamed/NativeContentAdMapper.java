package unnamed;

import android.view.View;

import java.util.List;

/** A loaded native content ad as the host sees it. */
public abstract class NativeContentAdMapper {
  private String headline;
  private List<String> images;
  private String body;
  private String logo;
  private String callToAction;
  private double starRating;
  private String advertiser;
  private String store;
  private boolean overridesImpressionRecording;
  private boolean overridesClickHandling;

  /** Binds the ad to the view that shows it. */
  public void trackView(View view) {
  }

  /** The ad records its own impressions. */
  public final void overrideImpressionRecording() {
    overridesImpressionRecording = true;
  }

  /** The ad handles its own clicks. */
  public final void overrideClickHandling() {
    overridesClickHandling = true;
  }

  public final boolean getOverrideImpressionRecording() {
    return overridesImpressionRecording;
  }

  public final boolean getOverrideClickHandling() {
    return overridesClickHandling;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final String getHeadline() {
    return headline;
  }

  public final void setImages(List<String> images) {
    this.images = images;
  }

  public final List<String> getImages() {
    return images;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final String getBody() {
    return body;
  }

  public final void setLogo(String logo) {
    this.logo = logo;
  }

  public final String getLogo() {
    return logo;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  public final void setStarRating(double starRating) {
    this.starRating = starRating;
  }

  public final double getStarRating() {
    return starRating;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final String getAdvertiser() {
    return advertiser;
  }

  public final void setStore(String store) {
    this.store = store;
  }

  public final String getStore() {
    return store;
  }
}
