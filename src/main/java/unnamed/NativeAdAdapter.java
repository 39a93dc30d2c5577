/*
 * Adapts an ad SDK to a mediation interface, serving banner, interstitial and native requests,
 * plus a "pending" interstitial that needs initialize first. Each request method builds its SDK
 * object, attaches a listener that forwards SDK callbacks to the caller's event listener, and
 * loads it with a request from buildAdRequest. That request combines the targeting parameters with
 * the subclass's buildExtras bundle. initialize stores the application context, publisher id and
 * mediation listener, and loadAd returns early without them. Pause, resume and destroy act on the
 * banner view, and onDestroy also drops the references to the other loaded objects.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdView;

import java.util.Date;
import java.util.Set;

/**
 * Subclasses only supply buildExtras, which is attached to every request. State is per instance:
 * one object per ad kind, and each new request of a kind replaces the previous one.
 */
@com.google.android.gms.internal.fb
public abstract class NativeAdAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter, com.google.android.gms.internal.hu {

  protected AdView adView;
  protected com.google.android.gms.ads.f interstitialAd;
  private com.google.android.gms.ads.b adLoader;
  private Context context;
  /**
   * Set only by loadAd and used by showPendingInterstitial; cleared by onDestroy and when the user
   * leaves the app through this ad.
   */
  private com.google.android.gms.ads.f pendingInterstitialAd;
  /**
   * Non-null only after initialize; isInitialized and loadAd's guard test it.
   */
  private MediationListener mediationListener;
  private String publisherId;

  /**
   * Attached only to the pending object in loadAd; every callback reports this adapter as the
   * source to the listener stored by initialize.
   */
  final AdEventCallback adListenerBridge = new AdEventCallback() {
    @Override
    public final void onAdLoaded() {
      mediationListener.onAdLoaded(NativeAdAdapter.this);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
      mediationListener.onAdFailedToLoad(NativeAdAdapter.this, errorCode);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
      mediationListener.onAdFailedToLoad(NativeAdAdapter.this, error);
    }

    @Override
    public final void onAdOpened() {
      mediationListener.onAdOpened(NativeAdAdapter.this);
    }

    @Override
    public final void onAdClosed() {
      mediationListener.onAdClosed(NativeAdAdapter.this);
    }

    @Override
    public final void onAdLeftApplication() {
      mediationListener.onAdLeftApplication(NativeAdAdapter.this);
      // Release the pending ad
      pendingInterstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
      mediationListener.onAdClicked(NativeAdAdapter.this);
    }
  };

  /**
   * Called once per request by buildAdRequest; the result is registered under AdMobExtras.class
   * for banner, interstitial, native and pending loads alike.
   */
  protected abstract Bundle buildExtras(Bundle mediationExtras, Bundle serverParameters);

  /**
   * Copies only set targeting values into the builder: a null birthday, location or keyword set is
   * skipped, a gender of 0 is skipped, and each keyword is added separately.
   */
  private com.google.android.gms.ads.c buildAdRequest(Context context, TargetingParams targetingParams,
      Bundle serverParameters, Bundle mediationExtras) {
    com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a();

    Date birthday = targetingParams.getBirthday();
    if (birthday != null) {
      builder.a(birthday);
    }
    int gender = targetingParams.getGender();
    if (gender != 0) {
      builder.a(gender);
    }

    Set<String> keywords = targetingParams.getKeywords();
    if (keywords != null) {
      for (String keyword : keywords) {
        builder.a(keyword);
      }
    }

    Location location = targetingParams.getLocation();
    if (location != null) {
      builder.a(location);
    }

    // In testing mode, a value computed from the context is also handed to the builder.
    if (targetingParams.isTesting()) {
      com.google.android.gms.ads.internal.client.v.a();
      builder.b(com.google.android.gms.ads.internal.util.client.a.a(context));
    }

    // -1 leaves the setting unspecified
    if (targetingParams.getChildDirectedTreatment() != -1) {
      // Only 1 maps to true; any other value except -1, for example 0 or 2, maps to false.
      builder.a(targetingParams.getChildDirectedTreatment() == 1);
    }

    // Unlike the other settings, this flag is always passed, including when false.
    builder.b(targetingParams.isDesignedForFamilies());

    builder.a(AdMobExtras.class, buildExtras(mediationExtras, serverParameters));

    return builder.a();
  }

