/*
 * Lets the user pick phone contacts and send them an SMS invitation. onCreateView builds the views
 * once and connects the index bar, the bulk invite button and the select-all box to listener
 * classes that hold this fragment. Once contact permissions are granted, onViewCreated reads the
 * phone rows, groups them under index letters, and feeds the contacts to the adapter and the
 * letters to the index bar. Each ContactItem carries its own selection flag. The row checkboxes,
 * SelectAllListener and SendInviteClickListener all share that flag. buildInviteMessage supplies
 * the text for both single and bulk invites.
 */
package app.invite.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

import app.common.permission.PermissionCallback;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.common.base.util.PinyinTable;
import lib.core.base.util.ToastUtil;
import lib.common.base.contact.model.ContactEntry;
import lib.common.base.contact.model.ContactListItem;
import lib.common.base.contact.model.IndexHeader;

import com.privevia.assemble.views.contact.SlideBarIconFontView;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

import java.util.ArrayList;

import app.helper.ApiClient;

public class ContactInviteFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public ContactAdapter adapter;
    public TextView letterHint;
    public static final int DEFAULT_ID=0;
    public SlideBarIconFontView indexBar;
    public Button inviteButton;
    public CheckBox selectAllBox;
    public String downloadUrl;

    public ContactInviteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView==null){
            // Building the views only while rootView is null means a repeated onCreateView keeps
            // the existing adapter and listeners.
            rootView = inflater.inflate(R.layout.fragment_to_invite, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerView_contact);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ContactAdapter(getContext());
            recyclerView.setAdapter(adapter);

            letterHint = rootView.findViewById(R.id.tv_contact_letter_hint);

            indexBar = rootView.findViewById(R.id.slide_bar);
            // The index bar reports its changes to an IndexFlipListener that keeps a reference to
            // this fragment.
            indexBar.setFlipListener(new IndexFlipListener(this));

            inviteButton = rootView.findViewById(R.id.btn_toinvite);
            inviteButton.setOnClickListener(new SendInviteClickListener(this));

            selectAllBox = rootView.findViewById(R.id.cb_selectall);
            selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both read and write contact permissions are requested. The contact query runs only in
        // onGranted; a denial just shows a toast.
        AppUtils.requestPermissions(getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                Context context = ContactInviteFragment.this.getContext();
                String sortKey = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;
                Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // The column order here is what the cursor reads rely on: 0 is the contact id, 1
                // the name, 2 the number.
                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        sortKey
                };
                // Sorting by the provider's sort key with localized collation keeps contacts with
                // the same index letter next to each other. A header is added only when the letter
                // changes, so a letter that shows up again after a gap gets a second header.
                String orderKey = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc";
                // A null cursor skips the whole loop, and the adapter and index bar then receive
                // empty lists.
                Cursor cursor = context.getContentResolver().query(phoneUri, projection,null,null,orderKey);
                ArrayList<ContactListItem> contactlist = new ArrayList<>();
                if(cursor!=null) {
                    if (cursor.getCount() > 0) {
                        String lastLetter = "";
                        // A contact with several numbers yields one row per number with the same
                        // CONTACT_ID. Only the first of such adjacent rows is kept, and rows with
                        // the same id that are not adjacent are both kept.
                        int lastid = -1;
                        cursor.moveToFirst();
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            int id = cursor.getInt(0);
                            String name = cursor.getString(1);
                            String phoneNumber = cursor.getString(2);
                            // A missing number becomes an empty string, so later string use and
                            // the smsto: URI never see null.
                            phoneNumber = phoneNumber == null ? "" : phoneNumber.trim();

                            // Index letter from the first letter or digit of the name, '#' when there is none
                            String unicode = String.valueOf('#');
                            if (!TextUtils.isEmpty(name)) {
                                char ch = name.charAt(0);
                                // The loop skips leading characters that are neither letters nor
                                // digits, so "*Bob" is indexed by 'B'. If every character is
                                // skipped, ch ends as '#'.
                                for (int t = 0; t < name.length(); ) {
                                    if (Character.isLetterOrDigit(ch)) {
                                        break;
                                    }
                                    t++;
                                    if (t < name.length()) {
                                        ch = name.charAt(t);
                                    } else {
                                        ch = '#';
                                    }
                                }
                                // Names starting with a digit are all grouped under '#'.
                                if (Character.isDigit(ch)) {
                                    unicode = String.valueOf('#');
                                } else {
                                    // The letter's code point chooses a lookup. Codes below 1872
                                    // go through the latin table, and 19968 to 40868 go through
                                    // the three han tables. Fullwidth Latin letters map to ASCII
                                    // capitals, hiragana keeps its own character, and everything
                                    // else becomes '#'.
                                    int unicodeInit = (int) ch;
                                    if (unicodeInit < 1871 + 1) {
                                        unicodeInit = PinyinTable.latinCodes[unicodeInit];
                                    } else if (unicodeInit >= 19968 && unicodeInit <= 40868) {
                                        // The han range is split at 25000 and 33000, and each
                                        // table is indexed from its own start, so code 30000 reads
                                        // hanCodesMid[5000].
                                        if (unicodeInit < 25000) {
                                            unicodeInit = PinyinTable.hanCodesLow[unicodeInit - 19968];
                                        } else if (unicodeInit >= 33000) {
                                            unicodeInit = PinyinTable.hanCodesHigh[unicodeInit - 33000];
                                        } else {
                                            unicodeInit = PinyinTable.hanCodesMid[unicodeInit - 25000];
                                        }
                                    } else if (unicodeInit >= 12353 && unicodeInit <= 12435) {
                                        // hiragana keeps its own character as the index
                                    } else if (unicodeInit >= 65296 && unicodeInit <= 65305) {
                                        unicodeInit = '#';
                                    } else if (unicodeInit >= 65313 && unicodeInit <= 65338) {
                                        // A fullwidth capital maps to its ASCII capital: 65314
                                        // gives 65314 + 65 - 65313 = 66, which is 'B'.
                                        unicodeInit = unicodeInit + 65 - 65313;
                                    } else if (unicodeInit >= 65345 && unicodeInit <= 65370) {
                                        // A fullwidth lowercase letter also maps to an ASCII
                                        // capital, so 65345 gives 65, which is 'A'. Lower and
                                        // upper case therefore share one index letter.
                                        unicodeInit = unicodeInit + 65 - 65345;
                                    } else {
                                        unicodeInit = '#';
                                    }
                                    if (unicodeInit == 32) unicodeInit = '#'; //空格也要划分在#类
                                    unicode = String.valueOf((char) unicodeInit);
                                }
                            }
                            ContactEntry contactEntry = new ContactEntry(id, name, unicode, phoneNumber);
                            // A header goes in just before the first contact whose letter differs
                            // from the previous one. The resulting list alternates headers and the
                            // entries under them.
                            if (!TextUtils.isEmpty(unicode) && !TextUtils.equals(lastLetter, unicode)) {
                                IndexHeader indexHeader = new IndexHeader();
                                indexHeader.letter = unicode;
                                contactlist.add(indexHeader);
                                lastLetter = unicode;
                            }
                            // The header check runs before the duplicate-id check, so a skipped
                            // duplicate can still open a new letter group when its letter differs.
                            if (id != lastid) {
                                lastid = id;
                                contactlist.add(contactEntry);
                            }
                        }
                    }
                    // The cursor is closed only on the non-null path, after every row has been
                    // read.
                    cursor.close();
                }

                // The mixed list holds headers (type 1) and entries (type 2). Only entries become
                // ContactItems for the adapter, so adapter positions do not count header rows.
                ArrayList<ContactItem> contactItems = new ArrayList<>();
                for(ContactListItem item : contactlist){
                    if(item.getType()== 2){
                        ContactEntry entry = (ContactEntry) item;
                        ContactItem contactItem = new ContactItem();
                        contactItem.id = entry.id;
                        contactItem.name = entry.name;
                        contactItem.letter = entry.letter;
                        contactItem.phone = entry.phone;
                        contactItems.add(contactItem);
                    }
                }
                // Setting new ContactItems replaces the list, and every selection flag starts out
                // false.
                adapter.setData(contactItems);

                // The index bar gets one item per header, in the same order as the list, each
                // drawn at 14dp.
                ArrayList<SlideBarIconFontView.IndexItem> indexItems = new ArrayList<>();
                for(ContactListItem item : contactlist){
                    if(item.getType()== 1){
                        IndexHeader header = (IndexHeader) item;
                        SlideBarIconFontView.IndexItem indexItem = new SlideBarIconFontView.IndexItem();
                        indexItem.text = header.letter;
                        indexItem.textSize = AppUtils.dpToPx(14);
                        indexItems.add(indexItem);
                    }
                }
                indexBar.setIndexs(indexItems);
            }

            @Override
            public void onDenied() {
                // Without permission no query runs, and the list keeps whatever it had.
                ToastUtil.show("请打开通讯录权限");
            }
        }, Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS);
    }

    public class ContactAdapter extends BaseRecyclerAdapter<ContactItem>{
        public ContactAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_toinvite_user;
        }

        /**
         * Binds one contact row. The image button sends an invite SMS to that contact alone, and
         * tapping the checkbox or the row toggles the item's selection.
         */
        @Override
        public void convert(ViewHolder viewHolder, int position) {
            ImageButton inviteBtn = viewHolder.getView(R.id.btn_toinvite);
            ContactItem item = data.get(position);
            inviteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactInviteFragment fragment = ContactInviteFragment.this;
                    Context context = fragment.getContext();
                    String message = fragment.buildInviteMessage();
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    // The number is put into the smsto: URI as stored, so a contact with no number
                    // opens the composer with an empty recipient.
                    sendIntent.setData(Uri.parse("smsto:" + item.phone));
                    sendIntent.putExtra("sms_body", message);
                    context.startActivity(sendIntent);
                }
            });

            View root = viewHolder.getView(R.id.rl_contact);
            TextView nameTv = viewHolder.getView(R.id.tv_name);
            nameTv.setText(item.name);
            TextView phoneTv = viewHolder.getView(R.id.tv_phone);
            phoneTv.setText(item.phone);
            CheckBox checkBox = viewHolder.getView(R.id.cb_select);
            // The listener is set before setChecked. On a recycled row, setChecked then reports
            // into the current item, not into the item the view showed before. In the other order,
            // the old listener would overwrite the previous item's flag with this item's state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.selected = isChecked;
                }
            });
            checkBox.setChecked(item.selected);
            // performClick on the checkbox toggles it through the same listener, so a row tap and
            // a checkbox tap update the item the same way.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.performClick();
                }
            });
        }
    }


    /**
     * Builds the invite text in a fixed order: app name, the downloadUrl field, then the current
     * user's invite code. It is used both by the row button and by SendInviteClickListener.
     */
    public String buildInviteMessage(){
        UserDO udo = AppUtils.getCurrentUser();
        return ApiClient.newBuilder("欢迎下载【").append(ToastUtil.getAppName(getContext()))
                .append("】（也可在应用商店搜索），下载地址： ")
                .append(downloadUrl)
                .append(" ,安装之后记得填写我的邀请码 ")
                .append(udo.getInviteCode())
                .append(" 即可获得100元话费")
                .toString();
    }

    /**
     * Adds a per-contact selection flag that the row checkbox, select-all and bulk send all read
     * or write.
     */
    public class ContactItem extends ContactEntry{
        public boolean selected;
    }
}
