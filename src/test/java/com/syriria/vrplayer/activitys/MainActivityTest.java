/*
 * Exercises the video grid screen under Robolectric. Tapping a video starts the player with its
 * path, and a long press enters edit mode, where taps only toggle the selection and delete removes
 * the checked rows from the repository. Cancel or back leaves edit mode, and the floating menu
 * opens three screens. Most tests grant storage permissions and insert two videos before starting,
 * so the grid fills from the repository; the last test starts without permissions to see the
 * screen hand off to the permission screen and close on quit.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;
import com.syriria.vrplayer.data.VideoRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zige.vrplay.greendao.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every test starts from the same app state; the row counts
        // asserted below depend on it.
        TestData.resetAppState();
    }

    private void startWithTwoVideos() {
        // Granting both storage permissions first keeps the activity from starting the permission
        // screen, which would otherwise be the next started intent (compare the last test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestData.insertVideo("first.mp4", "/sdcard/first.mp4");
        TestData.insertVideo("second.mp4", "/sdcard/second.mp4");
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        grid = (GridView) activity.findViewById(R.id.video_grid);
    }

    /**
     * Calls the grid's long-click listener directly with the child view, position and id, then
     * idles the looper so the switch into edit mode has run.
     */
    private void longPress(int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position,
                grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsVideosAndTapPlaysOne() {
        startWithTwoVideos();

        assertEquals(2, grid.getAdapter().getCount());
        // A child count of 2 shows both rows were laid out, which the getChildAt calls below rely
        // on.
        assertEquals(2, grid.getChildCount());

        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BJVrPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/second.mp4", intent.getStringExtra("videoPath"));
    }

    @Test
    public void longPressEditsAndDeleteRemovesCheckedVideo() {
        startWithTwoVideos();

        longPress(0);

        // A long press enters edit mode: the edit bar shows, the floating menu hides, and the
        // pressed item is checked with its check mark shown and activated.
        assertTrue(activity.editing);
        assertEquals(View.VISIBLE, activity.editBar.getVisibility());
        assertEquals(View.GONE, activity.fabMenu.getVisibility());
        assertTrue(grid.isItemChecked(0));
        View check = grid.getChildAt(0).findViewById(R.id.video_check);
        assertTrue(check.isShown() && check.isActivated());
        // A tap while editing only changes the selection.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        // The second tap on the same item unchecks it again, so only item 0 stays checked and the
        // delete below removes the first video alone.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.edit_delete).performClick();

        // Delete removes the row from the repository, shrinks the adapter to one item and ends
        // edit mode.
        List<VideoInfo> rows = VideoRepository.getInstance(activity).loadAll();
        assertEquals(1, rows.size());
        assertEquals("/sdcard/second.mp4", rows.get(0).getVideoPath());
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(activity.editing);
        assertEquals(View.GONE, activity.editBar.getVisibility());
    }

    @Test
    public void cancelAndBackLeaveEditMode() {
        startWithTwoVideos();

        longPress(1);
        // Cancel clears the selection and hides the check marks but leaves both rows in the
        // repository.
        activity.findViewById(R.id.edit_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.editing);
        assertEquals(View.GONE, activity.editBar.getVisibility());
        assertEquals(View.VISIBLE, activity.fabMenu.getVisibility());
        assertEquals(0, grid.getCheckedItemCount());
        assertFalse(grid.getChildAt(1).findViewById(R.id.video_check).isShown());
        assertEquals(2, VideoRepository.getInstance(activity).loadAll().size());

        longPress(1);
        // Back while editing only leaves edit mode; the activity keeps running.
        activity.onBackPressed();

        assertFalse(activity.editing);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fabMenuOpensItsThreeScreens() {
        startWithTwoVideos();
        View addItem = activity.findViewById(R.id.fab_add_local);
        int[] items = {R.id.fab_add_local, R.id.fab_wifi_import, R.id.fab_setting};
        Class[] screens = {AddLocalVideoActivity.class, WifiImportActivity.class, SettingActivity.class};

        // Each round opens the menu, clicks one item and expects that item's screen to start. The
        // GONE check at the top of the next round shows the menu has closed again after the click.
        for (int i = 0; i < items.length; i++) {
            assertEquals(View.GONE, addItem.getVisibility());
            activity.findViewById(R.id.fab_main).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(items[i]).getVisibility());

            activity.findViewById(items[i]).performClick();

            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, addItem.getVisibility());
    }

    @Test
    public void missingPermissionsAskAndQuitClosesMain() {
        activity = Robolectric.setupActivity(MainActivity.class);

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), request.getComponent().getClassName());

        // Result code 1 from the permission screen, the code its quit button returns, makes the
        // main screen finish.
        shadowOf(activity).receiveResult(request, 1, null);

        assertTrue(activity.isFinishing());
    }
}