  /**
   * Supplies the ad unit for banner, interstitial and pending loads, and returns null when the key
   * is absent. requestNativeAd reads the same "pubid" key itself, so overriding this does not
   * change native requests.
   */
  public String getPublisherId(Bundle serverParameters) {
    return serverParameters.getString("pubid");
  }

  @Override
  public final void onDestroy() {
    // Only the banner view gets a call before its reference is dropped; the other objects are just
    // released, so a later show needs a new request first.
    if (adView != null) {
      adView.d();
      adView = null;
    }
    if (interstitialAd != null) {
      interstitialAd = null;
    }
    if (adLoader != null) {
      adLoader = null;
    }
    if (pendingInterstitialAd != null) {
      pendingInterstitialAd = null;
    }
  }

  @Override
  public final void requestBannerAd(Context context, BannerEventListener bannerEventListener,
      Bundle serverParameters, com.google.android.gms.ads.d adSize, TargetingParams targetingParams,
      Bundle mediationExtras) {

    // A fresh view per call; a view handed out earlier by getBannerView is no longer reached by
    // pause, resume or destroy.
    adView = new AdView(context);
    // Builds a new size object from the two values of the passed size rather than reusing it.
    adView.setAdSize(new com.google.android.gms.ads.d(adSize.b(), adSize.a()));
    adView.setAdUnitId(getPublisherId(serverParameters));
    adView.setAdListener(new BannerAdListener(this, bannerEventListener));

    adView.a(buildAdRequest(context, targetingParams, serverParameters, mediationExtras));
  }

  @Override
  public final void requestInterstitialAd(Context context,
      InterstitialEventListener interstitialEventListener, Bundle serverParameters,
      TargetingParams targetingParams, Bundle mediationExtras) {

    // Replaces any previous interstitial. showInterstitial needs this to have run since the last
    // onDestroy, otherwise the field is null.
    interstitialAd = new com.google.android.gms.ads.f(context);

    interstitialAd.a(getPublisherId(serverParameters));
    interstitialAd.a(new InterstitialAdListener(this, interstitialEventListener));

    interstitialAd.a(buildAdRequest(context, targetingParams, serverParameters, mediationExtras));
  }

  @Override
  public final void requestNativeAd(Context context, NativeEventListener nativeEventListener,
      Bundle serverParameters, NativeAdOptions nativeAdOptions, Bundle mediationExtras) {

    // One listener object serves as the general listener and, when requested, as the content and
    // app-install callback, so every result reaches the same NativeEventListener.
    NativeAdListener delegate = new NativeAdListener(this, nativeEventListener);

    String pubId = serverParameters.getString("pubid");
    com.google.android.gms.ads.b.a builder = new com.google.android.gms.ads.b.a(context, pubId)
        .a((com.google.android.gms.ads.a) delegate);

    // Image options are optional; when null, the builder keeps its default.
    com.google.android.gms.ads.formats.b imageOptions = nativeAdOptions.getAdOptions();
    if (imageOptions != null) {
      builder.a(imageOptions);
    }

    // If neither format is requested, the loader gets only the general listener, whose load
    // callback does nothing, so no loaded ad is reported.
    if (nativeAdOptions.isContentAdRequested()) {
      builder.a((com.google.android.gms.ads.formats.c.a) delegate);
    }

    if (nativeAdOptions.isAppInstallAdRequested()) {
      builder.a((com.google.android.gms.ads.formats.d.a) delegate);
    }

    adLoader = builder.a();

    // The native options object doubles as the targeting parameters for the request.
    adLoader.a(buildAdRequest(context, nativeAdOptions, serverParameters, mediationExtras));
  }

