/*
 * Forwards a click on its button to the AboutFragment that created it, which runs openFacebook.
 */
package com.evdenia.onetouchlight.aboutus;

import android.view.View;

class FbLikeClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    FbLikeClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFacebook();
    }
}
