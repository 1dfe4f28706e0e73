package com.lantalor.metalsrecycling.utils;

import android.content.Context;

import com.lantalor.metalsrecycling.AppContextHolder;

import java.io.File;

/**
 * The app's file locations. There is one directory, the image cache that ImageLoaderUtils uses,
 * and every file path is ImageLoaderUtils.buildCachePath(name) in it: the camera writes its photo
 * to getCameraImagePath(name), and the screens read the same file back under the other names.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The cache directory (created if missing): the app's external cache directory, so that the
     * camera app can write into it, or its internal cache directory when there is no external
     * storage.
     */
    public static String getCacheDirectory() {
        Context context = AppContextHolder.getAppContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where the camera writes the photo named fileName.
     */
    public static String getCameraImagePath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }

    public static String getPhotoFilePath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }

    public static String getFilePath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }

    public static String getImageFilePath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }

    public static String getCachePath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }

    public static String getDownloadPath(String fileName) {
        return ImageLoaderUtils.buildCachePath(fileName);
    }
}
