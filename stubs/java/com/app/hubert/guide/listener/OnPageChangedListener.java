// Stand-in for NewbieGuide (com.app.hubert.guide, JitPack only, not served):
// told the index of each guide page as it is shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
