/*
 * Forwards a click on its button to the AboutFragment that created it, which runs
 * openPrivacyPolicy.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    PrivacyPolicyClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openPrivacyPolicy();
    }
}
