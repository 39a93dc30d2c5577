/*
 * Checks the adapter from the host's side. Each test makes the request a host would, idles the
 * main looper so posted results arrive, and compares the recorded event names and arguments with
 * the expected order. The SDK listener's methods are called directly to raise the later ad events.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.formats.NativeAdView;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {
  /**
   * The named events that fire produces, in the order it produces them.
   */
  static final List<String> AFTER_LOAD = asList("onAdOpened", "onAdClosed", "onAdLeftApplication", "onAdClicked");
  final AdMobExtras adapter = new AdMobExtras();
  final Context context = RuntimeEnvironment.getApplication();
  /**
   * Shared by every listener in one test, so events from several requests interleave in arrival
   * order.
   */
  final List<Object> events = new ArrayList<>();

  /** A host listener that records each event's name and arguments, the adapter as "self". */
  <T> T listener(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      events.add(method.getName());
      // A null args array, for methods without parameters, counts as none; the adapter is recorded
      // as self so expected lists need not hold it.
      for (Object arg : args == null ? new Object[0] : args) events.add(arg == adapter ? "self" : arg);
      return null;
    }));
  }

  static Bundle unit(String id) {
    Bundle parameters = new Bundle();
    parameters.putString("pubid", id);
    return parameters;
  }

  static TargetingParams targeting(int childDirectedTreatment) {
    // Everything null, zero or false except the child-directed treatment, so each test varies only
    // that.
    return new TargetingParams(null, 0, null, null, false, childDirectedTreatment, false);
  }

  static void idle() {
    shadowOf(getMainLooper()).idle();
  }

  /** What the SDK reports after a load: opened, closed, left the app, clicked. */
  static void fire(com.google.android.gms.ads.a sdkListener) {
    sdkListener.b();
    sdkListener.c();
    sdkListener.d();
    sdkListener.e();
  }

  @Test
  public void aBannerLoadsReportsAndFollowsTheLifecycle() {
    adapter.requestBannerAd(context, listener(BannerEventListener.class), unit("b"), new d(320, 50), targeting(-1), null);
    AdView view = (AdView) adapter.getBannerView();
    // Width 320, height 50 and the unit id from pubid reach the banner view unchanged.
    assertEquals(asList(320, 50, "b"), asList(view.adSize.b(), view.adSize.a(), view.adUnitId));
    idle();
    // The load is posted, so it only appears after idle.
    assertEquals("onAdLoaded", events.remove(0));
    fire(view.adListener);
    assertEquals(AFTER_LOAD, events);
    // Each lifecycle call reaches the view, and destroy also clears the view the adapter hands
    // out.
    adapter.onPause();
    assertTrue(view.paused);
    adapter.onResume();
    assertFalse(view.paused);
    adapter.onDestroy();
    assertTrue(view.destroyed && adapter.getBannerView() == null);
  }

  @Test
  public void anInterstitialLoadsShowsAndReports() {
    adapter.requestInterstitialAd(context, listener(InterstitialEventListener.class), unit("i"), targeting(-1), null);
    idle();
    adapter.showInterstitial();
    idle();
    // The posted load, then onAdOpened once shown.
    assertEquals(asList("onAdLoaded", "onAdOpened"), events);
    events.clear();
    fire(adapter.interstitialAd.listener);
    assertEquals(AFTER_LOAD, events);
  }

  @Test
  public void nativeAdsOfTheAskedFormatsArriveWrapped() {
    NativeEventListener host = listener(NativeEventListener.class);
    adapter.requestNativeAd(context, host, unit("n"), new NativeAdOptions(targeting(-1), null, true, false), null);
    adapter.requestNativeAd(context, host, unit("n"), new NativeAdOptions(targeting(-1), null, false, true), null);
    idle();
    // Each load records the event name and then its mapper, so names sit at 0 and 2 and mappers at
    // 1 and 3.
    assertEquals(asList("onContentAdLoaded", "onAppInstallAdLoaded"), asList(events.get(0), events.get(2)));
    NativeContentAdMapper content = (NativeContentAdMapper) events.get(1);
    NativeAppInstallAdMapper app = (NativeAppInstallAdMapper) events.get(3);
    // Both mappers are filled from the ad loaded for unit n, and both take over impression
    // recording and click handling.
    assertEquals(asList("Headline n", asList("image:n"), "Body n", "logo:n", "Open", 4.5, "Advertiser n", "Store n",
        "App n", "icon:n", "Free", true, true, true, true), asList(content.headline, content.images, content.body,
        content.logo, content.callToAction, content.starRating, content.advertiser, content.store, app.headline,
        app.icon, app.price, content.overridesImpressionRecording, content.overridesClickHandling,
        app.overridesImpressionRecording, app.overridesClickHandling));
    NativeAdView view = new NativeAdView(context);
    // A plain View is ignored; only a NativeAdView gets the ad, of the type that matches the
    // mapper.
    content.trackView(new View(context));
    content.trackView(view);
    assertTrue(view.nativeAd instanceof com.google.android.gms.ads.formats.c);
    app.trackView(view);
    assertTrue(view.nativeAd instanceof com.google.android.gms.ads.formats.d);
    // With g overridden to return null, the wrapper's price is null.
    assertNull(new NativeAdAdapter.NativeAppInstallAdWrapper(new com.google.android.gms.ads.formats.d("n") {
      public CharSequence g() {
        return null;
      }
    }).price);
  }

  @Test
  public void failuresReachEachListener() {
    // Banner and interstitial lack pubid, and the native request asks for no format, so all three
    // report code 1.
    adapter.requestBannerAd(context, listener(BannerEventListener.class), new Bundle(), new d(1, 1), targeting(-1), null);
    adapter.requestInterstitialAd(context, listener(InterstitialEventListener.class), new Bundle(), targeting(-1), null);
    adapter.requestNativeAd(context, listener(NativeEventListener.class), unit("n"),
        new NativeAdOptions(targeting(-1), null, false, false), null);
    idle();
    assertEquals(asList("onAdFailedToLoad", 1, "onAdFailedToLoad", 1, "onAdFailedToLoad", 1), events);
  }

  @Test
  public void aPendingInterstitialNeedsInitializeThenLoadsAndShows() {
    // A load before initialize is logged under the Ads tag and dropped, leaving the adapter
    // uninitialised.
    adapter.loadAd(targeting(-1), unit("p"), null);
    assertEquals("AdMobAdapter.loadAd called before initialize.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    assertFalse(adapter.isInitialized());
    adapter.initialize(context, "publisher", listener(MediationListener.class));
    assertTrue(adapter.isInitialized());
    adapter.loadAd(targeting(-1), unit("p"), null);
    idle();
    adapter.showPendingInterstitial();
    idle();
    // Events sent to adListenerBridge reach the MediationListener with the adapter first and any
    // failure code after it.
    adapter.adListenerBridge.onAdFailedToLoad(3);
    adapter.adListenerBridge.onAdClosed();
    adapter.adListenerBridge.onAdClicked();
    adapter.adListenerBridge.onAdLeftApplication();
    assertEquals(asList("onInitialized", "self", "onAdLoaded", "self", "onAdOpened", "self", "onAdFailedToLoad", "self",
        3, "onAdClosed", "self", "onAdClicked", "self", "onAdLeftApplication", "self"), events);
    assertThrows(NullPointerException.class, adapter::showPendingInterstitial);
  }

  /**
   * Builds an interstitial request and reads back what the SDK request got; the last entry is the
   * extras stored under AdMobExtras.class.
   */
  List<Object> requestFor(TargetingParams targeting, Bundle extras) {
    adapter.requestInterstitialAd(context, listener(InterstitialEventListener.class), unit("x"), targeting, extras);
    c r = adapter.interstitialAd.request;
    return asList(r.birthday, r.gender, r.keywords, r.location, r.testDevices.size(), r.childDirected,
        r.designedForFamilies, r.extras.get(AdMobExtras.class));
  }

  @Test
  public void requestsCarryOnlyTheGivenTargeting() {
    Date born = new Date(0);
    Location where = new Location("gps");
    Bundle extras = new Bundle();
    assertEquals(asList(born, 2, Set.of("radio"), where, 1, true, true, extras),
        requestFor(new TargetingParams(born, 2, Set.of("radio"), where, true, 1, true), extras));
    // Compared as strings because Bundle lacks value equality. Null keywords become an empty set,
    // treatment -1 leaves childDirected null and missing extras become an empty Bundle.
    assertEquals(asList(null, 0, Set.of(), null, 0, null, false, Bundle.EMPTY).toString(),
        requestFor(targeting(-1), null).toString());
    // Treatment 0 sets childDirected to false rather than leaving it null.
    assertEquals(false, requestFor(targeting(0), null).get(5));
    assertEquals(1, adapter.getRequestInfo().getInt("capabilities"));
  }
}
