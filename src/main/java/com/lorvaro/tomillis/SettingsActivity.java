/*
 * Lets the user pick the four button colors and the two flags that MainActivity and
 * DecoderActivity read from the shared "ToMillis" preferences. Each checkbox writes its flag ("c1"
 * or "c2") on every click, and tapping its label forwards the click to the box. Each of the four
 * swatch views opens a ColorPickerDialog seeded with the swatch's current color. OK passes the
 * picked color to a ColorNListener, which commits it under its key and repaints the swatch from
 * the stored value. Swatches are painted from preferences at creation and fall back to their
 * layout color for keys never saved.
 */
package com.lorvaro.tomillis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaro.tomillis.colorPicker.ColorPickerDialog;

import np.dcc.protect.EntryPoint;

public class SettingsActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(61);
    }
    public SharedPreferences prefs() {
        return getSharedPreferences("ToMillis", MODE_PRIVATE);
    }
    /**
     * Static copies of the latest checkbox states, written alongside the saved flags; they outlive
     * an activity instance but not the process, and the local CheckBox variables in onCreate
     * shadow these names.
     */
    static boolean c1 = false;
    static boolean c2 = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Both checkbox listeners share this one Editor; each click puts one boolean and commits
        // it right away.
        SharedPreferences.Editor editor = prefs().edit();
        CheckBox c1 = findViewById(R.id.c1);
        CheckBox c2 = findViewById(R.id.c2);
        // The boxes start from the stored flags, false if never saved, which matches the defaults
        // MainActivity and DecoderActivity use.
        c1.setChecked(prefs().getBoolean("c1", false));
        c2.setChecked(prefs().getBoolean("c2", false));
        c1.setOnClickListener(new FirstCheckBoxListener(c1, editor));
        c2.setOnClickListener(new SecondCheckBoxListener(c2, editor));
        // A label tap calls performClick on its box, which toggles it and runs the same listener,
        // so the flag is saved the same way.
        findViewById(R.id.c1_text).setOnClickListener(new FirstCheckBoxAltListener(c1, editor));
        findViewById(R.id.c2_text).setOnClickListener(new SecondCheckBoxAltListener(c2, editor));
        String appName = getString(R.string.app_name);
        LinearLayout color1 = findViewById(R.id.color1);
        LinearLayout color2 = findViewById(R.id.color2);
        TextView color3 = findViewById(R.id.color3);
        TextView color4 = findViewById(R.id.color4);
        Color1Listener listener1 = new Color1Listener();
        Color2Listener listener2 = new Color2Listener();
        Color3Listener listener3 = new Color3Listener();
        Color4Listener listener4 = new Color4Listener();
        // Each swatch has its own picker-opening class, but all four behave alike; the
        // ColorNListener passed in decides which preference key is written.
        color1.setOnClickListener(new ColorPickerClickListener(appName, this, listener1));
        color2.setOnClickListener(new ColorPickerAltClickListener(appName, this, listener2));
        color3.setOnClickListener(new ColorPickerLastClickListener(appName, this, listener3));
        color4.setOnClickListener(new ColorPickerResetClickListener(appName, this, listener4));
        // These calls need each swatch's background to be a ColorDrawable, whose color serves as
        // the default for a key that has not been saved yet.
        updateViews(color1, "color1", listener1);
        updateViews(color2, "color2", listener2);
        updateViews2(color3, "color3", listener3);
        updateViews2(color4, "color4", listener4);
    }
    class FirstCheckBoxListener implements View.OnClickListener {
        private final CheckBox c1;
        private final SharedPreferences.Editor editor;
        static {
            EntryPoint.stub(1);
        }

        FirstCheckBoxListener(CheckBox c1, SharedPreferences.Editor editor) {
            this.c1 = c1;
            this.editor = editor;
        }
        @Override
        public void onClick(View v) {
            // isChecked already shows the new state here, because a CompoundButton toggles itself
            // before it calls its click listener.
            SettingsActivity.c1 = c1.isChecked();
            editor.putBoolean("c1", SettingsActivity.c1).commit();
        }

    }
    class SecondCheckBoxListener implements View.OnClickListener {
        private final CheckBox c2;
        private final SharedPreferences.Editor editor;
        static {
            EntryPoint.stub(2);
        }

        SecondCheckBoxListener(CheckBox c2, SharedPreferences.Editor editor) {
            this.c2 = c2;
            this.editor = editor;
        }
        @Override
        public void onClick(View v) {
            // Same rule as the first box: the toggle has already happened, so the saved "c2" is
            // the state now on screen.
            SettingsActivity.c2 = c2.isChecked();
            editor.putBoolean("c2", SettingsActivity.c2).commit();
        }
    }
    class ColorPickerClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener listener;
        static {
            EntryPoint.stub(15);
        }

        ColorPickerClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener) {
            this.appName = appName;
            this.context = context;
            this.listener = colorPickerListener;
        }
        @Override
        public void onClick(View v) {
            // The cast needs the swatch background to be a ColorDrawable, which setBackgroundColor
            // in updateViews keeps in place; that color becomes the dialog's starting color.
            new ColorPickerDialog(context, appName, ((ColorDrawable) v.getBackground()).getColor(),
                    new ColorPickerOkListener(), new ColorPickerCancelListener()).show();
        }
        class ColorPickerOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(13);
            }
            @Override
            public void onClick(DialogInterface d, int which) {
                // The picked color is read from the dialog when OK fires and handed to the
                // listener, which saves it and repaints.
                listener.colorChanged(((ColorPickerDialog) d).getColor());
            }
        }
        class ColorPickerCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(14);
            }
            @Override
            public void onClick(DialogInterface d, int which) {
                // Cancel only dismisses the dialog; no preference is written and the swatch keeps
                // its color.
                d.dismiss();
            }
        }
    }
    /**
     * Opens the picker for the color3 swatch; OK hands the pick to the listener given at
     * construction.
     */
    class ColorPickerLastClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener listener;
        static {
            EntryPoint.stub(48);
        }

        ColorPickerLastClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener) {
            this.appName = appName;
            this.context = context;
            this.listener = colorPickerListener;
        }
        @Override
        public void onClick(View v) {
            new ColorPickerDialog(context, appName, ((ColorDrawable) v.getBackground()).getColor(),
                    new ColorPickerClearOkListener(), new ColorPickerClearCancelListener()).show();
        }
        class ColorPickerClearOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(54);
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.colorChanged(((ColorPickerDialog) dialog).getColor());
            }
        }
        class ColorPickerClearCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(55);
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Has the same fields and constructor shape as ColorPickerClickListener.
     */
    class ColorPickerAltClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener listener;
        static {
            EntryPoint.stub(10);
        }

        ColorPickerAltClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener) {
            this.appName = appName;
            this.context = context;
            this.listener = colorPickerListener;
        }
        @Override
        public void onClick(View v) {
            new ColorPickerDialog(context, appName, ((ColorDrawable) v.getBackground()).getColor(),
                    new ColorPickerAltOkListener(), new ColorPickerAltCancelListener()).show();
        }
        class ColorPickerAltOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(8);
            }
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.colorChanged(((ColorPickerDialog) d).getColor());
            }
        }
        class ColorPickerAltCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(9);
            }
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        }
    }
    /**
     * Opens the picker for the color4 swatch, with the same OK and cancel handling as the other
     * swatches.
     */
    class ColorPickerResetClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener listener;
        static {
            EntryPoint.stub(53);
        }

        ColorPickerResetClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener) {
            this.appName = appName;
            this.context = context;
            this.listener = colorPickerListener;
        }
        @Override
        public void onClick(View v) {
            new ColorPickerDialog(context, appName, ((ColorDrawable) v.getBackground()).getColor(),
                    new ColorPickerResetOkListener(), new ColorPickerResetCancelListener()).show();
        }
        class ColorPickerResetOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(11);
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.colorChanged(((ColorPickerDialog) dialog).getColor());
            }
        }
        class ColorPickerResetCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(52);
            }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }
    public class Color1Listener implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(49);
        }
        @Override
        public void colorChanged(int color) {
            // Committing first matters, because updateViews reads the color back from preferences
            // rather than using this argument; color1 is the first gradient color of
            // MainActivity's buttons.
            prefs().edit().putInt("color1", color).commit();
            updateViews(findViewById(R.id.color1), "color1", this);
        }
    }
    public class Color2Listener implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(50);
        }
        @Override
        public void colorChanged(int color) {
            // color2 takes effect on the main screen only while "c1" is on.
            prefs().edit().putInt("color2", color).commit();
            updateViews(findViewById(R.id.color2), "color2", this);
        }
    }
    public class Color3Listener implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(51);
        }
        @Override
        public void colorChanged(int color) {
            // color3 is the first gradient color of DecoderActivity's button and must be stored
            // before updateViews2 reads it back.
            prefs().edit().putInt("color3", color).commit();
            updateViews2(findViewById(R.id.color3), "color3", this);
        }
    }
    public class Color4Listener implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(60);
        }
        @Override
        public void colorChanged(int color) {
            // color4 takes effect on the decoder screen only while "c2" is on.
            prefs().edit().putInt("color4", color).commit();
            updateViews2(findViewById(R.id.color4), "color4", this);
        }
    }
    /**
     * Uses the stored color, or the swatch's present color if the key is missing, so an unsaved
     * swatch keeps its layout color.
     */
    public void updateViews(LinearLayout swatch, String key, ColorPickerDialog.OnColorChangedListener l) {
        swatch.setBackgroundColor(prefs().getInt(key, ((ColorDrawable) swatch.getBackground()).getColor()));
    }
    public void toastThis(String t) {
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show();
    }
    /**
     * Same lookup as updateViews, for the color3 and color4 swatches, which are TextViews rather
     * than LinearLayouts.
     */
    public void updateViews2(TextView swatch, String key, ColorPickerDialog.OnColorChangedListener l) {
        swatch.setBackgroundColor(prefs().getInt(key, ((ColorDrawable) swatch.getBackground()).getColor()));
    }
    class FirstCheckBoxAltListener implements View.OnClickListener {
        private final CheckBox c1;
        private final SharedPreferences.Editor editor;
        static {
            EntryPoint.stub(3);
        }

        FirstCheckBoxAltListener(CheckBox c1, SharedPreferences.Editor editor) {
            this.c1 = c1;
            this.editor = editor;
        }
        @Override
        public void onClick(View v) {
            // performClick toggles c1 and runs FirstCheckBoxListener, which saves the new "c1"
            // value.
            c1.performClick();
        }
    }
    class SecondCheckBoxAltListener implements View.OnClickListener {
        private final CheckBox c2;
        private final SharedPreferences.Editor editor;
        static {
            EntryPoint.stub(12);
        }

        SecondCheckBoxAltListener(CheckBox c2, SharedPreferences.Editor editor) {
            this.c2 = c2;
            this.editor = editor;
        }
        @Override
        public void onClick(View v) {
            // performClick toggles c2 and runs SecondCheckBoxListener, which saves the new "c2"
            // value.
            c2.performClick();
        }
    }
}
