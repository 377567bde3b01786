/*
 * Checks storage and camera permissions and opens PictureSelector for images, which returns the
 * choice to the activity's onActivityResult. The checks ask Android for any missing permission,
 * always with request code 0, and return false while anything is missing. The gallery variants
 * differ in how they react to that false and in their selection limits. One storage check
 * remembers in SPUtils whether it has asked before, so it can send the user to the app's settings
 * instead.
 */
package com.garriro.wxldoctor.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureTools {

    /**
     * Below API 23 (M), permissions are granted at install, so this returns true without asking.
     */
    public static boolean checkREADExternalStoragePermission(Activity mContext) {
        // Stays true unless a request is sent below.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested together under request code 0.
            if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                mContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                // The request is asynchronous, so false only means "not granted yet". The user's
                // answer arrives later in the activity's onRequestPermissionsResult.
                hasPermission = false;
                // Only logs; callers act on the return value.
                Log.d("检查文件权限", "checkREADExternalStoragePermission: false");
            }
        }
        return hasPermission;
    }
    /**
     * Returns true only when both storage permissions are held or the device is below API 23.
     * Trace: the first call, with no flag saved, asks and saves the flag. After one denial the
     * rationale is true, so it asks again. After a denial with no further prompts, the rationale
     * is false and the flag is set, so the settings dialog appears.
     */
    public static boolean checkREADExternalStoragePermissions(Activity mContext) {
        // 数组 依次为读写权限
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // 判断安卓版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 如果版本ok，判断是否有权限

            if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // 如果没有，需要进行权限申请
                // 先检测系统是否还允许弹出权限申请
                // The rationale flag is false as well before the first request, so a user never
                // asked (kept in SPUtils) is asked too.
                if (mContext.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || mContext.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || "".equals(SPUtils.getString("storagePermissionAsked"))) {
                    // 重新申请权限
                    SPUtils.saveString("storagePermissionAsked", "1");
                    // The flag is saved before asking, so a later call sees it even if the user
                    // dismisses the prompt.
                    mContext.requestPermissions(permissions, 0);


                } else {
                    // 系统不再弹出权限申请，
                    // 此时手动弹出一个dialog，跳转到需要开启权限的界面
                    showPermissionDeniedDialog(mContext);
                }
            } else {
                return true;
            }

        } else {
            return true;
        }

        // Reached only when a permission is missing and either a new request or the settings
        // dialog is pending, so the caller must not proceed yet.
        return false;
    }


    // 权限被拒绝后弹出提示，引导用户去应用设置页开启权限
    private static void showPermissionDeniedDialog(final Activity mContext) {
        // The dialog only opens settings and nothing reports back, so the caller must check again
        // when the user returns.
        new AlertDialog.Builder(mContext)
                .setTitle("权限被拒绝") // 设置标题
                .setMessage("需要文件读写权限，请在设置中启用权限。") // 设置消息内容
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() { // 设置确定按钮及其点击事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到应用设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's name makes the settings screen open this
                        // app's own detail page.
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        // Started without a result, so a grant made there is seen only by the next
                        // check.
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮及其点击事件
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // 关闭对话框
                    }
                })
                .create().show(); // 显示Dialog
    }

    /**
     * Same shape as the storage check but for CAMERA, also with request code 0, so
     * onRequestPermissionsResult cannot tell the two apart by code.
     */
    public static boolean checkCamearPermission(Activity mContext) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                mContext.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * The picker opens whether or not the checks pass. Selection is fixed to exactly one image,
     * and compression is on.
     */
    public static  void gallery(Activity mContext) {
        // one request at a time: the camera is asked for once storage is granted
        if (!checkREADExternalStoragePermission(mContext)) {
            // Both branches only log; the picker below opens either way.
            Log.d("选择照片", "gallery: 没权限1");
        } else if (!PictureTools.checkCamearPermission(mContext)) {
            Log.d("选择照片", "gallery: 没权限2");
        }
        // All pickers here report back through onActivityResult with request code 188, so the
        // result does not show which variant opened it.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(true)  // 是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数
                .isPreviewImage(true)// 是否可预览图片
                .isCompress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * The permission results are ignored. Unlike the other variants, this one does not switch
     * compression on.
     */
    public static  void galleryCrop(Activity mContext) {

        // Both checks run back to back, so with both permissions missing, two requests with code 0
        // go out at once. No crop option is set on this builder.
        checkREADExternalStoragePermission(mContext);
        PictureTools.checkCamearPermission(mContext);
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(true)  // 是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数
                .isPreviewImage(true)// 是否可预览图片
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * maxNum caps the selection, and at least one image is always required.
     */
    public static  void gallery(Activity mContext,int maxNum) {
        // Same checks as galleryCrop; maxNum goes straight to maxSelectNum.
        checkREADExternalStoragePermission(mContext);
        PictureTools.checkCamearPermission(mContext);
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .isCamera(true)  // 是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数
                .isPreviewImage(true)// 是否可预览图片
                .isCompress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Returns without opening the picker while either check is false, so the caller has to call
     * again after the grant. Storage is checked first, so the camera is not requested until
     * storage is granted.
     */
    public static  void gallery1(Activity mContext,int maxNum) {
        if (!checkREADExternalStoragePermission(mContext)) {
            return;
        }
        if (!PictureTools.checkCamearPermission(mContext)) {
            return;
        }
        // Multiple mode is used only when maxNum is above 1: maxNum 1 gives single mode, and 3
        // allows up to three images.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .isCamera(true)  // 是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数
                .isPreviewImage(true)// 是否可预览图片
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCompress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
