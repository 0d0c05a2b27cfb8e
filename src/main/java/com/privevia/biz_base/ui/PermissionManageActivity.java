/*
 * Lists the permissions the app uses, each with a title, a purpose text and a status button, and
 * lets the user request the missing ones. onCreate reads each permission's state once, wraps it in
 * a PermissionItem keyed by a fixed string, and hands the ordered list to PermissionAdapter. When
 * a row is bound it shows either a grey granted label or a blue button. The button's click handler
 * dispatches on the item's key, either to a runtime request through AppUtils with a per-permission
 * callback that receives the adapter and the item, or to a system settings screen. The keys
 * written in onCreate and the strings tested in the click handler must stay identical, or that
 * row's button does nothing.
 */
package com.privevia.biz_base.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.base.common.util.StatusBarUtil;
import app.base.common.dialog.message.MessageDialog;
import app.permission.ManageFilesClickListener;
import app.permission.PermissionBackClickListener;
import app.permission.CameraPermissionToggle;
import app.permission.PhoneStatePermissionToggle;
import app.permission.LocationPermissionToggle;
import app.permission.ContactsPermissionToggle;
import app.permission.CallLogPermissionToggle;
import app.permission.CallPhonePermissionToggle;
import app.permission.StoragePermissionToggle;
import app.permission.MediaAudioPermissionToggle;
import app.permission.MediaVideoPermissionToggle;
import app.permission.MediaImagePermissionToggle;
import app.permission.MicPermissionToggle;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;

public class PermissionManageActivity extends AppCompatActivity {

