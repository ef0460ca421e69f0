package tv.vlive.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewNoticeDialogBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.utils.LogManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tv.vlive.database.ChannelNoticeManager;

/**
 * Shows an announcement page in a dialog with an OK button and a toggle label. If the toggle is on
 * when OK is pressed, a confirm date getNotDisplayDays ahead is stored for the announcement URL.
 */
public class NoticeDialog {
    private static final String TAG = "NoticeDialog";

    private ViewNoticeDialogBinding binding;

    private static final int DIALOG_WIDTH_DP = 320;
    /**
     * Flipped on each tap of the label and read only when OK is pressed.
     */
    private boolean doNotShowToday = false;

    private Context context;
    private Dialog dialog;
    private ChannelModel.Announce announce;
    private Disposable confirmDisposable;

    public NoticeDialog(Context context, ChannelModel.Announce announce) {
        this.announce = announce;
        this.context = context;
        binding = ViewNoticeDialogBinding.inflate(LayoutInflater.from(context));
    }

    // Returns the "do not show" label shown in the dialog.
    //  e.g. "Do not show for n days."
    //       "Do not show today."
    private String getDoNotShowText() {
        // Only counts above 1 use the n-days text. A count of 1, 0 or less, or a null announce,
        // shows the "today" text.
        if (announce != null && announce.getNotDisplayDays() > 1) {
            String raw = context.getString(R.string.moa_do_not_show);
            return String.format(Locale.getDefault(), raw, announce.getNotDisplayDays());
        } else {
            return context.getString(R.string.popup_notice_not_show_today);
        }
    }

    private void dismissDialog() {
        // Safe to call again after dismissal, because dialog is null then.
        if (dialog == null) {
            return;
        }
        if (confirmDisposable != null && !confirmDisposable.isDisposed()) {
            confirmDisposable.dispose();
            confirmDisposable = null;
        }
        dialog.dismiss();
        dialog = null;
    }

    private void saveConfirmDate() {

        Date today = new Date(System.currentTimeMillis());

        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Today plus the day count, stored as epoch millis. For example, 3 days from now; a count
        // of 0 stores the current time. announce must be non-null here.
        cal.add(Calendar.DAY_OF_YEAR, announce.getNotDisplayDays());
        confirmDisposable = ChannelNoticeManager.from(context)
                .setConfirmDate(announce.getUrl(), cal.getTime().getTime())
                .subscribe(Functions.emptyConsumer(),
                        e -> LogManager.error(TAG, e.toString()));
    }

    private void showDialog() {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCustomView(binding.getRoot())
                .setCanceledOnTouchOutside(false)
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    // Dismissing first disposes any earlier confirm write. Saving afterwards keeps
                    // this new write from being disposed by the same call.
                    dismissDialog();
                    if (doNotShowToday) {
                        saveConfirmDate();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    private void setupCheckBox() {
        binding.neverDisplayTextView.setText(getDoNotShowText());
        binding.neverDisplayTextView.setOnClickListener(v -> {
            doNotShowToday = !doNotShowToday;
            binding.neverDisplayTextView.setSelected(doNotShowToday);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadNoticeWebView() {
        // Without a URL the WebView stays empty and its height is never adjusted.
        if (announce == null || TextUtils.isEmpty(announce.getUrl())) {
            return;
        }
        binding.noticeWebView.loadUrl(announce.getUrl());

        // Every navigation is loaded inside the same WebView. Both overloads are overridden so
        // newer and older callback paths behave alike.
        binding.noticeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish loading after OK was pressed. Resizing is skipped then.
                if (dialog == null) { // Dialog already dismissed
                    return;
                }
                // Limit the notice webView height to at most 320dp.
                adjustWebViewHeight(view);
            }
        });
    }

    /**
     * The dialog is shown before loading starts, so dialog is non-null by the time onPageFinished
     * checks it.
     */
    public void show4() {

        showDialog();
        loadNoticeWebView();
        setupCheckBox();
    }

    private void adjustWebViewHeight(WebView webView) {
        // Height is the smaller of the content height and 320dp in pixels, e.g. 960px at 3x
        // density.
        int maxHeight = DimensionUtils.dpToPx(context, DIALOG_WIDTH_DP);
        int contentHeight = DimensionUtils.dpToPx(context, webView.getContentHeight());
        int height = contentHeight < maxHeight ? contentHeight :
                maxHeight;

        // These new params replace the existing ones entirely, so constraints from the layout are
        // not kept.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, height
        );
        webView.setLayoutParams(layoutParams);
    }
}
