package unnamed;

import android.content.Context;
import android.os.Bundle;

/** An adapter that loads native ads for the ads SDK. */
public interface MediationNativeAdapter {
  void requestNativeAd(Context context, NativeEventListener nativeEventListener, Bundle serverParameters,
      NativeAdOptions nativeAdOptions, Bundle mediationExtras);
}
