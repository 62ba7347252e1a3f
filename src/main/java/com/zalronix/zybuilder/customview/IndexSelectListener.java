/*
 * Callback that reports a chosen position as an integer index.
 */
package com.zalronix.zybuilder.customview;

public interface IndexSelectListener {
	void onSelect(int position);
}
