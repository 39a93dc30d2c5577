// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.formats;

public class b {
}
