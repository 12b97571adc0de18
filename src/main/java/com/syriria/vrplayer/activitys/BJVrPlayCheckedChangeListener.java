/*
 * Writes the checkbox state to preferences under the key "NO_Import" on every change, so the
 * stored value always follows the latest toggle.
 */
package com.syriria.vrplayer.activitys;

import android.widget.CompoundButton;

import com.syriria.vrplayer.util.PreferenceUtils;

class BJVrPlayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final BJVrPlayActivity activity;

    BJVrPlayCheckedChangeListener(BJVrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtils.putPreference(activity, "NO_Import", isChecked);
    }
}
