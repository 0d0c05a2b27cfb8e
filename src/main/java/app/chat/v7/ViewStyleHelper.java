/*
 * Turns rounded-background style attributes from a view's XML into a pressed/not-pressed
 * background. The constructor copies each attribute into a field, using Integer.MAX_VALUE to mean
 * a color was not given. buildStateBackground must be called afterwards. It fills
 * GradientDrawables through applyDrawable, wraps them in a StateListDrawable and sets that as the
 * view's background. For a TextView it can also change the text color while pressed.
 */
package app.chat.v7;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.StyleAttrs;

public class ViewStyleHelper {
    public GradientDrawable normalDrawable = new GradientDrawable();
    public int normalColor;
    public int pressedColor;
    public int strokeWidthDefault;
    public int strokeWidth;
    public int strokeColor;
    public int pressedStrokeColor;
    public boolean selectable;
    public boolean checkable;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public int pressedTextColor;
    public View view;
    public Context context;
    public GradientDrawable pressedDrawable = new GradientDrawable();
    /**
     * Corner radii stored as x/y pairs in the order GradientDrawable.setCornerRadii expects:
     * top-left, top-right, bottom-right, bottom-left. One array serves every applyDrawable call.
     */
    public float[] cornerRadii = new float[8];

    public ViewStyleHelper(View view, Context context, AttributeSet attributeSet) {
        this.view = view;
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleAttrs.ATTRS);
        this.normalColor = obtainStyledAttributes.getColor(0, 0);
        // Pressed colors default to Integer.MAX_VALUE, which buildStateBackground reads as not
        // set. A real color equal to that value is therefore treated as absent.
        this.pressedColor = obtainStyledAttributes.getColor(1, Integer.MAX_VALUE);
        this.strokeWidthDefault = obtainStyledAttributes.getDimensionPixelSize(2, 0);
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(11, 0);
        this.strokeColor = obtainStyledAttributes.getColor(9, 0);
        this.pressedStrokeColor = obtainStyledAttributes.getColor(10, Integer.MAX_VALUE);
        this.pressedTextColor = obtainStyledAttributes.getColor(13, Integer.MAX_VALUE);
        obtainStyledAttributes.getColor(12, Integer.MAX_VALUE);
        this.checkable = obtainStyledAttributes.getBoolean(7, false);
        this.selectable = obtainStyledAttributes.getBoolean(8, false);
        this.topLeftRadius = obtainStyledAttributes.getDimensionPixelSize(5, 0);
        this.topRightRadius = obtainStyledAttributes.getDimensionPixelSize(6, 0);
        this.bottomLeftRadius = obtainStyledAttributes.getDimensionPixelSize(3, 0);
        this.bottomRightRadius = obtainStyledAttributes.getDimensionPixelSize(4, 0);
        // The TypedArray is released once every value is copied into a field, so it must not be
        // read after this line.
        obtainStyledAttributes.recycle();
    }

    /**
     * Per-corner radii are used whenever any corner is positive. For example, top-left 8 with the
     * others 0 gives {8,8,0,0,0,0,0,0}. With no positive corner, strokeWidthDefault becomes one
     * radius for every corner.
     */
    public final void applyDrawable(GradientDrawable gradientDrawable, int fillColor, int strokeColor) {
        gradientDrawable.setColor(fillColor);
        if (this.topLeftRadius > 0 || this.topRightRadius > 0 || this.bottomRightRadius > 0 || this.bottomLeftRadius > 0) {
            this.cornerRadii[0] = this.topLeftRadius;
            this.cornerRadii[1] = this.topLeftRadius;
            this.cornerRadii[2] = this.topRightRadius;
            this.cornerRadii[3] = this.topRightRadius;
            this.cornerRadii[4] = this.bottomRightRadius;
            this.cornerRadii[5] = this.bottomRightRadius;
            this.cornerRadii[6] = this.bottomLeftRadius;
            this.cornerRadii[7] = this.bottomLeftRadius;
            gradientDrawable.setCornerRadii(this.cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(this.strokeWidthDefault);
        }
        gradientDrawable.setStroke(this.strokeWidth, strokeColor);
    }

    public void buildStateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        applyDrawable(this.normalDrawable, this.normalColor, this.strokeColor);
        // The negated state matches the not-pressed state.
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, this.normalDrawable);
        // The pressed drawable is added only when a pressed fill or a pressed stroke color was
        // given. A missing one falls back to its normal value, so setting only a pressed fill
        // keeps the normal stroke color.
        if (!(this.pressedColor == Integer.MAX_VALUE && this.pressedStrokeColor == Integer.MAX_VALUE)) {
            applyDrawable(this.pressedDrawable, this.pressedColor == Integer.MAX_VALUE ? this.normalColor : this.pressedColor, this.pressedStrokeColor == Integer.MAX_VALUE ? this.strokeColor : this.pressedStrokeColor);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, this.pressedDrawable);
        }
        this.view.setBackground(stateListDrawable);
        // Unpressed text keeps the TextView's current default color and pressed text takes
        // pressedTextColor. Without a pressed text color, the existing colors are left alone.
        if ((this.view instanceof TextView) && this.pressedTextColor != Integer.MAX_VALUE) {
            ColorStateList textColors = ((TextView) this.view).getTextColors();
            ((TextView) this.view).setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{textColors.getDefaultColor(), this.pressedTextColor}));
        }
    }
}
