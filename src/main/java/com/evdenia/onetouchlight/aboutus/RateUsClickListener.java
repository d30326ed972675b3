/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openRateUs.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class RateUsClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    RateUsClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRateUs();
    }
}
