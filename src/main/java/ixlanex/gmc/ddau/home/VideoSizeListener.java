/*
 * Video size change callback tied to a VideoPreparedListener host; it ignores every size change,
 * so the host is only stored.
 */
package ixlanex.gmc.ddau.home;

import android.media.MediaPlayer;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    /** The owning listener. */
    final VideoPreparedListener host;

    /**
     * Constructor.
     * @param host owning listener
     */
    VideoSizeListener(VideoPreparedListener host) {
        this.host = host;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }
}
