/*
 * Sends the app's HTTP requests through OkHttpUtils. _postByParams wraps the caller's JSON in an
 * envelope carrying the stored token, a fixed version, the device brand and model, the OS version
 * and a millisecond timestamp, then posts it as a JSON string. _uploadFile sends a multipart form
 * of files, putting a token-and-timestamp JSON in an uf header. _downloadFile issues a plain GET.
 * Both posts take their headers from the single static header map.
 */
package com.garriro.wxldoctor.api;

import android.util.Log;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.SystemUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

public class ApiBase {

    /**
     * Milliseconds, applied to connect, write and read only for JSON posts; uploads and downloads
     * set no timeouts here.
     */
    private static final int CONNECT_TIME = 30000;

    /**
     * Public and static, so every entry put here by any code goes out on each JSON post, and is
     * copied into each upload's headers.
     */
    public static Map<String, String> header;

    private static Map<String, String> getHeader(){
        if(header == null){
            header = new HashMap<>();
        }

        // Re-put on every call, so noEncode is 1 even if other code replaced or removed it since.
        header.put("noEncode", "1");
        return header;
    }

    final protected static void _postByParams(String url, JSONObject params, BaseCallback callback){
        // Calls params.toString() before anything else, so a null params throws here and no
        // request is sent.
        Log.e(url+"请求参数", params.toString());
        System.out.println(url+"请求参数:"+params.toString());
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", SPUtils.getString("token"));
            jsonObject.put("version", "1");
            jsonObject.put("phone", SystemUtil.getDeviceBrand()+SystemUtil.getSystemModel());
            jsonObject.put("os", SystemUtil.getSystemVersion());
            jsonObject.put("timestamp", new Date().getTime());
            // The caller's object is nested under param, so the server sees it as one field of the
            // envelope and not at the top level.
            jsonObject.put("param", params);
            data = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The callback is never invoked on this path, so callers get neither a response nor an
            // error.
            return;
        }


        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        PostStringBuilder builder = OkHttpUtils.postString()
                .headers(getHeader())
                .url(url)
                .content(data)
                .mediaType(mediaType);

        builder.build()
                .connTimeOut(CONNECT_TIME)
                .writeTimeOut(CONNECT_TIME)
                .readTimeOut(CONNECT_TIME)
                .execute(callback);
    }

    final protected static void _uploadFile(String url, List<ImageUploadBean> fileList, BaseCallback callback) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", SPUtils.getString("token"));
            jsonObject.put("timestamp", new Date().getTime());
            data = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // a copy, so uf and the multipart Content-Type go out with this upload alone
        Map<String, String> header = new HashMap<>(getHeader());
        header.put("uf", data);
        header.put("Content-Type", "multipart/form-data;");

        Map<String , File> fileMap = new HashMap<>();
        // Files are keyed by their place in the list and name, so two paths with the same file
        // name are both sent.
        for (int i = 0; i < fileList.size(); i++) {
            File file = new File(fileList.get(i).getLocalUrl());
            fileMap.put(i + "_" + file.getName(), file);
        }

        PostFormBuilder formBuilder = OkHttpUtils.post()
                .addParams("token", SPUtils.getString("token"))
                .files("files", fileMap)
                .headers(header)
                .url(url);
        formBuilder.build().execute(callback);
    }

    final protected static void _downloadFile(String fileUrl, FileCallBack callback) {
        OkHttpUtils.get()
                .url(fileUrl)
                .build()
                .execute(callback);
    }
}
