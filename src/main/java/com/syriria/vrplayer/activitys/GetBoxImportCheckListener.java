/*
 * Saves each checkbox change as the boolean "NO_Import" preference.
 */
package com.syriria.vrplayer.activitys;

import android.widget.CompoundButton;

import com.syriria.vrplayer.util.PreferenceUtils;

class GetBoxImportCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final GetBoxActivity activity;

	GetBoxImportCheckListener(GetBoxActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Runs on every toggle, so the stored value follows the last checked state.
		PreferenceUtils.putPreference(activity, "NO_Import", isChecked);
	}
}
