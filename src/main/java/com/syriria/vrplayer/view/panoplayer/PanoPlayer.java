package com.syriria.vrplayer.view.panoplayer;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

/**
 * Plays a video file into the panorama view's texture and reports its events to the listener.
 */
public class PanoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    private final PanoView panoView;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private PanoPlayerListener listener;

    PanoPlayer(PanoView panoView) {
        this.panoView = panoView;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void setPlayerListener(PanoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares the file in the background; onPlayerReady follows when it can play.
     */
    public void open(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("PanoPlayer", "Cannot open " + path, e);
            listener.onPlaybackStopped(false);
        }
    }

    /**
     * Called on the GL thread once the view's video texture exists.
     */
    void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void start() {
        mediaPlayer.start();
        listener.onPlayStarted();
    }

    public void pause() {
        mediaPlayer.pause();
        listener.onPlayPaused();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * @param fraction 0 is the start of the video and 1 its end
     */
    public void seekTo(double fraction) {
        mediaPlayer.seekTo((int) (fraction * mediaPlayer.getDuration()));
    }

    /**
     * Takes the newest decoded frame into the texture at the next draw.
     */
    public void refresh() {
        panoView.frameAvailable = true;
    }

    public void redraw() {
        panoView.requestRender();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void release() {
        mediaPlayer.release();
        listener.onPlaybackStopped(true);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        listener.onPlayerReady(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onPlaybackCompleted();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.onBufferUpdated((float) mp.getCurrentPosition() / mp.getDuration(), percent / 100f);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("PanoPlayer", "Playback error " + what + ", " + extra);
        listener.onPlaybackStopped(false);
        return true;
    }
}
