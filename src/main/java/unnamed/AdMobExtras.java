/*
 * Gives NativeAdAdapter the extras for each request, and the adapter's tests read them back from
 * the built request.
 */
package unnamed;

import android.os.Bundle;

/** The AdMob adapter that the ads SDK creates. Its extras are the host's mediation extras, or none. */
@com.google.android.gms.internal.fb
public class AdMobExtras extends NativeAdAdapter {
  @Override
  protected Bundle buildExtras(Bundle mediationExtras, Bundle serverParameters) {
    // Never null: with no host extras, a new empty Bundle is returned.
    return mediationExtras != null ? mediationExtras : new Bundle();
  }
}
