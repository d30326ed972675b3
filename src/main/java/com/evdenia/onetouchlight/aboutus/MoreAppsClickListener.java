/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openOtherApps.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    MoreAppsClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openOtherApps();
    }
}
