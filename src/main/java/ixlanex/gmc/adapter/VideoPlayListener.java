/*
 * Callback that receives the link of a feed video to play.
 */
package ixlanex.gmc.adapter;

public interface VideoPlayListener {

    public void onPlayVideo(String videoUrl);
}
