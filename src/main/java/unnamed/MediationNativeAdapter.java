/*
 * A native request; the options choose the formats, and loaded ads arrive as mappers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter {
  void requestNativeAd(Context context, NativeEventListener nativeEventListener, Bundle serverParameters,
      NativeAdOptions nativeAdOptions, Bundle mediationExtras);
}
