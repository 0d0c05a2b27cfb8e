/*
 * Shows every field of one patent. The record is taken from the launching intent, or, when none is
 * passed, loaded from the server by apply number and patent number. Both paths end in fillViews,
 * which copies the patent's text fields into the layout, loads its summary image through ImageUtil
 * and opens that image full screen when tapped. If the server call fails, the screen shows the
 * error and closes.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.ApiClient;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.image.ImageUtil;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class PatentDetailActivity extends AppCompatActivity {

	public PatentDetailActivity activity;
	public PageCompanyChildDetailDO.Patent patent;
	/**
	 * The dialog is created only on the server path, so it stays null when the patent comes with
	 * the intent.
	 */
	public LoadingDialog loadingDialog;
	public String applyNo = "";
	public String patentNo = "";

	public static final int INITIAL_VALUE = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patent_detail);
		ToastUtil.setup(this);
		activity = this;
		// This is null when no extra_patent was passed, and that null is what sends onCreate down
		// the server path below.
		patent = (PageCompanyChildDetailDO.Patent) getIntent().getSerializableExtra("extra_patent");

		if(patent != null) {
			Logger.log("mPatent:" + patent.toString());
			fillViews();
		}else {
			// no patent passed in: load it by its numbers
			loadingDialog = new LoadingDialog(this);
			// Either number may be null if the launcher did not supply it; both are passed to the
			// request as they are.
			applyNo = getIntent().getStringExtra("extra_apply_no");
			patentNo = getIntent().getStringExtra("extra_patent_no");
            ApiClient.create(loadingDialog).searchPatentDetail(applyNo,patentNo, new Api.Callback() {
                @Override
                public void OnSuccess(Object obj) {
                    // fillViews runs only after patent is set here, because it reads every field
                    // from patent.
                    patent = (PageCompanyChildDetailDO.Patent) obj; 
                    activity.loadingDialog.dismiss();
                    fillViews();
                }

                @Override
                public void onFial(int errorCode, String errorMsg) {
                    ToastUtil.show(errorMsg);
                    activity.loadingDialog.dismiss();
                    // Closing on failure keeps the screen from staying open with empty fields.
                    activity.finish();
                }
            });
		}
		
		
	}
	
	/**
	 * Requires patent to be non-null; onCreate calls it either directly or from the server
	 * callback.
	 */
	public final void fillViews() {

		TextView tv_patent_name = (TextView) findViewById(R.id.tv_patent_name);
		tv_patent_name.setText(patent.patent_name);
        

		TextView tv_patent_no = (TextView) findViewById(R.id.tv_patent_no);
		tv_patent_no.setText(patent.patent_no);
		
		TextView tv_patent_type = (TextView) findViewById(R.id.tv_patent_type);
		tv_patent_type.setText(patent.patent_type);

		TextView tv_public_date = (TextView) findViewById(R.id.tv_public_date);
		tv_public_date.setText(patent.public_date);
		
		TextView tv_apply_no = (TextView) findViewById(R.id.tv_apply_no);
		tv_apply_no.setText(patent.apply_no);
		
		TextView tv_apply_date = (TextView) findViewById(R.id.tv_apply_date);
		tv_apply_date.setText(patent.apply_date);
		
		TextView tv_creater = (TextView) findViewById(R.id.tv_creater);
		tv_creater.setText(patent.creater);
		
		TextView tv_apply_person = (TextView) findViewById(R.id.tv_apply_person);
		tv_apply_person.setText(patent.apply_person);
		
		TextView tv_proxy_person = (TextView) findViewById(R.id.tv_proxy_person);
		tv_proxy_person.setText(patent.proxy_person);
		
		TextView tv_proxy_reg = (TextView) findViewById(R.id.tv_proxy_reg);
		tv_proxy_reg.setText(patent.proxy_reg);
		
		TextView tv_main_no = (TextView) findViewById(R.id.tv_main_no);
		tv_main_no.setText(patent.main_no);
		
		TextView tv_law_status = (TextView) findViewById(R.id.tv_law_status);
		tv_law_status.setText(patent.law_status);
		
		TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
		tv_summary.setText(patent.summary);
		
		// The same summary_imge value feeds both the inline image and the full-screen viewer
		// opened on tap.
		ImageView iv_summary_imge = (ImageView) findViewById(R.id.iv_summary_imge);
		ImageUtil.getInstance().display(this, patent.summary_imge, iv_summary_imge);
		iv_summary_imge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoBigShowActivity.start(activity, patent.summary_imge);
			}
		});
	}

}
