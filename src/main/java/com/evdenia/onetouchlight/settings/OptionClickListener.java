/*
 * Passes a tap on a settings row to the dialog's listener, with the row view and position. Taps
 * are ignored while no listener is set.
 */
package com.evdenia.onetouchlight.settings;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener {
    final SettingsDialog dialog;

    OptionClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(this.dialog, view, position);
        }
    }
}
