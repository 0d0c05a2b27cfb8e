/*
 * A ViewPager that adds nothing to paging: its constructor passes through to ViewPager and
 * setAdapter delegates unchanged to the superclass.
 */
package com.privevia.assemble.views.photo.photoscan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PsViewPager extends ViewPager {

    public PsViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        new Handler();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }
}
