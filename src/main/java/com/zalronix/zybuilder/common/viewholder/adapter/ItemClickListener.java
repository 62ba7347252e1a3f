/*
 * Callback that receives a clicked row's item and its position.
 */
package com.zalronix.zybuilder.common.viewholder.adapter;

public interface ItemClickListener {
    void onItemClick(Object item, int position);
}
