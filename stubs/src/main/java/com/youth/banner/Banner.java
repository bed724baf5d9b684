// Stand-in for the Banner of the youth Banner library: shows its images side by side, no sliding.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.List;

public class Banner extends FrameLayout {
    private ImageLoader loader;
    private OnBannerListener listener;
    private List<?> images;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader l) {
        loader = l;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener l) {
        listener = l;
        return this;
    }

    public Banner setImages(List<?> list) {
        images = list;
        return this;
    }

    /**
     * Each call rebuilds the row and loads every image at once; there is no auto-play timer or
     * indicator, unlike the library's Banner.
     */
    public Banner start() {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < images.size(); i++) {
            final int k = i;
            ImageView v = new ImageView(getContext());
            loader.displayImage(getContext(), images.get(i), v);
            v.setOnClickListener(x -> {
                if (listener != null) listener.OnBannerClick(k);
            });
            row.addView(v, new LinearLayout.LayoutParams(0, -1, 1));
        }
        addView(row);
        return this;
    }
}
