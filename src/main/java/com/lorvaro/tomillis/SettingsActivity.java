package com.lorvaro.tomillis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaro.tomillis.colorPicker.ColorPickerDialog;

import np.dcc.protect.EntryPoint;

/**
 * Settings screen. The checkbox and color listeners below are inner classes that hold their views,
 * a preferences editor or a color callback by reference.
 */
public class SettingsActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(61);
    }
    public native SharedPreferences prefs();
    /**
     * These are static, so every instance shares them. They survive the activity being recreated
     * for as long as the process lives, and they start at false in a new process.
     */
    static boolean c1 = false;
    static boolean c2 = false;
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    /**
     * The field c1 shadows the static SettingsActivity.c1 flag. Inside this class, plain c1 means
     * the CheckBox, and the flag has to be written as SettingsActivity.c1.
     */
    class FirstCheckBoxListener implements View.OnClickListener {
        private final CheckBox c1;
        /**
         * Edits made through a SharedPreferences.Editor stay pending until apply() or commit() is
         * called on it. One commit flushes every pending edit made through the same editor.
         */
        private final SharedPreferences.Editor editor;
        static {
            EntryPoint.stub(1);
        }

        FirstCheckBoxListener(CheckBox c1, SharedPreferences.Editor editor) {
            this.c1 = c1;
            this.editor = editor;
        }
        @Override
        public native void onClick(View v);

    }
    /**
     * Same shadowing as in FirstCheckBoxListener: c2 here is the CheckBox, not the static flag.
     */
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
        public native void onClick(View v);
    }
    /**
     * Holds the name, a Context and the color callback by reference. The Context stays reachable
     * for as long as this listener is.
     */
    class ColorPickerClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener Listener;
        static {
            EntryPoint.stub(15);
        }

        ColorPickerClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener) {
            this.appName = appName;
            this.context = context;
            this.Listener = colorPickerListener;
        }
        @Override
        public native void onClick(View p1);
        /**
         * The which argument identifies the pressed button, for example
         * DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2).
         */
        class ColorPickerOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(13);
            }
            @Override
            public native void onClick(DialogInterface d, int which);
        }
        class ColorPickerCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(14);
            }
            @Override
            public native void onClick(DialogInterface d, int which);
        }
    }
    /**
     * Has the same three fields and constructor shape as ColorPickerClickListener. Only its nested
     * dialog listeners and the callback passed in differ.
     */
    class ColorPickerLastClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener Listener;
        static {
            EntryPoint.stub(48);
        }

        ColorPickerLastClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener_l) {
            this.appName = appName;
            this.context = context;
            this.Listener = colorPickerListener_l;
        }
        @Override
        public native void onClick(View p1);
        class ColorPickerClearOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(54);
            }
            @Override
            public native void onClick(DialogInterface dialog, int which);
        }
        class ColorPickerClearCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(55);
            }
            @Override
            public native void onClick(DialogInterface dialog, int which);
        }
    }
    /**
     * Has the same fields and constructor shape as ColorPickerClickListener, but stores the
     * callback given as colorPickerListener_alt.
     */
    class ColorPickerAltClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener Listener;
        static {
            EntryPoint.stub(10);
        }

        ColorPickerAltClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener_alt) {
            this.appName = appName;
            this.context = context;
            this.Listener = colorPickerListener_alt;
        }
        @Override
        public native void onClick(View p1);
        class ColorPickerAltOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(8);
            }
            @Override
            public native void onClick(DialogInterface d, int w);
        }
        class ColorPickerAltCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(9);
            }
            @Override
            public native void onClick(DialogInterface d, int w);
        }
    }
    /**
     * Has the same fields and constructor shape as the other color listeners. Its nested OK and
     * cancel handlers receive which the same way, as -1 for the positive button and -2 for the
     * negative one.
     */
    class ColorPickerResetClickListener implements View.OnClickListener {
        private final String appName;
        private final Context context;
        private final ColorPickerDialog.OnColorChangedListener Listener;
        static {
            EntryPoint.stub(53);
        }

        ColorPickerResetClickListener(String appName, Context context, ColorPickerDialog.OnColorChangedListener colorPickerListener_l) {
            this.appName = appName;
            this.context = context;
            this.Listener = colorPickerListener_l;
        }
        @Override
        public native void onClick(View p1);
        class ColorPickerResetOkListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(11);
            }
            @Override
            public native void onClick(DialogInterface dialog, int which);
        }
        class ColorPickerResetCancelListener implements DialogInterface.OnClickListener {
            static {
                EntryPoint.stub(52);
            }
            @Override
            public native void onClick(DialogInterface dialog, int which);
        }
    }
    public class tv1 implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(49);
        }
        @Override
        public native void colorChanged(int color);
    }
    public class tv2 implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(50);
        }
        @Override
        public native void colorChanged(int color);
    }
    public class tv3 implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(51);
        }
        @Override
        public native void colorChanged(int color);
    }
    public class tv4 implements ColorPickerDialog.OnColorChangedListener
    {
        static {
            EntryPoint.stub(60);
        }
        @Override
        public native void colorChanged(int color);
    }
    public native void updateViews(LinearLayout lv, String p, ColorPickerDialog.OnColorChangedListener l);
    public native void toastThis(String t);
    public native void updateViews2(TextView lv, String p, ColorPickerDialog.OnColorChangedListener l);
    /**
     * Same shadowing as in FirstCheckBoxListener: c1 here is the CheckBox, and the static flag is
     * SettingsActivity.c1.
     */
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
        public native void onClick(View v);
    }
    /**
     * Same shadowing as in SecondCheckBoxListener: c2 here is the CheckBox, and the static flag is
     * SettingsActivity.c2.
     */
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
        public native void onClick(View v);
    }
}
