/*
 * Converts between dp and pixels with the application's display metrics, computes uniform scale
 * factors by comparing the aspect ratios of two sizes, and reads the default display's width.
 */
package com.cydalin.mid.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.ws.libs.app.base.BaseApplication;

public class SizeUtils {


    // 将dp转化为px

    public static int dpToPx(int dp) {

        DisplayMetrics metrics = BaseApplication.getInstance().getResources().getDisplayMetrics();

        // applyDimension returns a float and the cast truncates, e.g. density 1.5 and 3 dp give
        // 4.5, then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);

    }


    /*获取缩放系数，比较两者宽高的交叉乘积，结果总是大于等于1*/
    public static SizeF getImageScale(String logoPath, Size projectSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight give the image size without
        // loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(logoPath, options);
        float scale = 1;
        Size logoSize = new Size(options.outWidth, options.outHeight);
        // Cross products compare aspect ratios without division, e.g. project 1920x1080 and logo
        // 100x100 give 192000 and 108000, and the scale is the larger over the smaller, about
        // 1.78.
        int projectWidthByLogoHeight = projectSize.mWidth * logoSize.mHeight;
        int projectHeightByLogoWidth = projectSize.mHeight * logoSize.mWidth;
        if (projectWidthByLogoHeight > projectHeightByLogoWidth) {
            scale = projectWidthByLogoHeight / (projectHeightByLogoWidth * 1.0f);
        } else {
            scale = projectHeightByLogoWidth / (projectWidthByLogoHeight * 1.0f);
        }
        return new SizeF(scale, scale);
    }

    // xdpi相对于160dpi的比例
    public static float getPixelScaleFactor() {
        DisplayMetrics metrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        // Divides the horizontal physical dpi by 160, whereas dpToPx uses the density in the
        // metrics, so the two conversions are not exact inverses.
        return metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /*将px值转换为dp值，保证尺寸大小不变*/
    public static int pxToDp(int pxValue) {
        float scale = getPixelScaleFactor();

        return Math.round(pxValue / scale);
    }

    // 比较两者宽高的交叉乘积，结果总是大于等于1
    public static SizeF getScale(Size screenSize, Size projectSize) {
        // A null screen size yields null; projectSize itself must not be null.
        if (screenSize == null) {
            return null;
        }
        float scale = 1;
        int projectWidthByScreenHeight = projectSize.mWidth * screenSize.mHeight;
        int projectHeightByScreenWidth = projectSize.mHeight * screenSize.mWidth;
        if (projectWidthByScreenHeight > projectHeightByScreenWidth) {
            scale = projectWidthByScreenHeight / (projectHeightByScreenWidth * 1.0f);
        } else {
            scale = projectHeightByScreenWidth / (projectWidthByScreenHeight * 1.0f);
        }
        return new SizeF(scale, scale);
    }

    public static double getWidth() {
        WindowManager windowManager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Width in pixels of the default display, widened to double.
        return displayMetrics.widthPixels;
    }

}
