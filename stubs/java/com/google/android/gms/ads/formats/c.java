// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

/** A native content ad; the stand-in's test ad, made from the ad unit id. */
public class c {
  public interface a {
    void a(c contentAd);
  }

  private final String unit;

  public c(String unit) {
    this.unit = unit;
  }

  public CharSequence b() {
    return "Headline " + unit;
  }

  public List<String> c() {
    return Collections.singletonList("image:" + unit);
  }

  public CharSequence d() {
    return "Body " + unit;
  }

  public String e() {
    return "logo:" + unit;
  }

  public CharSequence f() {
    return "Open";
  }

  public Double g() {
    return 4.5;
  }

  public CharSequence h() {
    return "Advertiser " + unit;
  }

  public CharSequence i() {
    return "Store " + unit;
  }
}
