package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.SaleStatus;

/**
 * Row indicator for one playlist product: shows a coin price, a "no sale" label or a download
 * button whose icon and click action follow the download state. It registers with DownloadManager
 * only while a state that can still change is shown.
 */
public class PlaylistDownloadView extends LinearLayout {

    private ImageView coinIcon = null;
    private TextView coinPrice = null;
    private ImageButton downloadButton = null;
    private DownloadProgress downloadProgress = null;
    private TextView downloadProgressText = null;
    private TextView premiumStatus = null;

    /**
     * -1 until setModel runs, so callbacks for any real video sequence are ignored before a
     * product is bound.
     */
    private int videoSeq = -1;
    private Product product = null;
    private DownloadItemModel downloadTask = null;
    private DownloadStateCallback callback = null;
    private DownloadListener listener = null;
    /**
     * Last known percent, written from download callbacks and read when the paused or downloading
     * layout is drawn.
     */
    private int progress = 0;


    public PlaylistDownloadView(final Context context) {
        this(context, null);
    }

    public PlaylistDownloadView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistDownloadView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_playlist_product_download_indicator, this);

        coinIcon = (ImageView) view.findViewById(R.id.iv_playlist_coin_icon);
        coinPrice = (TextView) view.findViewById(R.id.tv_playlist_coin_price);
        downloadButton = (ImageButton) view.findViewById(R.id.btn_playlist_download);
        downloadProgress = (DownloadProgress) view.findViewById(R.id.download_progress);
        downloadProgressText = (TextView) view.findViewById(R.id.tv_download_progress);
        premiumStatus = (TextView) view.findViewById(R.id.tv_premium_status);
    }

    public void setListener(final DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Null is ignored and leaves the previous product and views untouched. Every other call resets
     * all indicator views first, so a recycled row never keeps the previous product's state.
     */
    public void setModel(Product product) {
        if (null == product) {
            return;
        }
        this.product = product;
        this.videoSeq = product.getVideoSeq();

        resetViews();
        // State methods that need events register again below.
        detachCallback();

        if (product.isLive()) {
            if (product.hasRights()) {
                hideStatus(product);
            } else {
                if (product.getSaleStatus() == SaleStatus.SALE) {
                    setPurchasableIfNotFree(product);
                } else {
                    showNoSale();
                }
            }
        } else {
            // The else branch treats every non-live product as VOD; the assert only documents this
            // and does nothing unless assertions are enabled.
            assert product.isVod();
            if (product.hasDownloadRight()) {
                if (product.isWatchable()) {
                    // A task that already exists keeps its progress and state, so a row rebound
                    // mid-download resumes showing it instead of offering a fresh download button.
                    downloadTask = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());
                    if (downloadTask == null) {
                        setDownloadable(product);
                    } else {
                        this.progress = downloadTask.getDownloadingStatus() != null ? downloadTask.getDownloadingStatus().getProgress() : 0;
                        this.updateState(downloadTask.getDownloadState(), product);
                    }
                } else {
                    hideStatus(product);
                }
            } else if (product.hasRights()) {
                hideStatus(product);
            } else {
                assert product.hasRights() == false;
                if (product.getSaleStatus() != SaleStatus.SALE) {
                    showNoSale();
                } else if (product.isFree()) {
                    if (product.isWatchable()) {
                        setDownloadable(product);
                    }
                } else {
                    setPurchasableIfNotFree(product);
                }
            }
        }
    }

    /**
     * Hides every indicator and restores the default grey status colour, because showNoSale
     * changes the colour and a reused view would otherwise keep it.
     */
    private void resetViews() {
        premiumStatus.setVisibility(GONE);
        downloadButton.setVisibility(GONE);
        downloadProgress.setVisibility(GONE);
        downloadProgressText.setVisibility(GONE);
        coinIcon.setVisibility(GONE);
        coinPrice.setVisibility(GONE);

        premiumStatus.setText("");
        premiumStatus.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Only paid products have the status text cleared; for free products it is left as it is.
     */
    private void hideStatus(Product product) {
        if (!product.isFree()) {
            premiumStatus.setText("");
            premiumStatus.setVisibility(View.GONE);
        }
    }

    private void setPurchasableIfNotFree(Product product) {
        if (!product.isFree()) {
            // Only the first price policy is displayed, so a paid product is expected to have at
            // least one.
            final ProductPricePolicy pricePolicy = product.pricePolicies.get(0);
            coinIcon.setVisibility(View.VISIBLE);
            coinPrice.setVisibility(View.VISIBLE);
            coinPrice.setText(String.valueOf(pricePolicy.policyPrice));

            postInvalidate();
        }
    }

    private void setDownloadable(final Product product) {
        // Registers for state changes so the button can switch to queued or downloading after the
        // user taps it.
        attachCallback();

        // Progress starts again from 0 so a later paused or downloading layout does not show a
        // stale percent.
        this.progress = 0;
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_normal);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (null != listener) {
                    listener.onDownloadRequested(product);
                }
            }
        });
        downloadProgress.showNormal();
        hideStatus(product);
        postInvalidate();
    }

    private void setCompleted(Product product) {
        // Complete is final, so the manager callback is dropped. A later state change for this
        // video then only reaches the row through a new setModel or updateState call.
        detachCallback();

        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_complete);
        downloadButton.setOnClickListener(null);
        hideStatus(product);
        postInvalidate();
    }

    private void showNoSale() {
        premiumStatus.setVisibility(View.VISIBLE);
        premiumStatus.setTextColor(Color.parseColor("#bbbbbb"));
        premiumStatus.setText(R.string.no_sale);
        postInvalidate();
    }

    private void showDownloading() {
        attachCallback();
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_active);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (null != listener) {
                    // The pause action only runs when a listener is set, unlike the retry and
                    // resume buttons. cancelCurrentDownload takes no video sequence and leaves the
                    // download paused.
                    VDownloadManager.getInstance().cancelCurrentDownload();
                }
            }
        });
        downloadProgress.setProgress(this.progress);
        downloadProgress.setVisibility(View.VISIBLE);
        downloadProgress.showNormal();
        downloadProgressText.setVisibility(View.VISIBLE);
        downloadProgressText.setTextColor(ContextCompat.getColor(VApplication.getAppContext(), R.color.main_color));
        downloadProgressText.setText(progress + "%");
        postInvalidate();
    }

    private void setError(Product product) {
        attachCallback();
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_retry);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadUtil.showContinueDownloadDialog(getContext(), videoSeq, null);
            }
        });
        downloadProgress.showPaused();
        downloadProgress.setVisibility(View.VISIBLE);
        downloadProgressText.setVisibility(View.VISIBLE);
        downloadProgressText.setTextColor(Color.parseColor("#666666"));
        downloadProgressText.setText(R.string.download_error);
        postInvalidate();
    }

    private void showPaused() {
        attachCallback();

        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_wait);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                DownloadUtil.showContinueDownloadDialog(getContext(), videoSeq, null);
            }
        });
        downloadProgress.setProgress(this.progress);
        downloadProgress.showWaiting();
        downloadProgress.setVisibility(View.VISIBLE);
        downloadProgressText.setVisibility(View.VISIBLE);
        downloadProgressText.setTextColor(Color.parseColor("#cccccc"));
        downloadProgressText.setText(progress + "%");
        postInvalidate();
    }

    private void showQueued() {
        attachCallback();

        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.series_download_wait);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                DownloadUtil.showCancelWaitDialog(getContext(), videoSeq, null);
            }
        });
        downloadProgress.showWaiting();
        downloadProgress.setVisibility(View.VISIBLE);
        downloadProgressText.setVisibility(View.VISIBLE);
        downloadProgressText.setTextColor(Color.parseColor("#cccccc"));
        downloadProgressText.setText(R.string.download_wating);
        postInvalidate();
    }

    /**
     * Clears all indicators first because each state method only turns its own views on.
     */
    public void updateState(DownloadState state, Product product) {
        resetViews();
        switch (state) {
            case NONE:
                setDownloadable(product);
                break;
            case PAUSED:
                showPaused();
                break;
            case QUEUE:
                showQueued();
                break;
            case DOWNLOADING:
                showDownloading();
                break;
            case COMPLETE:
                setCompleted(product);
                break;
            case ERROR_PAUSED:
                setError(product);
                break;
        }
    }

    /**
     * Keeps at most one callback registered, so calling this from every state method never adds a
     * duplicate listener.
     */
    private void attachCallback() {
        if (null == callback) {
            callback = new DownloadStateCallback();
            VDownloadManager.getInstance().addDownloadListener(callback);
        }
    }

    private void detachCallback() {
        if (null != callback) {
            VDownloadManager.getInstance().removeDownloadListener(callback);
            callback = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != product) {
            setModel(product);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        detachCallback();
        super.onDetachedFromWindow();
    }

    interface DownloadListener {
        public void onDownloadRequested(Product product);
    }

    /**
     * Receives events for every video from DownloadManager and only acts on those matching this
     * view's videoSeq. It may be called off the main thread.
     */
    private class DownloadStateCallback implements DownloadCommons.DownloadListener {

        /**
         * Null until the first forwarded state, so the first event always passes shouldNotify.
         */
        private com.naver.vapp.downloader.DownloadState currentState = null;

        // Ignores null states and a NONE -> PAUSED transition once a state is known.
        private boolean shouldNotify(com.naver.vapp.downloader.DownloadState state) {
            boolean ret = true;
            if (currentState != null) {
                if (state == null) {
                    ret = false;
                } else {
                    if (currentState == com.naver.vapp.downloader.DownloadState.NONE && state == com.naver.vapp.downloader.DownloadState.PAUSED) {
                        ret = false;
                    }
                }
            }
            return ret;
        }

        /**
         * Runs the UI update straight away on the main thread. Otherwise it is posted to this
         * view's queue.
         */
        private void runOnUiThread(final Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                post(runnable);
            }
        }

        @Override
        public void onProgress(final int videoSeq, final int percent) {
            if (PlaylistDownloadView.this.videoSeq == videoSeq) {
                // Stored before switching threads so a state redraw that follows uses the latest
                // percent.
                PlaylistDownloadView.this.progress = percent;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress.setProgress(percent);
                        downloadProgressText.setText(percent + "%");
                    }
                });
            }
        }

        @Override
        public void onStateChanged(final int videoSeq, final com.naver.vapp.downloader.DownloadState state) {
            if (PlaylistDownloadView.this.videoSeq == videoSeq) {
                // For a product first shown with no task, the task is fetched when its first event
                // arrives. This assumes the manager already holds a task for the sequence by then.
                if (downloadTask == null) {
                    downloadTask = VDownloadManager.getInstance().getDownloadItem(PlaylistDownloadView.this.videoSeq);
                    progress = downloadTask.getDownloadingStatus() != null ? downloadTask.getDownloadingStatus().getProgress() : 0;
                }
                if (shouldNotify(state)) {
                    // Updated before the posted redraw runs, so shouldNotify judges the next event
                    // against the newest state even while a redraw is still pending.
                    currentState = state;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateState(state, product);
                        }
                    });
                }
            }
        }

        @Override
        public void onStateNotified(final int videoSeq, final com.naver.vapp.downloader.DownloadState state) {

        }
    }
}
