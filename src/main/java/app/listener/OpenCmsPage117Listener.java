/*
 * Click handler on the settings screen that opens the CMS page with id 117 in H5WebviewActivity,
 * using the settings activity's activity field as context.
 */
package app.listener;

import android.view.View;

import com.privevia.assemble.base.H5WebviewActivity;
import com.jallavio.huoyancha.ui.SettingActivity;

public class OpenCmsPage117Listener implements View.OnClickListener {
    public final SettingActivity activity;

    public OpenCmsPage117Listener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        H5WebviewActivity.start(activity.activity, "http://cms.example/index.php/Home/Index/page.html?id=117");
    }
}
