/*
 * Hides the container's progress bar once loading reports 100. The isAdded check skips this after
 * the fragment has left its activity, when getAboutActivity would return null.
 */
package com.evdenia.onetouchlight.aboutus;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebBrowserChromeClient extends WebChromeClient {
    final WebBrowserFragment fragment;

    WebBrowserChromeClient(WebBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if(progress==100) {
            if(fragment.isAdded()) {
                fragment.getAboutActivity().setProgressVisible(false);
            }
        }
    }
}
