package com.syriria.vrplayer.aaatest;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every link in the same WebView instead of handing it to a browser.
 */
class PageViewClient extends WebViewClient {
	final WebViewTest activity;

	PageViewClient(WebViewTest activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
