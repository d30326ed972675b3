/*
 * Builds the About screen and routes each button to a destination. onCreateView inflates the
 * layout, binds seven buttons, and gives each one a small listener object that calls back into one
 * open method here. Each open method first asks isNetworkAvailable whether the device is online.
 * If it is offline, the method shows a toast and stops. Page actions set the action bar title, put
 * a URL under the argument key BUNDLE_KEY_WEBURL of a new WebBrowserFragment, and swap it in
 * through the container's back-stacked replaceFragment. Rate and more-apps actions try a store
 * intent first and use the in-app browser only when nothing can handle that intent.
 */
package com.evdenia.onetouchlight.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.evdenia.onetouchlight.R;

public class AboutFragment extends AboutBaseFragment {

    /**
     * Filled by bindViews. They must be set before setClickListeners dereferences them, or it
     * throws NullPointerException.
     */
    private Button rateUsButton, fbLikeButton, twFollowButton, moreAppsButton,
            privacyPolicyButton, termsOfUseButton, licenseButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is attached to container by the fragment
        // manager, not by the inflater.
        View rootView = inflater.inflate(R.layout.fragment_aboutus, container,
                false);
        // Order matters: setClickListeners dereferences the button fields that bindViews fills
        // here.
        bindViews(rootView);
        setClickListeners();
        // The view is made again when back or up returns from a page, so the title returns too.
        getAboutActivity().getSupportActionBar().setTitle("About US");
        return rootView;
    }


    /**
     * Each id must exist in fragment_aboutus. Otherwise findViewById returns null and the matching
     * setOnClickListener call fails.
     */
    private void bindViews(View rootView) {
        rateUsButton = (Button) rootView.findViewById(R.id.buttonRateUs);
        fbLikeButton = (Button) rootView.findViewById(R.id.buttonFBLike);
        twFollowButton = (Button) rootView.findViewById(R.id.buttonTWFollow);
        moreAppsButton = (Button) rootView.findViewById(R.id.buttonMoreApps);

        privacyPolicyButton = (Button) rootView.findViewById(R.id.buttonPrivacyPolicy);
        termsOfUseButton = (Button) rootView.findViewById(R.id.buttonTermsOfUse);
        licenseButton = (Button) rootView.findViewById(R.id.buttonLicense);
    }

    /**
     * Each listener keeps this fragment and calls one of its package-private open methods on a
     * click.
     */
    private void setClickListeners() {
        rateUsButton.setOnClickListener(new RateUsClickListener(this));
        fbLikeButton.setOnClickListener(new FbLikeClickListener(this));
        twFollowButton.setOnClickListener(new TwFollowClickListener(this));
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
        privacyPolicyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
        termsOfUseButton.setOnClickListener(new TermsOfUseClickListener(this));
        licenseButton.setOnClickListener(new LicenseClickListener(this));
    }

    /**
     * When offline, it returns before the title or fragment changes, so the About screen stays as
     * it was.
     */
    void openLicense() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        getAboutActivity().getSupportActionBar().setTitle("License");
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        // The key must match the one WebBrowserFragment reads in setupWebView, or the browser
        // loads nothing.
        bundle.putString("BUNDLE_KEY_WEBURL", "http://examplestudio.example/apis/otl/l.html");
        fragment.setArguments(bundle);
        // The swap goes on the back stack, so back or up pops it and onCreateView runs again here.
        getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
    }

    /**
     * Same flow as openLicense, with its own title and page URL.
     */
    void openTermsOfUse() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        getAboutActivity().getSupportActionBar().setTitle("Terms Of Use");
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_WEBURL", "http://examplestudio.example/apis/otl/tou.html");
        fragment.setArguments(bundle);
        getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
    }

    /**
     * Same flow as openLicense, with its own title and page URL.
     */
    void openPrivacyPolicy() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        getAboutActivity().getSupportActionBar().setTitle("Privacy Policy");
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_WEBURL", "http://examplestudio.example/apis/otl/pp.html");
        fragment.setArguments(bundle);
        getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
    }

    /**
     * Lists the publisher's apps, preferring a store app over the in-app browser.
     */
    void openOtherApps() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A market scheme URI opens only in an installed store app. startActivity throws
            // ActivityNotFoundException when none can handle it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplestudio&c=apps")));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: show the store page in the in-app browser
            getAboutActivity().getSupportActionBar().setTitle("Other Example Studio Apps");
            WebBrowserFragment fragment = new WebBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_WEBURL", "https://play.google.com/store/search?q=examplestudio&c=apps");
            fragment.setArguments(bundle);
            getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
        }
    }

    /**
     * Same flow as openLicense, with a Twitter profile URL.
     */
    void openTwitter() {
       if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        getAboutActivity().getSupportActionBar().setTitle("Example Studio On Twitter");
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_WEBURL", "https://twitter.com/examplestudio");
        fragment.setArguments(bundle);
        getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
    }

    /**
     * Same flow as openLicense, with a Facebook page URL.
     */
    void openFacebook() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        getAboutActivity().getSupportActionBar().setTitle("Example Studio On Facebook");
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_WEBURL", "https://www.facebook.com/examplestudio");
        fragment.setArguments(bundle);
        getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
    }

    /**
     * Opens this app's store listing, preferring a store app and falling back to the web listing.
     */
    void openRateUs() {
        if (!isNetworkAvailable(this.getAboutActivity())) {
            Toast.makeText(getAboutActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        String appPackageName = getAboutActivity().getApplicationContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: show the store page in the in-app browser
            getAboutActivity().getSupportActionBar().setTitle("Rate Us");
            WebBrowserFragment fragment = new WebBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_WEBURL", "https://play.google.com/store/apps/details?id=" + appPackageName);
            fragment.setArguments(bundle);
            getAboutActivity().replaceFragment(fragment, "WebBrowserFragment");
        }
    }

    /**
     * Returns true only when the mobile or Wi-Fi network reports the CONNECTED state. Other
     * network types count as offline. The service is looked up through the host activity.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getAboutActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo returns null when the device has no network of that type, which is
            // why both checks test for null.
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null
                    && mobileNetwork.getState() == NetworkInfo.State.CONNECTED) {
                isNetworkAvailable = true;
            } else {

                // Wi-Fi is checked only when mobile data is not connected. Either one is enough.
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork != null
                        && wifiNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    isNetworkAvailable = true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing host activity, is printed and leaves the result
            // false. Callers then show the network error toast.
            e.printStackTrace();
        }
        return isNetworkAvailable;
    }
}
