/*
 * Turns the keyboard's Done action into a note insert on the greenDAO test activity.
 */
package com.syriria.vrplayer.aaatest;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener{
	final TestGreenDaoAtvivity activity;

	EditorActionListener(TestGreenDaoAtvivity activity) {
		this.activity = activity;
	}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Returns true only for Done, consuming it; any other action falls through to default
			// handling.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				 activity.addNote();
				return true;
			}
			return false;
		}
}
