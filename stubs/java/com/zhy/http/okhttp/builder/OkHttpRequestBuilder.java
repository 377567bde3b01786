/* Stand-in for the okhttputils library (not served here): common request builder. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers;
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        // Copies the map, unlike okhttputils, which keeps the caller's own map.
        this.headers = headers == null ? null : new LinkedHashMap<>(headers);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
