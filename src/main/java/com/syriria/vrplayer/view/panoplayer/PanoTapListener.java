package com.syriria.vrplayer.view.panoplayer;

/**
 * Told when the panorama view gets a single tap.
 */
public interface PanoTapListener {
    void onTap();
}
