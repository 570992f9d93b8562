/*
 * Tests SettingsActivity's four colour swatches and two gradient checkboxes. Swatch colours are
 * read from their ColorDrawable backgrounds. pick moves a ColorPickerDialog's sliders and presses
 * one of its buttons. gradient builds a fresh activity and reads a button's GradientDrawable
 * colours, to show that saved settings reach the other screens.
 */
package com.lorvaro.tomillis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.lorvaro.tomillis.colorPicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final int[] swatches = {R.id.color1, R.id.color2, R.id.color3, R.id.color4};

    private int swatch(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** Taps the swatch, moves the picker's sliders to the colour and presses the button. */
    private void pick(int swatch, int color, int button) {
        activity.findViewById(swatch).performClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // android.R.id.custom holds the dialog's setView content; its first child is the picker's
        // layout, whose child 0 is the preview, so the sliders are children 1 to 3.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            ((SeekBar) sliders.getChildAt(i + 1)).setProgress(rgb[i]);
        }
        dialog.getButton(button).performClick();
        // Runs the work queued by the button click before the caller checks preferences or
        // swatches.
        shadowOf(getMainLooper()).idle();
    }

    private static int[] gradient(Class<? extends Activity> screen, int button) {
        // A new activity is built on each call so it reads the settings as they stand at that
        // moment.
        return ((GradientDrawable) Robolectric.buildActivity(screen).setup().get().findViewById(button).getBackground()).getColors();
    }

    @Test
    public void okSavesEachSwatchsColourAndTheScreensShowIt() {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            pick(swatches[i], colors[i], DialogInterface.BUTTON_POSITIVE);
        }
        for (int i = 0; i < 4; i++) {
            // Colours are saved under the keys "color1" to "color4".
            assertEquals(colors[i], activity.prefs().getInt("color" + (i + 1), 0));
            assertEquals(colors[i], swatch(swatches[i]));
        }
        // With no gradient flag set, submit uses color1 at both ends and decode uses color3 at
        // both ends.
        assertArrayEquals(new int[] {Color.RED, Color.RED}, gradient(MainActivity.class, R.id.submit));
        assertArrayEquals(new int[] {Color.BLUE, Color.BLUE}, gradient(DecoderActivity.class, R.id.decode));
    }

    @Test
    public void cancelSavesNothing() {
        int before = swatch(R.id.color3);
        pick(R.id.color3, Color.RED, DialogInterface.BUTTON_NEGATIVE);
        // Cancel writes no key at all, not even the old value.
        assertFalse(activity.prefs().contains("color3"));
        assertEquals(before, swatch(R.id.color3));
    }

    @Test
    public void checkBoxesAndTheirLabelsSaveTheGradientFlags() {
        activity.findViewById(R.id.c1).performClick();
        // Tapping c2's label toggles the c2 box itself.
        activity.findViewById(R.id.c2_text).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.c2)).isChecked());
        // Each flag is saved in the preferences and also set on SettingsActivity's static field.
        assertTrue(activity.prefs().getBoolean("c1", false) && SettingsActivity.c1);
        assertTrue(activity.prefs().getBoolean("c2", false) && SettingsActivity.c2);
        // No colour was picked in this test, so the gradients use the resource colours: the now
        // button runs from color1 to color2 with c1 on, and decode runs from color3 to color4 with
        // c2 on.
        assertArrayEquals(new int[] {activity.getColor(R.color.color1), activity.getColor(R.color.color2)},
                gradient(MainActivity.class, R.id.now));
        assertArrayEquals(new int[] {activity.getColor(R.color.color3), activity.getColor(R.color.color4)},
                gradient(DecoderActivity.class, R.id.decode));
    }
}
