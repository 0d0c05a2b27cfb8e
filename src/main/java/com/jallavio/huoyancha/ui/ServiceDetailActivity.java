/*
 * Shows the detail page for one of ten business services as a vertical run of images. The static
 * start() records the type, logs an analytics event and launches the activity with the type as an
 * extra. onCreate wires the WeChat-copy, dial and chat buttons, reads the type back, and fills the
 * container with that type's five drawables through ApiClient.addImage. A type outside 1 to 10
 * adds no images.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.ApiClient;
import lib.core.base.util.ToastUtil;
import app.common.stats.Analytics;
import app.listener.DialClickListener;
import app.listener.OpenBotChatListener;
import app.listener.WeChatCopyClickListener;

import com.jallavio.huoyancha.R;

public class ServiceDetailActivity extends AppCompatActivity {

    /**
     * Written by start() just before launch and also passed as an Intent extra, which onCreate
     * reads back so a restored screen keeps its type. Only 1 to 10 select an image set.
     */
    public static int selectedType;
    /**
     * Each array holds five drawables in display order. The arrays are declared in a different
     * order from the type numbers: 1 uses sbzcImages, 2 rjzzqsqImages, 3 zljjsqImages, 4
     * zpzzqsqImages, 5 dljzImages, 6 zcgsImages, 7 icpImages, 8 gsbgImages, 9 gqsqImages and 10
     * swchImages.
     */
    public int[] sbzcImages = {R.drawable.service_img_sbzc_1, R.drawable.service_img_sbzc_2, R.drawable.service_img_sbzc_3,
            R.drawable.service_img_sbzc_4, R.drawable.service_img_sbzc_5,};
    public int[] zcgsImages = {R.drawable.service_img_zcgs_1, R.drawable.service_img_zcgs_2, R.drawable.service_img_zcgs_3,
            R.drawable.service_img_zcgs_4, R.drawable.service_img_zcgs_5};
    public int[] dljzImages = {R.drawable.service_img_dljz_1, R.drawable.service_img_dljz_2, R.drawable.service_img_dljz_3,
            R.drawable.service_img_dljz_4, R.drawable.service_img_dljz_5};
    public int[] icpImages = {R.drawable.service_img_icp_1, R.drawable.service_img_icp_2, R.drawable.service_img_icp_3,
            R.drawable.service_img_icp_4, R.drawable.service_img_icp_5};
    public int[] zpzzqsqImages = {R.drawable.service_img_zpzzqsq_1, R.drawable.service_img_zpzzqsq_2, R.drawable.service_img_zpzzqsq_3,
            R.drawable.service_img_zpzzqsq_4, R.drawable.service_img_zpzzqsq_5,};
    public int[] rjzzqsqImages = {R.drawable.service_img_rjzzqsq_1, R.drawable.service_img_rjzzqsq_2, R.drawable.service_img_rjzzqsq_3,
            R.drawable.service_img_rjzzqsq_4, R.drawable.service_img_rjzzqsq_5,};
    public int[] zljjsqImages = {R.drawable.service_img_zljjsq_1, R.drawable.service_img_zljjsq_2, R.drawable.service_img_zljjsq_3,
            R.drawable.service_img_zljjsq_4, R.drawable.service_img_zljjsq_5};
    public int[] swchImages = {R.drawable.service_img_swch_1, R.drawable.service_img_swch_2, R.drawable.service_img_swch_3,
            R.drawable.service_img_swch_4, R.drawable.service_img_swch_5};
    public int[] gqsqImages = {R.drawable.service_img_gqsq_1, R.drawable.service_img_gqsq_2, R.drawable.service_img_gqsq_3,
            R.drawable.service_img_gqsq_4, R.drawable.service_img_gqsq_5};
    public int[] gsbgImages = {R.drawable.service_img_gsbg_1, R.drawable.service_img_gsbg_2, R.drawable.service_img_gsbg_3,
            R.drawable.service_img_gsbg_4, R.drawable.service_img_gsbg_5};

    public LinearLayout container;
    public View wechatView;
    public View phoneView;
    public View chatView;

    /**
     * Holds the activity itself.
     */
    public ServiceDetailActivity self;

    /**
     * Writes the static type before startActivity, so the value is already in place when the new
     * activity reads it. The analytics event appends the numeric type to its text.
     */
    public static void start(Context context, int type) {
        selectedType = type;
        Analytics.track("企业服务详情页：" + selectedType);
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("selectedType", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ToastUtil.setStatusBar(this);
        self = this;

        wechatView = findViewById(R.id.tv_wechat);
        wechatView.setOnClickListener(new WeChatCopyClickListener(this));

        phoneView = findViewById(R.id.tv_phone);
        phoneView.setOnClickListener(new DialClickListener(this));

        chatView = findViewById(R.id.tv_chat);
        chatView.setOnClickListener(new OpenBotChatListener(this));


        container = (LinearLayout) findViewById(R.id.ll_service_detail);
        // The static value is the fallback, so an Intent with no "selectedType" extra shows the
        // type last passed to start().
        selectedType = getIntent().getIntExtra("selectedType", selectedType);
        // addImage adds one image and returns the next index
        switch (selectedType) {
            case 1:
                Analytics.track("点击了 商标注册");
                // Clears whatever the layout placed in the container before the images are added.
                container.removeAllViews();
                // The for loop has no update clause; i moves forward only through the value
                // addImage returns, and the loop ends once that value reaches the array length of
                // 5. The same pattern is used in every case below.
                for (int i = 0; i < sbzcImages.length; ) {
                    i = ApiClient.addImage(this, sbzcImages[i], container, i, 1);
                }
                break;
            case 2:
                Analytics.track("点击了 软著申请");
                container.removeAllViews();
                for (int i = 0; i < rjzzqsqImages.length; ) {
                    i = ApiClient.addImage(this, rjzzqsqImages[i], container, i, 1);
                }
                break;
            case 3:
                Analytics.track("点击了 专利申请");
                container.removeAllViews();
                for (int i = 0; i < zljjsqImages.length; ) {
                    i = ApiClient.addImage(this, zljjsqImages[i], container, i, 1);
                }
                break;

            case 4:
                Analytics.track("点击了 作品著作权申请");
                container.removeAllViews();
                for (int i = 0; i < zpzzqsqImages.length; ) {
                    i = ApiClient.addImage(this, zpzzqsqImages[i], container, i, 1);
                }
                break;
            case 5:
                Analytics.track("点击了 代理记账");
                container.removeAllViews();
                for (int i = 0; i < dljzImages.length; ) {
                    i = ApiClient.addImage(this, dljzImages[i], container, i, 1);
                }
                break;
            case 6:
                Analytics.track("点击了 注册公司");
                container.removeAllViews();
                for (int i = 0; i < zcgsImages.length; ) {
                    i = ApiClient.addImage(this, zcgsImages[i], container, i, 1);
                }
                break;
            case 7:
                Analytics.track("点击了 ICP网络经营许可证");
                container.removeAllViews();
                for (int i = 0; i < icpImages.length; ) {
                    i = ApiClient.addImage(this, icpImages[i], container, i, 1);
                }
                break;
            case 8:
                Analytics.track("点击了 工商变更");
                container.removeAllViews();
                for (int i = 0; i < gsbgImages.length; ) {
                    i = ApiClient.addImage(this, gsbgImages[i], container, i, 1);
                }
                break;
            case 9:
                Analytics.track("点击了 高企申请");
                container.removeAllViews();
                for (int i = 0; i < gqsqImages.length; ) {
                    i = ApiClient.addImage(this, gqsqImages[i], container, i, 1);
                }
                break;
            case 10:
                Analytics.track("点击了 税务筹划");
                container.removeAllViews();
                for (int i = 0; i < swchImages.length; ) {
                    i = ApiClient.addImage(this, swchImages[i], container, i, 1);
                }
                break;
            // For any other type nothing is added, and the container keeps what the layout put
            // there.
            default:
                break;
        }
    }


    /**
     * Builds an ImageView that spans the full width, with its height from wrap_content. FIT_XY
     * scales width and height separately, so the image fills the bounds even if that stretches it.
     */
    public ImageView createImageView(int res) {
        ImageView img = new ImageView(this);
        img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        img.setImageResource(res);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        return img;
    }
}
