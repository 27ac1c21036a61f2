/*
 * Checks that AesCipher.decrypt reverses ReplyCipher.encrypt with the same key and IV, and does
 * not return the plain text under another key.
 */
package ixlanex.gmc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReplyCipher;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

	@Test
	public void decryptsWhatTheServiceEncryptedWithTheSameKeyAndIv() throws Exception {
		// The IV given to encrypt is longer than the one given to decrypt; the test expects only
		// its first 16 characters to matter.
		String reply = ReplyCipher.encrypt("{\"ID\":7,\"Name\":\"Phở Hà Nội\"}", "key-1", "0123456789abcdefXYZ");
		assertEquals("{\"ID\":7,\"Name\":\"Phở Hà Nội\"}", new AesCipher().decrypt(reply, "key-1", "0123456789abcdef"));
	}

	@Test
	public void anotherKeyDoesNotGiveThePlainText() throws Exception {
		String reply = ReplyCipher.encrypt("{\"ID\":7}", "key-1", "0123456789abcdef");
		String other;
		try {
			other = new AesCipher().decrypt(reply, "key-2", "0123456789abcdef");
		} catch (javax.crypto.BadPaddingException e) {
			other = null;
		}
		assertNotEquals("{\"ID\":7}", other);
	}
}
