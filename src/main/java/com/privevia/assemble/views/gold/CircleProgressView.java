/*
 * Draws a square ring: a full background circle with a progress arc over it, whose sweep is
 * current out of max. The constructor reads the start position, color and stroke width from styled
 * attributes, builds two round-capped stroke paints and maps the start position to a start angle.
 * setCurrent stores a value and invalidates, and onDraw redraws both arcs in the same oval.
 */
package com.privevia.assemble.views.gold;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lib.common.base.StyleableAttrs;

public class CircleProgressView extends View {
    public float strokeWidth; // 圆环宽度
    public int current; // 当前进度
    public int max = 100; // 最大进度
    public int progressColor = Color.RED; // 进度条颜色
    public Paint backgroundPaint; // 画笔
    public Paint progressPaint;
    public int startPosition;
    public float startAngle;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.circleProgressView);
        // Index 0 is the start position, 1 by default; values 1 to 4 map to -180, -90, 0 and 90
        // degrees below, and any other value leaves startAngle at 0.
        startPosition=ta.getInt(
                0,1);
        // The default stroke width is 4 dp rounded to whole pixels; at density 2.75 that is 4 *
        // 2.75 + 0.5 = 11.5, cast to 11.
        strokeWidth = ta.getDimension(2,
                (int) (4* context.getResources().getDisplayMetrics().density + 0.5f));
        progressColor=ta.getColor(1,progressColor);
        ta.recycle();

        backgroundPaint = new Paint();// 创建一个画笔
        backgroundPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        backgroundPaint.setStrokeWidth(strokeWidth); // 设置画笔的宽度
        // TODO 如果是实心  就是饼 pie
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#00eaecf0"));
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        if (startPosition == 1) {
            startAngle = -180;
        } else if (startPosition == 2) {
            startAngle = -90;
        } else if (startPosition == 3) {
            startAngle = 0;
        } else if (startPosition == 4) {
            startAngle = 90;
        }
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate(); // view重绘
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring's outer edge inside the view bounds.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2,
                getWidth()-strokeWidth / 2, getHeight() - strokeWidth / 2);
        // The background ring starts at 0 degrees and sweeps a full 360, whatever the start
        // position.
        float startAngle = 0f;
        canvas.drawArc(oval, startAngle,360,false,
                backgroundPaint);

        // This is integer arithmetic: current 50 of max 100 gives 180 degrees, while 1 of 7
        // truncates to 51, and max 0 throws ArithmeticException. current is not clamped, so any
        // value of max or more draws a full ring.
        float sweep = current * 360 / max;
        canvas.drawArc(oval, this.startAngle, sweep,
                false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller of the two offered sizes becomes both width and height so the ring stays
        // circular; the spec modes are not consulted.
        int min = width < height ? width : height;
        setMeasuredDimension(min, min);
    }

    // 接口回调
    public interface AnimProgressListener{

    }

    public void setOnAnimProgressListener(AnimProgressListener animProgressListener){

    }
}
