package com.syriria.vrplayer.view.panoplayer;

/**
 * Events of the panorama video player, called on the main thread.
 */
public interface PanoPlayerListener {

    void onPlayStarted();

    /**
     * Both values are fractions: the play position and the buffered part of the video.
     */
    void onBufferUpdated(float bufferPosition, float ratio);

    void onPlayerReady(boolean mainFormat);

    void onPlayPaused();

    void onPlaybackStopped(boolean byUser);

    void onPlaybackCompleted();
}
