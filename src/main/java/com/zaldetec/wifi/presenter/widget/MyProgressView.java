package com.zaldetec.wifi.presenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zaldetec.wifi.R;

/**
 * The scan progress bar: draws a filled bar across its own width. The main screen sets that width
 * from getProgressWidth, a share of the window width for the progress out of the total.
 */
public class MyProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    // Starts at 1: the first progress update comes before the total is known and divides by it.
    private int totalProcess = 1;

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setTotalProcess(int totalProcess) {
        this.totalProcess = totalProcess;
    }

    public int getTotalProcess() {
        return totalProcess;
    }

    /** Width in pixels of the given progress, as a share of the window width. */
    public int getProgressWidth(int progress) {
        return getWindowWidth() * progress / totalProcess;
    }

    public int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
