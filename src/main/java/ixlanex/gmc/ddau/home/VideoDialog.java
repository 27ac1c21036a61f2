/*
 * Plays a video from a path or URL inside a full-window, transparent, non-dimming dialog with
 * play, pause and close buttons. onCreate inflates the layout and finds the views, so playVideo
 * and showPlaying work only after the dialog has been created, for example by show(). playVideo
 * shows the loading view and hides both buttons until VideoPreparedListener takes over. Play and
 * pause swap the two buttons and keep videoPosition, so playback resumes where it was paused.
 */
package ixlanex.gmc.ddau.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ixlanex.gmc.ddau.R;

public final class VideoDialog extends Dialog implements android.view.View.OnClickListener {

    protected FrameLayout dismissLayout;
    private boolean fullscreen;
    private ImageView closeButton;
    private TextView playButton, pauseButton;
    /**
     * Position in milliseconds, saved on pause and sought to on play; it starts at 0.
     */
    int videoPosition;
    VideoView videoView;
    LinearLayout loadingLayout;
    protected FragmentActivity activity;

    public VideoDialog(FragmentActivity context) {
        super(context);
        activity = context;
        fullscreen = false;
    }

    public final void showPlaying() {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    public final void playVideo(final String videoUrl){
        loadingLayout.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        videoView.setVideoPath(videoUrl);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bt_cancel:
                this.dismiss();
                break;
            case R.id.tv_play:
                showPlaying();
                // Only a stopped video is seeked and started, so tapping play during playback
                // changes nothing but the buttons.
                if (!videoView.isPlaying()) {
                    videoView.seekTo(videoPosition);
                    videoView.start();
                }
                break;
            case R.id.tv_pause:
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                // The position is saved only while playing, so a second pause keeps the earlier
                // value.
                if (videoView.isPlaying()) {
                    videoPosition = videoView.getCurrentPosition();
                    videoView.pause();
                }
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.dialog_get_mission);
        dismissLayout = (FrameLayout) findViewById(R.id.rl_dismiss);
        closeButton = (ImageView) findViewById(R.id.tv_bt_cancel);
        videoView = (VideoView) findViewById(R.id.vv_video);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_video);
        playButton = (TextView) findViewById(R.id.tv_play);
        pauseButton = (TextView) findViewById(R.id.tv_pause);
        closeButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    @Override
    public final void show() {
        // Window attributes are changed after super.show(), once the window is set up: transparent
        // background, full width and height, and no dimming behind the dialog.
        super.show();
        // set size of dialog
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }
}
