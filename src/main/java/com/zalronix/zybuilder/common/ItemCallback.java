/*
 * Callback that receives an item together with its position.
 */
package com.zalronix.zybuilder.common;

public interface ItemCallback {
    void onItem(Object item, int position);
}
