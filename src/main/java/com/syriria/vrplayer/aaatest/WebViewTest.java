/*
 * Test page that loads a web page with JavaScript and DOM storage enabled, and returns picked
 * files to its upload fields. FileChooserClient stores the pending callback in one of two fields
 * and starts the picker. onActivityResult then answers that callback and clears it.
 */
package com.syriria.vrplayer.aaatest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;

public class WebViewTest extends BaseActivity {

	private WebView webView;
	ValueCallback<Uri> legacyUploadCallback;
	public ValueCallback<Uri[]> filePathCallback;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_web_view_test;
	}

	@Override
	protected void initViews() {

		setTitleText("webViewTest");

		webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl("http://m.portal.example/html/activity.html");
		webView.setWebViewClient(new PageViewClient(WebViewTest.this));
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FileChooserClient(this));

	}

 
	// Hands the file chooser result to the pending upload callback
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri results = null;
		// On API 21 and later, only request 100 with a stored callback is answered; parseResult
		// turns the result code and intent into the Uri array.
		if (Build.VERSION.SDK_INT >= 21) {
			if (requestCode != 100 || filePathCallback == null) {
				return;
			}
			filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			filePathCallback = null;
			return;
		}
		if (requestCode != 1) {
			Toast.makeText(this, "Failed to Upload Image", Toast.LENGTH_LONG).show();
			return;
		}
		if (legacyUploadCallback == null) {
			return;
		}
		// A cancelled or empty pick still sends null, which ends the page's waiting upload.
		if (data != null && resultCode == Activity.RESULT_OK) {
			results = data.getData();
		}

		legacyUploadCallback.onReceiveValue(results);
		legacyUploadCallback = null;

	}
	
 

	@Override
	protected void onNavigationClick() {
		super.onNavigationClick();
		// Toolbar navigation closes the page.
		finish();
	}

 
}
