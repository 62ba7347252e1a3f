/*
 * Collects request fields in one JSONObject through chainable put methods, then renders that
 * object in the chosen form on each output call. The add and putArray methods only forward to the
 * put methods. Every output form starts from the same toJson string, so all forms carry identical
 * content.
 */
package com.zalronix.zybuilder.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * 请求参数：按放入顺序组成 JSON 对象，再按接口要求转成 req 的字符串
 * toJson/toJsonString/build 为原样 JSON；toEncodedJson 为 URL 编码；
 * toEncryptedJson/encodeParams/encodeParamsV1 为 UTF-8 JSON 的 Base64（见 Base64Codec）
 */
public class JsonParams {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Shared by every output method and returned as-is by toJsonObject, so changes made through
     * that object appear in later output.
     */
    private final JSONObject params = new JSONObject();

    public JsonParams putString(String key, String value) {
        // org.json's put with a null value removes the key instead of storing null. A null key
        // raises JSONException, which is printed and swallowed, so the chain still returns this
        // without that field.
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonParams putInt(String key, int value) {
        try {
            // The int overload can fail only on a null key, since every int is a valid JSON
            // number.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonParams putJsonArray(String key, JSONArray array) {
        try {
            // A null array removes the key, as with putString.
            params.put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonParams putArray(String key, JSONArray array) {
        return putJsonArray(key, array);
    }

    public JsonParams addString(String key, String value) {
        return putString(key, value);
    }

    public JsonParams addInt(String key, int value) {
        return putInt(key, value);
    }

    public JSONObject toJsonObject() {
        return params;
    }

    public String build() {
        return params.toString();
    }

    public String toJson() {
        return params.toString();
    }

    public String toJsonString() {
        return params.toString();
    }

    public static JSONObject toJsonObjectFrom(JsonParams jsonParams) {
        return jsonParams.toJsonObject();
    }

    public static String toJson(JsonParams jsonParams) {
        return jsonParams.toJson();
    }

    public static String toJsonString(JsonParams jsonParams) {
        return jsonParams.toJson();
    }

    /**
     * URL 编码的 JSON
     */
    public static String toEncodedJson(JsonParams jsonParams) {
        try {
            // URLEncoder turns spaces into + and escapes braces, quotes and colons, so the result
            // can sit in a query string or form body.
            return URLEncoder.encode(jsonParams.toJson(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this raw-JSON fallback is not expected to
            // run.
            return jsonParams.toJson();
        }
    }

    /**
     * 加密的 JSON：UTF-8 字节的 Base64
     */
    public static String toEncryptedJson(JsonParams jsonParams) {
        // The three Base64 methods differ only in which Base64Codec method they call; all of them
        // encode the same UTF-8 bytes of toJson.
        return Base64Codec.encodeToString(jsonParams.toJson().getBytes(UTF_8));
    }

    public static String encodeParams(JsonParams jsonParams) {
        return Base64Codec.encode(jsonParams.toJson().getBytes(UTF_8));
    }

    public static String encodeParamsV1(JsonParams jsonParams) {
        return Base64Codec.encodeToStringCompat(jsonParams.toJson().getBytes(UTF_8));
    }
}
