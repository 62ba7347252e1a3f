/*
 * Splits delimited strings into lists and joins lists back into strings, with no escaping. An item
 * that contains the separator therefore comes back as several items on the next split.
 */
package com.zalronix.zybuilder.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表和分隔符字符串之间的转换，例如 "1,2,3" 与 [1, 2, 3]。
 */
public class ListMapCodec {

    /**
     * 空串返回空列表；空的片段会被跳过。
     */
    public static List<String> splitBy(String source, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(source)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so "." or "|" splits on that character
        // instead of acting as a regex. For example, "1,,2," gives [1, 2].
        for (String item : source.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 用 separator 连接每一项的 toString；null 或空列表返回空串。
     */
    public static String joinList(List<?> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // A null item is written as the text "null".
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
