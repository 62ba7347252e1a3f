/*
 * Callback that passes text input along with a tag naming its source.
 */
package com.zalronix.zybuilder.callback;

public interface TextCallback {

    void onInput(String tag,String input);
}
