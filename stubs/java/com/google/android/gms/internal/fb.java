// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.internal;

/** Marks a mediation adapter class. */
public @interface fb {
}
