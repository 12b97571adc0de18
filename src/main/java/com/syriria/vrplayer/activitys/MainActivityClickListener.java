/*
 * Sets fabMenu expanded on every click; no click collapses it here.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener
{
	final MainActivity activity;

	MainActivityClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.fabMenu.setExpanded(true);
	}
}
