/*
 * Calls every entry point in a host's order, including a load before initialize, with printing
 * proxies as listeners; nothing is asserted, so the console output is the result.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays the ads SDK's part once: creates the adapter, hands it listeners and targeting, prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdsHostExample {
  static <T> T printer(Class<T> type) {
    // A dynamic proxy implements any listener interface by printing the interface, method and
    // arguments; returning null works because every listener method is void.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      System.out.println(type.getSimpleName() + "." + method.getName() + " " + Arrays.toString(args));
      return null;
    }));
  }

  @Test
  public void run() {
    // Sends android.util.Log output to the console so the logged lines print among the events.
    ShadowLog.stream = System.out;
    Context context = RuntimeEnvironment.getApplication();
    AdMobExtras adapter = new AdMobExtras();
    Bundle server = new Bundle();
    server.putString("pubid", "radio-unit");
    // Birthday at the epoch, gender 1, one keyword, no location, not testing, child-directed
    // treatment 0, designed for families.
    TargetingParams targeting = new TargetingParams(new Date(0), 1, Set.of("radio"), null, false, 0, true);
    adapter.requestBannerAd(context, printer(BannerEventListener.class), server,
        new com.google.android.gms.ads.d(320, 50), targeting, null);
    adapter.requestInterstitialAd(context, printer(InterstitialEventListener.class), server, targeting, null);
    adapter.requestNativeAd(context, printer(NativeEventListener.class), server,
        new NativeAdOptions(targeting, null, true, true), null);
    adapter.loadAd(targeting, server, null); // too early: logged and dropped
    adapter.initialize(context, "publisher", printer(MediationListener.class));
    adapter.loadAd(targeting, server, null);
    // Lets the posted load results reach the printers before anything is shown.
    shadowOf(getMainLooper()).idle();
    adapter.showInterstitial();
    adapter.showPendingInterstitial();
    shadowOf(getMainLooper()).idle();
    com.google.android.gms.ads.c request = adapter.interstitialAd.request;
    System.out.println("request: keywords " + request.keywords + ", gender " + request.gender + ", child-directed "
        + request.childDirected + ", families " + request.designedForFamilies + "\nrequest info: "
        + adapter.getRequestInfo());
    // The printed view is null, since onDestroy releases the banner.
    adapter.onDestroy();
    System.out.println("after onDestroy, banner view: " + adapter.getBannerView());
  }
}
