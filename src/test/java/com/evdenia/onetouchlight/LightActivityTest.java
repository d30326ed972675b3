/*
 * Robolectric tests of LightActivity, started through the package's launcher intent. openSettings
 * touches the light and takes the newest dialog as the SettingsDialog it opened. pick clicks one
 * of its rows, then drains the main looper so that queued work runs, and checks that the dialog
 * was dismissed. The tests cover the first screen, the four settings rows and each row's effect: a
 * colour, a brightness level, the about screen or finishing.
 */
package com.evdenia.onetouchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenia.onetouchlight.aboutus.AboutUsContainerActivity;
import com.evdenia.onetouchlight.settings.SettingsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {
    private LightActivity activity;
    private SettingsDialog dialog;

    @Before
    public void startFromTheLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evdenia.onetouchlight");
        // Fails if the manifest's launcher entry does not point at LightActivity.
        assertEquals(LightActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through its start-up lifecycle, so the light view is attached
        // and clickable.
        activity = Robolectric.buildActivity(LightActivity.class, launch).setup().get();
    }

    private ListView openSettings() {
        activity.light.performClick();
        // The newest dialog is assumed to be the one just shown by the click; the cast fails if it
        // is any other kind.
        dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        return (ListView) dialog.findViewById(R.id.ListView_dialogOptions);
    }

    private void pick(int position) {
        ListView options = openSettings();
        // No row view is passed, and the position doubles as the item id.
        options.performItemClick(null, position, position);
        // Runs pending main-looper tasks before the dismissal check, so posted work is not missed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private int lightColor() {
        // The cast needs the background to be a plain colour drawable, both from the layout at
        // start and after setBackgroundColor.
        return ((ColorDrawable) activity.light.getBackground()).getColor();
    }

    @Test
    public void startShowsAWhiteLightFillingTheScreen() {
        assertEquals(Color.WHITE, lightColor());
        // The light's parent being the window's content frame means the light is the root of the
        // layout, so it fills the screen.
        assertEquals(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                activity.light.getParent());
        assertEquals(View.VISIBLE, activity.light.getVisibility());
    }

    @Test
    public void touchOpensSettingsWithFourRowsInOrder() {
        ListView options = openSettings();
        assertTrue(dialog.isShowing());
        assertEquals("Select Option:",
                ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        String[] texts = {"Set Screen Light Color", "Set Screen Light Brightness", "About US",
                "Exit App"};
        assertEquals(texts.length, options.getAdapter().getCount());
        for (int i = 0; i < texts.length; i++) {
            View row = options.getAdapter().getView(i, null, options);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.itemText)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.itemImage)).getDrawable());
        }
    }

    @Test
    public void pickedColourTintsTheLight() {
        pick(0);
        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the name at row 1 before clicking, so that the Color.RED assert checks that names
        // and values line up by index.
        assertEquals("Red", colours.getListView().getAdapter().getItem(1).toString());
        shadowOf(colours).clickOnItem(1);
        assertEquals(Color.RED, lightColor());
    }

    @Test
    public void pickedLevelSetsTheWindowBrightness() {
        pick(1);
        AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Low", levels.getListView().getAdapter().getItem(0).toString());
        shadowOf(levels).clickOnItem(0);
        // A delta of zero demands exactly the 0.25 stored for "Low".
        assertEquals(0.25f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void aboutUsStartsTheAboutScreen() {
        pick(2);
        assertEquals(AboutUsContainerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the about screen must leave the light activity running underneath.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitAppFinishes() {
        pick(3);
        assertTrue(activity.isFinishing());
    }
}
