/*
 * Robolectric tests of AboutUsContainerActivity. Each test starts from a fully set-up activity
 * whose main looper has been drained, so fragment transactions have committed. The helpers click a
 * button and drain again, find the WebBrowserFragment by its tag, and check the action bar title
 * against the last URL its WebView loaded. setNetwork fakes the state of each connection type
 * through the shadow ConnectivityManager. The tests cover the first screen and recreation. They
 * also cover each web page button with its progress bar, the store buttons with and without an app
 * to handle them, offline and wifi-only behaviour, and leaving through back or the up arrow.
 */
package com.evdenia.onetouchlight.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.onetouchlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsContainerActivityTest {
    private static final String PACKAGE = "com.evdenia.onetouchlight";
    private AboutUsContainerActivity activity;

    @Before
    public void openAbout() {
        activity = Robolectric.buildActivity(AboutUsContainerActivity.class).setup().get();
        // Lets the first fragment transaction finish before any test looks for AboutFragment.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
    }

    private WebBrowserFragment page() {
        // Returns null while no web page is shown, which the tests use to assert that the about
        // screen is back.
        return (WebBrowserFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("WebBrowserFragment");
    }

    private void assertPage(String title, String url) {
        assertEquals(title, activity.getSupportActionBar().getTitle());
        // The shadow WebView records the URL passed to its last load, so this proves the page was
        // requested, not that it rendered.
        assertEquals(url, shadowOf(page().webView).getLastLoadedUrl());
    }

    private void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only two detailed states occur: CONNECTED for State.CONNECTED and DISCONNECTED for
        // anything else.
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The info is built with subtype 0 and marked available, so only its state makes the
        // connection count as up or down.
        shadowOf(manager).setNetworkInfo(type,
                ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
    }

    @Test
    public void opensTitledWithSevenButtonsAndNoProgress() {
        assertEquals("About US", activity.getSupportActionBar().getTitle());
        assertEquals("About US", activity.toolbar.getTitle());
        assertTrue(activity.toolbar.getNavigationIcon() != null);
        int[] buttons = {R.id.buttonRateUs, R.id.buttonFBLike, R.id.buttonTWFollow,
                R.id.buttonMoreApps, R.id.buttonPrivacyPolicy, R.id.buttonTermsOfUse,
                R.id.buttonLicense};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container) instanceof AboutFragment);
        // No page is loading at start, so the bar must not be visible.
        assertFalse(activity.progressBar.getVisibility() == View.VISIBLE);
    }

    @Test
    public void recreatingKeepsOneAboutScreen() {
        // recreate() tears the activity down and rebuilds it from saved state. A single child in
        // the frame shows the about fragment was not added a second time.
        activity = Robolectric.buildActivity(AboutUsContainerActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildCount());
    }

    @Test
    public void eachPageButtonLoadsItsPageUnderItsTitle() {
        Object[][] pages = {
                {R.id.buttonFBLike, "Example Studio On Facebook", "https://www.facebook.com/examplestudio"},
                {R.id.buttonTWFollow, "Example Studio On Twitter", "https://twitter.com/examplestudio"},
                {R.id.buttonPrivacyPolicy, "Privacy Policy", "http://examplestudio.example/apis/otl/pp.html"},
                {R.id.buttonTermsOfUse, "Terms Of Use", "http://examplestudio.example/apis/otl/tou.html"},
                {R.id.buttonLicense, "License", "http://examplestudio.example/apis/otl/l.html"},
        };
        for (Object[] p : pages) {
            click((Integer) p[0]);
            assertPage((String) p[1], (String) p[2]);
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
            // At 50 the bar stays up, and only at 100 does it become INVISIBLE, not GONE.
            shadowOf(page().webView).getWebChromeClient().onProgressChanged(page().webView, 50);
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
            shadowOf(page().webView).getWebChromeClient().onProgressChanged(page().webView, 100);
            assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
            // Going back pops the page, so each pass of the loop starts again from the about
            // screen.
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void storeButtonsOpenTheStoreApp() {
        click(R.id.buttonRateUs);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate Us targets the store app's details page for this package through a market: URI.
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
        click(R.id.buttonMoreApps);
        assertEquals("market://search?q=examplestudio&c=apps",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // When an app takes the store intent, no web page is shown.
        assertNull(page());
    }

    @Test
    public void storeButtonsShowTheStorePageWhereNoAppTakesIt() {
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // market: intents fail. The screen must then fall back to loading the https store pages in
        // its web fragment.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.buttonRateUs);
        assertPage("Rate Us", "https://play.google.com/store/apps/details?id=" + PACKAGE);
        activity.onBackPressed();
        idle();
        click(R.id.buttonMoreApps);
        assertPage("Other Example Studio Apps",
                "https://play.google.com/store/search?q=examplestudio&c=apps");
    }

    @Test
    public void offlineShowsTheErrorAndStays() {
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        // With both mobile and wifi down, the device counts as offline.
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        click(R.id.buttonLicense);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        click(R.id.buttonRateUs);
        // When offline, the store button neither starts an intent nor opens a page, and the title
        // stays "About US".
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(page());
        assertEquals("About US", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void wifiAloneCountsAsOnline() {
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        // A connected wifi is enough even while mobile is down.
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        click(R.id.buttonLicense);
        assertPage("License", "http://examplestudio.example/apis/otl/l.html");
    }

    @Test
    public void backReturnsFromAPageThenLeaves() {
        click(R.id.buttonPrivacyPolicy);
        // The first back only pops the page; the second, with no page left, finishes the activity.
        activity.onBackPressed();
        idle();
        assertNull(page());
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container) instanceof AboutFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowReturnsFromAPageThenLeaves() {
        click(R.id.buttonTermsOfUse);
        // android.R.id.home is the up arrow, and it follows the same two steps as back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertNull(page());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
