/*
 * Shows one or more images full screen in a swipeable pager and downloads each image when its page
 * is created. launch builds the intent with a one-element URL list and start position 0. onCreate
 * reads the list and position back and gives them to PhotoPagerAdapter. Each page inflates a
 * LargeImageView, downloads its URL into a new temp file, and sets the image on the main thread
 * when the download succeeds; a failed download leaves the page blank.
 */
package com.privevia.biz_base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.common.util.AppExecutors;
import app.base.common.util.StatusBarUtil;
import net.download.DownloadListener;
import net.download.DownloadManager;

import com.jallavio.huoyancha.R;
import com.shizhefei.view.largeimage.LargeImageView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @des:大图展示
 */
public class PhotoBigShowActivity extends AppCompatActivity {


    public ViewPager viewPager;
    public View closeButton;
    //适配器
    public PhotoBigShowActivity.PhotoPagerAdapter pagerAdapter;
    //数据源
    public List<String> photoUrls;
    //当前页

    public int currentPosition;


    /**
     * The single URL is wrapped in an ArrayList because the extra is written with
     * putStringArrayListExtra, which onCreate reads back with getStringArrayListExtra.
     */
    public static void launch(Context context, String url) {
        List<String> urlList = new ArrayList<>();
        urlList.add(url);

        Intent intent = new Intent(context, PhotoBigShowActivity.class);
        intent.putStringArrayListExtra("extra_urls", new ArrayList<>(urlList));
        intent.putExtra("extra_position", 0);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_big_show);

        StatusBarUtil.setStatusBar(this);

        // The activity must be started with extra_urls, as launch does; without it photoUrls is
        // null and the adapter's getCount would throw.
        photoUrls = getIntent().getStringArrayListExtra("extra_urls");
        currentPosition = getIntent().getIntExtra("extra_position", 0);

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new PhotoBigShowActivity.PhotoPagerAdapter(this, photoUrls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (viewPager != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                deletePageFile(viewPager.getChildAt(i));
            }
        }
        super.onDestroy();
    }

    private static void deletePageFile(View page) {
        Object file = page.getTag(R.id.imageView);
        if (file instanceof File) {
            ((File) file).delete();
        }
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        public Context context;
        public List<String> photoUrls;

        public PhotoPagerAdapter(Context context, List<String> photoUrls) {
            this.context = context;
            this.photoUrls = photoUrls;
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the inflated view that instantiateItem returns, so an
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            deletePageFile((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(context, R.layout.item_photo_big_show, null);
            LargeImageView imageView = itemView.findViewById(R.id.imageView);
            imageView.setEnabled(true);

            // The temp file is named after the current time in milliseconds with a .jpg suffix. If
            // creating it throws IOException, the trace is printed and the empty page is still
            // added.
            try {
                //创建临时文件
                File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg");
                itemView.setTag(R.id.imageView, file);
                //下载图片
                DownloadManager.getInstance().download(photoUrls.get(position), file, new DownloadListener() {
                    @Override
                    public void onSuccess(File filePath) {
                        // The image is set by posting to the main-thread handler, so the view is
                        // only touched on the UI thread, whatever thread the download reports on.
                        AppExecutors.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImage(new FileBitmapDecoderFactory(filePath));
                            }
                        });
                    }

                    // Errors and progress are ignored, so a failed download leaves the page empty
                    // with no message.
                    @Override
                    public void onError(Exception exp) {

                    }

                    @Override
                    public void onProgress(long loaded, long total, boolean ended) {

                    }

                });
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The page view is added to the container before being returned, and the same view
            // serves as the key object checked in isViewFromObject and removed in destroyItem.
            container.addView(itemView);
            return itemView;
        }
    }


}
