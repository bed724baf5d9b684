// Stand-in for the OnBannerListener of the youth Banner library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
