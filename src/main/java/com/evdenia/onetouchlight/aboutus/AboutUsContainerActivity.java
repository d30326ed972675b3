/*
 * Hosts the About flow. It sets its toolbar as the action bar, shows AboutFragment on first
 * creation, and offers fragments two helpers: one swaps pages with back-stack entries, the other
 * shows or hides a shared progress bar. The up arrow acts like back, so it pops a page or leaves
 * the activity.
 */
package com.evdenia.onetouchlight.aboutus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.evdenia.onetouchlight.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class AboutUsContainerActivity extends ActionBarActivity {
    /**
     * Set in onCreate from the layout and installed as the support action bar when present.
     */
    Toolbar toolbar;
    /**
     * Shown and hidden by WebBrowserFragment and WebBrowserChromeClient through
     * setProgressVisible.
     */
    SmoothProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_container_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (SmoothProgressBar) findViewById(R.id.smoothProgressBar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setupActionBar();
        }
        // Created on every onCreate but added only on a fresh start, so a restored instance gets
        // no duplicate.
        Fragment fragment = new AboutFragment();
        getSupportActionBar().setTitle("About US");
        // After a rotation or restore, the fragment manager brings back the shown fragment itself.
        if (savedInstanceState == null) {
            addFragment(fragment);
        }
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up triggers a back press: it pops one page, or finishes the activity when the stack is
        // empty.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's layout space, so hiding it does not shift the page below.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    public void replaceFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag names the back-stack entry and the new fragment, so each browser page pushed can
        // be popped by back.
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.replace(R.id.frame_container, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added without a back-stack entry, so back from the first page closes the activity
        // instead of leaving an empty container.
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }
}
