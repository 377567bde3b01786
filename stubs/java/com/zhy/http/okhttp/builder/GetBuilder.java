/* Stand-in for the okhttputils library (not served here): GET request builder. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        Request.Builder rb = new Request.Builder().url(url).get();
        return new RequestCall(RequestCall.withHeaders(rb, headers).build(), id);
    }
}
