/*
 * Keeps the signed-in user's id, device token and profile in one process-wide instance. The id is
 * stored in SharedPreferences as digits transformed by two resource integers, joined with a
 * resource separator, wrapped in random padding and DES-encrypted; loadUserId reverses what
 * saveUserId writes. Building the instance loads the id and the device token, then starts a
 * profile fetch, and ProfileUpdateListener writes the result back into the public fields. reset
 * and sendRequest register the device token with the current id through a lazily created
 * DeviceTokenBus.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import ixlanex.gmc.bus.fetch.DeviceTokenBus;
import ixlanex.gmc.bus.request.UserProfileFetcher;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserProfileDTO;

public final class UserAccountHelper {

    /**
     * Keeps the context from the first getInstance call for the life of the process; later
     * contexts are ignored.
     */
    private static UserAccountHelper instance = null;
    public Context context;
    /**
     * Renaming this file name or the key names below makes previously saved values unreachable.
     */
    public String prefsName = "UserAccoutHelper";
    private String userIdKey = "userID";
    public String deviceTokenKey = "deviceToken";
    public String deviceTokenIdKey = "deviceTokenID";
    /**
     * -1 means signed out, as isLoggedIn checks, and it is also what loadUserId returns on any
     * failure.
     */
    public int userId = -1;
    public int deviceTokenId;
    public String deviceToken;
    public UserProfileDTO profile = null;
    public ProfileChangeListener profileChangeListener;
    public boolean profileLoading;
    public UserProfileFetcher profileRequest;
    DeviceTokenBus accountRequest;

    /**
     * Order matters: userId must be loaded before refreshProfile, which fetches the profile for
     * that id.
     */
    private UserAccountHelper(Context context) {
        this.context = context;
        userId = loadUserId();
        loadDeviceToken();
        refreshProfile(userId, context);

    }

    public static UserAccountHelper getInstance(Context context) {
        if (instance == null) instance = new UserAccountHelper(context);
        return instance;
    }

    /**
     * The DES key is built from the UTF-8 bytes of six joined resources, and DESKeySpec uses the
     * first eight; on any caught crypto or encoding error, the message is returned unencrypted.
     */
    private static String encrypt(String message,Context context) {
        String encryptedString = message;
        try {
            String keyValue = context.getResources().getString(R.string.cvtujnfa475) + context.getResources().getString(R.string.cvtujnfa123) + context.getResources().getString(R.string.cvtujnfa5) + context.getResources().getString(R.string.cvtujnfa67) + context.getResources().getString(R.string.cvtujnfa39) + context.getResources().getString(R.string.cvtujnfa65);

            DESKeySpec desKeySpec = new DESKeySpec(keyValue.getBytes("UTF8"));
            SecretKey secGenKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            byte[] t = message.getBytes("UTF8");

            Cipher dcCipher = Cipher.getInstance("DES");
            dcCipher.init(Cipher.ENCRYPT_MODE, secGenKey);
            byte[] bytes = dcCipher.doFinal(t);

            encryptedString = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (InvalidKeyException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (InvalidKeySpecException e) {
            e.printStackTrace();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        } catch (BadPaddingException e) {
            e.printStackTrace();

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();

        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();

        }

        return encryptedString;

    }

    private int loadUserId() {
        int res = -1;
        try {
            // A missing entry reads as an empty string. decrypt hands back its input unchanged
            // when it cannot decrypt, and any parse error below falls through to the catch and
            // yields -1.
            String ecryptedString = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(userIdKey, "");
            ecryptedString = decrypt(ecryptedString,context);
            if (ecryptedString.length() != 0) {
                int res1 = 0;

                String spliter = context.getResources().getString(R.string.cvtujnfa484);
                int subtract = Integer.valueOf(context.getResources().getString(R.string.cvtujnfa328));
                int devide = Integer.valueOf(context.getResources().getString(R.string.cvtujnfa334));

                // String.split treats the separator resource as a regular expression.
                String[] toProcess = ecryptedString.split(spliter);
                // The first and last parts are random padding; the digits in between are stored least significant first
                if (toProcess.length > 2) {
                    // Example, with the digit-encoding resources written as s and d: id 305 is
                    // stored as pad, (5+s)*d, (0+s)*d, (3+s)*d, pad, and reading indexes 3, 2, 1
                    // gives 3, then 30, then 305.
                    for (int i = toProcess.length - 2; i > 0; i--) {
                        int item = Integer.valueOf(toProcess[i]);
                        // Integer division undoes the multiply from saveUserId, and removing the
                        // offset then recovers a single digit.
                        item = (item / devide) - subtract;
                        res1 = (res1 * 10) + item;
                    }

                    return res1;
                }

            }
        } catch (Exception e) {
            return res;
        }
        return res;
    }

    /**
     * Mirrors encrypt with the same key; on failure it returns the input as given.
     */
    private static String decrypt(String encryptedString, Context context) {
        String DecryptedString = encryptedString;

        try {

            String keyValue = context.getResources().getString(R.string.cvtujnfa475) + context.getResources().getString(R.string.cvtujnfa123) + context.getResources().getString(R.string.cvtujnfa5) + context.getResources().getString(R.string.cvtujnfa67) + context.getResources().getString(R.string.cvtujnfa39) + context.getResources().getString(R.string.cvtujnfa65);

            DESKeySpec desKeySpec = new DESKeySpec(keyValue.getBytes("UTF8"));
            SecretKey secGenKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            byte[] t = Base64.decode(encryptedString, Base64.DEFAULT);

            Cipher dcCipher = Cipher.getInstance("DES");
            dcCipher.init(Cipher.DECRYPT_MODE, secGenKey);
            byte[] bytes = dcCipher.doFinal(t);

            DecryptedString = new String(bytes);

        } catch (InvalidKeyException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (InvalidKeySpecException e) {
            e.printStackTrace();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        } catch (BadPaddingException e) {
            e.printStackTrace();

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();

        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();

        }

        return DecryptedString;
    }

    /**
     * Falls back to an empty token and id -1 when reading preferences fails; sendRequest calls
     * this again while either value is missing.
     */
    private void loadDeviceToken() {
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            deviceToken = prefs.getString(deviceTokenKey, "");
            deviceTokenId = prefs.getInt(deviceTokenIdKey, -1);
        } catch (Exception e) {
            deviceToken = "";
            deviceTokenId = -1;
        }
    }


    /**
     * Saves -1 first, so the next loadUserId also yields -1. It then clears the profile and
     * registers the device token under id -1, because sendRequest reads userId.
     */
    public final void reset() {
        saveUserId(-1);
        userId = -1;
        profile = null;
        sendRequest(AppManager.getOrCreate(context).getSecureKey(),context);

    }

    public final void saveUserId(int i) {
        try {

            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

            int subtract = Integer.valueOf(context.getResources().getString(R.string.cvtujnfa328));
            int devide = Integer.valueOf(context.getResources().getString(R.string.cvtujnfa334));
            String spliter = context.getResources().getString(R.string.cvtujnfa484);

            // The leading padding is a random number from 0 to 8, times s, plus d; the trailing
            // padding is drawn the same way.
            String toSave = (((new Random().nextInt(9)) * subtract + devide)) + spliter;

            // Emits digits least significant first; each digit n becomes (n + s) * d followed by
            // the separator.
            while (i > 0) {
                int newValue = i % 10;
                int element = (newValue + subtract) * (devide);
                toSave = toSave + element + spliter;
                i /= 10;
            }

            toSave = toSave + ((new Random().nextInt(9)) * subtract + devide);

            // If encryption fails, encrypt returns the encoded text unencrypted and that is
            // stored; an exception anywhere above commit is swallowed and nothing is saved.
            toSave = encrypt(toSave, context);
            editor.putString(userIdKey, toSave);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * userId is overwritten even when the fetch is skipped because an earlier request is still
     * busy. The fetcher is made once, with the first context given, and each started request gets
     * a fresh ProfileUpdateListener.
     */
    public final void refreshProfile(final int i, Context context) {
        this.userId = i;
        if (profileRequest == null) profileRequest = new UserProfileFetcher(context);

        if (!profileRequest.busy) {
            profileRequest.setListener(new ProfileUpdateListener(this));
            profileLoading = true;
            profileRequest.loadProfile(i, i, AppManager.getOrCreate(context).getSecureKey());
        }
    }

    /**
     * The profile may still be null while a fetch is running; the resulting exception is swallowed
     * and the view is left untouched.
     */
    public final void loadAvatar(ImageView imageView) {
        if (isLoggedIn()) try {
            ImageLoader.getInstance().displayImage(profile.getAvatarPhoto(), imageView, ImageLoaderConfig.circleCorner300FallbackOptions);
        } catch (Exception ignored) {
        }
    }

    public final boolean isLoggedIn() {
        return userId != -1;
    }

    /**
     * The bus and its DataRequestListener are created once, with the first context given. The
     * token is reloaded from preferences when its id is -1 or the token is empty, and the current
     * userId is sent with it.
     */
    public final void sendRequest(String key, Context app) {
        if (accountRequest == null) {
            accountRequest = new DeviceTokenBus(app);
            accountRequest.setListener(new DataRequestListener(this));
        }

        if (deviceTokenId == -1 || deviceToken.length() == 0) loadDeviceToken();
        accountRequest.registerDeviceToken(deviceTokenId, userId, deviceToken, key);
    }

}
