/* Stand-in for the okhttputils library (not served here): form POST, multipart when files are added. */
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
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> files = new ArrayList<>();
    private final List<File> fileBodies = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> fileMap) {
        for (Map.Entry<String, File> e : fileMap.entrySet()) {
            addFile(key, e.getKey(), e.getValue());
        }
        return this;
    }

    public PostFormBuilder addFile(String key, String fileName, File file) {
        files.add(new String[]{key, fileName});
        fileBodies.add(file);
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                // Every file part is sent as application/octet-stream in this stub, and no upload
                // progress reaches inProgress; okhttputils guesses the type from the file name and
                // wraps the body to report upload progress.
                mb.addFormDataPart(files.get(i)[0], files.get(i)[1],
                        RequestBody.create(fileBodies.get(i), MediaType.parse("application/octet-stream")));
            }
            body = mb.build();
        }
        Map<String, String> h = headers;
        if (h != null) {
            // the body sets its own Content-Type (with the multipart boundary)
            h.remove("Content-Type");
        }
        Request.Builder rb = new Request.Builder().url(url).post(body);
        return new RequestCall(RequestCall.withHeaders(rb, h).build(), id);
    }
}
