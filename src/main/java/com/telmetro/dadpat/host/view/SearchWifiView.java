/*
 * Draws one filled circle whose size and opacity follow an endless animator. Each animation frame
 * invalidates the view, and onDraw reads the current fraction to set radius and alpha; start and
 * stop are called by whoever runs the search.
 */
package com.telmetro.dadpat.host.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A circle that grows and fades, over and over, while a Wi-Fi search runs. */
public class SearchWifiView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public SearchWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Every frame asks for a redraw, which is what makes onDraw follow the animator.
        animator.addUpdateListener(animation -> invalidate());
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        // Cancel stops the repeats and leaves the circle at the last fraction drawn.
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = (float) animator.getAnimatedValue();
        // Fades as it grows: fraction 0.25 gives alpha 255 × 0.75 = 191, and fraction 1 gives 0.
        paint.setAlpha((int) (255 * (1 - fraction)));
        // The radius reaches half the shorter side at fraction 1; in a 400 × 300 view, fraction
        // 0.5 gives 150 × 0.5 = 75.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * fraction, paint);
    }
}
