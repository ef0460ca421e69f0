package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.listener.PlayButtonListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.shared.analytics.google.Event;
import com.naver.vapp.shared.analytics.google.GAClientManager;

public class PlayBuyButton extends LinearLayout {

    private static final String TAG = PlayBuyButton.class.getSimpleName();

    private int videoSeq = -1;
    private Product product = null;
    private PlayButtonListener listener;
    private Button previewButton, buyButton, playButton;
    private View downloadButton;
    private View newPlayButton;
    private TextView downloadStatusText;
    private ImageView downloadAllIcon, downloadingIcon;

    private boolean minimized = false;
    private boolean newPlayMode = false;
    private int downloadProgress = 0;
    private DownloadItemModel downloadTask = null;
    private ButtonResources resources = null;
    private DownloadStateListener downloadStateListener = null;
    private ProductContentView.Marker completeListener = null;

    public PlayBuyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PlayBuyButton(Context context) {
        this(context, null);
    }

    public PlayBuyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        View actionView = LayoutInflater.from(getContext()).inflate(R.layout.view_product_play_buy_button, this);
        previewButton = (Button)actionView.findViewById(R.id.btn_preview);
        buyButton = (Button)actionView.findViewById(R.id.btn_premium_buy);
        downloadButton = actionView.findViewById(R.id.btn_premium_download);
        playButton = (Button)actionView.findViewById(R.id.btn_premium_play);
        newPlayButton = actionView.findViewById(R.id.btn_new_premium_play);
        downloadAllIcon = (ImageView)actionView.findViewById(R.id.iv_premium_download_all);
        downloadStatusText = (TextView)actionView.findViewById(R.id.tv_premium_downloading);
        downloadingIcon = (ImageView)actionView.findViewById(R.id.iv_premium_downloading_icon);
        resources = new ButtonResources();
    }


    public void setListener(PlayButtonListener listener) {
        this.listener = listener;
    }

    public void setOnCompleteListener(ProductContentView.Marker completeListener) {
        this.completeListener = completeListener;
    }

    public void setMinimizedMode(boolean minimizedMode) {
        this.minimized = minimizedMode;
    }

    public void setTicket(final Ticket ticket, boolean withAnimation) {
        newPlayMode = false;
        setModel(ticket);
    }

    /**
     * Each call resets every button first, so the visible buttons depend only on this ticket. A
     * null ticket leaves the current buttons as they are.
     */
    public void setModel(final Ticket ticket) {
        if (ticket != null) {
            resetButtons();
            stopListening();
            this.product = null;

            if (ticket.purchased) {
                // Only the first related product is used for playing a bought ticket; without a
                // related product, or without a streaming right, no play button appears.
                if (ticket.relatedProducts != null && ticket.relatedProducts.size() > 0) {
                    final Product product = ticket.relatedProducts.get(0);
                    if (product.hasStreamingRight()) {
                        // In new-play mode the alternate play button is used; setTicket and
                        // setProduct always turn that mode off.
                        View targetButton = (newPlayMode) ? newPlayButton : playButton;
                        targetButton.setVisibility(View.VISIBLE);
                        targetButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final VideoModel videoModel = product.makeVideoModel();
                                if (listener != null) {
                                    listener.onPlay(videoModel);
                                }
                            }
                        });
                    }
                }
            } else if (ticket.hasAllRelatedProductsRight()){
                // Calls get(0) without checking the list size, so this branch assumes
                // hasAllRelatedProductsRight() is only true when at least one related product
                // exists.
                final Product product = ticket.relatedProducts.get(0);

                View targetButton = (newPlayMode) ? newPlayButton : playButton;
                targetButton.setVisibility(View.VISIBLE);
                targetButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final VideoModel videoModel = product.makeVideoModel();
                        if (listener != null) {
                            listener.onPlay(videoModel);
                        }
                    }
                });
            } else {
                //판매중인 경우
                if (ticket.saleStatus == TicketSaleStatus.SALE) {
                    //상품 구매 버튼 노출
                    buyButton.setVisibility(View.VISIBLE);
                    buyButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onPurchase(ticket);
                            }
                        }
                    });
                }

                //미리보기
                previewButton.setVisibility(isPreviewable(ticket) ? View.VISIBLE : View.GONE);
                // The click listener is set even when the preview button is hidden.
                previewButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            GAClientManager.INSTANCE.sendEvent(new Event("premium", "click_preview"));
                            listener.onPreview(ticket);
                        }
                    }
                });
            }
        }
    }

    /**
     * 미리보기 노출 상태 조회
     * @param ticket 멤버십 상품 정보
     * @return true : 미리보기 노출, false : 숨김
     */
    private boolean isPreviewable(Ticket ticket) {
        // Preview is offered only for a paid ticket with at least one related product, and then
        // only if the first related product allows preview.
        return (!ticket.isFree()
                && ticket.relatedProducts != null
                && ticket.relatedProducts.size() != 0)?
                ticket.relatedProducts.get(0).data.previewYn : false;
    }


    public void setProduct(final Product product, boolean withAnimation) {
        newPlayMode = false;
        setModel(product);
    }

    /**
     * Both the product and its video sequence are stored, because the download listeners and retry
     * handlers look them up later. A null product changes nothing.
     */
    public void setModel(final Product product) {
        if (product != null) {
            this.product = product;
            this.videoSeq = product.getVideoSeq();

            resetButtons();

            if (product.hasRights()){
                // In minimized mode no play button is shown, even for a product with streaming
                // rights.
                if (!minimized && product.hasStreamingRight()) {
                    View targetButton = (newPlayMode) ? newPlayButton : playButton;
                    targetButton.setVisibility(View.VISIBLE);
                    targetButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final VideoModel videoModel = product.makeVideoModel();
                            if (listener != null) {
                                listener.onPlay(videoModel);
                            }
                        }
                    });
                }

                // 다운로드 가능한 VOD의 경우 다운로드 버튼 노출
                if (product.hasDownloadRight() && product.isVod() && product.isWatchable()) {
                    // The task is kept so state callbacks can reuse it without looking it up
                    // again.
                    downloadTask = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());

                    // A task already known to the download manager in any state other than NONE
                    // decides how the button looks; with no task, or one in NONE, the plain
                    // download button is shown.
                    if (downloadTask != null && downloadTask.getDownloadState() != DownloadState.NONE) {
                        downloadProgress = downloadTask.getProgress();
                        updateDownloadState(downloadTask.getDownloadState(), product);
                    } else {
                        showDownloadButton();
                    }
                }

            } else {
                //판매 중인 경우
                if (product.getSaleStatus() == SaleStatus.SALE) {
                    //무료 상품인 경우
                    if (product.isFree()) {
                        if (!minimized) {
                            View targetButton = (newPlayMode) ? newPlayButton : playButton;
                            targetButton.setVisibility(View.VISIBLE);
                            targetButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 스트리밍 권한이 없는 상품의 경우 구매 처리
                                    if (!product.hasStreamingRight()) {
                                        if (listener != null) {
                                            listener.onPurchase(product);
                                        }
                                    }
                                    // 스트리밍 권한이 있는 상품의 경우 개별 재생
                                    else if (listener != null) {
                                        listener.onPlay(product.makeVideoModel());
                                    }
                                }
                            });
                        }

                        // 다운로드 가능한 무료 VOD의 경우 다운로드 버튼 노출
                        if (product.isVod() && product.isWatchable()) {
                            showDownloadButton();
                        }

                    //유료 상품인 경우
                    } else {
                        //상품 구매 버튼 노출
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setText(R.string.buy);
                        buyButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onPurchase(product);
                                }
                            }
                        });
                    }
                }

                //미리보기
                previewButton.setVisibility(product.isFree() || !product.data.previewYn ? View.GONE : View.VISIBLE);
                previewButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            GAClientManager.INSTANCE.sendEvent(new Event("premium", "click_preview"));
                            listener.onPreview(product);
                        }
                    }
                });
            }
        }
    }



    /**
     * Puts the view back to a single baseline state: every button and status part hidden, the
     * container visible, the download button fully opaque.
     */
    private void resetButtons() {
        previewButton.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        newPlayButton.setVisibility(View.GONE);
        downloadAllIcon.setVisibility(View.GONE);
        downloadingIcon.setVisibility(View.GONE);
        downloadStatusText.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        downloadButton.setAlpha(1f);
    }

    /**
     * Resets the shown progress to 0 and starts listening so a download started from here updates
     * this view.
     */
    private void showDownloadButton() {
        downloadProgress = 0;
        downloadAllIcon.setVisibility(View.VISIBLE);
        downloadAllIcon.setImageResource(resources.getDownloadAllIconRes());
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(resources.getNormalBackgroundRes());
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownload(product);
                }
            }
        });
        startListening();
    }

    private void hideDownloadProgress() {
        downloadButton.setVisibility(View.GONE);
        stopListening();
    }

    private void showDownloadingState() {
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(resources.getActiveBackgroundRes());
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels every download in the manager, not only this video's.
                VDownloadManager.getInstance().cancelCurrentDownload();
            }
        });
        downloadingIcon.setVisibility(View.VISIBLE);
        downloadingIcon.setImageResource(resources.getDownloadingIconRes());
        downloadStatusText.setVisibility(View.VISIBLE);
        downloadStatusText.setTextColor(getResources().getColor(resources.getDownloadingTextColorRes()));
        downloadStatusText.setText(downloadProgress + "%");
        startListening();
    }

    private void showDownloadError() {
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(resources.getNormalBackgroundRes());
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 다운로드 재시도
                DownloadUtil.showContinueDownloadDialog(PlayBuyButton.this.getContext(), PlayBuyButton.this.videoSeq, null);
            }
        });
        downloadingIcon.setVisibility(View.VISIBLE);
        downloadingIcon.setImageResource(resources.getErrorIconRes());
        downloadStatusText.setVisibility(View.VISIBLE);
        downloadStatusText.setTextColor(getResources().getColor(resources.getErrorTextColorRes()));
        downloadStatusText.setText(R.string.Product_cardarea_download_error);
        startListening();
    }

    private void showPausedState() {
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(resources.getNormalBackgroundRes());
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 다운로드 재시도
                DownloadUtil.showContinueDownloadDialog(PlayBuyButton.this.getContext(), PlayBuyButton.this.videoSeq, null);
            }
        });
        downloadingIcon.setVisibility(View.VISIBLE);
        downloadingIcon.setImageResource(resources.getPausedIconRes());
        downloadStatusText.setVisibility(View.VISIBLE);
        downloadStatusText.setTextColor(getResources().getColor(resources.getPausedTextColorRes()));
        downloadStatusText.setText(downloadProgress + "%");
        startListening();
    }

    private void showQueuedState() {
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setBackgroundResource(resources.getWaitingBackgroundRes());
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 다운로드 대기 취소
                DownloadUtil.showCancelWaitDialog(PlayBuyButton.this.getContext(), PlayBuyButton.this.videoSeq, null);
            }
        });
        downloadingIcon.setVisibility(View.VISIBLE);
        downloadingIcon.setImageResource(resources.getQueuedIconRes());
        downloadStatusText.setVisibility(View.VISIBLE);
        downloadStatusText.setTextColor(getResources().getColor(resources.getQueuedTextColorRes()));
        downloadStatusText.setText(R.string.Product_cardarea_download_waiting);
        startListening();
    }

    /**
     * The status icons and text are hidden first, so each state shows only its own parts. Download
     * states not listed in the switch leave them hidden.
     */
    public void updateDownloadState(DownloadState downloadState, Product product) {
        downloadAllIcon.setVisibility(View.GONE);
        downloadingIcon.setVisibility(View.GONE);
        downloadStatusText.setVisibility(View.GONE);

        switch (downloadState) {
            case NONE:
                showDownloadButton();
                break;
            case COMPLETE:
                hideDownloadProgress();
                break;
            case DOWNLOADING:
                showDownloadingState();
                break;
            case ERROR_PAUSED:
                showDownloadError();
                break;
            case PAUSED:
                showPausedState();
                break;
            case QUEUE:
                showQueuedState();
                break;
        }
    }

    /**
     * Only one listener is ever registered per view, however many show methods call this.
     */
    private void startListening() {
        if (downloadStateListener == null) {
            downloadStateListener = new DownloadStateListener();
            VDownloadManager.getInstance().addDownloadListener(downloadStateListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (product != null) {
            setModel(product);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopListening();
        super.onDetachedFromWindow();
    }

    /**
     * The listener is removed when the download completes, when a ticket is shown, or when the
     * view is detached; other download states keep listening.
     */
    private void stopListening() {
        if (downloadStateListener != null) {
            VDownloadManager.getInstance().removeDownloadListener(downloadStateListener);
            downloadStateListener = null;
        }
    }

    private class DownloadStateListener implements DownloadCommons.DownloadListener {
        private DownloadState lastState = null;

        @Override
        public void onStateNotified(int videoSeq, DownloadState downloadState) {
        }

        /**
         * Download callbacks may arrive off the main thread; view changes are either run at once
         * on the main thread or posted to this view.
         */
        private void runOnMainThread(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                PlayBuyButton.this.post(runnable);
            }
        }

        @Override
        public void onProgress(int videoSeq, final int progress) {
            if (product == null || PlayBuyButton.this.videoSeq != videoSeq) {
                return;
            }
            downloadProgress = progress;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    downloadStatusText.setText(progress + "%");
                }
            });
        }

        @Override
        public void onStateChanged(int videoSeq, final DownloadState newState) {
            if (product == null || PlayBuyButton.this.videoSeq != videoSeq) {
                return;
            }
            if (downloadTask == null) {
                downloadTask = VDownloadManager.getInstance().getDownloadItem(PlayBuyButton.this.videoSeq);
            }

            // The state is recorded here on the calling thread, before the UI update is posted, so
            // a second event can be compared against it right away.
            if (shouldUpdate(newState)) {
                lastState = newState;
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownloadState(newState, product);
                    }
                });
            }
        }

        /**
         * Null states are dropped; any first non-null event is applied, and a move from NONE to
         * PAUSED is not shown.
         */
        private boolean shouldUpdate(DownloadState newState) {
            if (newState == null) {
                return false;
            }
            if (lastState == null) {
                return true;
            }
            if (lastState == DownloadState.NONE && newState == DownloadState.PAUSED) {
                return false;
            }
            return true;
        }
    }


    /**
     * Each resource is chosen at lookup time from the current minimized flag, so a change to that
     * flag shows on the next state update.
     */
    private class ButtonResources {
        public final int getDownloadAllIconRes() {
            return minimized ? R.drawable.series_min_allbuy_download : R.drawable.series_detail_allbuy_download_selector;
        }

        public final int getNormalBackgroundRes() {
            return minimized ?  R.drawable.series_download_normal_min : R.drawable.series_detail_allbuy;
        }

        public final int getActiveBackgroundRes() {
            return minimized ? R.drawable.series_download_active_min : R.drawable.series_detail_allbuy;
        }

        public final int getWaitingBackgroundRes() {
            return minimized ? R.drawable.series_download_wait_min : R.drawable.series_detail_allbuy;
        }

        public final int getDownloadingIconRes() {
            return minimized ? R.drawable.download_all_02 : R.drawable.download_all_active_detail;
        }

        public final int getDownloadingTextColorRes() {
            return minimized ? R.color.common_color_text_blue_selector : R.color.common_color_text_blue_selector;
        }

        public final int getErrorIconRes() {
            return minimized ? R.drawable.download_all_error : R.drawable.download_all_error_detail;
        }

        public final int getErrorTextColorRes() {
            return minimized ? R.color.color_adadad_opacity_50_selector : R.color.color_white_opacity_70_selector;
        }

        public final int getPausedIconRes() {
            return minimized ? R.drawable.download_all_03 : R.drawable.download_all_normal_70_detail;
        }

        public final int getPausedTextColorRes() {
            return minimized ? R.color.color_adadad_opacity_50_selector : R.color.color_white_opacity_70_selector;
        }

        public final int getQueuedIconRes() {
            return minimized ? R.drawable.download_all_04 : R.drawable.download_all_normal_70_detail;
        }

        public final int getQueuedTextColorRes() {
            return minimized ? R.color.color_cccccc_opacity_50_selector : R.color.color_white_opacity_70_selector;
        }

    }
}
