// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

/** An ad's listener: a loaded, a(code) failed to load, b opened, c closed, d left the app, e clicked. */
public abstract class a {
  public void a() {
  }

  public void a(int errorCode) {
  }

  public void b() {
  }

  public void c() {
  }

  public void d() {
  }

  public void e() {
  }
}
