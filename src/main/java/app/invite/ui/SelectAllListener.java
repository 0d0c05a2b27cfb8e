/*
 * Applies the select-all checkbox to every contact. It sets each ContactItem's selected flag to
 * the box's new state, then refreshes the list so the row checkboxes match.
 */
package app.invite.ui;

import android.widget.CompoundButton;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactInviteFragment f;

    public SelectAllListener(ContactInviteFragment f) {
        this.f = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            ContactInviteFragment.ContactAdapter adapter = f.adapter;
            for(ContactInviteFragment.ContactItem contactItem : adapter.data){
                contactItem.selected=true;
            }
            // notifyDataSetChanged makes each visible row rebind, and the row's setChecked picks
            // up the new flag.
            adapter.notifyDataSetChanged();
        }else{
            ContactInviteFragment.ContactAdapter adapter = f.adapter;
            for(ContactInviteFragment.ContactItem contactItem : adapter.data){
                contactItem.selected=false;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
