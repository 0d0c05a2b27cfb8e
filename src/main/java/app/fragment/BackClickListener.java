/*
 * Finishes the hosting activity on click, so the fragment must still be attached when the view is
 * clicked.
 */
package app.fragment;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final NearbySearchFragment owner;

    public BackClickListener(NearbySearchFragment nearbySearchFragment) {
        this.owner = nearbySearchFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivity().finish();
    }
}
