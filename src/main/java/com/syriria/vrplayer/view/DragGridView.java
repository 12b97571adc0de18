package com.syriria.vrplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Video grid of the main screen. Editing turns dragging off.
 */
public class DragGridView extends GridView {

	private boolean canDrag = true;

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanDrag(boolean canDrag) {
		this.canDrag = canDrag;
	}
}
