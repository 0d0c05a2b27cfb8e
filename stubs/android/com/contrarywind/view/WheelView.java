/*
 * Stand-in for Android-PickerView's com.contrarywind.view.WheelView (the registry does not serve
 * the library). It carries the members the app's own wheel helpers (app/wheel/*) call, under the
 * names they use; those helpers do the handler, fling and item-selected work.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.adapter.WheelAdapter;
import app.wheel.gesture.WheelFlingListener;
import app.wheel.task.WheelMessageHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Draws up to five items around a scroll offset and follows drags by the raw touch position. On
 * release it snaps to the nearest item and posts a message to the app's WheelMessageHandler;
 * flings go to the app's WheelFlingListener. Unlike the library's wheel, it draws plain centred
 * text with no divider, no label and no curved look.
 */
public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    /** The item-selected listener; a(index) = onItemSelected. */
    public interface OnItemSelectedListener {
        void a(int index);
    }

    public OnItemSelectedListener e;
    /** Loops around at both ends. */
    public boolean z;
    public final ScheduledExecutorService h = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> i;

    private final Handler handler = new WheelMessageHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private float totalScrollY;
    private float lastY;
    private int initPosition;
    private final float itemHeight;

    public WheelView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        setMinimumHeight((int) (itemHeight * 5));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        a();
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
    }

    public void setCurrentItem(int index) {
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float y) {
        totalScrollY = y;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return indexAt(0);
    }

    /** Cancels the running scroll. */
    public void a() {
        if (i != null && !i.isCancelled()) {
            i.cancel(true);
            i = null;
        }
    }

    /** Snaps to the nearest item and reports it. */
    public void g(ACTION action) {
        a();
        totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (!z) {
            totalScrollY = Math.max(-initPosition * itemHeight,
                    Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
        }
        invalidate();
        handler.sendEmptyMessage(3000);
    }

    private int indexAt(int offset) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight) + offset;
        if (z) {
            return ((index % count) + count) % count;
        }
        return offset == 0 ? Math.max(0, Math.min(count - 1, index)) : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float shift = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        for (int k = -2; k <= 2; k++) {
            int index = indexAt(k);
            if (count == 0 || index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item instanceof com.contrarywind.interfaces.IPickerViewData
                    ? ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            paint.setAlpha(k == 0 ? 255 : 110);
            float y = getHeight() / 2f + k * itemHeight - shift + paint.getTextSize() / 3;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                a();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                g(ACTION.DAGGLE);
                break;
        }
        return true;
    }
}
