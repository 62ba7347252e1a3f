/*
 * Starts the camera or the gallery picker for an Activity once runtime permissions are in place,
 * and names the files that a captured photo and a cropped photo go to. openCamera and openGallery
 * each either request missing permissions and return, or pass a request code to IntentHelper so
 * the Activity can match the result. The capture URI is held in a static field, so every instance
 * shares it and it outlives the helper that set it.
 */
package com.zalronix.zybuilder.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalronix.zybuilder.activity.ZYPersonalDataActivity;

import java.io.File;

public class CameraHelper {
    public static final int REQUEST_GALLERY = 160;
    public static final int REQUEST_CAMERA = 161;
    public static final int REQUEST_CROP = 162;

    public static final int PERMISSION_CAMERA_REQUEST = 3;
    public static final int PERMISSION_STORAGE_REQUEST = 4;
    public static final int REQUEST_CODE_OTHER = 165;

    private Activity activity;

    /**
     * Both paths sit at the root of external storage and are fixed when the helper is built. The
     * setters can replace them before openCamera runs.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    public static Uri imageUri;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    public void openCamera() {
        // Camera and storage read access are both required. If either is missing, both are
        // requested together and the camera is not opened on this call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This is true only after the user has declined once, so the "already refused" toast
            // appears only on repeat attempts.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(activity, "您已经拒绝过一次！", Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA_REQUEST
            );

        } else {
            if (ZYPersonalDataActivity.isSdCardMounted()) {
                imageUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(
                            activity,
                            "com.zalronix.zybuilder.provider.personal",
                            photoFile);
                }

                IntentHelper.takePhoto(activity, imageUri, REQUEST_CAMERA);

            } else {
                Toast.makeText(activity, "设备没有SD卡！", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void openGallery() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE_REQUEST
            );
        } else {
            IntentHelper.pickImage(activity, REQUEST_GALLERY);
        }
    }

    public File getCropFile() {
        return cropFile;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setCropFile(File cropFile) {
        this.cropFile = cropFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    /**
     * This writes the static field, so it changes the URI that every instance returns.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
