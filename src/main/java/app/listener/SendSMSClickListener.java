/*
 * Opens the system SMS composer addressed to the phone numbers listed on the send screen. The
 * typed message must be non-empty, otherwise a prompt is shown and nothing is sent; non-empty
 * phones from the adapter's items are joined into an smsto: URI and the text goes in the sms_body
 * extra.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jallavio.huoyancha.ui.SendSMSActivity;

import java.util.List;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;

public class SendSMSClickListener implements View.OnClickListener {
    public final SendSMSActivity activity;
    public SendSMSClickListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.messageEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入短信内容");
            return;
        }
        List<SendSMSActivity.PhoneEntity> items = activity.adapter.items;
        StringBuilder phones = new StringBuilder();
        // Empty phone entries are skipped and each kept number gets a trailing semicolon, so
        // numbers 123 and 456 give smsto:123;456; and no numbers give a bare smsto:.
        for (SendSMSActivity.PhoneEntity item : items) {
            String phone = item.phone;
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            phones.append(phone);
            phones.append(";");
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse(ApiClient.newBuilder("smsto:")
                        .append(phones.toString())
                        .toString()));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }
}
