/*
 * Index-bar change listener registered by ContactInviteFragment; it keeps a reference to that
 * fragment.
 */
package app.invite.ui;

import com.privevia.assemble.views.contact.SlideBarIconFontView;

public class IndexFlipListener implements SlideBarIconFontView.IndexChangeListener {
    public final ContactInviteFragment f;

    public IndexFlipListener(ContactInviteFragment f) {
        this.f = f;
    }


}
