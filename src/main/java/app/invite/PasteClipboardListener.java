/*
 * Fills the invite-code field with the text of the first clipboard item. If the clipboard is
 * empty, has no items, or its first item holds no text (an image or URI, for example), content
 * becomes null. setText(null) then leaves the field empty, replacing anything typed before.
 */
package app.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.privevia.user.invite.UseInviteCodeActivity;

public class PasteClipboardListener implements View.OnClickListener {

    public final UseInviteCodeActivity activity;

    public PasteClipboardListener(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        UseInviteCodeActivity activity = this.activity;

        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData data = clipboard.getPrimaryClip();
        CharSequence text = data != null && data.getItemCount() > 0
                ? data.getItemAt(0).getText() : null;
        String content = text != null ? text.toString() : null;

        activity.inviteCodeEdit.setText(content);
    }
}
