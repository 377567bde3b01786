/* Stand-in for the Android-PickerView (contrarywind WheelView) API (not served here): only the members this app calls. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical wheel: draws the current item in the middle between two divider lines, with the
 * neighbouring items above and below. Dragging up or down moves the current item one step per row
 * height; a cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private float textSizePx;
    private int textColorCenter = 0xFF2A2A2A;
    private final int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lastY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(18);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getContext().getResources().getDisplayMetrics());
            paintCenter.setTextSize(textSizePx);
            paintOuter.setTextSize(textSizePx);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return Math.max(index, 0);
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private float itemHeight() {
        return textSizePx * lineSpacingMultiplier;
    }

    /** The item index {@code offset} rows away from the current one, or -1 if there is none. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + offset;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void step(int steps) {
        int count = count();
        if (count == 0 || steps == 0) {
            return;
        }
        if (cyclic) {
            currentItem = (((currentItem + steps) % count) + count) % count;
        } else {
            currentItem = clamp(currentItem + steps);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        for (int i = 0, n = Math.min(count(), 200); i < n; i++) {
            Object item = adapter.getItem(i);
            textWidth = Math.max(textWidth, paintCenter.measureText(item == null ? "" : item.toString()));
        }
        int wantedWidth = Math.max(getSuggestedMinimumWidth(), (int) Math.ceil(textWidth + textSizePx))
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paintDivider.setColor(dividerColor);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paintDivider);
        paintCenter.setColor(textColorCenter);
        paintOuter.setColor(textColorOut);
        int half = VISIBLE_ITEMS / 2 + 1;
        // Every row is drawn flat, with the outer rows in one fixed grey; the library draws them
        // on a curved wheel, shrinking them toward the edges.
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            float rowCenter = centerY + offset * rowHeight + dragOffset;
            Paint paint = offset == 0 ? paintCenter : paintOuter;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                if (rowHeight > 0) {
                    // Dragging down shows earlier items, dragging up later ones.
                    int steps = (int) (-dragOffset / rowHeight);
                    if (steps != 0) {
                        step(steps);
                        dragOffset += steps * rowHeight;
                    }
                }
                invalidate();
                return true;
            // Release only snaps to the nearest row; unlike the library there is no fling and no
            // animated settling, so a fast swipe moves the wheel only as far as the finger
            // travelled.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rowHeight > 0 && Math.abs(dragOffset) > rowHeight / 2) {
                    step(dragOffset < 0 ? 1 : -1);
                }
                dragOffset = 0;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
