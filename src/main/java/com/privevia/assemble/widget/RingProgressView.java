/*
 * Draws a circular progress indicator: a thin full ring, a thicker arc over it sweeping clockwise
 * from the 3 o'clock position in proportion to currentProgress/maxProgress, and the integer
 * percentage in the middle. The constructor reads colours, sizes and progress values from styled
 * attributes and falls back to the field defaults. onMeasure caches the width, and onDraw uses
 * only that width for both axes, so the drawing assumes a square view.
 */
package com.privevia.assemble.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.AttrIds;

/**
 * @des:自定义view -->环形进度条
 */
public class RingProgressView extends View {

    public Context context;
    //画笔
    public Paint paint;
    //环的颜色
    public int ringColor = Color.GREEN;
    //进度条颜色
    public int progressColor = Color.RED;
    //进度条宽度
    public int strokeWidth = 10;
    //文字大小
    public int textSize = 20;
    //文字颜色
    public int textColor = Color.BLUE;
    //View显示的大小
    public int measuredWidth;
    //当前进度
    public int currentProgress = 60;
    //最大进度
    public int maxProgress = 100;


    /**
     * Indices 0 to 6 are positions in AttrIds.extraAttrs. A missing dimension attribute falls back
     * to the dp default converted to pixels, e.g. 10 dp at density 2 gives 20 px.
     */
    public RingProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        //获取自己定义的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.extraAttrs);
        //拿到刚才声明的自定义的属性值
        ringColor = typedArray.getColor(2, ringColor);
        progressColor = typedArray.getColor(3, progressColor);
        strokeWidth = (int) typedArray.getDimension(4, dp2px(strokeWidth));
        textSize = (int) typedArray.getDimension(6, dp2px(textSize));
        textColor = typedArray.getColor(5, textColor);
        currentProgress = typedArray.getInt(0, currentProgress);
        maxProgress = typedArray.getColor(1, maxProgress);
        //对于TypedArray中的数据，每次使用完后，应该立即调用它的recycle()方法
        typedArray.recycle();
        //实例化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public final int dp2px(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * With measuredWidth 200 and strokeWidth 10, the ring has radius 95 and the arc box spans
     * 5..195, so both strokes stay inside the view. Progress 60 of 100 sweeps 216 degrees and
     * prints "60%". The percentage uses integer division, so maxProgress must not be zero.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //半径=View的宽度/2 -线条的宽度/2
        float radius = measuredWidth / 2f - strokeWidth / 2f;
        //设置画笔属性。
        paint.setStyle(Paint.Style.STROKE);
        //设置线条的宽度
        paint.setStrokeWidth(strokeWidth / 2f);
        //设置线条的颜色
        paint.setColor(ringColor);
        //基于上面的圆的基础上从0开始到360进行绘制。
        canvas.drawCircle(measuredWidth / 2f, measuredWidth / 2f, radius, paint);
        //设置绘制的arc圆的尺寸
        RectF rectF = new RectF(strokeWidth / 2f, strokeWidth / 2f,
                measuredWidth - strokeWidth / 2f, measuredWidth - strokeWidth / 2f);
        // The arc is drawn after the ring with twice the ring's stroke width, so it covers the
        // ring along the swept part.
        paint.setColor(progressColor);//设置颜色
        //画笔的宽度
        paint.setStrokeWidth(strokeWidth);
        //画出progress覆盖掉上面的值，进度条从0度开始
        canvas.drawArc(rectF, 0, currentProgress * 360f / maxProgress, false, paint);
        //文字色彩设置
        String text = currentProgress * 100 / maxProgress + "%";
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//设置空心和实心
        paint.setTextSize(textSize);
        // The paint is shared, so the arc's stroke width is reset here to keep it from thickening
        // the glyphs.
        paint.setStrokeWidth(0);//文字的线的宽度
        Rect rect = new Rect();
        //获取绘制文字的矩形区域的尺寸
        paint.getTextBounds(text, 0, text.length(), rect);
        // getTextBounds gives the tight glyph box, so centre minus half the width and centre plus
        // half the height place the text roughly centred on both axes.
        canvas.drawText(text, measuredWidth / 2f - rect.width() / 2f, measuredWidth / 2f + rect.height() / 2f, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
    }

    /**
     * Stores the value and invalidates, so the ring and percentage are redrawn with the new
     * progress.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

}
