/*
 * Fills the screen with a view whose background colour is the light, and a click on that view
 * opens a SettingsDialog with this activity as its listener. The dialog calls back into
 * onOptionSelected with the row that was picked. Colour and brightness rows open a second list
 * dialog, and the index picked there reads the value at the same index of a matching resource
 * array. The other rows start the about screen or finish the activity.
 */
package com.evdenia.onetouchlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evdenia.onetouchlight.aboutus.AboutUsContainerActivity;
import com.evdenia.onetouchlight.settings.OptionSelectedListener;
import com.evdenia.onetouchlight.settings.SettingsDialog;

/**
 * The launcher screen: the light fills it, and one touch on it opens SettingsDialog.
 */
public class LightActivity extends Activity implements OptionSelectedListener {
    /**
     * Package-private so that tests in the same package can click it and read its background.
     */
    View light;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light_activity);
        light = findViewById(R.id.light);
        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each touch, so no picker state carries over between
                // touches.
                SettingsDialog dialog = new SettingsDialog(LightActivity.this);
                dialog.setListener(LightActivity.this);
                dialog.show();
            }
        });
    }

    /**
     * position follows SettingsDialog.buildOptionItems: 0 colour, 1 brightness, 2 about, 3 exit.
     */
    @Override
    public void onOptionSelected(Dialog dialog, View view, int position) {
        // Dismissed before acting, so the settings dialog is already gone when the follow-up
        // picker or the next activity appears.
        dialog.dismiss();
        // A position outside 0 to 3 only dismisses the dialog.
        switch (position) {
            case 0:
                showChoice("Set Screen Light Color", R.array.light_color_names,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface choice, int which) {
                                // The names array and the values array must line up by index:
                                // which is the row in light_color_names, and it picks the colour
                                // at that same index. For example, row 1, "Red", gives Color.RED.
                                TypedArray colors = getResources().obtainTypedArray(R.array.light_color_values);
                                // The fallback is white if the array has no colour at that index.
                                light.setBackgroundColor(colors.getColor(which, Color.WHITE));
                                // The TypedArray is recycled right after the single read, because
                                // it is obtained anew on each pick.
                                colors.recycle();
                            }
                        });
                break;
            case 1:
                showChoice("Set Screen Light Brightness", R.array.brightness_names,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface choice, int which) {
                                TypedArray levels = getResources().obtainTypedArray(R.array.brightness_values);
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                // The values are window brightness fractions, for example row 0,
                                // "Low", gives 0.25. The fallback 1f is used when the entry is
                                // missing.
                                params.screenBrightness = levels.getFloat(which, 1f);
                                levels.recycle();
                                // Changing the attribute object alone has no effect; setAttributes
                                // is what applies the new brightness to the window.
                                getWindow().setAttributes(params);
                            }
                        });
                break;
            case 2:
                startActivity(new Intent(this, AboutUsContainerActivity.class));
                break;
            case 3:
                finish();
                break;
        }
    }

    private void showChoice(String title, int namesId, DialogInterface.OnClickListener onPick) {
        new AlertDialog.Builder(this).setTitle(title).setItems(namesId, onPick).show();
    }
}
