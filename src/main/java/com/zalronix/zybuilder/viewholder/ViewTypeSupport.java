/*
 * Maps an item and its position to an int view type, which BaseRecyclerAdapter inflates as a
 * layout id.
 */
package com.zalronix.zybuilder.viewholder;

public interface ViewTypeSupport<T> {
    /**
     * 不同的类型返回不一样的viewType
     */
    int getViewType(T item, int position);
}