  @Override
  public final void initialize(Context context, String publisherId,
      MediationListener mediationListener) {
    // Keeps the application context rather than the caller's, and reports initialization to the
    // listener before returning.
    this.context = context.getApplicationContext();
    this.publisherId = publisherId;
    this.mediationListener = mediationListener;
    this.mediationListener.onInitialized(this);
  }

  @Override
  public final void loadAd(TargetingParams targetingParams, Bundle serverParameters,
      Bundle mediationExtras) {
    // Both fields are set only by initialize, so this checks call order; it logs and returns
    // without creating the pending object or notifying any listener.
    if (context == null || mediationListener == null) {
      com.google.android.gms.internal.gf.b("AdMobAdapter.loadAd called before initialize.");
      return;
    }

    pendingInterstitialAd = new com.google.android.gms.ads.f(context);
    pendingInterstitialAd.b();
    pendingInterstitialAd.a(getPublisherId(serverParameters));
    pendingInterstitialAd.a(adListenerBridge);
    // Two identifiers are set before loading: the ad unit from the server parameters and the
    // publisher id stored by initialize.
    pendingInterstitialAd.b(publisherId);
    pendingInterstitialAd.a(buildAdRequest(context, targetingParams, serverParameters,
        mediationExtras));
  }

  @Override
  public final void onPause() {
    // Pause and resume reach only the banner and do nothing before requestBannerAd or after
    // onDestroy.
    if (adView != null) {
      adView.b();
    }
  }

  @Override
  public final void onResume() {
    if (adView != null) {
      adView.a();
    }
  }

  @Override
  public final View getBannerView() {
    return adView;
  }

  @Override
  public final void showInterstitial() {
    interstitialAd.a();
  }

  @Override
  public final Bundle getRequestInfo() {
    // Builds a new bundle on each call from defaults only; no per-request data goes into it.
    return new RequestInfoBuilder.Builder().withDefaults().build();
  }

  @Override
  public final void showPendingInterstitial() {
    // Requires a prior loadAd. After onDestroy, or after the user leaves the app through this ad,
    // the field is null.
    pendingInterstitialAd.a();
  }

  @Override
  public final boolean isInitialized() {
    // True once initialize has run; onDestroy does not reset it.
    return mediationListener != null;
  }

  /**
   * Copies every field from the wrapped content ad at construction. Each accessor other than
   * images and logo is converted with toString or doubleValue, so a null from any of them throws
   * inside the load callback.
   */
  static final class NativeContentAdWrapper extends NativeContentAdMapper {
    private final com.google.android.gms.ads.formats.c contentAd;

    public NativeContentAdWrapper(com.google.android.gms.ads.formats.c contentAd) {
      this.contentAd = contentAd;
      setHeadline(contentAd.b().toString());
      setImages(contentAd.c());
      setBody(contentAd.d().toString());
      setLogo(contentAd.e());
      setCallToAction(contentAd.f().toString());
      setStarRating(contentAd.g().doubleValue());
      setAdvertiser(contentAd.h().toString());
      setStore(contentAd.i().toString());

      // Runs after the fields are copied; trackView then connects a shown view to the wrapped ad.
      overrideImpressionRecording();
      overrideClickHandling();
    }

    @Override
    public final void trackView(View view) {
      // Only a NativeAdView gets the ad attached; any other view is silently ignored.
      if (view instanceof NativeAdView) {
        ((NativeAdView) view).setNativeAd(contentAd);
      }
    }
  }

  /**
   * Same eager copying as the content wrapper: every accessor but the optional price must return
   * non-null.
   */
  static final class NativeAppInstallAdWrapper extends NativeAppInstallAdMapper {
    private final com.google.android.gms.ads.formats.d appInstallAd;

