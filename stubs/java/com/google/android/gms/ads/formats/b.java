// Stand-in for the ads SDK (an ad service), with only what NativeAdAdapter calls.
package com.google.android.gms.ads.formats;

/** A native request's image options. */
public class b {
}
