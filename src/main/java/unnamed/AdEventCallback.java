/*
 * Forwards each single-letter callback that the superclass declares to the named abstract method
 * for the same event. An error code passes through unchanged, so subclasses only ever deal with
 * the named events.
 */
package unnamed;

/** An ad listener of the SDK's, with its events under their names. */
public abstract class AdEventCallback extends com.google.android.gms.ads.a {
  public abstract void onAdLoaded();

  public abstract void onAdFailedToLoad(int errorCode);

  public abstract void onAdFailedToLoad(AdRequestError error);

  public abstract void onAdOpened();

  public abstract void onAdClosed();

  public abstract void onAdLeftApplication();

  public abstract void onAdClicked();

  /**
   * Final, like the other bridges, so a subclass cannot change which named event a callback
   * reaches.
   */
  @Override
  public final void a() {
    onAdLoaded();
  }

  @Override
  public final void a(int errorCode) {
    onAdFailedToLoad(errorCode);
  }

  @Override
  public final void b() {
    onAdOpened();
  }

  @Override
  public final void c() {
    onAdClosed();
  }

  @Override
  public final void d() {
    onAdLeftApplication();
  }

  @Override
  public final void e() {
    onAdClicked();
  }
}
