/*
 * Switches the main grid into edit mode on a long press. It shows the edit bar, hides the floating
 * menu, turns off dragging and marks the pressed item checked.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;
import android.widget.AdapterView;

class MainItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainActivity activity;

    MainItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 长按视频缩略图进入编辑模式
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                   int position, long id) {
        if (!activity.editing) {
            activity.showToast(activity, "进入编辑模式");
            // 出现编辑工具条
            activity.editBar.setVisibility(View.VISIBLE);
            activity.fabMenu.setVisibility(View.GONE);

            activity.videoGrid.setCanDrag(false);
            // The adapter is set again and put into edit mode before the pressed item is checked.
            activity.videoGrid.setAdapter(activity.videoGridAdapter);
            activity.videoGridAdapter.setEditMode(true);
            activity.videoGridAdapter.notifyDataSetChanged();
            activity.videoGrid.setItemChecked(position, true);
            // Set last, so a second long press while editing skips this whole block.
            activity.editing = true;
        }
        // Returning true consumes the press, so no ordinary click follows, even when already
        // editing.
        return true;
    }

}
