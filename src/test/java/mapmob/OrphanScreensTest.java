/*
 * Drives four screens in Robolectric. The category grid leads to map search. The picked-number
 * list previews one number in a call dialog and exports both numbers to a spreadsheet shared
 * through a chooser. The bulk SMS list drops an empty row and builds one smsto address. The WeChat
 * friend screen copies the greeting and opens WeChat. Each test passes prepared entries as intent
 * extras, clicks real views and reads dialogs, files and started intents through Robolectric
 * shadows.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.OperatorsDO;
import com.jallavio.huoyancha.ui.AddWechatActivity;
import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.MobileSearchDetailActivity;
import com.jallavio.huoyancha.ui.MapSearchTypeActivity;
import com.jallavio.huoyancha.ui.SendSMSActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.LoginManager;
import app.dialog.PhoneCallDialog;
import testing.Backend;
import testing.Rows;

/** Orphan jobs 29-32: picked numbers exported and uploaded; category grid; bulk SMS; add WeChat friends. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    /**
     * LoginManager.logout is a static call, so login state lives in the process; clearing it after
     * every test keeps one test's user from carrying into the next.
     */
    @After
    public void logOut() {
        LoginManager.logout();
    }

    @Test
    public void categoryGridOpensMapSearch() throws Exception {
        Backend.login("13911110030", false);
        MapSearchTypeActivity types = Robolectric.buildActivity(MapSearchTypeActivity.class).setup().get();
        // The grid fills asynchronously, and the first holder only exists once the adapter has
        // bound it, so clicking earlier would find no view.
        assertTrue(Backend.idleUntil(() -> types.typeRecyclerView.findViewHolderForAdapterPosition(0) != null));
        types.typeRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemview).performClick();
        // Uses MapSearchTest's helper with the map search class to check where the tap leads.
        MapSearchTest.next(MapSearchActivity.class);
    }

    @Test
    public void pickedNumbersExportedAndUploaded() throws Exception {
        Backend.login("13911110029", true);
        ArrayList<OperatorsDO> numbers = new ArrayList<>();
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            OperatorsDO number = new OperatorsDO();
            // The name takes the last two digits, so 13800000001 gives 客户01.
            number.name = "客户" + phone.substring(9);
            number.telephone = phone;
            numbers.add(number);
        }
        // The file_name extra reappears in the exported file's name, which is checked at the end.
        MobileSearchDetailActivity picker = Robolectric.buildActivity(MobileSearchDetailActivity.class,
                new Intent().putExtra("operatorsDOS", numbers).putExtra("file_name", "杭州")).setup().get();
        assertEquals(2, Rows.shown(picker.recyclerView));
        assertEquals("13800000001", ((TextView) picker.recyclerView.getChildAt(0).findViewById(R.id.tv_operator_phone)).getText().toString());
        // Tapping a number opens a call dialog that lists just that one number.
        picker.recyclerView.getChildAt(0).findViewById(R.id.tv_operator_phone).performClick();
        PhoneCallDialog call = (PhoneCallDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, Rows.shown(call.recyclerView));
        assertEquals("13800000001", ((TextView) call.recyclerView.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
        call.dismiss();
        // Select-all must mark both rows, shown as 2, before confirm offers the export.
        picker.findViewById(R.id.tv_all_choose).performClick();
        assertEquals("2", picker.chooseCountText.getText().toString());
        picker.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_export_excel).performClick();
        // The export finishes asynchronously, so this polls until a chooser intent is queued; peek
        // leaves the intent in the queue instead of consuming it.
        assertTrue(Backend.idleUntil(() -> {
            Intent opened = shadowOf(picker).peekNextStartedActivity();
            return opened != null && Intent.ACTION_CHOOSER.equals(opened.getAction());
        }));
        // The spreadsheet is stored in an xls folder under the app's files directory, and one
        // export must leave exactly one file.
        File[] files = new File(picker.getFilesDir(), "xls").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("运营商数据_杭州"));
    }

    @Test
    public void bulkSmsOpensSmsApp() {
        ArrayList<SendSMSActivity.PhoneEntity> list = new ArrayList<>();
        for (String phone : new String[]{"13800000001", "", "13800000002"}) {
            SendSMSActivity.PhoneEntity entity = new SendSMSActivity.PhoneEntity();
            entity.phone = phone;
            list.add(entity);
        }
        SendSMSActivity sms = Robolectric.buildActivity(SendSMSActivity.class,
                new Intent().putExtra("extra_list", list)).setup().get();
        // At least two rows must be laid out so that the blank entry at position 1 exists as a
        // child view.
        assertTrue(Rows.shown(sms.recyclerView) > 1);
        assertEquals("", ((TextView) sms.recyclerView.getChildAt(1).findViewById(R.id.tv_phone)).getText().toString());
        sms.recyclerView.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // Deleting the blank row drops the count from 3 to 2.
        assertEquals("2", sms.countText.getText().toString());
        sms.messageEdit.setText("您好");
        sms.findViewById(R.id.btn_send).performClick();
        // Each remaining number is followed by a semicolon in one smsto URI, and the message
        // travels as the sms_body extra.
        Intent sent = shadowOf(sms).getNextStartedActivity();
        assertEquals("smsto:13800000001;13800000002;", sent.getDataString());
        assertEquals("您好", sent.getStringExtra("sms_body"));
    }

    @Test
    public void addWechatCopiesMessageAndOpensWechat() {
        ArrayList<AddWechatActivity.WechatEntity> list = new ArrayList<>();
        list.add(new AddWechatActivity.WechatEntity("客户", "13800000001"));
        AddWechatActivity add = Robolectric.buildActivity(AddWechatActivity.class,
                new Intent().putExtra("extra_list", list)).setup().get();
        add.etMessage.setText("您好，我是火眼查的小王");
        add.btnAdd.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button queued before the clipboard and the
        // started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您好，我是火眼查的小王", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(add).getNextStartedActivity().getComponent().getPackageName());
    }
}
