// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview / com.contrarywind, not served):
// lets the app wire the buttons of its own picker title layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
