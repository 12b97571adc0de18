/*
 * Application subclass holding app-wide state. It keeps one greenDAO database master and one
 * session, created lazily on first request and shared through static fields. It also keeps a
 * static instance reference, set in onCreate. onCreate registers an activity lifecycle tracker and
 * logs whether AppInfo reports a debug build.
 */
package com.syriria.vrplayer;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import com.syriria.vrplayer.manager.ActivityTracker;
import com.syriria.vrplayer.ui.BaseApplication;
import com.syriria.vrplayer.util.AppInfo;

import java.util.HashMap;

import zige.vrplay.greendao.DaoMaster;
import zige.vrplay.greendao.DaoSession;
import zige.vrplay.greendao.DevOpenHelper;
import zige.vrplay.greendao.OpenHelper;

public class AppContext extends BaseApplication {

	private static DaoMaster daoMaster;

	private static DaoSession daoSession;

	private static OpenHelper dbHelper;
	
	private HashMap cache=new HashMap();
	private static AppContext appInstance;
	private Account account=null;
	
	/**
	 * Opens the writable database db_video_info on the first call and returns the same master
	 * afterwards. The context is only used on that first call.
	 */
	public static DaoMaster getDaoMaster(Context context) {
		if (daoMaster == null) {
			dbHelper = new DevOpenHelper(context, "db_video_info", null);
			daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
		}
		return daoMaster;
	}
	public static AppContext getInstance() {
		return appInstance;
	}
 
	/**
	 * Builds one session from the master, creating the master first when needed, so both getters
	 * work on the same database.
	 */
	public static DaoSession getDaoSession(Context context) {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster(context);
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}
	
	//是否是DEBUG模式
		private void logDebugState(){
			
			if(AppInfo.isDebug())
			Log.e("dev", " 2 true");

			else 
			Log.e("dev", " 2 false");

		
		}
		

		/**
		 * Static, so a value set through any instance is read back by every instance.
		 */
		private static boolean enabled=false;
		public void setEnabled(boolean enabled) {
	         AppContext.enabled = enabled;
	    }

	    public boolean isEnabled() {
	        return enabled;
	    }
		

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else in startup runs, so getInstance returns null only before
		// onCreate.
		appInstance = this;
		registerActivityLifecycleCallbacks(new ActivityTracker());
		logDebugState();
	}

    
}
