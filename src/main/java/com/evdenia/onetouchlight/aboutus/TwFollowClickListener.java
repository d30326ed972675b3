/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openTwitter.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class TwFollowClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    TwFollowClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openTwitter();
    }
}