    public NativeAppInstallAdWrapper(com.google.android.gms.ads.formats.d appInstallAd) {
      this.appInstallAd = appInstallAd;
      setHeadline(appInstallAd.b().toString());
      setImages(appInstallAd.c());
      setBody(appInstallAd.d().toString());
      setIcon(appInstallAd.e());
      setCallToAction(appInstallAd.f().toString());
      setPrice(appInstallAd.g() == null ? null : appInstallAd.g().toString());

      overrideImpressionRecording();
      overrideClickHandling();
    }

    @Override
    public final void trackView(View view) {
      // As in the content wrapper, views other than NativeAdView are ignored.
      if (view instanceof NativeAdView) {
        ((NativeAdView) view).setNativeAd(appInstallAd);
      }
    }
  }

  /**
   * Receives loader callbacks and forwards each one to the NativeEventListener, wrapping loaded
   * content and app-install ads first.
   */
  static final class NativeAdListener extends com.google.android.gms.ads.a implements com.google.android.gms.ads.formats.c.a,
      com.google.android.gms.ads.formats.d.a, com.google.android.gms.ads.internal.client.a {
    final NativeAdAdapter parent;
    final NativeEventListener listener;

    public NativeAdListener(NativeAdAdapter parent, NativeEventListener listener) {
      this.parent = parent;
      this.listener = listener;
    }

    /**
     * Nothing is forwarded here: a loaded ad reaches the listener only through the two typed
     * callbacks below.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void a(int errorCode) {
      listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void a(com.google.android.gms.ads.formats.c contentAd) {
      // Each loaded ad gets a new wrapper, whose constructor can throw on a null field.
      listener.onContentAdLoaded(new NativeAdAdapter.NativeContentAdWrapper(contentAd));
    }

    @Override
    public final void a(com.google.android.gms.ads.formats.d appInstallAd) {
      listener.onAppInstallAdLoaded(new NativeAdAdapter.NativeAppInstallAdWrapper(appInstallAd));
    }

    @Override
    public final void b() {
      listener.onAdOpened();
    }

    @Override
    public final void c() {
      listener.onAdClosed();
    }

    @Override
    public final void d() {
      listener.onAdLeftApplication();
    }

    @Override
    public final void e() {
      listener.onAdClicked();
    }
  }

  /**
   * Forwards each banner callback one-to-one to the listener given to requestBannerAd, passing
   * error codes through unchanged.
   */
  static final class BannerAdListener extends com.google.android.gms.ads.a implements com.google.android.gms.ads.internal.client.a {
    final NativeAdAdapter parent;
    final BannerEventListener listener;

    public BannerAdListener(NativeAdAdapter parent, BannerEventListener listener) {
      this.parent = parent;
      this.listener = listener;
    }

    @Override
    public final void a() {
      listener.onAdLoaded();
    }

    @Override
    public final void a(int errorCode) {
      listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void b() {
      listener.onAdOpened();
    }

    @Override
    public final void c() {
      listener.onAdClosed();
    }

    @Override
    public final void d() {
      listener.onAdLeftApplication();
    }

    @Override
    public final void e() {
      listener.onAdClicked();
    }
  }

  /**
   * Forwards interstitial callbacks one-to-one to the listener given to requestInterstitialAd.
   * Unlike adListenerBridge, it reports no adapter and never clears stored state.
   */
  static final class InterstitialAdListener extends com.google.android.gms.ads.a implements com.google.android.gms.ads.internal.client.a {
    final NativeAdAdapter parent;
    final InterstitialEventListener listener;

    public InterstitialAdListener(NativeAdAdapter parent, InterstitialEventListener listener) {
      this.parent = parent;
      this.listener = listener;
    }

    @Override
    public final void a() {
      listener.onAdLoaded();
    }

    @Override
    public final void a(int errorCode) {
      listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void b() {
      listener.onAdOpened();
    }

    @Override
    public final void c() {
      listener.onAdClosed();
    }

    @Override
    public final void d() {
      listener.onAdLeftApplication();
    }

    @Override
    public final void e() {
      listener.onAdClicked();
    }
  }
}
