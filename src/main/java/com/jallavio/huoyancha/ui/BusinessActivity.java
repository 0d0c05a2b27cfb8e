/*
 * Hosts a single BusinessFragment that fills the whole window.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppUtils;
import app.fragment.BusinessFragment;

import com.jallavio.huoyancha.R;

public class BusinessActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business);

		// Places the fragment in android.R.id.content, the root content view, under the tag
		// "数据推荐".
		AppUtils.replaceFragment(getSupportFragmentManager(), new BusinessFragment(), "数据推荐", android.R.id.content);
	}

}
