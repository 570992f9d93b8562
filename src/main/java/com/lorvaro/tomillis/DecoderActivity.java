package com.lorvaro.tomillis;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import np.dcc.protect.EntryPoint;

/**
 * Decoder screen. The listener and drawable below are non-static inner classes, so each one holds
 * a reference to this activity.
 */
public class DecoderActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(22);
    }
    public native SharedPreferences prefs();
    public native void showToast(String text);
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    /**
     * Keeps the caller's Calendar and SimpleDateFormat objects by reference, not as copies. Both
     * classes are mutable and not thread-safe, so use them only on the main thread, where clicks
     * arrive.
     */
    class DecodeClickListener implements View.OnClickListener {
        private final EditText millis;
        private final EditText hex;
        private final Calendar calendar2;
        private final SimpleDateFormat ISO8601F2;
        private final Calendar calendar3;
        private final SimpleDateFormat ISO8601F3;
        private final TextView result;

        static {
            EntryPoint.stub(20);
        }

        // Click listener
        DecodeClickListener(EditText date, EditText hexvalue, Calendar calendar2,
                            SimpleDateFormat ISO8601F2, Calendar calendar3,
                            SimpleDateFormat ISO8601F3, TextView result) {
            // The date argument is stored as millis and hexvalue as hex. Both are EditText, so
            // swapping them at the call site compiles but mixes up the fields.
            this.millis = date;
            this.hex = hexvalue;
            this.calendar2 = calendar2;
            this.ISO8601F2 = ISO8601F2;
            this.calendar3 = calendar3;
            this.ISO8601F3 = ISO8601F3;
            this.result = result;

        }
        @Override
        public native void onClick(View view);
    }
    final class MyGradientDrawable extends GradientDrawable
    {
        // Inner class
        static {
            EntryPoint.stub(21);
        }
        MyGradientDrawable(int color1, int color2)
        {
            // Set gradient colors
            super(Orientation.RIGHT_LEFT, new int[]
                    {
                            color1, color2
                    });
            // The radius is in pixels, not dp, so the rounding looks smaller on denser screens.
            setCornerRadius(10);
            setGradientType(GradientDrawable.LINEAR_GRADIENT);
            setGradientRadius(180);
        }
    }
}
