/*
 * Holds a loaded native ad's data in public mutable fields that the final setters fill. The
 * override methods only raise one-way flags that nothing here clears, and trackView does nothing
 * unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** What both native ad mappers hold: a loaded ad as the host reads it; the adapter fills it in. */
public abstract class NativeAdMapper {
  public String headline, body, callToAction;
  public List<String> images;
  /** The ad records its own impressions and handles its own clicks. */
  public boolean overridesImpressionRecording, overridesClickHandling;

  /**
   * A no-op here; the tested wrappers override it to attach the ad to a NativeAdView and ignore
   * any other view.
   */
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

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }
}
