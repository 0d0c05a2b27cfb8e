/*
 * Draws a vertical column of index labels and turns touches on it into list scrolling. setIndexs
 * copies the labels and requests layout. onMeasure then fits the spacing and a vertical offset to
 * the view height. onDraw and onTouchEvent both use those same itemSize, itemSpacing and yOffset
 * values to map rows to y positions. On a press or drag, the touched label appears in the
 * listener's hint view and the listener's list scrolls to the first item with a matching letter;
 * other touch actions hide the hint.
 */
package com.privevia.assemble.views.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.common.base.util.Logger;
import app.invite.ui.ContactInviteFragment;
import app.invite.ui.IndexFlipListener;

import java.util.ArrayList;
import java.util.List;

/*
@Remark：索引条-单个字体图标实现
*/
public class SlideBarIconFontView extends View {
	
	/**
	 * onTouchEvent casts this to IndexFlipListener, so any other IndexChangeListener
	 * implementation fails on the first touch.
	 */
	public IndexChangeListener changeListener;
	
	/**
	 * 索引集合
	 */
	public List<IndexItem> indexs = new ArrayList<>();
	/**
	 * 每个字符的大小
	 */
	public float itemSize = AppUtils.dpToPx(16);
	/**
	 * 行间距
	 */
	public float itemSpacing = AppUtils.dpToPx(8);
	/**
	 * Keeps the starting spacing so each onMeasure pass can restore it before shrinking; without
	 * it, a squeeze from a short height would stay after the view grows.
	 */
	private final float baseItemSpacing = itemSpacing;
	/**
	 * view 高度，在 onMeasure 和 onSizeChanged 中设置
	 */
	public int viewHeight;
	/**
	 * 第一行y坐标起始偏移量，前面的倍数是 indexes 的 index，这样就可以计算出每行字符的 y 坐标
	 */
	public float yOffset;
	public Paint paint=null;
	
