package com.syriria.vrplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Floating menu: the last child is the main button, the children before it are the items.
 */
public class FabMenu extends LinearLayout {

	public FabMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the items when expanded and hides them when folded; the main button always shows.
	 */
	public void setExpanded(boolean expanded) {
		for (int i = 0; i < getChildCount() - 1; i++) {
			getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
		}
	}
}
