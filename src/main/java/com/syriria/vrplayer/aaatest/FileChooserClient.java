/*
 * Answers web page upload fields for WebViewTest. It stores the page's callback on the activity
 * and starts a picker activity, whose result the activity's onActivityResult hands back. On API 21
 * and later, onShowFileChooser is used with request code 100. Older WebViews call openFileChooser,
 * which uses request code 1.
 */
package com.syriria.vrplayer.aaatest;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserClient  extends WebChromeClient {
	final WebViewTest activity;

	  FileChooserClient( WebViewTest activity) {
		super();
		this.activity = activity;
	}

	    @Override
	    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Only one request may be pending, so an earlier unanswered callback gets null and its
        // page stops waiting.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = valueCallback;
        Intent intent = fileChooserParams.createIntent();
        try
        {
        	//system to find a  file browser application
			activity.startActivityForResult(intent, 100);
			// True tells the WebView this callback will be answered later, from onActivityResult.
			return true;
        }
        catch (ActivityNotFoundException anf)
        {
        	//no application can handle the file chooser intent
            activity.filePathCallback = null;
			// The callback is cleared before returning false, so a late result is never sent to
			// it.
			return false;
        }
        
    }

    // WebViews below API 21 call these hidden methods instead; onActivityResult answers them
    // through request code 1.
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooser(valueCallback, acceptType, null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        activity.legacyUploadCallback = valueCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The legacy picker offers only images, whatever acceptType asks for.
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 1);
    }
}
