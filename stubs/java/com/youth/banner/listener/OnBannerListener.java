// Stand-in for Banner 1.4 (youth5201314, not served): click on the page at a position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
