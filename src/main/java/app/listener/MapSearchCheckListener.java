/*
 * Copies a checkbox state into the filterPhoneNumbers flag of the map search activity; it only
 * stores the value and starts no search itself.
 */
package app.listener;

import android.widget.CompoundButton;

import com.jallavio.huoyancha.ui.MapSearchActivity;

public class MapSearchCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    
    public final MapSearchActivity activity;

    public MapSearchCheckListener(MapSearchActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.filterPhoneNumbers = isChecked;
    }
}
