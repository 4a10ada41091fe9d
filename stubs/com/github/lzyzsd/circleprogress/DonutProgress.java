// Stand-in for the circleprogress library's DonutProgress: a ring filled for progress out of max,
// with the progress number in its middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.rgb(33, 33, 33));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(24);
    }

    /**
     * The library ignores a max of 0 or less; this stub stores it.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * The library wraps a progress above max back by the remainder; this stub keeps any value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        ring.set(0, 0, size - stroke, size - stroke);
        ring.offset((getWidth() - ring.width()) / 2, (getHeight() - ring.height()) / 2);
        ringPaint.setColor(Color.rgb(221, 221, 221));
        canvas.drawOval(ring, ringPaint);
        ringPaint.setColor(Color.rgb(255, 87, 34));
        canvas.drawArc(ring, -90, 360f * progress / max, false, ringPaint);
        canvas.drawText(String.valueOf(progress), ring.centerX(),
                ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
