/*
 * Computes the slope between the first two touch pointers of a motion event, and keeps their
 * coordinates in public fields for the caller.
 */
package app.image.transform;

import android.view.MotionEvent;

public class PinchSlopeCalculator {
    public PinchHost host;

    public float startSpan;
    public float startSpanY;

    public float x0;
    public float y0;
    public float x1;
    public float y1;

    public PinchSlopeCalculator(PinchHost host) {
        super();
        this.host = host;
    }

    // slope of the line through the first two pointers
    public final float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        // The event needs at least two pointers, and the division is in float: (1,0) and (1,5)
        // give 5/0, which is +Infinity.
        return (y1 - y0) / (x1 - x0);
    }
}
