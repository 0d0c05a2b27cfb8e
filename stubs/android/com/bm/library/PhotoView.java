/* Stand-in for bm PhotoView (com.bm.library.PhotoView, not served): an ImageView; t = zoom enabled. */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    /** isEnable: pinch zoom on (this stand-in does not zoom) */
    public boolean t;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
