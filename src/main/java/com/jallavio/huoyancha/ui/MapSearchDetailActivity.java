/*
 * Shows one place result passed from the search list: an image carousel when the result has image
 * URLs, then its phone, name and address. start2 sends a logged-out user to login. Otherwise it
 * stores the GaodeDO in the intent as a Serializable extra, which onCreate reads back before
 * filling the views. ImageBannerAdapter supplies one full-size image page per URL.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.util.StatusBarUtil;
import app.common.helper.AppUtil;
import app.LoginManager;
import app.listener.MapBannerClickListener;
import app.feature.search.handler.DetailBackListener;
import app.listener.MapPhoneClickListener;

import com.privevia.assemble.image.ImageUtil;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.GaodeDO;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapSearchDetailActivity extends AppCompatActivity  {


    /**
     * Callers pass a result from the list; nothing is opened when no user is logged in.
     */
    public static void start2(Context context, GaodeDO gaodeDO){
        //登录校验
        if(!LoginManager.isLoggedIn()){
            AppUtil.startLogin(context,null);
            return;
        }

        Intent intent = new Intent(context,  MapSearchDetailActivity.class);
        intent.putExtra("extra_gaode",gaodeDO);
        context.startActivity(intent);
    }



    public Banner  banner;

    public GaodeDO gaodeInfo;
    public MapSearchDetailActivity detailActivity;

    public TextView phoneView;
    public TextView nameView;
    public TextView addressView;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search_detail);
        detailActivity = this;
        StatusBarUtil.setupStatusBar(this);
        // Every field read below assumes this extra is present, so the screen must be launched
        // through start2.
        gaodeInfo = (GaodeDO) getIntent().getSerializableExtra("extra_gaode");
        findViewById(R.id.iv_back).setOnClickListener(new DetailBackListener(this));
        banner = (Banner) this.findViewById(R.id.banner);

        String urls = gaodeInfo.urls;

        // urls holds image addresses separated by ';', so "a.jpg;b.jpg" gives two banner pages.
        // Without any, the banner is hidden.
        if(!TextUtils.isEmpty(urls)) {
            banner.setVisibility(View.VISIBLE);
            String[] urlStrings = urls.split(";");
            final ArrayList<String> imageUrls = new ArrayList<String>();

            for (String string : urlStrings) {
                imageUrls.add(string);
            }
            // The adapter gets a fixed-size list view of the array, and the tap listener gets a
            // separate ArrayList copy. Pages advance every 5000 ms, and the banner is registered
            // with this activity's lifecycle.
            banner.setAdapter(new ImageBannerAdapter(Arrays.asList(urlStrings))).setIndicator(new RectangleIndicator(detailActivity)).setLoopTime(5000).addBannerLifecycleObserver(this).setOnBannerListener(new MapBannerClickListener(this,imageUrls)).start();
        } else
            banner.setVisibility(View.GONE);

        phoneView =   findViewById(R.id.tv_phone);
        // A missing phone shows placeholder text instead; PhoneClickListener receives this
        // activity to handle taps.
        phoneView.setText(TextUtils.isEmpty(gaodeInfo.tel)?"暂无":gaodeInfo.tel);
        phoneView.setOnClickListener(new MapPhoneClickListener(this));
        nameView = findViewById(R.id.tv_name);
        nameView.setText(gaodeInfo.name);

        addressView = findViewById(R.id.tv_address);
        addressView.setText(gaodeInfo.address);

    }


    public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImageHolder> {

        public ImageBannerAdapter(List<String> data) {
            super(data);
        }

        @Override
        public void onBindView(ImageHolder holder, String data, int position, int size)
        {
            // Each page loads its URL into the ImageView made in onCreateHolder.
            ImageUtil.getInstance().loadImage(detailActivity, data, holder.imageView);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Holder views are built in code, filling the page and center-cropped so images of any
            // ratio cover it.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

}
