// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.formats;

/** A native request's image options. */
public class b {
}
