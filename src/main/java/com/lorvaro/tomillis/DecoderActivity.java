/*
 * Converts millisecond timestamps into readable dates. A decimal count from the millis field and a
 * hexadecimal count from the hex field are each parsed to a long, loaded into their own Calendar
 * and printed with an ISO 8601-style pattern into the result view. The decode button's gradient
 * comes from the shared "ToMillis" preferences that SettingsActivity writes, so colors chosen
 * there appear the next time this screen is created.
 */
package com.lorvaro.tomillis;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import np.dcc.protect.EntryPoint;

public class DecoderActivity extends AppCompatActivity {
    static {
        EntryPoint.stub(22);
    }
    public SharedPreferences prefs() {
        return getSharedPreferences("ToMillis", MODE_PRIVATE);
    }
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoder);
        SharedPreferences p = prefs();
        int color3 = p.getInt("color3", getColor(R.color.color3));
        // When the "c2" flag is off, both gradient ends get color3, so the button shows one flat
        // color.
        int color4 = p.getBoolean("c2", false) ? p.getInt("color4", getColor(R.color.color4)) : color3;
        View decode = findViewById(R.id.decode);
        decode.setBackground(new MyGradientDrawable(color3, color4));
        // The trailing Z prints a numeric offset such as +0000, and formatting uses the device's
        // default time zone; for example 0 ms prints as 1970-01-01T00:00:00.000+0000 on a UTC
        // device.
        String iso8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        decode.setOnClickListener(new DecodeClickListener(findViewById(R.id.millis), findViewById(R.id.hex),
                Calendar.getInstance(), new SimpleDateFormat(iso8601, Locale.US),
                Calendar.getInstance(), new SimpleDateFormat(iso8601, Locale.US), findViewById(R.id.result)));
    }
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
        DecodeClickListener(EditText millis, EditText hex, Calendar calendar2,
                            SimpleDateFormat ISO8601F2, Calendar calendar3,
                            SimpleDateFormat ISO8601F3, TextView result) {
            // millis and hex are both EditText, so
            // swapping them at the call site compiles but mixes up the fields.
            this.millis = millis;
            this.hex = hex;
            this.calendar2 = calendar2;
            this.ISO8601F2 = ISO8601F2;
            this.calendar3 = calendar3;
            this.ISO8601F3 = ISO8601F3;
            this.result = result;

        }
        @Override
        public void onClick(View view) {
            // The only case rejected up front is both fields being empty; one filled field is
            // enough and the other is skipped.
            if (millis.length() == 0 && hex.length() == 0) {
                showToast(getString(R.string.empty_decode));
                return;
            }
            try {
                String lines = "";
                if (millis.length() > 0) {
                    calendar2.setTimeInMillis(Long.parseLong(millis.getText().toString()));
                    // The newline is added even when no hex line follows; the trim before setText
                    // removes it in that case.
                    lines = ISO8601F2.format(calendar2.getTime()) + "\n";
                }
                if (hex.length() > 0) {
                    // Radix 16 accepts upper or lower case digits and a leading minus sign but no
                    // 0x prefix, so "3e8" decodes to 1000 ms while "0x3e8" ends in the toast
                    // below.
                    calendar3.setTimeInMillis(Long.parseLong(hex.getText().toString(), 16));
                    lines += ISO8601F3.format(calendar3.getTime());
                }
                result.setText(lines.trim());
            } catch (NumberFormatException e) {
                showToast(getString(R.string.not_number));
            }
        }
    }
    /**
     * RIGHT_LEFT puts the first color at the right edge and the second at the left; the corner
     * radius is in pixels.
     */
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
            setCornerRadius(10);
            setGradientType(GradientDrawable.LINEAR_GRADIENT);
            setGradientRadius(180);
        }
    }
}
