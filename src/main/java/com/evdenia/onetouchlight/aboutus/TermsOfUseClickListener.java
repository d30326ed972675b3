/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openTermsOfUse.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class TermsOfUseClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    TermsOfUseClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openTermsOfUse();
    }
}
