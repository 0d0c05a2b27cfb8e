package com.privevia.assemble.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import app.core.common.util.AppExecutors;
import lib.core.base.util.ToastUtil;

/** Loads a remote image into an ImageView: fetched on the background executor, set on the main thread. */
public class ImageUtil {
    private static final ImageUtil INSTANCE = new ImageUtil();

    public static ImageUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, final String url, final ImageView view) {
        AppExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(ToastUtil.resolveUrl(url)).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    AppExecutors.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // no image: the view keeps what it shows
                }
            }
        });
    }
}
