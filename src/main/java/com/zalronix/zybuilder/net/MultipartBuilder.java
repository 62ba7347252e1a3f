/*
 * Collects named RequestBody parts for a multipart upload in one static map shared by every user
 * of the singleton. The add methods return the builder for chaining, and getParts returns the live
 * map itself.
 */
package com.zalronix.zybuilder.net;

import android.net.Uri;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipartBuilder {
    private static MultipartBuilder instance;
    /**
     * Nothing shown here clears it, so parts stay between uploads, and a repeated key replaces the
     * earlier part.
     */
    private static Map<String, RequestBody> parts;

    private MultipartBuilder() {
    }

    public static MultipartBuilder getInstance() {
        if (instance == null) {
            instance = new MultipartBuilder();
            if (parts == null) {
                parts = new HashMap<>();
            }
        }
        return instance;
    }

    public MultipartBuilder addImages(String name, List<Uri> uriList) {
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            File file = new File(uri.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The key carries the filename: with name "image", index 0 and file a.jpg it is
            // image0"; filename="a.jpg, so a header written as name="key" gains a filename clause.
            parts.put(name + i + "\"; filename=\"" + file.getName(), requestBody);
        }
        return this;
    }

    public MultipartBuilder addPart(String key, Object obj) {
        if (obj instanceof String) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) obj);
            parts.put(key, requestBody);
        } else if (obj instanceof File) {
            File file = (File) obj;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            parts.put(key + "\"; filename=\"" + file.getName(), requestBody);
        }
        return this;
    }

    public Map<String, RequestBody> getParts() {
        return parts;
    }

}
