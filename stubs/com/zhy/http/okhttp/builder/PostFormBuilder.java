// Stand-in for okhttputils' PostFormBuilder: a form POST, multipart when files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file, null));
        return this;
    }

    /** Like addFile, with the part's content type given (okhttputils guesses it from the name). */
    public PostFormBuilder addFile(String name, String filename, File file, String mimeType) {
        files.add(new FileInput(name, filename, file, mimeType));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null) {
                        fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null) {
                        mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
            for (FileInput f : files) {
                // A file added without a type is sent as application/octet-stream here, whereas
                // okhttputils guesses the type from the file name.
                String type = f.mimeType != null ? f.mimeType : "application/octet-stream";
                mb.addFormDataPart(f.key, f.filename, RequestBody.create(MediaType.parse(type), f.file));
            }
            body = mb.build();
        }
        return new RequestCall(requestBuilder().post(body).build(), id);
    }

    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;
        public final String mimeType;

        public FileInput(String name, String filename, File file, String mimeType) {
            this.key = name;
            this.filename = filename;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
