/*
 * Shows one GongxuDO that arrives as a serializable intent extra: its image through Glide, its
 * title, its creation time and its description. The copy, call, back and photo actions are handled
 * by listeners that receive this activity and the same object. The extra must be present, because
 * gongxu.title is read for the track record before anything is displayed.
 */
package com.jallavio.huoyancha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.common.util.StatusBarUtil;
import app.user.sync.UserTrackReporter;
import app.feature.main.ui.CallClickListener;
import app.feature.main.ui.CopyClickListener;
import app.feature.main.ui.GongxuBackListener;
import app.feature.main.ui.PhotoClickListener;
import app.helper.ApiClient;

import com.bumptech.glide.Glide;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.GongxuDO;

/**
 * 供需详情
 */
public class GongxuDetailActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public ImageView ivBack;
    public ImageView ivPhoto;
    public TextView tvTitle;
    public TextView tvCreateTime;
    public TextView tvContent;
    public View tvCall;
    public View tvCopy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setupStatusBar(this);

        setContentView(R.layout.activity_gongxu_detail);
        ivBack = (ImageView) findViewById(R.id.iv_detail_back);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        // rl_content is cast to TextView, so in activity_gongxu_detail that id must be a TextView
        // or a subclass of it.
        tvContent = (TextView) findViewById(R.id.rl_content);
        tvCall = findViewById(R.id.tv_call);
        tvCopy = findViewById(R.id.tv_copy);

        Intent intent = getIntent();
        // The key "extra_gongxudo" must match the one used by whoever starts this screen; a
        // missing extra gives null, and the next line then fails.
        final GongxuDO gongxu = (GongxuDO) intent.getSerializableExtra("extra_gongxudo");
        UserTrackReporter.addUserTrack(ApiClient.newBuilder("供需详情：").append(gongxu.title).toString());

        //显示图片
        Glide.with(this).load(gongxu.image).into(ivPhoto);
        //显示标题
        tvTitle.setText(gongxu.title);
        //显示创建时间
        tvCreateTime.setText(gongxu.create_time);
        //显示内容
        tvContent.setText(gongxu.desc);


        // Every listener gets the same gongxu instance, so whatever is copied, called or shown
        // comes from this one record.
        tvCopy.setOnClickListener(new CopyClickListener(this, gongxu));
        tvCall.setOnClickListener(new CallClickListener(this, gongxu));
        ivBack.setOnClickListener(new GongxuBackListener(this));
        ivPhoto.setOnClickListener(new PhotoClickListener(this, gongxu));
    }

}
