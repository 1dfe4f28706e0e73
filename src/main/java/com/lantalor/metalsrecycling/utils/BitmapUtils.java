/*
 * Decodes, downscales and re-encodes Android bitmaps as JPEG files, in-memory bitmaps and Base64
 * strings. Each downscaling method uses the same two-pass decode: a bounds-only pass reads the
 * width and height, an integer sample size is derived from the longer side against a requested
 * size, and a second pass decodes the subsampled pixels. Size-limited methods instead lower the
 * JPEG quality in steps until the encoded bytes fall under a KB limit. The file helpers chain
 * these steps (load, scale or compress, then save) and can delete the source afterwards; the class
 * has no fields, so calls share no state.
 */
package com.lantalor.metalsrecycling.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.common.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap
 *
 */
public class BitmapUtils {

	public BitmapUtils() {
	}

	/**
	 * Decodes the whole file at full resolution (sample size 1) in RGB_565, which uses 2 bytes per
	 * pixel and has no alpha; returns null when the file can't be decoded.
	 */
	public Bitmap loadBitmap(String sPath) {
		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		factoryOptions.inJustDecodeBounds = false;
		factoryOptions.inPurgeable = true;
		factoryOptions.inInputShareable = true;
		factoryOptions.inSampleSize = 1;
		factoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;

		return BitmapFactory.decodeFile(sPath, factoryOptions);
	}

