/*
 * Gives the About screen fragments typed access to the container activity that hosts them.
 */
package com.evdenia.onetouchlight.aboutus;

import android.support.v4.app.Fragment;

public abstract class AboutBaseFragment extends Fragment {

    public AboutUsContainerActivity getAboutActivity() {
        return (AboutUsContainerActivity) getActivity();
    }
}
