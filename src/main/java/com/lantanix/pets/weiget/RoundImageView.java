/*
 * Clips every draw to a circle centred on the view, with a radius of half the shorter side. For
 * example, a 200x120 view gets a circle of radius 60 centred at (100, 60), so the picture's left
 * and right ends are cut off.
 */
package com.lantanix.pets.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its picture to the largest circle that fits the view.
 */
public class RoundImageView extends ImageView {

    private final Path mClipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path object is reused and rebuilt on each draw, so a size change is picked up
        // without allocating a new path.
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to be set before super.onDraw paints the drawable; otherwise the picture
        // would be drawn square.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
