/*
 * Long-press callback for a row, given the item and its position and returning a boolean.
 */
package com.zalronix.zybuilder.common.viewholder.adapter;

public interface ItemLongClickListener {
    boolean onItemLongClick(Object item, int position);
}
