package com.syriria.vrplayer.view.panoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap goes to the view's tap listener; a drag turns the view.
 */
class PanoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PanoView panoView;

    PanoGestureListener(PanoView panoView) {
        this.panoView = panoView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The rest of the gesture comes only when the down event is taken.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (panoView.tapListener != null) {
            panoView.tapListener.onTap();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        panoView.rotateByDrag(distanceX, distanceY);
        return true;
    }
}
