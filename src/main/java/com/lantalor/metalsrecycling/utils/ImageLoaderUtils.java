/*
 * Loads images into ImageViews through two libraries: Universal Image Loader, via a static
 * ImageLoader configured by initImageLoader, and Glide, which needs no setup here. initImageLoader
 * has to run before any method that uses imageLoader, since the field stays null until then and
 * those calls would throw NullPointerException. Relative image URIs become absolute by prepending
 * a fixed image-server base, while the Glide methods also leave "file" and "/" paths alone. The
 * remaining methods are standalone helpers for cache paths, time-based names, Base64 of file
 * bytes, content Uri lookup and HTTP download, with the cache directory taken from StorageUtils.
 */
package com.lantalor.metalsrecycling.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.utils.transform.CircleTransformation;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class ImageLoaderUtils {
    /**
     * Assigned in initImageLoader; the Universal Image Loader display methods read it without a
     * null check.
     */
    private static ImageLoader imageLoader = null;

    /**
     * Initializes the shared ImageLoader.
     */
    public static void initImageLoader(Context context, int errorImgId,
                                       int nomalImgId) {
        // errorImgId serves as the loading, empty-URI and failure image; bitmaps use RGB_565, are
        // cached in memory and on disk, and these options become the defaults for each
        // imageLoader.displayImage call that passes none.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(errorImgId).showImageForEmptyUri(errorImgId)
                .showImageOnFail(errorImgId).resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        // LIFO makes the most recently queued request load first; the memory cache is capped at 7
        // MB, and disk files go to the StorageUtils cache directory under names from the generator
        // below.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).defaultDisplayImageOptions(options).threadPriority(5)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(1000).diskCacheSize(400 * 1024 * 1024)
                .memoryCacheSize(7 * 1024 * 1024)
                .diskCache(
                        new UnlimitedDiskCache(new File(
                                StorageUtils.getCacheDirectory()), null,
                                new FileNameGenerator() {
                                    // Uses the part after '_' when both numbers between '/', '*' and '_' are at most 1000, otherwise the part after '*'
                                    @Override
                                    public String generate(String imageUri) {
                                        int begin = imageUri.lastIndexOf("/");
                                        int mid = imageUri.lastIndexOf("_");
                                        int mid2 = imageUri.lastIndexOf("*");
                                        String name = "";

                                        // All three markers must exist, and '/' must come before
                                        // '*' before '_', otherwise substring throws
                                        // StringIndexOutOfBoundsException; a non-numeric segment
                                        // makes parseInt throw NumberFormatException out of
                                        // generate.
                                        if (begin != -1 && mid != -1 && mid2 != -1) {
                                            String format = imageUri.substring(
                                                    begin + 1, mid2);
                                            String size = imageUri.substring(
                                                    mid2 + 1, mid);

                                            // E.g. ".../200*300_a.jpg" gives format "200" and size
                                            // "300", both at most 1000, so the cache name is
                                            // "a.jpg"; ".../2000*300_a.jpg" gives "300_a.jpg".
                                            if (Integer.parseInt(format) > 1000
                                                    || Integer.parseInt(size) > 1000) {
                                                name = imageUri
                                                        .substring(mid2 + 1);
                                            } else {
                                                name = imageUri
                                                        .substring(mid + 1);
                                            }

                                        } else {
                                            // Without those markers the last path segment is the
                                            // name, so URIs with the same file name in different
                                            // folders map to one cache file.
                                            name = imageUri.substring(imageUri
                                                    .lastIndexOf("/") + 1);
                                        }

                                        return name;
                                    }
                                })).build();

        // The static field then refers to the process-wide singleton that is initialized here.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * Builds a path inside the cache directory.
     *
     * @param filename
     * @return
     */
    public static String buildCachePath(String filename) {
        // The filename is appended as given, so one containing separators points into subfolders
        // of the cache directory.
        StringBuilder path = new StringBuilder();
        path.append(getCacheDir());
        path.append(File.separator);
        path.append(filename);
        return path.toString();
    }

    /**
     * Returns the cache directory.
     *
     * @return
     */
    public static String getCacheDir() {
        return StorageUtils.getCacheDirectory();
    }

    /**
     * Displays an image; relative paths are resolved against the image server.
     *
     * @param imageview
     * @param imageUri
     */
    public static void displayImage(ImageView imageview, String imageUri) {
        // Placeholder and CENTER_CROP are set before the URI check, so a null or empty URI leaves
        // the view showing the placeholder.
        imageview.setImageResource(R.drawable.img_loader);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageUri != null && imageUri.length() > 0) {

            // Any URI containing "http" anywhere counts as absolute; e.g. "goods/1.jpg" becomes
            // the server base plus "goods/1.jpg", and local "file" or "/" paths are prefixed too,
            // unlike in the Glide methods.
            if(imageUri.indexOf("http") == -1){
                imageUri = "http://images.example:8087/jinshu_cust/" + imageUri;
            }
            imageLoader.displayImage(imageUri, imageview,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }

                    });
        }
    }

    /**
     * Null or empty URIs load the placeholder drawable itself instead of skipping the request.
     */
    public static void loadImageGlide(ImageView imageview, String imageUri) {
        if (imageUri != null && imageUri.length() > 0) {
            // URIs starting with "file" or "/" are also left unprefixed, so local files load directly.
            if(imageUri.indexOf("http") == -1 && !imageUri.startsWith("file") && !imageUri.startsWith("/")){
                imageUri = "http://images.example:8087/jinshu_cust/" + imageUri;
            }
            com.bumptech.glide.Glide.with(imageview.getContext())
                 .load(imageUri)
                 .placeholder(R.drawable.img_loader)
                 .into(imageview);
        } else {
            com.bumptech.glide.Glide.with(imageview.getContext())
                    .load(R.drawable.img_loader)
                    .placeholder(R.drawable.img_loader)
                    .into(imageview);
        }

    }

    /**
     * Same prefix rule as loadImageGlide, using img_loader_circle for placeholder and error;
     * without a URI the icon_head drawable is loaded through the same CircleTransformation.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String imageUri){
        if (imageUri != null && imageUri.length() > 0) {
            if(imageUri.indexOf("http") == -1 && !imageUri.startsWith("file") && !imageUri.startsWith("/")){
                imageUri = "http://images.example:8087/jinshu_cust/" + imageUri;
            }
            com.bumptech.glide.Glide.with(context)
                    .load(imageUri)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                    .error(R.drawable.img_loader_circle)
                    .placeholder(R.drawable.img_loader_circle)
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(R.drawable.icon_head)
                    .error(R.drawable.icon_head)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                    .into(imageView);
        }
    }

    /**
     * Passes the path unchanged, without the server prefix, placeholder or scale type that
     * displayImage applies, and logs it under tag "test".
     */
    public static void displayImageByPath(ImageView imageview, String imagePath) {
        Logger.log("test", "displayImageByPath = " + imagePath);
        imageLoader.displayImage(imagePath, imageview);
    }

    /**
     * Displays an image and applies the scale type once it is loaded.
     *
     * @param imageview
     * @param imageUri
     * @param scaleType
     */
    public static void displayImageWithScaleType(final ImageView imageview,
                                                 String imageUri, final ImageView.ScaleType scaleType) {
        // The scale type is set only in onLoadingComplete, so on failure or cancellation the view
        // keeps its previous one; the URI is used without the server prefix.
        imageLoader.displayImage(imageUri, imageview,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        imageview.setScaleType(scaleType);
                    }

                });
    }

    public static void displayImageScaled(final ImageView imageview,
                                          String imageUri, final ImageView.ScaleType scaleType) {
        // displayImage sets CENTER_CROP; the requested scale type replaces it.
        displayImage(imageview, imageUri);
        // This runs right after displayImage returns, before loading finishes, so the requested
        // type already applies to the placeholder.
        imageview.setScaleType(scaleType);
    }

    /**
     * Displays an image with its own display options.
     *
     * @param imageview
     * @param imageUri
     * @param defaultImage
     * @param listener
     */
    public static void displayImageWithOptions(ImageView imageview,
                                               String imageUri, int defaultImage, SimpleImageLoadingListener listener) {
        // These options replace the defaults from initImageLoader rather than merging with them,
        // so memory caching is off, ARGB_8888 uses 4 bytes per pixel instead of 2, no loading
        // image is set, and images fade in over 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultImage) // resource or drawable
                .showImageOnFail(defaultImage) // resource or drawable
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888) // default
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        imageLoader.displayImage(imageUri, imageview, options, listener);
    }

    /**
     * Resolves the file path of a content Uri.
     *
     * @param context
     * @param selectedImage
     * @return
     */
    public static String getPathFromUri(Context context, Uri selectedImage) {
        // Queries only the MediaStore DATA column and reads the first row; with an empty result
        // getString throws because the cursor is not on a row, and the cursor is closed in finally
        // either way.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

        try {
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    /**
     * Current time in milliseconds as a string.
     *
     * @return
     */
    public static String timestampString() {
        // Milliseconds since the epoch, so two calls within the same millisecond return the same
        // string.
        return String.valueOf(new Date().getTime());
    }

    /**
     * File name made of the current time in milliseconds and ".jpg".
     *
     * @return
     */
    public static String generateJpgFileName() {
        // Same millisecond value as timestampString plus ".jpg", so names collide for calls in the
        // same millisecond.
        return String.valueOf(new Date().getTime()) + ".jpg";
    }

    /**
     * Reads a file and returns its content as a Base64 string, or null on failure.
     *
     * @param sourFilePath
     *            file path
     * @return Base64 string
     */
    public static String fileToBase64(String sourFilePath) {
        // Reads the raw bytes in 1024-byte chunks until read returns -1, so nothing is re-encoded,
        // unlike BitmapUtils.encodeBase64; any exception, including a missing file, is swallowed
        // and null is returned.
        String encodeBase64File = null;
        try {
            InputStream inputStream = new FileInputStream(sourFilePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            byte[] data = outputStream.toByteArray();
            encodeBase64File = new String(Base64.encodeToString(data,
                    Base64.DEFAULT));
        } catch (Exception e) {
        }
        return encodeBase64File;
    }

    /**
     * Writes the bitmap as JPEG to the cache directory path.
     *
     * @param bitmap
     * @param imgUrl
     * @param format
     */
    public static void saveBitmapToCache(Bitmap bitmap, String imgUrl, String format)
            throws IOException {
        // The name is the last path segment of imgUrl inside the cache directory, so an existing
        // file with that name is overwritten; the bytes are JPEG at quality 80 whatever the
        // extension.
        File file = new File(buildCachePath(imgUrl.substring(imgUrl.lastIndexOf("/") + 1)));

        OutputStream stream = null;
        stream = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.flush();
        stream.close();
    }

    /**
     * Downloads an image over HTTP; returns null on failure.
     *
     * @param imagepath
     * @return
     */
    public static Bitmap downloadBitmap(final String imagepath) {

        // Connects on the calling thread; on Android a main-thread call throws
        // NetworkOnMainThreadException, which neither catch handles, so call it from a background
        // thread.
        Bitmap bmp = null;
        try {
            Logger.log("test", "getbitmap:" + imagepath);

            URL imgUrl = new URL(imagepath);
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
            Logger.log("test", "image download finished." + imagepath);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bmp = null;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log("test", "getbitmap bmp fail---");
            bmp = null;
        }

        return bmp;
    }
}
