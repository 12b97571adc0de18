package com.syriria.vrplayer.view.togglebutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * On/off switch of the settings screen; a click flips it.
 */
public class ToggleButton extends android.widget.ToggleButton {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
