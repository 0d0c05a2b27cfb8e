/*
 * Opens a fixed web page in H5WebviewActivity from the VIP centre when the view is clicked.
 */
package app.listener;

import android.view.View;

import com.privevia.assemble.base.H5WebviewActivity;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class VipPageClickListener implements View.OnClickListener{

    private final VipCenterActivity activity;

    public VipPageClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address is fixed here. Nothing about the user or page state is added to it.
        H5WebviewActivity.start(activity,"http://cms.example/index.php/home/index/page.html?id=53");
    }

}
