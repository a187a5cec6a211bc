/*
 * Static helpers around BitmapFactory and ExifInterface: full ARGB_8888 decodes from a file or
 * byte array, a bounds-only size query that decodes no pixels, and an EXIF orientation lookup.
 */
package com.cydalin.core.legacy.multimedia.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageDecoder {
    private static final String TAG = "ImageDecoder";

    /**
     * inSampleSize shrinks each side by that factor, e.g. 2 decodes a 4000x3000 image as
     * 2000x1500; inPremultiplied selects whether color channels are stored premultiplied by alpha.
     */
    public static Bitmap decodeBitmap(String path, int inSampleSize, boolean inPremultiplied) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPremultiplied = inPremultiplied;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    // Returns the width in the high 32 bits and the height in the low 32 bits
    public static long decodeBitmapBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // E.g. 1920x1080 packs as (1920 << 32) | 1080; callers recover the width with >>> 32 and
        // the height by casting to int.
        return (((long) options.outWidth) << 32) | ((long) options.outHeight);
    }

    /**
     * Decodes the first length bytes of data at full size.
     */
    public static Bitmap decodeBitmapFromBytes(byte[] data, int length, boolean inPremultiplied) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPremultiplied = inPremultiplied;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;
        return BitmapFactory.decodeByteArray(data, 0, length, options);
    }

    public static int getOrientation(String path) {
        try {
            // Returns the EXIF orientation tag, or the normal orientation when the tag is absent or
            // the file cannot be read.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
