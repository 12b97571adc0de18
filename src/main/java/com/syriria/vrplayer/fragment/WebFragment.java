/*
 * Builds a WebView in code and loads the address passed to newInstance, with JavaScript turned on.
 */
package com.syriria.vrplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syriria.vrplayer.ui.BaseFragment;

/**
 * Shows the page of the "url" argument; links open inside the same view.
 */
public class WebFragment extends BaseFragment {

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle, which the fragment keeps when the system re-creates it.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The address is read from the arguments, so the fragment must come from newInstance or
        // have a "url" argument set.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
