/*
 * Turns a payload back into text; it keeps no state and builds its own Cipher on each call.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The station server's payload encoding: Base64 of AES/ECB/PKCS5Padding, keyed with the token's
 * UTF-8 bytes. It is deterministic, so an unchanged list gives an unchanged body.
 */
public final class PayloadCipher {
	/** Throws when the text is no Base64 or was not encrypted with this token. */
	public static String decrypt(String text, String token) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The token's UTF-8 bytes are used as the AES key as they stand, so their length must be
		// 16, 24 or 32 bytes or init throws.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
	}
}
