/*
 * Sends one SMS invitation to every contact ticked in ContactInviteFragment. It collects the
 * selected items from the adapter and stops with a toast when none are ticked. Otherwise it joins
 * their numbers into one smsto: URI and opens the messaging app with the text from
 * buildInviteMessage.
 */
package app.invite.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;

import java.util.ArrayList;

public class SendInviteClickListener implements View.OnClickListener {
    public final ContactInviteFragment f;

    public SendInviteClickListener(ContactInviteFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ContactInviteFragment.ContactItem> selectList = new ArrayList<>();
        for(ContactInviteFragment.ContactItem item : f.adapter.data){
            if(item.selected){
                selectList.add(item);
            }
        }
        // With nothing selected, a toast asks the user to choose contacts and no intent is
        // started.
        if(selectList.size()==0){
            ToastUtil.show("请选择联系人");
            return;
        }

        ArrayList<String> phones = new ArrayList<>();
        for(ContactInviteFragment.ContactItem item : selectList){
            phones.add(item.phone);
        }
        Context context = f.getContext();
        String message = f.buildInviteMessage();
        StringBuilder builder = new StringBuilder();
        // Each number is followed by a semicolon, so numbers "111" and "222" give
        // "smsto:111;222;", trailing separator included.
        for(int i=0;i<phones.size();i++){
            builder.append(phones.get(i));
            builder.append(";");
        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse(ApiClient.newBuilder("smsto:").append(builder.toString()).toString()));
        sendIntent.putExtra("sms_body", message);
        context.startActivity(sendIntent);

    }
}
