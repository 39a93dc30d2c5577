package unnamed;

import android.view.View;

import java.util.List;

/** A loaded native content ad as the host reads it; the adapter fills it in. */
public abstract class NativeContentAdMapper {
  public String headline, body, logo, callToAction, advertiser, store;
  public List<String> images;
  public double starRating;
  /** The ad records its own impressions and handles its own clicks. */
  public boolean overridesImpressionRecording, overridesClickHandling;

  public void trackView(View view) {
  }

  public final void overrideImpressionRecording() {
    overridesImpressionRecording = true;
  }

  public final void overrideClickHandling() {
    overridesClickHandling = true;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setImages(List<String> images) {
    this.images = images;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final void setLogo(String logo) {
    this.logo = logo;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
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
