package com.naver.vapp.ui.channeltab.writing.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.naver.vapp.R;
import com.naver.vapp.shared.vfan.Logger;

import java.lang.ref.WeakReference;

/**
 * @brief     Uploading시 사용하기 위해 만들어진 헬퍼 클래스
 */
public class ProgressDialogHelper {

    private static final Logger logger = Logger.forTag("ProgressDialogHelper");

    /**
     * Tracks requested state separately from the dialog, since the weak reference may be cleared
     * while still marked showing.
     */
    private static boolean showing = false;

    private static WeakReference<Dialog> dialogRef = null;

    /**
     * 프로그레스 다이얼로그를 닫는다
     */
    public static void dismissDialog() {
        // Cleared first so a new dialog can be shown even if dismissing throws or the dialog was
        // already gone.
        showing = false;
        try {
            if(dialogRef != null && dialogRef.get() != null
                    && dialogRef.get().isShowing()) {
                dialogRef.get().dismiss();
                // Reference is cleared only when a visible dialog was dismissed; a hidden dialog
                // leaves it set.
                dialogRef = null;
            }
        }
        catch(Exception e) {
            logger.warn(e);
        }
    }

    /**
     * 프로그레스 다이얼로그가 이미 보여있는지 체크
     */
    public static boolean isDialogShowing() {
        try {
            if(dialogRef != null && dialogRef.get() != null
                    && dialogRef.get().isShowing()) {
                return true;
            }
        }
        catch(Exception e) {
            logger.warn(e);
        }
        return false;
    }

    /**
     * 프로그레스 다이얼로그를 화면에 보이자
     * @param activity 엑티비티 reference
     */
    public static void showDialog(final Activity activity) {
        showCancelableDialog(activity, true);
    }

    /**
     * 프로그레스 다이얼로그를 화면에 보낸다. 그 때, 취소가 가능하도록 설정
     * @param activity 엑티비티 ref
     * @param isCancelable 취소 가능성 유무
     */
    public static void showCancelableDialog(final Activity activity, final boolean isCancelable) {
        if(activity == null || activity.getWindow()==null ) return;
        // At most one dialog at a time; repeat calls while showing are ignored until
        // dismissDialog.
        if(!showing) {
            try {
                View v = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
                Dialog dialog = new Dialog(activity);
                int bgResource = R.drawable.progress_dialog_background;
                dialog.getWindow().setBackgroundDrawableResource(bgResource);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(v);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(isCancelable);
                dialog.show();

                // Held weakly so a dialog whose activity is destroyed can be collected without an
                // explicit dismiss.
                dialogRef = new WeakReference<>(dialog);
                showing = true;
            }
            catch (Exception e) {
                showing = false;
                logger.warn(e);
            }
        }
    }
}
