package com.naver.vapp.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;

/**
 * 리스트 형태의 다이얼로그
 */
public class VListDialog implements DialogInterface {

    private PresenterAdapter adapter;
    private final Context context;
    private Dialog dialog;

    protected VListDialog(Context context,  Dialog dialog, PresenterAdapter adapter) {
        this.context = context;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public PresenterAdapter getAdapter() {
        return adapter;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismissing drops the Dialog reference, so this wrapper cannot be shown again; build a new
     * one instead.
     */
    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Has no effect once dismiss has run, because the Dialog reference is then null.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * Collects list and dialog settings and applies them only in buildDialog, so setters may be
     * called in any order before it.
     */
    public static class Builder {
        private static final float DEFAULT_PADDING = 24f;
        private final Context context;

        private VDialogBuilder dialogBuilder;
        private PresenterAdapter adapter;

        private CharSequence title;
        /**
         * Bottom padding defaults to 24 dp and top padding to 0, so a default list gets padding
         * only at the bottom.
         */
        private float paddingBottom = DEFAULT_PADDING;
        private float paddingTop = 0f;
        private int scrollPosition = 0;
        /**
         * Stays 0 unless setGravity is called, and is passed as is to setCustomView.
         */
        private int gravity;
        private OnDismissListener onDismissListener;
        private OnCancelListener onCancelListener;

        private RelativeLayout.LayoutParams layoutParams;
        private ViewGroup.LayoutParams listLayoutParams;
        /** The window's dim amount, or null to keep the theme's. */
        private Float dimAmount;
        /** The title's text size in sp, or 0 to keep the layout's. */
        private float titleTextSize;

        public Builder setDimAmount(float amount) {
            this.dimAmount = amount;
            return this;
        }

        /** Sets the title's text size, in sp. */
        public Builder setTextSize(float sp) {
            this.titleTextSize = sp;
            return this;
        }

        /**
         * Size of the list itself inside the dialog (for example a fixed height).
         */
        public Builder setListLayoutParams(ViewGroup.LayoutParams listLayoutParams) {
            this.listLayoutParams = listLayoutParams;
            return this;
        }

        /**
         * 다이얼로그 위치를 잡기위해 layoutParam 스팩을 정의한다
         * @param layoutParams RelativeLayout.LayoutParams
         * @return this
         */
        public Builder setLayoutParams2(RelativeLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * 다이얼로그 제목 설정
         * @param title 제목
         * @return this
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * 다이얼로그 제목 리소스 설정
         * @param res 제목 리소스
         * @return this
         */
        public Builder setTitleRes(@StringRes int res) {
            setTitle(context.getString(res));
            return this;
        }

        /**
         * List의 padding top값 지정 (dp 단위)
         * <p>
         * 기본값 : 0
         * @param paddingTop
         * @return this
         */
        public Builder setPaddingTop(float paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        /**
         * List Item의 아래쪽 패딩 값 지정 (dp 단위)
         * <p>
         * 기본값 : {@value #DEFAULT_PADDING} dp
         * @param paddingBottom dp 값으로 보정될 패딩값
         * @return this
         */
        public Builder setPaddingBottom(float paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * 다이얼로그의 최대 높이 값 지정
         * @param max 지정 값
         * @return this
         */
        public Builder setTheme(int max) {
            dialogBuilder.setMaxHeight(max);
            return this;
        }

        /**
         * RecyclerView의 스크롤 위치
         * <p>
         * 스크롤 위치가 0보다크고 RecyclerView item count보다 적은 경우 scrollToPosition 메서드를
         * 호출해 스크롤 위치를 지정한다
         * @param scrollPosition 지정 위치
         * @return this
         */
        public Builder setScrollPosition(int scrollPosition) {
            this.scrollPosition = scrollPosition;
            return this;
        }

        /**
         * 다이얼로그 닫힘 감지 리스너 등록
         * @param listener DialogInterface.OnDismissListener
         * @return this
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * 취소 이벤트 감지 리스너 등록
         * @param listener DialogInterface.OnCancelListener
         * @return this
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Builder(@NonNull Context context, @NonNull PresenterAdapter adapter) {
            this.context = context;
            this.dialogBuilder = new VDialogBuilder(context);

            this.adapter = adapter;
        }

        /**
         * Each call makes a new RecyclerView and Dialog from the current settings.
         */
        public VListDialog buildDialog() {
            RecyclerView listView = new RecyclerView(context);
            // Padding is set only when one of the values is positive, so with both at 0 the view
            // keeps its own padding; values are converted from dp to px.
            if (paddingBottom > 0 || paddingTop > 0) {
                listView.setPadding(0, DimenCalculator.dpToPxCached(paddingTop), 0, DimenCalculator.dpToPxCached(paddingBottom));
            }

            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setAdapter(adapter);
            // The item count is read right after setAdapter, so it reflects the adapter contents
            // at build time.
            if (scrollPosition > 0 && scrollPosition < adapter.getItemCount()) {
                listView.scrollToPosition(scrollPosition);
            }

            if (listLayoutParams != null) {
                listView.setLayoutParams(listLayoutParams);
            }
            dialogBuilder.setCustomView(listView, gravity);
            dialogBuilder.setTitle(title);

            // The container is looked up after create(), because the dialog layout must exist
            // first; layoutParams replace that container's params.
            Dialog dialog = dialogBuilder.create();
            if (layoutParams != null) {
                LinearLayout container = dialog.findViewById(R.id.container_dialog);
                container.setLayoutParams(layoutParams);
            }
            if (dimAmount != null && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
            if (titleTextSize > 0) {
                TextView titleView = dialog.findViewById(R.id.title_text);
                if (titleView != null) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }
            }

            // Listeners go through the wrapper after it is made; a null listener is skipped
            // instead of overwriting one already set on the Dialog.
            VListDialog vListDialog = createDialog(context, dialog, adapter);

            if (onDismissListener != null) {
                vListDialog.setOnDismissListener(onDismissListener);
            }

            if (onCancelListener != null) {
                vListDialog.setOnCancelListener(onCancelListener);
            }
            return vListDialog;
        }

        /**
         * A BadTokenException from show is logged and swallowed, so the returned wrapper may not
         * be showing; check isShowing if that matters.
         */
        public VListDialog showDialog() {
            final VListDialog dialog = buildDialog();
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogManager.debug(context.getClass().getSimpleName(), e.getMessage(), e);
            }

            return dialog;
        }


        protected Context getContext() {
            return context;
        }

        /**
         * gravity값을 지정한다
         * @param gravity gravity 설정 값
         * @return this
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setNegativeButton(@NonNull CharSequence text, @NonNull DialogInterface.OnClickListener itemClickListener) {
            dialogBuilder.setNegativeButton(text, itemClickListener);
            return this;
        }

        public Builder setNeutralButton(@StringRes int text, @NonNull DialogInterface.OnClickListener listener) {
            dialogBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialogBuilder.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public Builder setMessageButton(@NonNull CharSequence text, @NonNull DialogInterface.OnClickListener itemClickListener) {
            dialogBuilder.setNegativeButton(text, itemClickListener);
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            dialogBuilder.setCanceledOnTouchOutside(fullScreen);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, @NonNull DialogInterface.OnClickListener listener) {
            dialogBuilder.setPositiveButton2(textId, listener);
            return this;
        }

        /**
         * new Instance 생성
         */
        protected VListDialog createDialog(Context context, Dialog dialog, PresenterAdapter adapter) {
            return new VListDialog(context, dialog, adapter);
        }
    }
}
