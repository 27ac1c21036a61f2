/*
 * Runs the startup screen: onCreate initialises the shared helpers, picks one of eight
 * backgrounds, fetches a GCM device token if none is stored and starts loading the remote config.
 * A RepeatingTimer, whose listener is attached in onResume, drives updateProgress with a rising
 * percentage. updateProgress draws the bar and changes the timer interval depending on whether the
 * token and the config status have arrived. It registers the token once, and at 100 percent either
 * shows an update dialog or opens the next screen. updateStatus starts at NONE_ERROR_CODE, and the
 * timer slows down while it keeps that value.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.appevents.AppEventsLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.fetch.ConfigLoader;
import ixlanex.gmc.bus.request2.DeviceTokenRegistrar;
import ixlanex.gmc.core.GcmBroadcastReceiver;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.poll.RepeatingTimer;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class SplashScreenActivity extends TrackedActivity {
    public LinearLayout progressBar;
    public FrameLayout percentContainer;
    public String deviceToken;
    public LinearLayout progressBorder;
    public ImageView logoView;
    public TextView percentText;
    /**
     * Ticks call updateProgress through the listener set in onResume; updateProgress changes the
     * interval to 25, 1500 or 2500 ms.
     */
    public RepeatingTimer progressController;
    /***
     * --- BIEN DE CHECK UPDATE
     */
    // Khởi tạo mặc định là không có lỗi
    private static final int NONE_ERROR_CODE = -2;
    // Khai báo 1 ConfigLoader gán thành biến toàn cục
    private ConfigLoader configLoader;
    private TextView versionView;
    private Random random = new Random();
    com.google.android.gms.gcm.GoogleCloudMessaging googleClient;
    DeviceTokenRegistrar deviceTokenRegistrar;
    /**
     * Read at 100 percent: 1 offers an optional update, 2 requires one, and any other value,
     * including NONE_ERROR_CODE, opens the next screen.
     */
    int updateStatus;

    /**
     * Takes a SHA digest of each signing certificate and Base64-encodes it with flag 0 (DEFAULT,
     * which ends with a newline), logging each result. It returns the hash of the last signature,
     * or null if any step throws.
     */
    private static String getKeyHash(Activity context) {
        String key = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getApplicationContext().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), 0));

                Log.e("KeyHash", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return key;
    }

    /**
     * A saved province leads to HomeActivity on a cleared task; otherwise the user goes to the
     * province list first. Either way the splash screen finishes.
     */
    final void openNextScreen() {
        if (LocationHelper.hasSavedProvince(this)) {
            Intent openStartingPoint = new Intent(this, HomeActivity.class);
            openStartingPoint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(openStartingPoint);
            finish();
        } else {
            Intent openStartingPoint = new Intent(this, LocationListProvinceActivity.class);
            startActivity(openStartingPoint);
            finish();
        }
    }

    public final void updateProgress(int percent) {
        // A null percentText means the views are not bound yet; percentages above 100 are ignored.
        if (percentText == null || percent > 100) {
            return;
        }
        percentText.setText(new StringBuilder(String.valueOf(percent)).append("%").toString());
        // set chieu dai thanh progress
        progressBar.setRight(progressBar.getLeft()
                + (((progressBorder.getWidth() - 2) * percent) / 100));
        // set vi tri thanh % can logicstic
        percentContainer.setX(progressBar.getWidth() + percentContainer.getWidth() / 3);
        // At 5 percent a signed-in user's profile is refreshed; a userId of -1 skips this.
        if (percent == 5) {
            int userId = UserAccountHelper.getInstance(this).userId;
            if (userId != -1) {
                UserAccountHelper.getInstance(getApplicationContext()).refreshProfile(userId, this);
            }
        }
        // While the device token is empty, each step slows to 1500 ms.
        if (percent == 60) {
            if (deviceToken.length() == 0) {
                progressController.setInterval(1500);
            }
        }
        // After 60 percent, once the token is longer than 10 characters and a config status has
        // arrived, the token is registered, once only because of the null check, and the bar
        // speeds up to 25 ms per step.
        if (percent > 60) {
            if (deviceToken.length() > 10
                    && updateStatus != NONE_ERROR_CODE) {
                String newToken = deviceToken;
                if (deviceTokenRegistrar == null) {
                    deviceTokenRegistrar = new DeviceTokenRegistrar(this);
                    deviceTokenRegistrar.setListener(new SavePreferenceCallback(this, newToken));
                    deviceTokenRegistrar.registerDeviceToken(newToken, AppManager
                            .getOrCreate(getApplicationContext()).getSecureKey());
                }
                progressController.setInterval(25);
            }
        }
        // If the config is still pending at 70 percent, steps slow to 2500 ms, giving the config
        // call more time before 100.
        if (percent == 70) {
            if (updateStatus == NONE_ERROR_CODE) {
                progressController.setInterval(2500);
            }
        }
        // Once both the config status and a token are present, the remaining steps run at 25 ms.
        if (percent > 70) {
            if (updateStatus != NONE_ERROR_CODE) {
                if (deviceToken.length() > 10) {
                    progressController.setInterval(25);
                }
            }
        }
        // Status 1 offers two buttons, with agree going to ForceUpdateCallback and skip going to
        // SplashCallback; status 2 offers only OK, which goes to ForceUpdateCallback, so the user
        // cannot skip.
        if (percent == 100) {
            switch (updateStatus) {
                case 1:
                    // neu la phien ban moi update duoc
                    String disAgreeUpdate = getResources().getString(R.string.str_skip);
                    String agreeUpdate = getResources().getString(R.string.str_agree);
                	DialogHelper.showTwoButtonDialog(this, "Thông báo",
                			"Đã có phiên bản DDAU mới.\nCập nhật ngay", agreeUpdate, disAgreeUpdate,
                            new ForceUpdateCallback(this), new SplashCallback(this));
                    break;
                case 2:
                    DialogHelper.showOkDialog(this, "Thông báo",
                    		"Vui lòng cập nhật phiên bản mới", new ForceUpdateCallback(this));
                    break;
                default:
                    openNextScreen();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        ChecksumCalculator.getInstance().computeValue(this);
        AppManager.getOrCreate(this);
        AppManager.getInstance().refreshKey(this);
        ImageLoaderConfig.getInstance(this);
        ScreenUtils.initScreenSize(this);
        UserAccountHelper.getInstance(this);
        LocationHelper.getInstance(this);
        logoView = (ImageView) findViewById(R.id.img_splash_screen_logo);
        progressBar = (LinearLayout) findViewById(R.id.progess_bar);
        progressBorder = (LinearLayout) findViewById(R.id.border_progess_bar);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        // The 40 px right margin is applied before updateProgress starts moving the bar's right
        // edge.
        params.rightMargin = 40;
        progressBar.setLayoutParams(params);
        percentText = (TextView) findViewById(R.id.tv_percent);
        percentContainer = (FrameLayout) findViewById(R.id.fl_percent);
        versionView = (TextView) findViewById(R.id.tv_version);
        try {
            versionView.setText("ver" + this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Get random back ground
        int backgroundId;
        // nextInt(8) + 1 gives 1 to 8, so every case is reachable and default only covers other
        // values.
        switch (random.nextInt(8) + 1) {
            case 1:
                backgroundId = R.drawable.bgddau_1;
                break;
            case 2:
                backgroundId = R.drawable.bgddau_2;
                break;
            case 3:
                backgroundId = R.drawable.bgddau_3;
                break;
            case 4:
                backgroundId = R.drawable.bgddau_4;
                break;
            case 5:
                backgroundId = R.drawable.bgddau_5;
                break;
            case 6:
                backgroundId = R.drawable.bgddau_6;
                break;
            case 7:
                backgroundId = R.drawable.bgddau_7;
                break;
            case 8:
                backgroundId = R.drawable.bgddau_8;
                break;
            default:
                backgroundId = R.drawable.bgddau_1;
                break;
        }
        String imageUri = "drawable://" + backgroundId;
        ImageView backgroundImg = (ImageView) findViewById(R.id.imv_splashscreen_bg);
        try {
            ImageLoader imageLoader = ImageLoader.getInstance();
            ImageLoaderConfig.getInstance(this);
            backgroundImg.setImageBitmap(imageLoader.loadImageSync(imageUri,
                    ImageLoaderConfig.squareOptions));
        } catch (Exception ex) {
        }
        progressController = new RepeatingTimer();
        // updateProgress calls deviceToken.length() on every tick, so this value must not be null;
        // an empty token starts GcmTokenTask to fetch one.
        deviceToken = UserAccountHelper.getInstance(getApplicationContext()).deviceToken;
        if (deviceToken.length() == 0) {
            new GcmTokenTask(this).execute(null, null, null);
        }
        try {
            Intent gcmIntent = new Intent(this, GcmBroadcastReceiver.class);
            startService(gcmIntent);
        } catch (Exception ex) {
        }
        // Reset before the config request so the progress logic treats the config as pending until
        // updateStatus changes.
        updateStatus = NONE_ERROR_CODE;
        if (configLoader == null) {
            configLoader = new ConfigLoader(this);
        }
        configLoader.setListener(new ConfigLoadListener(this));
        configLoader.setListener(new ConfigFailListener(this));
        // The config request is sent with the secure key from AppManager.
        configLoader.loadConfig(AppManager.getOrCreate(this).getSecureKey());

        getKeyHash(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ProgressListener is attached on each resume. The scale animation grows the label
        // vertically from 10 to 100 percent in 500 ms, around the pivot point (1, 100) in pixels.
        progressController.listener = new ProgressListener(this);
        Animation scale = new ScaleAnimation(1.0f, 1.0f, 0.1f, 1.0f, 1.0f, 100.0f);
        scale.setDuration(500);
        percentContainer.setAnimation(scale);
        // Paired with deactivateApp in onPause, so the Facebook app-events session follows the
        // screen's foreground time.
        AppEventsLogger.activateApp(this);
    }
}