    public PermissionAdapter adapter;
    public RecyclerView recyclerView;
    public static final int defaultRequestCode = 0;
    /**
     * Holds this activity; it is set in onCreate and used as the context for the adapter and the
     * permission checks.
     */
    public PermissionManageActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_permission);
        StatusBarUtil.setStatusBar(this);
        activity = this;

        findViewById(R.id.iv_back).setOnClickListener(new PermissionBackClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new PermissionAdapter(activity);
        recyclerView.setAdapter(adapter);

        ArrayList<PermissionItem> permissionItems = new ArrayList<>();

        // All-files access only exists from API 30, so below that the row is treated as granted
        // and never offers the button.
        PermissionItem itemManageFiles = new PermissionItem("MANAGE_EXTERNAL_STORAGE",
                Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : true, "文件管理权限", "申请目的：同步本地录音到服务端，如需使用网页端查看录音，请打开此权限。\n\n打开方式：跳转后找到本软件的图标或者名字，打开对应的权限即可");

        // Auto call recording is never checked, so this row always starts as not granted. Its
        // button only opens the general settings screen, where the user searches for the option as
        // the description says.
        PermissionItem itemAutoRecordDial = new PermissionItem("AUTO_RECORD_DIAL", false, "通话自动录音权限", "申请目的：生成通话录音，以用来随时查看跟客户的沟通录音记录。\n\n打开方式：跳转到手机设置页面，并在设置的上方搜索栏中输入通话自动录音等关键词，找打自动通话录音按钮，打开即可。");
        PermissionItem itemLocationPermission = new PermissionItem("LOCATION", AppUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION), "位置权限", "申请目的：在商家数据搜索界面自动定位等场景。");
        // Contacts, call log and storage rows count as granted only when both the read and the
        // write permission are held.
        PermissionItem itemAddressBookPermission = new PermissionItem("CONTACTS", AppUtils.hasAllPermissions(activity, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), "通讯录读写权限", "申请目的：保存客户联系方式到手机通讯录等场景。");
        PermissionItem itemCallLogPermission = new PermissionItem("CALL_LOG", AppUtils.hasAllPermissions(activity, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG), "通话记录权限", "申请目的：用于读取通话记录、保存客户通话记录到服务端等场景。");
        PermissionItem itemDailPhonePermission = new PermissionItem("CALL_PHONE", AppUtils.hasPermission(activity, Manifest.permission.CALL_PHONE), "拨打电话权限", "申请目的：用于拨打电话，方便用户复盘电销记录等场景。");
        PermissionItem itemStoragePermission = new PermissionItem("EXTERNAL_STORAGE", AppUtils.hasAllPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), "存储权限", "申请目的：用于存储用户缓存、设置头像、保存通话记录等场景。");

        PermissionItem itemAlbumPermission = new PermissionItem("MEDIA_IMAGES", AppUtils.hasPermission(activity, Manifest.permission.READ_MEDIA_IMAGES), "读取相册权限", "申请目的：用于选择照片设置头像和拍照导入等场景。");
        PermissionItem itemVideoPermission = new PermissionItem("MEDIA_VIDEO", AppUtils.hasPermission(activity, Manifest.permission.READ_MEDIA_VIDEO), "读取视频权限", "申请目的：用于选择视频等场景。");
        PermissionItem itemAudioPermission = new PermissionItem("MEDIA_AUDIO", AppUtils.hasPermission(activity, Manifest.permission.READ_MEDIA_AUDIO), "读取音频权限", "申请目的：用于选择音频等场景。");

        PermissionItem itemPhoneStatePermission = new PermissionItem("PHONE_STATE", AppUtils.hasPermission(activity, Manifest.permission.READ_PHONE_STATE), "设备状态", "申请目的：用于自动切换SIM卡、读取通话记录等场景。");
        // Overlay state comes from AppUtils.canDrawOverlay rather than a runtime permission check,
        // and its button opens the overlay settings page instead of a request dialog.
        PermissionItem itemWindowPermission = new PermissionItem("SYSTEM_OVERLAY_WINDOW", AppUtils.canDrawOverlay(this), "悬浮窗权限", "申请目的：用户在通话界面显示客户信息");

        PermissionItem itemCameraPermission = new PermissionItem("CAMERA", AppUtils.hasPermission(activity, Manifest.permission.CAMERA), "拍照权限", "申请目的：拍照上传头像和拍照导入等场景");
        PermissionItem itemRecordPermission = new PermissionItem("RECORD_AUDIO", AppUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO), "录音权限", "申请目的：用户话术录音等场景");
        // Like auto recording, accessibility is never checked, so this row always shows the
        // button; its handler opens the accessibility settings list.
        PermissionItem itemAccessibiltyPermission = new PermissionItem("ACCESSIBILTY", false, "无障碍权限", "申请目的：用于电话回拨功能中自动挂断电话的场景。\n\n打开方式：跳转后找到【已安装服务】找到本软件的图标，打开对应的权限即可");


        // Insertion order is display order, so the screen shows exactly these fifteen rows in this
        // sequence.
        permissionItems.add(itemManageFiles);
        permissionItems.add(itemAutoRecordDial);
        permissionItems.add(itemLocationPermission);
        permissionItems.add(itemAddressBookPermission);
        permissionItems.add(itemCallLogPermission);
        permissionItems.add(itemDailPhonePermission);
        permissionItems.add(itemStoragePermission);
        permissionItems.add(itemAlbumPermission);
        permissionItems.add(itemVideoPermission);
        permissionItems.add(itemAudioPermission);
        permissionItems.add(itemPhoneStatePermission);
        permissionItems.add(itemWindowPermission);
        permissionItems.add(itemCameraPermission);
        permissionItems.add(itemRecordPermission);
        permissionItems.add(itemAccessibiltyPermission);

        // Statuses are read only in onCreate, so rows reflect the state when the screen was
        // created. A row changes later only when a handler updates item.granted and the adapter is
        // notified, or when the activity is recreated.
        adapter.setData(permissionItems);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders PermissionItem rows with the item_permission layout; rows come from the items list
     * and context inherited from BaseRecyclerAdapter.
     */
    public class PermissionAdapter extends BaseRecyclerAdapter<PermissionItem> {

        public PermissionAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_permission;
        }

        /**
         * Name, description, status text, colour and listener are all rewritten on every bind
         * because holders are reused for other positions.
         */
        @Override
        public void onBind(ViewHolder holder, int position) {
            PermissionItem item = items.get(position);
            TextView tv_permission_name = (TextView) holder.getView(R.id.tv_permission_name);
            TextView tv_permission_desc = (TextView) holder.getView(R.id.tv_permission_desc);
            TextView tv_permission_status = (TextView) holder.getView(R.id.tv_permission_status);

            tv_permission_name.setText(item.title);
            tv_permission_desc.setText(item.description);

            if (item.granted) {
                tv_permission_status.setText("已赋权");
                tv_permission_status.setTextColor(Color.parseColor("#a3a3a3"));
                // The listener is cleared because a recycled holder may still carry the click
                // handler from an ungranted row it showed before.
                tv_permission_status.setOnClickListener(null);
            } else {
                tv_permission_status.setText("申请权限");
                tv_permission_status.setTextColor(Color.parseColor("#007AFF"));
                // The anonymous listener captures this row's item, so every request below is tied
                // to that item even though the helper methods take no arguments.
                tv_permission_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keys are matched by exact string equality; an unknown key falls through
                        // every branch and the click does nothing.
                        if ("AUTO_RECORD_DIAL".equals(item.key)) {
                            // This key has no runtime permission, so the click only opens the
                            // top-level settings screen.
                            context.startActivity( new Intent(Settings.ACTION_SETTINGS));
                        } else if ("MANAGE_EXTERNAL_STORAGE".equals(item.key)) {
                            finePermissionMngStorage();
                        } else if ("CONTACTS".equals(item.key)) {
                            finePermissionContacts();
                        } else if ("CALL_LOG".equals(item.key)) {
                            finePermissionCallLog();
                        } else if ("CALL_PHONE".equals(item.key)) {
                            finePermissionCallPhone();
                        } else if ("EXTERNAL_STORAGE".equals(item.key)) {
                            finePermissionStorage();
                        } else if ("MEDIA_AUDIO".equals(item.key)) {
                            finePermissionMediaAudio();
                        } else if ("MEDIA_VIDEO".equals(item.key)) {
                            finePermissionMediaVideo();
                        } else if ("MEDIA_IMAGES".equals(item.key)) {
                            finePermissionMediaImage();
                        } else if ("RECORD_AUDIO".equals(item.key)) {
                            finePermissionMic();
                        } else if ("CAMERA".equals(item.key)) {
                            finePermissionCamera();
                        } else if ("PHONE_STATE".equals(item.key)) {
                            finePermissionPhoneState();
                        } else if ("SYSTEM_OVERLAY_WINDOW".equals(item.key)) {
                            finePermissionWindow();
                        } else if ("ACCESSIBILTY".equals(item.key)) {
                            finePermissionAccessibilty();
                        } else if ("LOCATION".equals(item.key)) {
                            finePermissionLocation();
                        }
                    }

                    private void finePermissionAccessibilty() {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    private void finePermissionContacts() {
                        // Both contacts permissions are requested in one call, matching the
                        // both-required check in onCreate; the callback receives this adapter and
                        // the captured item.
                        AppUtils.requestPermissions(context, new ContactsPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS);
                    }

                    private void finePermissionCallLog() {
                        AppUtils.requestPermissions(context, new CallLogPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.WRITE_CALL_LOG);
                    }

                    // The single-permission requests follow the same pattern: one permission, a
                    // matching callback type, and the same adapter and item.
                    private void finePermissionCallPhone() {
                        AppUtils.requestPermissions(context, new CallPhonePermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.CALL_PHONE);
                    }

                    private void finePermissionStorage() {
                        AppUtils.requestPermissions(context, new StoragePermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    private void finePermissionMediaAudio() {
                        AppUtils.requestPermissions(context, new MediaAudioPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_MEDIA_AUDIO);
                    }

                    private void finePermissionMediaVideo() {
                        AppUtils.requestPermissions(context, new MediaVideoPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_MEDIA_VIDEO);
                    }

                    private void finePermissionMediaImage() {
                        AppUtils.requestPermissions(context, new MediaImagePermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_MEDIA_IMAGES);
                    }

                    private void finePermissionMic() {
                        AppUtils.requestPermissions(context, new MicPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.RECORD_AUDIO);
                    }

                    private void finePermissionCamera() {
                        AppUtils.requestPermissions(context, new CameraPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.CAMERA);
                    }

                    private void finePermissionPhoneState() {
                        AppUtils.requestPermissions(context, new PhoneStatePermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.READ_PHONE_STATE);
                    }

                    private void finePermissionWindow() {
                        // No callback is passed, so returning from overlay settings does not
                        // change this row's status while the screen stays open.
                        AppUtils.openOverlaySettings(context);
                    }

                    private void finePermissionLocation() {
                        AppUtils.requestPermissions(context, new LocationPermissionToggle(PermissionAdapter.this, item),
                                Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    // From API R without all-files access, a dialog is shown whose positive button
                    // hands over to ManageFilesClickListener. Otherwise a toast is shown; on API R
                    // and later that happens only if access was granted after the list was built.
                    // In both cases the access state is then re-read into item.granted and the
                    // whole list is redrawn, so the row turns to the granted label only if access
                    // is already held at that moment.
                    private void finePermissionMngStorage() {
                        PermissionManageActivity activity = PermissionManageActivity.this;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            MessageDialog messageDialog = new MessageDialog(activity);
                            messageDialog.title = "权限提醒";
                            messageDialog.message = "本程序需要您同意允许访问所有文件权限，才能检测录音文件（Android 11 手机）";
                            ManageFilesClickListener onClickListener = new ManageFilesClickListener(activity);
                            messageDialog.positiveText = "打开权限";
                            messageDialog.positiveListener = onClickListener;
                            messageDialog.show();
                        } else {
                            AppUtils.showShortToast("已获得访问所有文件权限");
                        }

                        // Same rule as in onCreate: below API R the item is always marked granted.
                        item.granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : true;
                        PermissionAdapter.this.notifyDataSetChanged();
                    }
                });
            }

        }


    }

    /**
     * Mutable row model; granted is the field updated after construction, for example by the
     * all-files handler above.
     */
    public static class PermissionItem {
        public String key;
        public boolean granted;
        public String title;
        public String description;

        public PermissionItem(String key, boolean granted, String title, String description) {
            this.key = key;
            this.granted = granted;
            this.title = title;
            this.description = description;
        }
    }

}
