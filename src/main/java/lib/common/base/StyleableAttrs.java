package lib.common.base;

import com.jallavio.huoyancha.R;

/**
 * Attribute arrays of the app's own views, read with obtainStyledAttributes.
 */
public final class StyleableAttrs {
    /** start position, progress colour, stroke width (res/values/attrs.xml). */
    public static final int[] circleProgressView = R.styleable.CircleProgressView;
}
