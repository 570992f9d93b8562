/*
 * Shows a dialog with a colour preview above three 0–255 sliders, one for each of red, green and
 * blue, each set from one byte of the starting colour. Every slider move repaints the preview with
 * getColor, which rebuilds the colour from the three sliders. The OK and Cancel buttons only
 * forward to the listeners they are given, and the caller reads getColor. The starting colour's
 * alpha is dropped.
 */
package com.lorvaro.tomillis.colorPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * An AlertDialog with a preview of the colour and a red, a green and a blue slider, starting from
 * the colour it is given. getColor() is the colour picked.
 */
public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final SeekBar[] bars = new SeekBar[3];
    private final View preview;

    public ColorPickerDialog(Context context, String title, int color, OnClickListener ok, OnClickListener cancel) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            // The shift is 16, 8 and then 0, so the bars take red, green and blue; 0xFF336699
            // gives 0x33, 0x66 and 0x99.
            bars[i].setProgress(color >> (16 - 8 * i) & 0xFF);
            bars[i].setOnSeekBarChangeListener(this);
            layout.addView(bars[i]);
        }
        // The listener was attached only after setProgress, so no change callback painted the
        // starting colour, and it is painted here.
        preview.setBackgroundColor(getColor());
        setView(layout);
        setTitle(title);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), ok);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), cancel);
    }

    public int getColor() {
        // Color.rgb always gives an opaque colour.
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
