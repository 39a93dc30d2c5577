/*
 * Each Builder owns one Bundle, and build hands out that same Bundle rather than a copy, so later
 * builder calls still change it.
 */
package unnamed;

import android.os.Bundle;

/** Builds the Bundle that tells the SDK about this adapter. */
public final class RequestInfoBuilder {
  public static final class Builder {
    private final Bundle info = new Bundle();

    /** The adapter's capabilities: 1, it can load and show an interstitial. */
    public Builder withDefaults() {
      info.putInt("capabilities", 1);
      return this;
    }

    public Bundle build() {
      return info;
    }
  }
}
