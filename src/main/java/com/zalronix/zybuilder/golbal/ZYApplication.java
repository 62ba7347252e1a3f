/*
 * Application entry point that boots Tinker with all patch types enabled and hands app logic to a
 * delegate class.
 */
package com.zalronix.zybuilder.golbal;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class ZYApplication extends TinkerApplication {

    public ZYApplication() {

        // The delegate and loader are named as strings rather than class references.
        super(ShareConstants.TINKER_ENABLE_ALL,
                "com.zalronix.zybuilder.golbal.ZYApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
