// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner. A load reports loaded, or failed with code 1 when no ad unit id is set. */
public class AdView extends View {
  public d adSize;
  public String adUnitId;
  public a adListener;
  public c request;
  public boolean paused;
  public boolean destroyed;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(d adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(a adListener) {
    this.adListener = adListener;
  }

  /** Loads. */
  public void a(c request) {
    this.request = request;
    f.load(adListener, adUnitId);
  }

  /** Resumes. */
  public void a() {
    paused = false;
  }

  /** Pauses. */
  public void b() {
    paused = true;
  }

  /** Destroys. */
  public void d() {
    // Only sets a flag here, while the SDK's AdView destroy also releases the ad it shows.
    destroyed = true;
  }
}
