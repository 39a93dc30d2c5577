// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

public final class d {
  private final int width;
  private final int height;

  public d(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int b() {
    return width;
  }

  public int a() {
    return height;
  }
}
