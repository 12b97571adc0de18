/*
 * Test screen over the greenDAO video table. It lists every row by name and path, inserts a row
 * from the text field, and deletes a row when it is tapped. The list is fed by a raw cursor on the
 * shared database rather than DAO queries, so every insert or delete calls requery to refresh it.
 */
package com.syriria.vrplayer.aaatest;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.AppContext;

import java.text.DateFormat;
import java.util.Date;

import zige.vrplay.greendao.DaoMaster;
import zige.vrplay.greendao.DaoSession;
import zige.vrplay.greendao.VideoInfo;
import zige.vrplay.greendao.VideoInfoDao;

public class TestGreenDaoAtvivity extends ListActivity {

	private SQLiteDatabase database;
	private EditText noteInput;

	private DaoMaster daoMaster;
	private DaoSession daoSession;

	private Cursor cursor;

	private VideoInfoDao videoInfoDao;
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_green_dao_atvivity);

 
		daoMaster = AppContext.getDaoMaster(this);
		daoSession = AppContext.getDaoSession(this);
		videoInfoDao = daoSession.getVideoInfoDao();

		database = daoMaster.getDatabase();

		String textColumn = VideoInfoDao.Properties.videoName.columnName;
		// COLLATE LOCALIZED is an Android SQLite collation that orders names by the device locale.
		String orderBy = textColumn + " COLLATE LOCALIZED ASC";
		cursor = database.query(videoInfoDao.getTablename(), videoInfoDao.getAllColumns(), null, null, null, null,
				orderBy);
		String[] from = {
		 VideoInfoDao.Properties.videoName.columnName, VideoInfoDao.Properties.videoPath.columnName
		 };
		int[] to = { android.R.id.text1, android.R.id.text2 };

		// SimpleCursorAdapter takes row ids from the cursor's _id column, and onListItemClick
		// passes that id to deleteByKey.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				from, to);
		setListAdapter(adapter);

		noteInput = (EditText) findViewById(R.id.editTextNote);
		setupInput();
		 
	}

	protected void setupInput() {

		noteInput.setOnEditorActionListener(new EditorActionListener(this));
		View button = findViewById(R.id.buttonAdd);
		// The add button starts disabled; the text watcher is handed the button so it can change
		// that.
		button.setEnabled(false);
		noteInput.addTextChangedListener(new NoteTextWatcher(this, button));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		videoInfoDao.deleteByKey(id);
		Log.d("DaoExample", "Deleted videoInfo, ID: " + id);
		cursor.requery();
	}

	@Override
	protected void onDestroy() {
		// The cursor stays open for the activity's whole life and is closed only here.
		cursor.close();
		super.onDestroy();
	}

	public void onMyButtonClick(View view) {
		addNote();
	}

	final void  addNote() {
		String noteText = noteInput.getText().toString();
		noteInput.setText("");

		// The note text becomes the name and an "Added on" timestamp fills the path column. For
		// example, a note "abc" is listed as "abc" above "Added on" plus the current date and
		// time.
		String comment = "Added on " +
				DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date());
		VideoInfo videoInfo = new VideoInfo();
		videoInfo.setVideoPath(comment);
		videoInfo.setVideoName(noteText);
		videoInfo.setVideoAddDate(new Date());
		videoInfo.setVideoAllTime("00:00:00");
		
		// insert writes the generated key back into the entity, which the log line then reads.
		videoInfoDao.insert(videoInfo);
		Log.d("DaoExample", "Inserted new videoInfo, ID: " + videoInfo.getId());
		cursor.requery();
	}
	
	
	 
}
