package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for the radial gauge view of an outside library (not served): a ring with an arc for
 * currentValue of maxValue and a text in its middle. The leave dashboard sets its fields itself
 * and then its setters, as the library's callers do; the value-change listener has no members
 * (MarkerInterface), so the view only keeps it.
 */
public class RadialGaugeView extends View {
    public int padding;
    public String label;
    public int maxValue;
    public float currentValue;
    public int size;
    public int sweepAngle;
    public Paint paint;
    public int startAngle;
    public int baseColor;
    public int borderColor;
    public int centerTextColor;
    public int secondaryTextColor;
    public int textColor;
    public float borderStrokeThickness;
    public float secondaryTextSize;
    public float centerTextSize = 2.0f;
    public String currentText;
    public boolean touchEnabled;
    public boolean showPercentText;
    public float startValue;
    public float strokeOffset;
    public int lastValue;
    public int valueIndex;
    public int displayMax;
    public Object labelFormatter;
    public RectF bounds;
    public int[] colors;
    public MarkerInterface valueChangedListener;

    public RadialGaugeView(Context context) {
        super(context);
    }

    public void setTouchEnabled(boolean touchEnabled) { this.touchEnabled = touchEnabled; }

    public void setBorderStrokeThickness(float thickness) { borderStrokeThickness = thickness; invalidate(); }

    public void setSecondaryTextSize(float textSize) { secondaryTextSize = textSize; invalidate(); }

    public void setCenterTextColor(int color) { centerTextColor = color; invalidate(); }

    /** The centre text is the view's width divided by this. */
    public void setCenterTextSize(float textSize) { centerTextSize = textSize; invalidate(); }

    public void setOnRadialViewValueChanged(MarkerInterface listener) { valueChangedListener = listener; }

    public void setMaxValue(int maxValue) { this.maxValue = maxValue; displayMax = maxValue; invalidate(); }

    public void setBaseColor(int color) { baseColor = color; invalidate(); }

    public void setBorderColor(int color) { borderColor = color; invalidate(); }

    public void setCurrentValue(int value) { lastValue = (int) currentValue; currentValue = value; invalidate(); }

    public void setCurrentText(String text) { currentText = text; invalidate(); }

    public void setShowPercentText(boolean show) { showPercentText = show; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.min(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float side = Math.min(getWidth(), getHeight());
        float inset = padding + borderStrokeThickness;
        RectF ring = new RectF(inset, inset, side - inset, side - inset);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(baseColor);
        canvas.drawOval(ring, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeThickness);
        paint.setColor(borderColor);
        canvas.drawOval(ring, paint);
        // The arc runs clockwise from the top, sweepAngle degrees for a full gauge.
        if (maxValue > 0 && colors != null && colors.length > 0) {
            float part = Math.max(0f, Math.min(1f, currentValue / maxValue));
            paint.setStrokeWidth(borderStrokeThickness * 4);
            paint.setColor(colors[0]);
            canvas.drawArc(ring, startAngle - 90, sweepAngle * part, false, paint);
        }
        String text = currentText;
        if (showPercentText && maxValue > 0) text = Math.round(currentValue * 100 / maxValue) + "%";
        if (text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(centerTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(side / (centerTextSize * 4));
            canvas.drawText(text, side / 2, side / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
