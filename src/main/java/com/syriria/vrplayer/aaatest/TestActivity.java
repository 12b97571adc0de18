package com.syriria.vrplayer.aaatest;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import zige.vrplay.greendao.VideoInfo;

/**
 * Test screen with a navigation drawer and a background scan of external storage for .mp4 files.
 */
public class TestActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Static and replaced by each finished scan, so entries persist across instances of this
	 * activity; a published list is never written again.
	 */
	public static volatile ArrayList<VideoInfo> videoList = new ArrayList<>();
	private ActionBarDrawerToggle drawerToggle;
	DrawerLayout drawerLayout;
	NavigationView navigationView;
	private int screenWidth;
	private Runnable scanTask = new ScanStorageRunnable(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_test;
	}

	@Override
	protected void initViews() {
		super.initViews();
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navigationView = (NavigationView) findViewById(R.id.nav_view);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		drawerToggle.syncState();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		navigationView.setNavigationItemSelectedListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		Log.e("dev", "ooooo");
		// The scan runs on its own thread and the loop below does not wait, so it only sees
		// the last finished scan.
		new Thread(scanTask).start();
		ArrayList<VideoInfo> scanned = videoList;
		for (int i = 0; i < scanned.size(); i++) {
			VideoInfo videoInfo = scanned.get(i);
			Log.e("dev", videoInfo.getVideoName() + "1111111");

		}

	}

	/**
	 * The filter calls this again for each directory; results go into the list, not into the array
	 * listFiles returns.
	 */
	void scanDirectory(
			final ArrayList<VideoInfo> videoList, File f) {
		Log.e("dev", "  " + f);
		f.listFiles(new VideoFileFilter(this, videoList));
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The START drawer check picks between the drawer call and the default back handling.
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.test_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Settings is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Every item ends with the same drawer call and is reported as handled; only nav_camera also
	 * opens WebViewTest.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int currentId = item.getItemId();
		if (currentId == R.id.nav_camera) {
			Intent intent = new Intent(TestActivity.this, WebViewTest.class);
			startActivity(intent);

		}

		final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(Gravity.START);

		return true;

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
