/*
 * Shows one or more images full screen in a swipeable pager. start packs a single URL into a
 * one-element list and puts it, with position 0, into the intent extras. onCreate reads them back
 * through getData before it builds the adapter, so getData must run before PhotoPagerAdapter is
 * created, and setCurrentItem must come after setAdapter. PhotoPagerAdapter inflates one page per
 * position, loads that position's URL into the page's PhotoView, and removes the page again when
 * the pager destroys it.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.core.base.util.ToastUtil;

import com.privevia.assemble.image.ImageUtil;
import com.bm.library.PhotoView;
import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoBigShowActivity extends AppCompatActivity {


    public List<String> imageUrls;
    public int startPosition;
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;

    /**
     * Wraps bigUrl in a one-element list because the extra is written with
     * putStringArrayListExtra; the cast holds because urls is created as an ArrayList.
     */
    public static void start(Context context, String bigUrl) {
        List<String> urls = new ArrayList<>();
        urls.add(bigUrl);
        int startPosition = 0;

        Intent intent = new Intent(context, PhotoBigShowActivity.class);
        intent.putStringArrayListExtra("extra_urls",
                (ArrayList<String>) urls);
        intent.putExtra("extra_position", startPosition);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_big_show);
        ToastUtil.setupActivity(this);
        getData();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new PhotoPagerAdapter(this, imageUrls);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the index refers to adapter pages; for a launch through start
        // the index is 0, the only page.
        viewPager.setCurrentItem(startPosition);
    }

    private void getData() {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("extra_urls");
        // Falls back to 0, the first page, when the extra is absent.
        startPosition = intent.getIntExtra("extra_position", 0);
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        public Context context;
        public List<String> urls;

        public PhotoPagerAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return this.urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated view itself as the page key, so a view matches
            // its key only by identity.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same inflated view that instantiateItem added to the container.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and attached by addView below; the container holds it
            // until destroyItem removes it.
            View inflate = View.inflate(context, R.layout.item_photo_big_show, null);
            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
            String url = this.urls.get(position);
            ImageUtil.getInstance().loadImage(context, url, photoView);
            photoView.t = true;
            container.addView(inflate);
            return inflate;
        }
    }
}
