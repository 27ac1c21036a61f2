/*
 * Part of the web service stand-in: encrypts a reply the way ixlanex.gmc.util.AesCipher undoes it
 * (AES/CBC/PKCS5Padding, key = the first 32 hex characters of SHA-256(key) as UTF-8 bytes,
 * IV = the first 16 UTF-8 bytes of the IV text, Base64 text).
 */
package standin;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ReplyCipher {

	public static String encrypt(String plain, String key, String iv) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")))
			hex.append(String.format("%02x", b));
		byte[] k = Arrays.copyOf(hex.substring(0, 32).getBytes("UTF-8"), 32);
		byte[] v = Arrays.copyOf(iv.getBytes("UTF-8"), 16);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(v));
		return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes("UTF-8")));
	}
}
