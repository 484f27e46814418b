/*
 * Draws a grey full ring, an orange arc over it for the progress, and up to two lines of text, all
 * inside a square the size of the view's shorter side. Each setter stores its value and calls
 * invalidate, so onDraw always reads the latest state; progress is clamped on the way in.
 */
package com.prilania.vtbbookkeeping.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to its progress (0..100), with the percent in the middle when shown and the warn
 * text (e.g. 剩余 / 已超支) above it when shown; with the surplus shown, the percent is what is left.
 */
public class CustomCircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean showNumber;
    private boolean showSurplus;
    private String progressWarnText = "";

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels, so the 8 dp stroke is 16 px at density 2.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        // Background ring colour; the progress arc is drawn on top of it.
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        // Round caps make both ends of the arc rounded.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8F00"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * density);
    }

    public void setProgress(int progress) {
        // Keeps progress in 0..100: 130 becomes 100 and -5 becomes 0, so the sweep never passes a
        // full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
        invalidate();
    }

    public void setShowSurplus(boolean showSurplus) {
        this.showSurplus = showSurplus;
        invalidate();
    }

    public void setProgressWarnText(String progressWarnText) {
        this.progressWarnText = progressWarnText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the stroke stays inside the view: with a 16 px
        // stroke and a 200 px side it spans 8..192.
        float half = ringPaint.getStrokeWidth() / 2;
        // The square sits at the top left, so in a non-square view the ring is not centred along
        // the longer side.
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        float centerY = size / 2;
        if (showSurplus) {
            // When the number is shown too, the warn text moves up half a text size so the two
            // lines don't overlap.
            canvas.drawText(progressWarnText, size / 2, showNumber ? centerY - textPaint.getTextSize() / 2 : centerY, textPaint);
        }
        if (showNumber) {
            // Drawn one text size below the centre; with the surplus shown, progress 30 reads 70%.
            canvas.drawText((showSurplus ? 100 - progress : progress) + "%", size / 2, centerY + textPaint.getTextSize(), textPaint);
        }
    }
}
