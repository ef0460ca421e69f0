package com.nhn.android.neoid.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Images and size helpers for the in-app browser, which builds its views in code. The images are
 * PNG bytes written as hex: a plain light-grey background (1x1, stretched) for the bottom bar and
 * a 32x32 grey "X" for the close button.
 */
public class NeoIdImage {
    public static final String drawableByteStrBottomBackGroundImg = "89504E470D0A1A0A0000000D49484452000000010000000108060000001F15C4890000000D4944415478DA63F8F2E5CB7F00099803DCB338DF480000000049454E44AE426082";

    public static final String drawableByteStrCloseBtnImg = "89504E470D0A1A0A0000000D4948445200000020000000200806000000737A7AF40000005F4944415478DAED955B0A00200804BDA4F73F4AD17F2FC3C7123BD0A73B46A4228410724055DB385975CB204BD84B8D5BA0BBDC121C26BF1184CB77A234F94C982E5F3551361F206E5FF6FE103F006206404C41883D10D244F93A26847C4F078043AF518B3374A40000000049454E44AE426082";

    private NeoIdImage() {}

    /** Two hex digits per byte, upper or lower case. */
    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() == 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
