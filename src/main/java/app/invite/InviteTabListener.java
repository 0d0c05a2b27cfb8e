package app.invite;

import com.privevia.user.invite.InviteActivity;
import com.google.android.material.tabs.TabLayout;

public class InviteTabListener implements TabLayout.d_2 {

    public InviteTabListener(InviteActivity activity) {

    }

    @Override
    public void a(TabLayout.g tab) {

    }

    @Override
    public void b(TabLayout.g tab) {

    }

    @Override
    public void c(TabLayout.g tab) {

    }
}
