/*
 * Shows the imported video rows in a grid and runs a delete mode over them. videoList is the same
 * list object the adapter holds, so loadVideos refills it in place on every resume and then
 * notifies the adapter. Grid clicks and long clicks go to separate listener classes, while the
 * menu items and the edit bar's buttons come back to onClick here. initData checks the storage
 * permissions and, if any is denied, opens the permissions screen, whose Quit result closes this
 * screen in onActivityResult.
 */
package com.syriria.vrplayer.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.adapter.VideoGridAdapter;
import com.syriria.vrplayer.data.VideoRepository;
import com.syriria.vrplayer.ui.BaseActivity;
import com.syriria.vrplayer.util.PermissionChecker;
import com.syriria.vrplayer.view.DragGridView;
import com.syriria.vrplayer.view.FabMenu;

import java.util.ArrayList;
import java.util.List;

import zige.vrplay.greendao.VideoInfo;

/**
 * 主界面：已导入视频的网格，长按进入编辑模式，悬浮菜单打开添加、导入和设置界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to know the result came from the permissions
     * screen.
     */
    static final int REQUEST_PERMISSIONS = 0;
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Package-private so the grid and menu listeners can reach them.
     */
    List<VideoInfo> videoList = new ArrayList<>();
    DragGridView videoGrid;
    VideoGridAdapter videoGridAdapter;
    View editBar;
    FabMenu fabMenu;
    /**
     * True while the edit bar shows; leaveEditMode clears it and onBackPressed reads it.
     */
    boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        videoGrid = (DragGridView) findViewById(R.id.video_grid);
        editBar = findViewById(R.id.edit_bar);
        fabMenu = (FabMenu) findViewById(R.id.fab_menu);
        // The adapter keeps this list object, which is why loadVideos changes it in place instead
        // of replacing it.
        videoGridAdapter = new VideoGridAdapter(this, videoList);
        videoGrid.setAdapter(videoGridAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        videoGrid.setOnItemClickListener(new MainItemClickListener(this));
        videoGrid.setOnItemLongClickListener(new MainItemLongClickListener(this));
        // The main menu button has its own listener; the buttons below all share onClick.
        findViewById(R.id.fab_main).setOnClickListener(new MainActivityClickListener(this));
        findViewById(R.id.fab_add_local).setOnClickListener(this);
        findViewById(R.id.fab_wifi_import).setOnClickListener(this);
        findViewById(R.id.fab_setting).setOnClickListener(this);
        findViewById(R.id.edit_delete).setOnClickListener(this);
        findViewById(R.id.edit_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // 缺少存储权限时先去申请
        if (new PermissionChecker(this).anyPermissionDenied(PERMISSIONS)) {
            PermissionsActivity.startForResult(this, REQUEST_PERMISSIONS, PERMISSIONS);
        }
    }

    /**
     * Reloads the rows every time the screen comes back, after an import or a delete elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadVideos();
    }

    void loadVideos() {
        // Every row is read again from the repository, so imports and deletes made on other
        // screens show up here.
        videoList.clear();
        videoList.addAll(VideoRepository.getInstance(this).loadAll());
        videoGridAdapter.notifyDataSetChanged();
    }

    /**
     * 退出编辑模式
     */
    void leaveEditMode() {
        editing = false;
        editBar.setVisibility(View.GONE);
        fabMenu.setVisibility(View.VISIBLE);
        // Clearing the choices drops the checked positions, so the next edit session starts with
        // none checked.
        videoGrid.clearChoices();
        // setEditMode does not redraw on its own, so the notify below is what hides the check
        // marks.
        videoGridAdapter.setEditMode(false);
        videoGridAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的视频
     */
    void deleteCheckedVideos() {
        SparseBooleanArray checked = videoGrid.getCheckedItemPositions();
        VideoRepository repository = VideoRepository.getInstance(this);
        // Positions are matched against videoList before any reload, so every delete happens first
        // and the list is refreshed once afterwards; the array can hold unchecked entries, hence
        // the valueAt test.
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                repository.delete(videoList.get(checked.keyAt(i)));
            }
        }
        loadVideos();
        // Leaving edit mode after the reload also clears checked positions that would now point
        // into the new list.
        leaveEditMode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_local:
                // Each menu item folds the menu before starting its screen.
                fabMenu.setExpanded(false);
                launchActivity(this, AddLocalVideoActivity.class);
                break;
            case R.id.fab_wifi_import:
                fabMenu.setExpanded(false);
                launchActivity(this, WifiImportActivity.class);
                break;
            case R.id.fab_setting:
                fabMenu.setExpanded(false);
                launchActivity(this, SettingActivity.class);
                break;
            case R.id.edit_delete:
                deleteCheckedVideos();
                break;
            case R.id.edit_cancel:
                leaveEditMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only outside edit mode does it close the screen.
        if (editing) {
            leaveEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * RESULT_FIRST_USER is Quit in the permissions dialog, which closes the app's main screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSIONS && resultCode == Activity.RESULT_FIRST_USER) {
            finish();
        }
    }
}
