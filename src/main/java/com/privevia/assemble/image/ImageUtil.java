/*
 * Wraps Glide behind one shared instance; each call ties the request to the given context's
 * lifecycle and replaces what the ImageView shows.
 */
package com.privevia.assemble.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads remote images into ImageViews through Glide.
 */
public class ImageUtil {
    private static final ImageUtil INSTANCE = new ImageUtil();

    public static ImageUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).into(imageView);
    }

    /**
     * Same as the three-argument loadImage, with no placeholder.
     */
    public void display(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
