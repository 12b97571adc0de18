/*
 * Waits for the splash fade-in to end, then tells the welcome activity to move on to the main
 * screen. Start and repeat events are ignored.
 */
package com.syriria.vrplayer.activitys;

import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goToMain();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
