package tv.vlive.ui.home.chart;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.naver.vapp.R;

/**
 * Base dialog for the spinner choosers: it sits at the bottom of the screen, wraps its content
 * height, dims what is behind it by half, and closes on back or on a touch outside.
 */
public class SpinnerChooserBaseDialog extends Dialog {

    public SpinnerChooserBaseDialog(Context context) {
        super(context, R.style.Theme_ToastDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh LayoutParams replace the window attributes instead of adjusting the theme's.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
