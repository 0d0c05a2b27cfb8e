/*
 * Copies the phone number of the post captured at construction to the clipboard through AppUtils,
 * then confirms with a toast.
 */
package app.feature.main.ui;

import android.view.View;

import com.jallavio.huoyancha.api.GongxuDO;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;

import app.common.AppUtils;

/**
 * Copies the post's phone number to the clipboard.
 */
public class CopyClickListener implements View.OnClickListener {

    private final GongxuDetailActivity activity;
    private final GongxuDO gongxu;

    public CopyClickListener(GongxuDetailActivity activity, GongxuDO gongxu) {
        this.activity = activity;
        this.gongxu = gongxu;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(activity, gongxu.phone);
        // The toast follows the copy call without checking its outcome.
        AppUtils.showToast("已复制");
    }
}
