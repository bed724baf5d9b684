/*
 * Loads an image URL into an ImageView with Glide, scoped to the view's context.
 */
package com.zenvarix.sjsy.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageManager {

    public static void showImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
