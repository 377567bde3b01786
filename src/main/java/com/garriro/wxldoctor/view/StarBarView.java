/*
 * Draws five stars, each first in gray and then in gold clipped to that star's share of the mark,
 * and lets a touch set the mark while enabled. setStarMark clamps the value and redraws; onDraw
 * rebuilds one shared star path for each slot.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars filled up to the mark (0 to 5, halves and fractions drawn as such). When
 * enabled, a touch sets the mark.
 */
public class StarBarView extends View {
    private static final int COUNT = 5;
    private float starMark;
    private boolean enable = true;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(0xFFFFB400);
        off.setColor(0xFFDDDDDD);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStarMark(float mark) {
        // Clamping to 0..5 keeps each star's fill in onDraw between empty and full.
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Touches set whole stars only: on a 500 px wide view, x 130 gives ceil(1.3) = 2 and x 0
        // gives 0, while touches past either edge are clamped to 0 or 5.
        setStarMark((float) Math.ceil(event.getX() * COUNT / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each slot is square, its side the smaller of the height and a fifth of the width, and
        // the slots start at the left edge.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            buildStar(i * size + size / 2, getHeight() / 2f, size / 2);
            canvas.drawPath(star, off);
            // Share of star i to fill: a mark of 2.5 gives 1 for stars 0 and 1, 0.5 for star 2 and
            // 0 after that.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * fill, getHeight());
                canvas.drawPath(star, on);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, 36 degrees apart, starting straight up, alternate between the outer
            // radius r and the inner radius 0.4 r.
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
