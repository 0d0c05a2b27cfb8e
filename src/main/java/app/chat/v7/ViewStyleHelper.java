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

/**
 * Builds a pressed/not-pressed background from styled attributes. Integer.MAX_VALUE means a
 * pressed colour is unset, so an attribute set to exactly that value also reads as unset.
 */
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
    public float[] cornerRadii = new float[8];

    public ViewStyleHelper(View view, Context context, AttributeSet attributeSet) {
        this.view = view;
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleAttrs.ATTRS);
        this.normalColor = obtainStyledAttributes.getColor(0, 0);
        // An unset pressed fill falls back to normalColor in buildStateBackground.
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
        // Every read must come before recycle; the TypedArray cannot be used afterwards.
        obtainStyledAttributes.recycle();
    }

    public final void applyDrawable(GradientDrawable gradientDrawable, int i, int i2) {
        gradientDrawable.setColor(i);
        // Any nonzero corner switches to per-corner radii.
        if (this.topLeftRadius > 0 || this.topRightRadius > 0 || this.bottomRightRadius > 0 || this.bottomLeftRadius > 0) {
            float[] fArr = this.cornerRadii;
            // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; radii 8,8,0,0 round only the top.
            int i3 = this.topLeftRadius;
            fArr[0] = (float) i3;
            fArr[1] = (float) i3;
            int i4 = this.topRightRadius;
            fArr[2] = (float) i4;
            fArr[3] = (float) i4;
            int i5 = this.bottomRightRadius;
            fArr[4] = (float) i5;
            fArr[5] = (float) i5;
            int i6 = this.bottomLeftRadius;
            fArr[6] = (float) i6;
            fArr[7] = (float) i6;
            gradientDrawable.setCornerRadii(fArr);
        } else {
            // With no corner set, strokeWidthDefault is used as the single radius for all four
            // corners.
            gradientDrawable.setCornerRadius((float) this.strokeWidthDefault);
        }
        gradientDrawable.setStroke(this.strokeWidth, i2);
    }

    public void buildStateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        applyDrawable(this.normalDrawable, this.normalColor, this.strokeColor);
        // 16842919 is android.R.attr.state_pressed; the negated value matches the not-pressed
        // state.
        stateListDrawable.addState(new int[]{-16842919}, this.normalDrawable);
        // The pressed state is added only when a pressed fill or stroke colour is set. Otherwise
        // the view looks the same when pressed.
        if (!(this.pressedColor == Integer.MAX_VALUE && this.pressedStrokeColor == Integer.MAX_VALUE)) {
            applyDrawable(this.pressedDrawable, this.pressedColor == Integer.MAX_VALUE ? this.normalColor : this.pressedColor, this.pressedStrokeColor == Integer.MAX_VALUE ? this.strokeColor : this.pressedStrokeColor);
            stateListDrawable.addState(new int[]{16842919}, this.pressedDrawable);
        }
        this.view.setBackground(stateListDrawable);
        View view2 = this.view;
        if ((view2 instanceof TextView) && this.pressedTextColor != Integer.MAX_VALUE) {
            // Read the current colours before replacing them, so not-pressed text keeps its
            // existing default colour.
            ColorStateList textColors = ((TextView) view2).getTextColors();
            ((TextView) this.view).setTextColor(new ColorStateList(new int[][]{new int[]{-16842919}, new int[]{16842919}}, new int[]{textColors.getDefaultColor(), this.pressedTextColor}));
        }
    }
}
