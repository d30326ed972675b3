/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openLicense.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class LicenseClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    LicenseClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openLicense();
    }
}
