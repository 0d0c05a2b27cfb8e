package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.CopyrightPledgeListActivity;

public class CopyrightPledgeBackListener implements View.OnClickListener {

    public final CopyrightPledgeListActivity activity;

    public CopyrightPledgeBackListener(CopyrightPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
