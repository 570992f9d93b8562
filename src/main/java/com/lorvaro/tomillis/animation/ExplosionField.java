/*
 * Snapshots a view into a bitmap and turns every fourth pixel, across and down, into a coloured
 * square particle, skipping transparent pixels. Each particle is placed in this field's own
 * coordinates and gets a random velocity. The original view is then hidden, and a one-second
 * animator drives the shared progress value from 0 to 1. onDraw moves each particle by velocity
 * times progress and fades it as progress grows. The field must already be in the window, as
 * attach2Window arranges, for its location offset to be right.
 */
package com.lorvaro.tomillis.animation;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent view laid over the activity's window. explode(view) hides the view and sends its
 * pixels flying as small squares that fade out over a second.
 */
public class ExplosionField extends View {
    private static final int STEP = 4;
    /** Each particle: x, y, speed x, speed y (pixels a second), colour. */
    private final List<int[]> particles = new ArrayList<>();
    private final Paint paint = new Paint();
    private float progress;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ExplosionField field = new ExplosionField(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(field,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return field;
    }

    public void explode(View view) {
        // createBitmap rejects a zero width or height, so a view that has not been laid out still
        // gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] at = new int[2];
        int[] own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        Random random = new Random();
        // A new explode replaces any particles from an earlier one.
        particles.clear();
        for (int x = 0; x < bitmap.getWidth(); x += STEP) {
            for (int y = 0; y < bitmap.getHeight(); y += STEP) {
                int color = bitmap.getPixel(x, y);
                if (Color.alpha(color) > 0) {
                    // Subtracting the field's window position from the view's turns window
                    // coordinates into field coordinates; a view at (100, 200) over a field at (0,
                    // 50) puts pixel (x, y) at (100 + x, 150 + y).
                    particles.add(new int[] {at[0] - own[0] + x, at[1] - own[1] + y,
                            random.nextInt(801) - 400, random.nextInt(801) - 400, color});
                }
            }
        }
        view.setVisibility(INVISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int[] p : particles) {
            paint.setColor(p[4]);
            // Alpha falls linearly with progress, so a fully opaque pixel draws at 127 halfway
            // through.
            paint.setAlpha((int) (Color.alpha(p[4]) * (1 - progress)));
            float x = p[0] + p[2] * progress;
            float y = p[1] + p[3] * progress;
            canvas.drawRect(x, y, x + STEP, y + STEP, paint);
        }
    }
}