	/**
	 * Writes the bitmap at JPEG quality 100, truncating any existing file; FileNotFoundException
	 * comes from opening the path, and the stream is closed even if compress throws.
	 */
	public void saveJpeg(Bitmap bm, String sPath) throws FileNotFoundException {
		FileOutputStream foutput = new FileOutputStream(sPath);
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
		} finally {
			try {
				foutput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Bitmap loadScaledBitmap(String sPath, float reqWidth,
			float reqHeight) {
		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		// Bounds-only pass: no pixels are allocated and bm stays null, but outWidth and outHeight
		// are filled in (both -1 when the file can't be decoded).
		factoryOptions.inJustDecodeBounds = true;
		factoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap bm = BitmapFactory.decodeFile(sPath, factoryOptions);

		int iWidthRatio = 1;
		int iHeightRatio = 1;

		factoryOptions.inJustDecodeBounds = false;
		// Only the longer side is compared with its own limit, e.g. 3000x2000 with reqWidth 480
		// gives 3000/480 = 6.25, truncated to 6; a square image matches neither branch, keeps
		// ratio 1 and is decoded at full size.
		if (factoryOptions.outWidth > factoryOptions.outHeight
				&& factoryOptions.outWidth > reqWidth) {
			iWidthRatio = (int) (factoryOptions.outWidth / reqWidth);
		} else if (factoryOptions.outWidth < factoryOptions.outHeight
				&& factoryOptions.outHeight > reqHeight) {
			iHeightRatio = (int) (factoryOptions.outHeight / reqHeight);
		}

		int inSampleSize = iWidthRatio > iHeightRatio ? iWidthRatio
				: iHeightRatio;
		// The decoder is documented to round a sample size down to a power of two, so 6 decodes at
		// 1/4, giving 750x500; the guard keeps the value at least 1 when a negative request size
		// makes the ratio negative.
		factoryOptions.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

		// The second pass reuses the same options with inJustDecodeBounds cleared, so both the
		// RGB_565 config and the sample size apply.
		bm = BitmapFactory.decodeFile(sPath, factoryOptions);
		return bm;
	}

	/**
	 * Round-trips the bitmap through JPEG bytes so the same two-pass subsampling can run from
	 * memory instead of a file; the result is a new bitmap and image is left as it was.
	 */
	public Bitmap compressScaled(Bitmap image, float reqWidth, float reqHeight) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Above 1 MB, re-encode at lower quality before decoding
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		factoryOptions.inJustDecodeBounds = true;
		factoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;

		// Reading the bounds consumes isBm, which is why a fresh stream over the same bytes is
		// built before the real decode.
		Bitmap bm = BitmapFactory.decodeStream(isBm, null, factoryOptions);

		int iWidthRatio = 1;
		int iHeightRatio = 1;
		factoryOptions.inJustDecodeBounds = false;
		if (factoryOptions.outWidth > factoryOptions.outHeight
				&& factoryOptions.outWidth > reqWidth) {
			iWidthRatio = (int) (factoryOptions.outWidth / reqWidth);
		} else if (factoryOptions.outWidth < factoryOptions.outHeight
				&& factoryOptions.outHeight > reqHeight) {
			iHeightRatio = (int) (factoryOptions.outHeight / reqHeight);
		}

		int inSampleSize = iWidthRatio > iHeightRatio ? iWidthRatio
				: iHeightRatio;
		factoryOptions.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bm = BitmapFactory.decodeStream(isBm, null, factoryOptions);
		return bm;
	}

	/**
	 * Quality goes 100, 90, 80 and so on down to 0, stopping at the first size within maxSize KB,
	 * e.g. maxSize 200 with 350 KB at 100, 240 at 90 and 190 at 80 writes the quality-80 bytes; at
	 * quality 0 it writes whatever size results. KB is integer-divided, so 200 allows up to
	 * 205,823 bytes.
	 */
	public void saveCompressedJpeg(Bitmap bitmap, String fileName, int maxSize)
			throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Lower the quality in steps of 10 until the JPEG fits into maxSize KB
		while (baos.toByteArray().length / 1024 > maxSize && options > 0) {
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		FileOutputStream ostream = new FileOutputStream(fileName);
		ostream.write(baos.toByteArray());
		ostream.flush();
		ostream.close();

	}

	/**
	 * Decodes the source at full resolution through loadBitmap, so the pixel size is unchanged and
	 * only JPEG quality shrinks the file; the source is deleted only after the destination was
	 * written without an exception, and the result of delete is ignored.
	 */
	public void compressFile(String sourceFn, String dstFn, int maxSize,
			boolean deleteSourceFn) throws IOException {
		Bitmap bitmap = loadBitmap(sourceFn);
		saveCompressedJpeg(bitmap, dstFn, maxSize);
		if (deleteSourceFn) {
			File file2 = new File(sourceFn);
			if (file2.exists()) {
				file2.delete();
			}
		}
	}

	/**
	 * Same two-pass subsampling as scaleFileTo, but starting from an in-memory bitmap instead of a
	 * source file.
	 */
	public void saveScaled(Bitmap image, String fileFn, float reqWidth,
			float reqHeight) throws FileNotFoundException {
		saveJpeg(compressScaled(image, reqWidth, reqHeight), fileFn);
	}

	/**
	 * An undecodable source yields a null bitmap, so saveJpeg throws NullPointerException after
	 * the destination file has been created, and the source is then not deleted.
	 */
	public void scaleFileTo(String sourceFn, String dstFn, float reqWidth,
			float reqHeight, boolean deleteSourceFn)
			throws FileNotFoundException {
		saveJpeg(loadScaledBitmap(sourceFn, reqWidth, reqHeight), dstFn);
		if (deleteSourceFn) {
			File file2 = new File(sourceFn);
			if (file2.exists()) {
				file2.delete();
			}
		}
	}

	/**
	 * Re-encodes the bitmap as JPEG, lowering the quality until it is at most 100 KB.
	 *
	 * @param image
	 * @return
	 */
	public static Bitmap compressToSize(Bitmap image) {

		// The loop first tests the quality-100 bytes, then tries 90, 80 and so on; with options >=
		// 0 the last attempt is quality 0, after which the bytes are kept whatever their size.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) {

			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream inputStream = new ByteArrayInputStream(
				baos.toByteArray());
		// Decoding back gives a bitmap with the original width and height, so the 100 KB limit
		// bounds the JPEG bytes, not the decoded bitmap's memory, which depends only on its
		// dimensions and config.
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, null);

		return bitmap;
	}

	/**
	 * Loads the image file subsampled relative to 480x800 and compresses it to at most 100 KB.
	 *
	 * @param imageFile
	 * @return
	 */
	public static Bitmap loadResizedBitmap(String imageFile) {

		// No config is set here, so decoding uses the default ARGB_8888; e.g. a 1200x1600 portrait
		// gives heightRatio 1600/800 = 2 and decodes at 600x800.
		float reqWidth = 480f;
		float reqHeight = 800f;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		Bitmap bitmap = BitmapFactory.decodeFile(imageFile, options);

		int heightRatio = 1;
		int widthRatio = 1;

		options.inJustDecodeBounds = false;
		if (options.outWidth > options.outHeight
				&& options.outWidth > reqWidth) {
			widthRatio = (int) (options.outWidth / reqWidth);
		} else if (options.outWidth < options.outHeight
				&& options.outHeight > reqHeight) {
			heightRatio = (int) (options.outHeight / reqHeight);
		}

		int inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
		options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

		bitmap = BitmapFactory.decodeFile(imageFile, options);

		bitmap = compressToSize(bitmap);

		return bitmap;
	}

