/*
 * Exposes ApiBase's protected static request helpers as public static calls, forwarding every
 * argument unchanged to the JSON post, multipart upload or download helper.
 */
package com.garriro.wxldoctor.api;

import com.garriro.wxldoctor.base.ImageUploadBean;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.util.List;

import org.json.JSONObject;

public class ApiHelper extends ApiBase{

    /**
     * 下载文件
     */
    public static void downloadFile(String url, FileCallBack callback) {
        _downloadFile(url, callback);
    }

    public static void generalApi(String url, JSONObject data, BaseCallback callback){
        _postByParams(url, data,callback);
    }

    public static void uploadFile(String url, List<ImageUploadBean> mImageDataList, BaseCallback callback) {
        _uploadFile(url, mImageDataList, callback);
    }
}
