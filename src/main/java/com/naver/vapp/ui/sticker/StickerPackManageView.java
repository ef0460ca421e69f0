package com.naver.vapp.ui.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.ui.common.store.DownloadProgress;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.util.Logger;

/**
 * 스티커 팩의 다운로드/업데이트/삭제 상태와 버튼을 보여준다.
 */
public class StickerPackManageView extends LinearLayout {
    /**
     * Callbacks for pack changes; StickerPackView forwards them to its own listener.
     */
    public interface StickerManageListener {
        void onDownloaded(StickerPack pack);
        void onPackChanged(StickerPack pack);
        void onDeleted(int seq);
        void onError(int seq);
    }

    /**
     * NONE hides the action button; the other states choose the button's label, colours and
     * action.
     */
    private enum State {
        NONE,
        DOWNLOADABLE,
        DELETABLE,
        UPDATABLE
    }

    private final static Logger LOG = Logger.create(StickerPackManageView.class);

    public StickerPackManageView(Context context) {
        this(context, null);
    }

    public StickerPackManageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @SuppressLint("CheckResult")
    public StickerPackManageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private StickerPack stickerPack = null;
    private StickerManager stickerManager = null;
    private StickerManageListener listener = null;

    private TextView titleView = null;
    private DownloadProgress progressBar = null;
    private TextView progressText = null;
    private TextView messageView = null;
    private View actionButton = null;
    private TextView buttonText = null;
    private View loadingView = null;

    /**
     * Set in setStickerInfo before refreshView, which reads it to build the view.
     */
    private ObservableValue<State> stateValue = ObservableValue.of(State.NONE);

    /**
     * Rebuilds the whole child tree on each call, so children and listeners from an earlier pack
     * are discarded. A null pack leaves the view empty.
     */
    private void refreshView(Context context) {
        removeAllViews();

        stickerManager = StickerManager.getInstance();

        if (stickerPack == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_sticker_gridview_download, this, true);
        titleView = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress);
        progressText = view.findViewById(R.id.progress_text);
        messageView = view.findViewById(R.id.message);
        actionButton = view.findViewById(R.id.button);
        buttonText = view.findViewById(R.id.button_text);
        loadingView = view.findViewById(R.id.loading);

        actionButton.setOnClickListener(v -> {
            // NONE has no case, so a click in that state does nothing.
            switch (stateValue.getValue()) {
                case DOWNLOADABLE:
                    download();
                    break;
                case DELETABLE:
                    delete();
                    break;
                case UPDATABLE:
                    update();
                    break;
            }
        });

        titleView.setText(stickerPack.packTitle);

        switch (stateValue.getValue()) {
            case NONE:
                actionButton.setVisibility(GONE);
                break;

            case DOWNLOADABLE:
                messageView.setText(R.string.download_need);
                actionButton.setVisibility(VISIBLE);
                buttonText.setText(R.string.download);
                buttonText.setTextColor(Color.parseColor("#46465a"));
                buttonText.setBackgroundColor(Color.parseColor("#54f7ff"));
                break;

            case DELETABLE:
                messageView.setText(R.string.validityperiod_expired);
                actionButton.setVisibility(VISIBLE);
                buttonText.setText(R.string.delete);
                buttonText.setTextColor(Color.parseColor("#ffffff"));
                buttonText.setBackgroundColor(Color.parseColor("#464659"));
                break;

            case UPDATABLE:
                messageView.setText(R.string.update_need);
                actionButton.setVisibility(VISIBLE);
                buttonText.setText(R.string.update);
                buttonText.setTextColor(Color.parseColor("#46465a"));
                buttonText.setBackgroundColor(Color.parseColor("#54f7ff"));
                break;
        }

        // Redraw request that is also safe to call off the main thread.
        postInvalidate();
    }

    /**
     * Hides the button and shows progress from 0%; the button is re-enabled only on cancel or
     * error. On success it stays disabled, and the listener is expected to replace this view.
     */
    private void startDownload(final boolean update) {
        actionButton.setEnabled(false);
        AnimationUtils.fadeOut(actionButton);

        AnimationUtils.fadeIn(progressBar);
        progressBar.reset();
        AnimationUtils.fadeIn(progressText);
        progressText.setText("0%");

        // The callback updates views directly, so it must be delivered on the main thread.
        stickerManager.download(stickerPack, result -> {
            DownloadInfo info = result.getValue();

            switch (info.type) {
                case PROGRESS:
                    progressBar.showNormal();
                    progressBar.setProgress(info.progress);
                    String text = Integer.toString(info.progress) + "%";
                    progressText.setText(text);
                    break;

                case COMPLETED:
                    if (update) {
                        Toast.makeText(getContext(), R.string.update_completed_alert, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
                    }

                    if (listener != null) {
                        listener.onDownloaded(info.pack);
                    }
                    break;

                case CANCELED:
                case EXCEPTION:
                    actionButton.setEnabled(true);
                    AnimationUtils.fadeIn(actionButton);
                    progressBar.showPaused();
                    VDialogHelper.showResourceOkDialog(
                            getContext(),
                            update ? R.string.update_fail : R.string.download_fail);
                    break;
            }
        });
    }

    private void download() {
        startDownload(false);
    }

    private void update() {
        startDownload(true);
    }

    /**
     * After the user confirms, hides the pack on the server and then refreshes it locally. A
     * server error shows a toast and removes the loading view.
     */
    private void delete() {
        com.naver.vapp.base.widget.alertdialog.VDialogHelper.showDialogWithAction(getContext(), (Runnable) () -> {
            AnimationUtils.fadeIn(loadingView);
            ApiManager.from(getContext())
                    .getContentService()
                    .stickerHideOnList(stickerPack.packCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The deleted callback fires only when a result arrives, but the analytics
                        // event is sent either way.
                        stickerManager.updateStickerPack(stickerPack, (result) -> {
                            AnimationUtils.fadeOut(loadingView);
                            if (result != null) {
                                if (listener != null) {
                                    listener.onDeleted(result.getValue().packSeq);
                                }
                            }

                            AnalyticsLogger ev = AnalyticsLogger.deleteStickerEvent();
                            ev.send(stickerPack.packName, stickerPack.packTitle);
                        });
                    }, (e) -> {
                        Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                        AnimationUtils.fadeOut(loadingView);
                    });
        });
    }

    public void onSelectionChanged(boolean selected) {
    }

    public void setListener(StickerManageListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the state: expired packs can only be deleted; downloaded and installed packs can be
     * updated; downloaded but not installed packs show no button; everything else can be
     * downloaded. downloadInfo must be non-null for packs that are not expired.
     */
    public void setStickerInfo(StickerPack stickerPack) {
        this.stickerPack = stickerPack;

        if (stickerPack.expired) {
            stateValue.setValue(State.DELETABLE);
        } else {
            StickerPackDownInfo downInfo = stickerPack.downloadInfo;

            if (downInfo.downloaded) {
                stateValue.setValue(downInfo.installed ? State.UPDATABLE : State.NONE);
            } else {
                stateValue.setValue(State.DOWNLOADABLE);
            }
        }

        refreshView(getContext());
    }
}
