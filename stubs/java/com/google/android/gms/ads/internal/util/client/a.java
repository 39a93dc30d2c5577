// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class a {
  /** This device's test device id: the MD5 of its Android id, in upper-case hex. */
  public static String a(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    try {
      byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes(StandardCharsets.UTF_8));
      return String.format("%032X", new BigInteger(1, md5));
    } catch (Exception e) {
      return null;
    }
  }
}
