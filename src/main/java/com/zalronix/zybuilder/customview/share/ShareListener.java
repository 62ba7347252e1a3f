package com.zalronix.zybuilder.customview.share;

import com.zalronix.zybuilder.httpbean.ShareBean;

/**
 * Told which platform was chosen in the ShareDialog.
 */
public interface ShareListener {
    /**
     * Called from the item's click while the panel is still open.
     */
    void onShare(ShareBean bean);
}
