/*
 * Puts a batch of map search results at the top of the activity's result list, updates the shown
 * count and scrolls to the top. When the activity wants only mobile numbers, each result's tel is
 * filtered first, and results left with no mobile number are dropped.
 */
package app.listener;

import android.text.TextUtils;

import com.jallavio.huoyancha.api.GaodeDO;
import com.jallavio.huoyancha.ui.MapSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MapResultsRunnable implements Runnable {
    public final MapSearchActivity activity;
    /**
     * This raw list's items are cast to GaodeDO in the mobile-only branch.
     */
    public final List results;

    public MapResultsRunnable(MapSearchActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void run() {
        if (activity.onlyMobile) {
            // 只要有效电话
            final ArrayList temp = new ArrayList();
            for (Object obj : results) {
                final GaodeDO gaodeDO = (GaodeDO) obj;
                /**
                 * 存储已处理的号码们
                 */
                final StringBuilder completeSet = new StringBuilder();
                final String phone = gaodeDO.tel;
                if (!TextUtils.isEmpty(phone)) {
                    // Numbers are separated by ";". A number is kept when it starts with "1" and
                    // has exactly 11 characters.
                    String[] phoneSet = phone.split(";");
                    for (String num : phoneSet) {
                        if (num.startsWith("1")&&num.length()==11){
                            completeSet.append(num);
                            completeSet.append(";");
                        }
                    }
                }
                if (!TextUtils.isEmpty(completeSet.toString())) {
                    // tel is overwritten on the result object itself; e.g. "0571-1234;13800000000"
                    // becomes "13800000000;" with a trailing separator.
                    gaodeDO.tel = completeSet.toString();
                    temp.add(gaodeDO);
                }
            }
            // 插入到列表顶部
            int size = temp.size();
            // addAll returns true only when something was added, so an empty batch sends no insert
            // notification.
            if (activity.resultAdapter.dataList.addAll(0, temp)) {
                activity.resultAdapter.notifyItemRangeInserted(0, size);
            }
        }else {
            int size = results.size();
            if (activity.resultAdapter.dataList.addAll(0, results)) {
                activity.resultAdapter.notifyItemRangeInserted(0, size);
            }
        }

        // The count shown is the whole adapter's size, not this batch's.
        activity.countView.setText(String.valueOf(activity.resultAdapter.getItemCount()));
        // 滚动到顶部
        activity.resultList.scrollToPosition(0);
    }
}
