/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. The key comes from a passphrase
 * hashed with SHA-256 and written as hex, and the IV comes straight from the UTF-8 bytes of a
 * string. One Cipher and the key and IV buffers belong to the instance, and every call writes over
 * them.
 */
package ixlanex.gmc.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
* AES algorithm CBC mode with PKCS5Padding
* Key & IV are word size = 256, 128
*/
public final class AesCipher {
    /**
     * Created with the object, which is why the constructor declares the lookup exceptions;
     * decrypt re-initialises it on every call.
     */
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    byte[] key = new byte[32];
    byte[] iv = new byte[16];

    public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    }

    /**
     * Returns the decrypted text, or an empty string only when SHA-256 is unavailable; key, IV,
     * padding and block size errors are thrown to the caller.
     */
    public final String decrypt(String in, String keyString, String ivString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        String ret = "";
        SecretKeySpec keySpec;
        IvParameterSpec ivSpec;

        try {
            //hash the keyString to guarantee good size
            MessageDigest mdigest = MessageDigest.getInstance("SHA-256");
            mdigest.update(keyString.getBytes("UTF-8"));
            byte[] mdigestByteArray = mdigest.digest();
            // Each digest byte becomes two lowercase hex digits (byte 0x0a gives "0a"), so the
            // 32-byte digest yields 64 characters, and the crop below keeps the first 32.
            StringBuffer hexString = new StringBuffer();
            for (byte aMdigestByteArray : mdigestByteArray)
                hexString.append(String.format("%02x", aMdigestByteArray));
            //crop the key
            String actualKeyString;
            if (32>hexString.toString().length()) {
                actualKeyString = hexString.toString();
            } else {
                actualKeyString = hexString.toString().substring(0, 32);
            }

            //init mode ENCRYPT, DECRYPT
            CipherMode mode = CipherMode.DECRYPT;
            // Hex characters are one byte each in UTF-8, so the 32 characters fill all 32 key
            // bytes and give an AES-256 key.
            int keyLength = actualKeyString.getBytes("UTF-8").length;
            if (keyLength > key.length) {
                keyLength = key.length;
            }
            int ivLength = ivString.getBytes("UTF-8").length;
            if (ivLength > iv.length) {
                ivLength = iv.length;
            }
            //init key & IV
            System.arraycopy(actualKeyString.getBytes("UTF-8"), 0, key, 0, keyLength);
            // Only the first 16 UTF-8 bytes of the IV string are copied; for a shorter string, the
            // rest of iv keeps what an earlier call wrote, or zeros on the first call.
            System.arraycopy(ivString.getBytes("UTF-8"), 0, iv, 0, ivLength);
            keySpec = new SecretKeySpec(key, "AES");
            ivSpec = new IvParameterSpec(iv);
            //perform encrypt
            if (mode.equals(CipherMode.ENCRYPT)) {
                //encrypt
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                byte[] results = cipher.doFinal(in.getBytes("UTF-8"));
                ret = Base64.encodeToString(results, Base64.DEFAULT);
            }
            //perform decrypt
            if (mode.equals(CipherMode.DECRYPT)) {
                //decrypt
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // The Base64 input bytes and the decrypted text use the platform default charset,
                // not the explicit UTF-8 used for the key and IV.
                byte[] decodedValue = Base64.decode(in.getBytes(), Base64.DEFAULT);
                byte[] decryptedVal = cipher.doFinal(decodedValue);
                ret = new String(decryptedVal);
            }
        } catch (NoSuchAlgorithmException e) {
            ret = "";
        }
        return ret;
    }
}