	/**
	 * Same flow as compressScaled with a 512 limit on the longer side and quality 80 above 1 MB,
	 * followed by compressToSize; e.g. 2048x1536 gives 2048/512 = 4 and decodes at 512x384.
	 */
	public static Bitmap resizeAndCompress(Bitmap image) {
		float reqHeightAndWeight = 512f;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Above 1 MB, re-encode at lower quality before decoding
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		}

		ByteArrayInputStream condpImginputStream = new ByteArrayInputStream(
				baos.toByteArray());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(condpImginputStream, null, options);

		int heightRatio = 1;
		int widthRatio = 1;
		options.inJustDecodeBounds = false;

		Logger.log("test", options.outWidth + "---------------"
				+ options.outHeight);

		if (options.outWidth > options.outHeight
				&& options.outWidth > reqHeightAndWeight) {
			widthRatio = (int) (options.outWidth / reqHeightAndWeight);
		} else if (options.outWidth < options.outHeight
				&& options.outHeight > reqHeightAndWeight) {
			heightRatio = (int) (options.outHeight / reqHeightAndWeight);
		}

		int inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
		options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
		// The bounds pass consumed the first stream, so a new one is built over the same bytes.
		condpImginputStream = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(condpImginputStream, null,
				options);

		bitmap = compressToSize(bitmap);

		return bitmap;
	}

	/**
	 * Downscales the image at oldPath relative to 1024 pixels and saves it as JPEG.
	 *
	 * @param oldPath
	 *            source image path
	 * @param newPath
	 *            destination file path
	 */
	public static void resizeFile(String oldPath, String newPath) {

		// Unlike the other methods, the ratio stays a float and the bitmap is scaled exactly after
		// subsampling; e.g. 3000x2000 gives scale 3000/1024 = 2.93, inSampleSize 2 decodes
		// 1500x1000, and createScaledBitmap then yields 1024x682.
		float reqHeightAndWeight = 1024f;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(oldPath, options);

		float heightRatio = 1;
		float widthRatio = 1;
		options.inJustDecodeBounds = false;

		float targetWidth = options.outWidth;
		float targetHeight = options.outHeight;

		if (targetWidth > targetHeight && targetWidth > reqHeightAndWeight) {
			widthRatio = targetWidth / reqHeightAndWeight;
		} else if (targetWidth < targetHeight
				&& targetHeight > reqHeightAndWeight) {
			heightRatio = targetHeight / reqHeightAndWeight;
		}

		float scale = widthRatio > heightRatio ? widthRatio : heightRatio;
		options.inSampleSize = (int) scale;

		// The target size comes from the original dimensions, so the longer side lands on 1024
		// whatever the decoder's rounding did; smaller or square images keep scale 1 and their own
		// size.
		int rHeight = (int) (targetHeight / scale);
		int rWidth = (int) (targetWidth / scale);
		Bitmap b = BitmapFactory.decodeFile(oldPath, options);
		Bitmap bm = b != null ? Bitmap.createScaledBitmap(b, rWidth, rHeight, true) : null;

		// The destination is opened even when decoding failed and bm is null, so an undecodable
		// source leaves an empty file at newPath; IOExceptions are only printed.
		try {
			FileOutputStream ostream = new FileOutputStream(newPath);
			if (bm != null)
				bm.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
			ostream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Subsamples through loadResizedBitmap, then encodeBase64 re-encodes at quality 100, so the
	 * Base64 carries a new JPEG rather than the bytes compressToSize kept under 100 KB.
	 */
	public static String encodeFileBase64(String filePath) {
		return encodeBase64(loadResizedBitmap(filePath));
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		return encodeBase64(bitmap);
	}

	/**
	 * Android bitmap to Base64 string
	 *
	 * @param bitmap
	 * @return
	 */
	public static String encodeBase64(Bitmap bitmap) {

		// Returns null for a null bitmap or an IOException; closing a ByteArrayOutputStream has no
		// effect, so toByteArray still works after close and the second close in finally changes
		// nothing.
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				// Base64.DEFAULT wraps the output, so the string contains line breaks every 76
				// characters.
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * base64 to bitmap
	 *
	 * @param string
	 * @return
	 */
	public static Bitmap base64ToBitmap(String string) {
		byte[] bitmapArray;
		// decode throws IllegalArgumentException on malformed Base64, while bytes that aren't an
		// image make decodeByteArray return null.
		bitmapArray = Base64.decode(string, Base64.DEFAULT);
		return BitmapFactory
				.decodeByteArray(bitmapArray, 0, bitmapArray.length);
	}

}
