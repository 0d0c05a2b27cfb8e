/*
 * A ViewPager that pauses a repeating scheduled task while the user presses it and restarts it on
 * release, with a switch that turns off swiping. A press cancels currentTask and removes it from
 * the shared TaskScheduler. Up or cancel calls startSchedule, which creates a fresh task and
 * schedules it every 5 seconds unless the current one is still marked running.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.common.base.schedule.ScheduleTask;
import lib.common.base.schedule.TaskScheduler;
import lib.common.base.util.Logger;

public class BannerViewPager extends ViewPager {

	public ScheduleTask currentTask;
	public boolean scrollEnabled = true;
	public Handler handler = new Handler();

	public BannerViewPager(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Intercept sees each event before the child pages do, so the press is caught here even
		// when a child would handle it.
		int action = arg0.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// 按下时停止自动轮播
			TaskScheduler scheduler = TaskScheduler.getInstance();
			ScheduleTask task = currentTask;
			if (task != null) {
				scheduler.tasks.remove(task);
				// Cancelling leaves the entry in the timer queue until purge drops cancelled
				// tasks; resetting running lets startSchedule create a new task.
				task.cancel();
				task.running = false;
				scheduler.timer.purge();
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startSchedule();
			break;
		default:
			break;
		}
		
		// The schedule handling above runs before this check, so disabling scrolling stops swiping
		// but not the pause and restart.
		if (!scrollEnabled) return false;
		
		return super.onInterceptTouchEvent(arg0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		int action = arg0.getAction();
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startSchedule();
			break;
		default:
			break;
		}
		if (!scrollEnabled) return false;
		return super.onTouchEvent(arg0);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) { 
		super.setAdapter(adapter);
	}
	
	public void setScrollEnabled(boolean flag) {
		this.scrollEnabled = flag;
	}
	
	public void startSchedule() {
		int sec=5;
		// A task still marked running is left in place and no new one is made.
		if (currentTask!=null&&currentTask.running) {
			return;
		}
		currentTask = new ScheduleTask(){};
		TaskScheduler scheduler = TaskScheduler.getInstance();
		ScheduleTask task = currentTask;
		scheduler.timer.purge();
		if (task.running) {
			Logger.traceCaller(new Throwable().getStackTrace());
			Log.e(Logger.TAG,
					Logger.format("\u6b64\u4efb\u52a1\u6b63\u5728\u6267\u884c\uff0c\u5982\u679c\u8981\u91cd\u65b0\u5f00\u59cb\u8bf7\u5148\u8c03\u7528stopSchedule()"));
		} else {
			Logger.traceCaller(new Throwable().getStackTrace());
			Log.e(Logger.TAG, Logger.format("\u5f00\u59cb\u6267\u884c"));
			// The first run comes after 5 s and then every 5 s: sec * 1000L gives 5000 ms, with
			// the long literal keeping the product in long.
			scheduler.timer.scheduleAtFixedRate(task, sec * 1000L, sec * 1000L);
			scheduler.tasks.add(task);
		}
	}

}
