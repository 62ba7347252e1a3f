package com.zalronix.zybuilder.customview.EmotionKeyBoard;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emotion codes of the live chat. In the text typed and shown an emotion is a code such as
 * "[微笑]"; in the rich text the live room sends it is an image tag naming the emotion, for
 * example {@code <IMG src="emotion\emotion.smile.gif" custom="false">}.
 */
public class EmotionCodeParser {

    /**
     * code -> the emoji drawn for it, in the order the panel shows them
     */
    static final Map<String, String> EMOTIONS = new LinkedHashMap<>();
    /**
     * name in the live room's image tag -> code
     */
    private static final Map<String, String> TAG_NAMES = new LinkedHashMap<>();

    /**
     * Group 1 is the name between "emotion." and ".gif". For "emotion.smile.gif" it is "smile".
     * Matching ignores case, so the name is lower-cased before it is looked up in TAG_NAMES.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<IMG[^>]*emotion\\.([a-zA-Z0-9_]+)\\.gif[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ANY_TAG = Pattern.compile("<[^>]*>");

    static {
        add("[微笑]", "\uD83D\uDE0A", "smile");
        add("[大笑]", "\uD83D\uDE04", "laugh");
        add("[鼓掌]", "\uD83D\uDC4F", "clap");
        add("[赞同]", "\uD83D\uDC4D", "agree");
        add("[鲜花]", "\uD83C\uDF39", "rose");
        add("[爱心]", "\u2764", "love");
        add("[难过]", "\uD83D\uDE22", "sad");
        add("[惊讶]", "\uD83D\uDE2E", "surprise");
        add("[愤怒]", "\uD83D\uDE20", "angry");
        add("[再见]", "\uD83D\uDC4B", "bye");
        add("[疑问]", "\u2753", "question");
        add("[握手]", "\uD83E\uDD1D", "handshake");
    }

    /**
     * Codes and tag names must each be unique. A repeated key overwrites the earlier value but
     * keeps its first position in the panel order.
     */
    private static void add(String code, String emoji, String tagName) {
        EMOTIONS.put(code, emoji);
        TAG_NAMES.put(tagName, code);
    }

    /**
     * Turns a received chat message into plain text: emotion image tags become their codes,
     * other tags are dropped and the common entities are decoded.
     */
    public static String parse(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        Matcher matcher = IMG_TAG.matcher(message);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String code = TAG_NAMES.get(matcher.group(1).toLowerCase());
            // A name not in TAG_NAMES becomes an empty string, so the tag vanishes.
            // quoteReplacement stops a "$" or "\" in a code being read as a group reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(code == null ? "" : code));
        }
        matcher.appendTail(sb);
        // Emotion tags are replaced first, because this pass deletes every remaining tag.
        String text = ANY_TAG.matcher(sb.toString()).replaceAll("");
        // &amp; is decoded last, so "&amp;lt;" ends as "&lt;" and not "<".
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }

    /**
     * Cleans typed text before it is sent: the angle brackets that would read as markup are
     * dropped and the ends trimmed.
     */
    public static String filter(String content) {
        if (content == null) {
            return "";
        }
        return content.replace("<", "").replace(">", "").trim();
    }
}
