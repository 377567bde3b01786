/*
 * Plain Serializable bean, so instances can go into Intent extras or bundles; it has no logic, and
 * nothing here links localUrl and fileUrl, so callers decide when each is set.
 */
package com.garriro.wxldoctor.base;

import java.io.Serializable;

/**
 * An image picked for upload: its path on the device and, once uploaded, the server's URL.
 */
public class ImageUploadBean implements Serializable {
    private String localUrl;
    private String fileUrl;
    /** Non-zero for the "add photo" cell of an image grid: the placeholder's drawable. */
    private int resourceId;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
