/*
 * Loads images with Glide for PictureSelector, which calls the ImageEngine overrides, and for the
 * app's own views through the extra helpers. One instance, made on first use, is shared by all
 * pickers in PictureTools.
 */
package com.garriro.wxldoctor.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading for the picture selector and the app's own lists.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // Created on the first call and returned again after that.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    public static void loadImg(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(imageView.getContext(), url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps and cut to 180 by 180 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are cut to 200 by 200 pixels.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    public void loadRoundImage(Context context, String url, ImageView imageView) {
        // Applies only a center crop; no corner rounding is set here.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public void loadUserHeadImage(Context context, String url, ImageView imageView) {
        // Crops head images to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
