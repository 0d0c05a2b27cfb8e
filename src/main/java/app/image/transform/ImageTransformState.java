/*
 * Records a snapshot of an image view's transform: four rectangles, a pivot point, the scale type
 * and the scale. The constructor copies every rectangle and the pivot into field objects created
 * up front. Later changes to the caller's objects therefore leave the snapshot as it was.
 */
package app.image.transform;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransformState {
    public RectF baseRect = new RectF();
    public RectF imageRect = new RectF();
    public RectF viewRect = new RectF();
    public RectF displayRect = new RectF();
    public PointF pivot = new PointF();

    public ImageView.ScaleType scaleType;
    public float scale;

    public ImageTransformState(
            RectF baseRect,
            RectF imageRect,
            RectF viewRect,
            RectF displayRect,
            PointF pivot,
            float minScale,
            float scale,
            ImageView.ScaleType scaleType) {
        this.baseRect.set(baseRect);
        this.imageRect.set(imageRect);
        this.viewRect.set(viewRect);
        this.scaleType = scaleType;
        this.scale = scale;
        this.displayRect.set(displayRect);
        this.pivot.set(pivot);
    }
}
