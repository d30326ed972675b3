/*
 * Callback the settings dialog uses to report which option row was tapped.
 */
package com.evdenia.onetouchlight.settings;

import android.app.Dialog;
import android.view.View;

public interface OptionSelectedListener {
    void onOptionSelected(Dialog dialog, View view, int position);
}
