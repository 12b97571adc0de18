/*
 * Checks the four screens of the aaatest package under Robolectric. The storage-scanning drawer
 * screen is checked for the files it finds and for its menu link. The button screen is checked
 * against fake MediaStore providers, one with a single video and one with no cursor. Further tests
 * cover the notes list that adds and deletes rows, and the web screen's link handling and file
 * chooser. Several screens do their work off the main thread, so the tests poll with
 * TestData.waitFor. Each test first clears the app's static state and the static video list, which
 * would otherwise carry over from test to test.
 */
package com.syriria.vrplayer.aaatest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The four test screens in aaatest.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    /**
     * TestActivity.videoList is static, so entries found by an earlier test's scan would otherwise
     * count here.
     */
    @Before
    public void setUp() throws Exception {
        TestData.resetAppState();
        TestActivity.videoList.clear();
    }

    @Test
    public void drawerScreenFindsMp4FilesAndOpensWebViewTest() throws Exception {
        // The upper-case MP4 still counts, while the avi file does not, so three of the four files
        // should be found.
        TestData.createExternalFile("Movies/Trip/CLIP.MP4");
        TestData.createExternalFile("Movies/clip.avi");
        // The extension starts at the last dot, and folders with a dot are entered too.
        TestData.createExternalFile("Movies/clip.old.mp4");
        TestData.createExternalFile("Backup.2/clip.mp4");
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        // The extra pause gives a scan that is still running time to add a further entry, which
        // the set comparison would then catch. Names are compared as a set because the scan order
        // is not fixed.
        TestData.waitFor(() -> TestActivity.videoList.size() == 3);
        Thread.sleep(200);
        Set<String> names = new HashSet<>();
        for (Object video : TestActivity.videoList) {
            names.add(((zige.vrplay.greendao.VideoInfo) video).getVideoName());
        }
        assertEquals(new HashSet<>(Arrays.asList("CLIP.MP4", "clip.old.mp4", "clip.mp4")), names);

        // Choosing the nav_camera item must start WebViewTest, which shows up as the next started
        // intent.
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_camera, 0);

        assertEquals(WebViewTest.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers MediaStore's video and thumbnail queries with one video. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Rows are built for whatever projection the caller asks for, and values go in by
         * position. The video row's five values therefore have to match the screen's projection in
         * count and order, or addRow throws. Any URI other than the video table is answered as a
         * thumbnail query. Id 7 ties the video row to its thumbnail row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{7, "/sdcard/a.mp4", "a", "video/mp4", "a.mp4"});
            } else {
                cursor.addRow(new Object[]{"/sdcard/thumbs/7.jpg", 7});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as successfully loaded.
            return true;
        }

        /**
         * The screens under test only query, so the write operations return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void buttonScreenListsMediaStoreVideos() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the activity's MediaStore queries to the
        // fake.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        final TestButtonActivity activity = Robolectric.setupActivity(TestButtonActivity.class);
        final TextView text = (TextView) activity.findViewById(R.id.text);

        // The text is filled in after loading off the main thread, so the test waits until it is
        // not empty.
        TestData.waitFor(() -> text.getText().length() > 0);

        // One block per video: its path, then a line with the matching thumbnail path.
        assertEquals("/sdcard/a.mp4\nbitmap: /sdcard/thumbs/7.jpg\n", text.getText().toString());
    }

    /** Gives MediaStore no cursor at all. */
    public static class NoMediaProvider extends FakeMediaProvider {
        /**
         * A null cursor makes the screen show a toast instead of filling its text.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }
    }

    @Test
    public void buttonScreenWithoutMediaStoreSaysSo() throws Exception {
        Robolectric.setupContentProvider(NoMediaProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupActivity(TestButtonActivity.class);

        TestData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有找到可播放视频文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void greenDaoScreenAddsOnDoneAndButtonAndDeletesOnTap() {
        TestGreenDaoAtvivity activity = Robolectric.setupActivity(TestGreenDaoAtvivity.class);
        EditText note = (EditText) activity.findViewById(R.id.editTextNote);
        android.view.View button = activity.findViewById(R.id.buttonAdd);
        ListView list = activity.getListView();
        assertFalse(button.isEnabled());

        note.setText("first");
        assertTrue(button.isEnabled());
        // Pressing done adds the note just like the button, empties the field and disables the
        // button again.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("", note.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(1, list.getAdapter().getCount());

        note.setText("second");
        button.performClick();
        assertEquals(2, list.getAdapter().getCount());

        // Idling lets the list lay out its rows, so getChildAt(0) returns a view for the click.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first row removes "first". The adapter's items are cursors, so the remaining
        // row is read through its VIDEO_NAME column.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));

        assertEquals(1, list.getAdapter().getCount());
        Cursor left = (Cursor) list.getAdapter().getItem(0);
        assertEquals("second", left.getString(left.getColumnIndex("VIDEO_NAME")));
    }

    @Test
    public void webViewScreenKeepsLinksAndPicksFiles() {
        WebViewTest activity = Robolectric.setupActivity(WebViewTest.class);
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // The screen loads a fixed start page when it is created.
        assertEquals("http://m.portal.example/html/activity.html", shadowOf(webView).getLastLoadedUrl());

        // A true return means the client handles the link itself, and it does so by loading it in
        // this same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://m.portal.example/b.html"));
        assertEquals("http://m.portal.example/b.html", shadowOf(webView).getLastLoadedUrl());

        // The callback is never called in this test. The params only supply the chooser intent
        // through createIntent, which the screen is expected to launch.
        ValueCallback<Uri[]> callback = value -> { };
        final Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return chooser; }
        };
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, params));

        // The result goes through the WebView provider, which Robolectric lacks.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The same intent object is started for a result, with request code 100.
        assertEquals(chooser, started.intent);
        assertEquals(100, started.requestCode);
    }
}
