/*
 * Shows one web page with JavaScript enabled. It reads the URL from its arguments, shows the
 * host's progress bar, and starts the load. WebBrowserChromeClient hides the bar again at full
 * progress.
 */
package com.evdenia.onetouchlight.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evdenia.onetouchlight.R;

public class WebBrowserFragment extends AboutBaseFragment {

    View rootView;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.webbrowser_fragment, container, false);
        setupWebView();
        return rootView;
    }

    private void setupWebView() {
        webView = (WebView) rootView.findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebBrowserViewClient(this));
        webView.setWebChromeClient(new WebBrowserChromeClient(this));
        // getArguments must have been set by the caller, or this throws NullPointerException. If
        // the key is absent, nothing loads and the progress bar stays hidden.
        String url = getArguments().getString("BUNDLE_KEY_WEBURL");
        if(url!=null && isAdded()) {
            getAboutActivity().setProgressVisible(true);
            webView.loadUrl(url);
        }
    }
}
