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
  final AdMobExtras adapter = new AdMobExtras();
  final List<String> events = new ArrayList<>();
  final Context context = RuntimeEnvironment.getApplication();
  Object lastArgument;

  /** A host listener that records each event, naming the adapter "self". */
  <T> T listener(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      StringBuilder event = new StringBuilder(method.getName());
      for (Object arg : args == null ? new Object[0] : args) event.append(' ').append(arg == adapter ? "self" : arg);
      events.add(event.toString().replaceAll(" unnamed.*", ""));
      lastArgument = args == null ? null : args[args.length - 1];
      return null;
    }));
  }

  static Bundle unit(String id) {
    Bundle parameters = new Bundle();
    parameters.putString("pubid", id);
    return parameters;
  }

  static TargetingParams none() {
    return new TargetingParams(null, 0, null, null, false, -1, false);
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

  static final List<String> AFTER_LOAD = asList("onAdOpened", "onAdClosed", "onAdLeftApplication", "onAdClicked");

  @Test
  public void aBannerLoadsReportsAndFollowsTheLifecycle() {
    adapter.requestBannerAd(context, listener(BannerEventListener.class), unit("banner"), new d(320, 50), none(), null);
    AdView view = (AdView) adapter.getBannerView();
    assertEquals(asList(320, 50, "banner"), asList(view.adSize.b(), view.adSize.a(), view.adUnitId));
    idle();
    fire(view.adListener);
    assertEquals("onAdLoaded", events.remove(0));
    assertEquals(AFTER_LOAD, events);
    adapter.onPause();
    assertTrue(view.paused);
    adapter.onResume();
    assertFalse(view.paused);
    adapter.onDestroy();
    assertTrue(view.destroyed);
    assertNull(adapter.getBannerView());
  }

  @Test
  public void anInterstitialLoadsReportsAndShows() {
    adapter.requestInterstitialAd(context, listener(InterstitialEventListener.class), unit("inter"), none(), null);
    idle();
    adapter.showInterstitial();
    idle();
    assertEquals(asList("onAdLoaded", "onAdOpened"), events);
    events.clear();
    fire(adapter.interstitialAd.listener);
    assertEquals(AFTER_LOAD, events);
  }

  @Test
  public void nativeAdsOfTheAskedFormatsArriveWrapped() {
    NativeEventListener host = listener(NativeEventListener.class);
    adapter.requestNativeAd(context, host, unit("n"), new NativeAdOptions(none(), new com.google.android.gms.ads.formats.b(), true, false), null);
    idle();
    NativeContentAdMapper content = (NativeContentAdMapper) lastArgument;
    assertEquals(asList("Headline n", asList("image:n"), "Body n", "logo:n", "Open", 4.5, "Advertiser n", "Store n"),
        asList(content.headline, content.images, content.body, content.logo, content.callToAction, content.starRating,
            content.advertiser, content.store));
    assertTrue(content.overridesImpressionRecording && content.overridesClickHandling);
    NativeAdView view = new NativeAdView(context);
    content.trackView(new View(context));
    content.trackView(view);
    assertTrue(view.nativeAd instanceof com.google.android.gms.ads.formats.c);

    adapter.requestNativeAd(context, host, unit("n"), new NativeAdOptions(none(), null, false, true), null);
    idle();
    NativeAppInstallAdMapper app = (NativeAppInstallAdMapper) lastArgument;
    assertEquals(asList("App n", asList("image:n"), "Body n", "icon:n", "Install", "Free"),
        asList(app.headline, app.images, app.body, app.icon, app.callToAction, app.price));
    assertTrue(app.overridesImpressionRecording && app.overridesClickHandling);
    app.trackView(view);
    assertTrue(view.nativeAd instanceof com.google.android.gms.ads.formats.d);
    assertEquals(asList("onContentAdLoaded", "onAppInstallAdLoaded"), events);
  }

  @Test
  public void failuresReachEachListener() {
    adapter.requestBannerAd(context, listener(BannerEventListener.class), new Bundle(), new d(1, 1), none(), null);
    adapter.requestInterstitialAd(context, listener(InterstitialEventListener.class), new Bundle(), none(), null);
    adapter.requestNativeAd(context, listener(NativeEventListener.class), unit("n"),
        new NativeAdOptions(none(), null, false, false), null);
    idle();
    assertEquals(Collections.nCopies(3, "onAdFailedToLoad 1"), events);
  }

  @Test
  public void aPendingInterstitialNeedsInitializeThenLoadsAndShows() {
    adapter.loadAd(none(), unit("pending"), null);
    idle();
    assertEquals("AdMobAdapter.loadAd called before initialize.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    assertFalse(adapter.isInitialized());
    adapter.initialize(context, "publisher", listener(MediationListener.class));
    assertTrue(adapter.isInitialized());
    adapter.loadAd(none(), unit("pending"), null);
    idle();
    adapter.showPendingInterstitial();
    idle();
    adapter.adListenerBridge.onAdFailedToLoad(3);
    adapter.adListenerBridge.onAdClosed();
    adapter.adListenerBridge.onAdClicked();
    adapter.adListenerBridge.onAdLeftApplication();
    assertEquals(asList("onInitialized self", "onAdLoaded self", "onAdOpened self", "onAdFailedToLoad self 3",
        "onAdClosed self", "onAdClicked self", "onAdLeftApplication self"), events);
    assertThrows(NullPointerException.class, adapter::showPendingInterstitial);
  }

  @Test
  public void requestsCarryOnlyTheGivenTargeting() {
    Date born = new Date(0);
    Location where = new Location("gps");
    Bundle extras = new Bundle();
    InterstitialEventListener host = listener(InterstitialEventListener.class);
    adapter.requestInterstitialAd(context, host, unit("x"),
        new TargetingParams(born, 2, Set.of("radio"), where, true, 1, true), extras);
    c request = adapter.interstitialAd.request;
    assertEquals(asList(born, 2, Set.of("radio"), where, 1, true, true, extras), asList(request.birthday,
        request.gender, request.keywords, request.location, request.testDevices.size(), request.childDirected,
        request.designedForFamilies, request.extras.get(AdMobExtras.class)));

    adapter.requestInterstitialAd(context, host, unit("x"), none(), null);
    request = adapter.interstitialAd.request;
    assertEquals(asList(null, 0, Set.of(), null, 0, null, false, 0), asList(request.birthday, request.gender,
        request.keywords, request.location, request.testDevices.size(), request.childDirected,
        request.designedForFamilies, request.extras.get(AdMobExtras.class).size()));

    adapter.requestInterstitialAd(context, host, unit("x"), new TargetingParams(null, 0, null, null, false, 0, false), null);
    assertEquals(false, adapter.interstitialAd.request.childDirected);
    assertEquals(1, adapter.getRequestInfo().getInt("capabilities"));
  }
}
