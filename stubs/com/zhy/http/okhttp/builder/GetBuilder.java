// Stand-in for okhttputils' GetBuilder: a GET whose params go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder ub = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) {
                    ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        url = ub.build().toString();
        return new RequestCall(requestBuilder().get().build(), id);
    }
}
