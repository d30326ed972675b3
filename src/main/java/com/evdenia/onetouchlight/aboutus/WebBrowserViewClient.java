/*
 * Setting this client keeps link navigation inside the WebView. Its error callback takes no
 * action, so failed loads are not reported.
 */
package com.evdenia.onetouchlight.aboutus;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebBrowserViewClient extends WebViewClient {
    final WebBrowserFragment fragment;

    WebBrowserViewClient(WebBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