	public SlideBarIconFontView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.LINEAR_TEXT_FLAG);
		// Centered alignment makes the x passed to drawText the horizontal center of each label.
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.parseColor("#FF66C4"));
		paint.setAntiAlias(true);
	}
	
	/**
	 * 获取索引条的索引集合
	 */
	public List<IndexItem> getIndexs(){
		return indexs;
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		for (int i = 0; i < indexs.size(); i++) {
			IndexItem indexItem = indexs.get(i);
			paint.setTypeface(Typeface.DEFAULT_BOLD);// 粗体
			paint.setTextSize(indexItem.textSize);
			// 预先获取一个字符的矩形区域
			Rect rect = new Rect();
			// The glyph bounds give the label's real height, which is used below to center it in
			// its row.
			paint.getTextBounds(indexs.get(i).text, 0, indexs.get(i).text.length(), rect);
			// 计算出每一个字符的起止坐标（x,y）
			float xPos = (getRight()-getLeft()-getPaddingRight() + getPaddingLeft()) / 2;
			// 注意查看基线的坐标，以及每行文字之间的间距
			float yPos = (itemSize + itemSpacing) * i + (int) (itemSize / 2 + rect.height() / 2) + yOffset;
			// 绘制文字，注意，参数中 base 文字基线的 x,y 坐标，不是文本区域的左上角坐标（左上角坐标文字会顶到最上面）
			Logger.debug("index : " + i + ",yPos: " + yPos);
			// Row i's top is (itemSize + itemSpacing) * i + yOffset. Adding half the row plus half
			// the glyph height sets the baseline so the glyph sits centered. For example, itemSize
			// 32, spacing 16, glyph height 20, yOffset 68 and i = 2 give 96 + 26 + 68 = 190.
			canvas.drawText(indexs.get(i).text, xPos, yPos, paint);
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		itemSpacing = baseItemSpacing;
		// 判断索引总高度是否超出控件高度，动态控制间距
		if (indexs.size() > 1 && viewHeight < indexs.size() * itemSize + itemSpacing * (indexs.size() - 1)) {
			// When the labels with base spacing are taller than the view, the spacing is cut so
			// they exactly fill it with no offset. For example, 10 items of 32 px with spacing 16
			// need 464 px; at height 400 the spacing becomes (400 - 320) / 9 ≈ 8.9. The size > 1
			// check avoids dividing by zero, and if the items alone exceed the height the spacing
			// turns negative.
			itemSpacing = (viewHeight - indexs.size() * itemSize) / (indexs.size() - 1);
			yOffset = 0;
		} else {
			// Otherwise the column is centered: height 600 with the same 464 px column gives
			// yOffset (600 - 464) / 2 = 68.
			yOffset = (viewHeight - indexs.size() * itemSize - itemSpacing * (indexs.size() - 1)) / 2;
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewHeight = h;
	}
	
	@SuppressLint("ClickableViewAccessibility") @Override
	public boolean onTouchEvent(MotionEvent event) {
		Logger.debug("onTouchEvent happened");
		float yPos = event.getY();
		// This span counts one spacing after every item, so touches slightly beyond the drawn
		// labels, above or below, still land on a row.
		float indexBarHeight = (indexs.size() * itemSize) + itemSpacing * indexs.size();
		// 触点不在索引条范围内
		if (yPos < yOffset - itemSpacing || yPos > indexBarHeight + yOffset) {
			if (changeListener != null && event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
				((IndexFlipListener) changeListener).f.letterHint.setVisibility(View.GONE);
			}
			// Returning false outside the column leaves the gesture to other views; the hint is
			// hidden only when the event is neither a press nor a drag.
			return false;
		}
		// The row is the distance below yOffset divided by the row pitch: yOffset 68, pitch 48 and
		// y 200 give floor(132 / 48) = 2. The clamps below pull the extra margins onto the first
		// and last rows.
		int index = (int) Math.floor((yPos - yOffset) / (itemSize + itemSpacing));
		// 判断是否越界
		if (index < 0) {
			index = 0;
		}
		if (index > indexs.size() - 1) {
			// With an empty list this clamps to -1, which the index >= 0 check below catches
			// before any get.
			index = indexs.size() - 1;
		}
		// 当触屏类型为DOWN 或 MOVE 时，显示索引提示并滚动列表
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			if (changeListener != null && index >= 0) {
				IndexItem letterItem = indexs.get(index);
				String letter = letterItem.text;
				IndexFlipListener flipListener = (IndexFlipListener) changeListener;
				flipListener.f.letterHint.setVisibility(View.VISIBLE);
				flipListener.f.letterHint.setText(letter);
				// 查找第一个索引字母相同的条目
				List<ContactInviteFragment.ContactItem> items = flipListener.f.adapter.items;
				// Linear scan for the first adapter item whose non-empty letter equals the label;
				// -1 means no match and no scroll.
				int position = -1;
				for (int i = 0; i < items.size(); i++) {
					String indexLetter = items.get(i).letter;
					if (!TextUtils.isEmpty(indexLetter) && TextUtils.equals(indexLetter, letter)) {
						position = i;
						break;
					}
				}
				// Offset 0 puts the matched item at the top of the list.
				if (position != -1) {
					((LinearLayoutManager) flipListener.f.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
				}
			}
		} else {
			// 离开屏幕的时候隐藏
			if (changeListener != null) {
				((IndexFlipListener) changeListener).f.letterHint.setVisibility(View.GONE);
			}
		}
		return true;
	}
	
	/**
	 * 设置索引改变的监听器
	 */
	public void setFlipListener(IndexChangeListener changeListener) {
		this.changeListener = changeListener;
	}
	
	public void setIndexs(List<IndexItem> indexs) {
		Logger.debug("setIndexes");
		// IndexItem has no equals override here, so the lists match only when they hold the same
		// objects in the same order. The items are copied into the view's own list, and
		// requestLayout reruns onMeasure for the new count.
		if (!this.indexs.equals(indexs)) {
			this.indexs.clear();
			this.indexs.addAll(indexs);
			Logger.debug("setIndexes:letters size:"+this.indexs.size());
			requestLayout();
		}
	}
	
	
	/**
	 * 索引切换监听器
	 */
	public interface IndexChangeListener {
	}
	
	/**
	 * One label: text is both drawn and compared with adapter letters, while textSize sets only
	 * the paint size; row layout uses itemSize.
	 */
	public static class IndexItem {
		
		/**
		 * 字体图标文本
		 */
		public String text;
		public int textSize;
	}
	
}
