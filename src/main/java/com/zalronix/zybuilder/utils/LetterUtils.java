/*
 * Maps an option index to an answer letter and merges that letter into the stored answer string
 * for the multiple-choice types.
 */
package com.zalronix.zybuilder.utils;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * 选择题答案字母的切换：第 position 个选项对应字母 'A' + position。
 */
public class LetterUtils {

    /**
     * 单选（1）和判断（3）直接换成所选字母；多选（2）和不定项（4）在答案里加上或去掉这个字母，
     * 结果按字母排序，例如 "AC" 再选 B 得到 "ABC"。
     */
    public static String toggleLetter(String answer, int position, int questionType) {
        String letter = String.valueOf((char) ('A' + position));
        if (questionType != 2 && questionType != 4) {
            return letter;
        }
        String current = TextUtils.isEmpty(answer) ? "" : answer;
        if (current.contains(letter)) {
            // replace removes every copy of the letter, so "AAB" with A toggled off becomes "B".
            current = current.replace(letter, "");
        } else {
            current = current + letter;
        }
        char[] letters = current.toCharArray();
        Arrays.sort(letters);
        return new String(letters);
    }
}
