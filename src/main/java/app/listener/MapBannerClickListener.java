/*
 * Opens the photo viewer when a banner item is tapped. It passes the whole URL list and the tapped
 * position, so the viewer gets every image and knows which one was tapped.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;

import com.jallavio.huoyancha.ui.MapSearchDetailActivity;
import com.jallavio.huoyancha.ui.PhotoBigShowActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public final class MapBannerClickListener implements OnBannerListener<Object> {
    public final MapSearchDetailActivity activity;
    public final ArrayList urls;

    @Override
    public final void OnBannerClick(Object obj, int i) {
        MapSearchDetailActivity activity=this.activity;
        ArrayList urls=this.urls;
        // The cast needs each banner item to be a String; any other type throws ClassCastException
        // here.
        String it=(String)obj;
        // The activity's detailActivity field is the Context both for building the Intent and for
        // starting it.
        Context activityContext=activity.detailActivity;
        Intent intent=new Intent(activityContext,PhotoBigShowActivity.class);
        intent.putStringArrayListExtra("extra_urls",urls);
        intent.putExtra("extra_position",i);
        activityContext.startActivity(intent);
    }

    public MapBannerClickListener(MapSearchDetailActivity activity, ArrayList urls) {
        this.activity = activity;
        this.urls = urls;
    }
}
