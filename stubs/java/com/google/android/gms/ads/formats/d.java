// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

/** A native app-install ad; the stand-in's test ad, made from the ad unit id. */
public class d {
  public interface a {
    void a(d appInstallAd);
  }

  private final String unit;

  public d(String unit) {
    this.unit = unit;
  }

  public CharSequence b() {
    return "App " + unit;
  }

  public List<String> c() {
    return Collections.singletonList("image:" + unit);
  }

  public CharSequence d() {
    return "Body " + unit;
  }

  public String e() {
    return "icon:" + unit;
  }

  public CharSequence f() {
    return "Install";
  }

  public CharSequence g() {
    return "Free";
  }
}
