/*
 * Caches the child views of one list row so rebinding skips the view lookups.
 */
package com.syriria.vrplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	ImageView thumbnail;
	TextView name;
	TextView duration;
	View check;
}
