/*
 * Once the media player is prepared, hides the VideoDialog loading layout, starts its video view
 * and switches the dialog to its playing state. It then attaches a VideoSizeListener for later
 * video size changes.
 */
package ixlanex.gmc.ddau.home;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener
	implements android.media.MediaPlayer.OnPreparedListener
{

	@Override
	public final void onPrepared(MediaPlayer mediaplayer)
	{
		host.loadingLayout.setVisibility(View.GONE);
		host.videoView.start();
		host.loadingLayout.setVisibility(View.GONE);
		host.showPlaying();
		mediaplayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
	}

	VideoPreparedListener(VideoDialog videodialog)
	{
		host = videodialog;
	}

	final VideoDialog host;
}
