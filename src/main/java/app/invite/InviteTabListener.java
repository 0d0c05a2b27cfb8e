/*
 * Implements the tab-selection callbacks. Each callback body is empty, so selecting, unselecting
 * or reselecting a tab changes no state.
 */
package app.invite;

import com.privevia.user.invite.InviteActivity;
import com.google.android.material.tabs.TabLayout;

public class InviteTabListener implements TabLayout.OnTabSelectedListener {

    public InviteTabListener(InviteActivity activity) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
