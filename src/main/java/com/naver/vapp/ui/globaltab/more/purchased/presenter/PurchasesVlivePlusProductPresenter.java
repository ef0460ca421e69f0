package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.downloader.DownloadCommons;
import com.naver.vapp.base.downloader.DownloadState;
import com.naver.vapp.base.downloader.DownloadUtil;
import com.naver.vapp.base.downloader.VDownloadManager;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBinding;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.ProductMeta;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct;

import tv.vlive.log.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 구매한 VLIVE+ 상품 아이템 presenter
 */
public class PurchasesVlivePlusProductPresenter extends StubPresenter<ViewPurchasesVliveplusProductItemBinding, WrapProduct> implements LifecycleObserver {
    public PurchasesFragment fragment;
    public boolean offline = false;
    public boolean hasEvent = false;
    public ArrayList<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> holders;
    public DownloadCommons.DownloadListener downloadListener;

    public PurchasesVlivePlusProductPresenter() {
        super(WrapProduct.class);
    }

    public PurchasesVlivePlusProductPresenter(PurchasesFragment context) {
        this();
        this.fragment = context;
        this.holders = new ArrayList<>();
        registerDownloadListener();
        // Listens on the fragment's lifecycle so the holder list and the download listener
        // registered in registerDownloadListener are dropped together when the fragment is
        // destroyed; otherwise the download manager singleton keeps calling back into a dead
        // fragment.
        context.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    @BindingAdapter("onDownloadProgress")
    public static void bindDownloadProgress(WatchedProgressView wpv, final Product product) {
        if (wpv == null) {
            return;
        }
        // The progress badge is shown only for the product whose video sequence matches the one
        // currently reported, and -1 means no video, so every row hides the badge.
        wpv.setOnProgressListener(currentVideoSeq -> {
            if (currentVideoSeq != -1 && currentVideoSeq == product.getVideoSeq()) {
                product.getShowProgress().set(true);
            } else {
                product.getShowProgress().set(false);
            }
        });
    }

    /**
     * The rental period and the end date are shown only when access is not free. The status text
     * is chosen from the two date checks below.
     */
    private void bindRental(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, WrapProduct product) {
        int rentalTextRes;
        if (isFreeAccess(product)) {
            rentalTextRes = R.string.series_freeaccess;
        } else {
            rentalTextRes = isRentalExpired(product) ? R.string.series_rental_during : R.string.series_rental_expired;
        }
        holder.binder.rentalStatus.setText(rentalTextRes);
        holder.binder.rentalExpireDate.setText(formatEndDate(holder.binder.getRoot().getContext(), product));
        holder.binder.rentalInfo.setVisibility(isFreeAccess(product) ? View.GONE : View.VISIBLE);
        holder.binder.rentalExpireDate.setVisibility(isFreeAccess(product) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onBind(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, WrapProduct model) {
        final Context context = holder.binder.getRoot().getContext();
        holder.binder.productLayout.setOnClickListener(v -> fragment.openProduct(model.storeProduct, isFreeAccess(model), isRentalExpired(model)));
        //백그라운드 처리
        if (model.ticketProduct) {
            holder.binder.itemBackground.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.account_background));
        } else {
            holder.binder.itemBackground.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.common_white));
        }
        holder.binder.title.setText(model.storeProduct.getTitle());
        // This is a presenter-wide field rather than a per-row one, so bindDownloadState reads
        // whatever row was bound last when it decides to show or hide the event button.
        hasEvent = model.storeProduct.hasJoinEvent() || !TextUtils.isEmpty(model.storeProduct.getEventUrl());
        if (hasEvent) {
            holder.binder.eventButton.setVisibility(View.VISIBLE);
            // A join event takes priority over the plain event URL when both are present.
            holder.binder.eventButton.setOnClickListener(view -> {
                String eventUrl = "";
                if (model.storeProduct.hasJoinEvent()) {
                    eventUrl = model.storeProduct.getData().publicEventUrl;
                } else {
                    eventUrl = model.storeProduct.getEventUrl();
                }
                fragment.openWebUrl(eventUrl);
            });
        } else {
            holder.binder.eventButton.setVisibility(View.GONE);
            holder.binder.eventButton.setOnClickListener(null);
        }
        //썸네일 처리
        String imageUrl = model.storeProduct.getImageUrl();
        if (holder.binder.thumbLayout.thumbnail != null) {
            RoundCornerImageView.bindThumbnailUrl(holder.binder.thumbLayout.thumbnail, imageUrl);
        }
        //coming soon 처리
        setComingSoonVisible(holder, model.storeProduct.isComingSoonVisible());

        //채널명 처리
        if (TextUtils.isEmpty(model.storeProduct.getData().channelNames)) {
            holder.binder.channelName.setVisibility(View.GONE);
            holder.binder.channelName.setText(null);
        } else {
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.channelName.setText(model.storeProduct.getData().channelNames);
        }

        //시청 가능 여부에 맞춰서 다운로드 상태 문구 처리
        boolean notWatchable = !model.storeProduct.isWatchable();
        final boolean isLive = model.storeProduct.isLive();
        final boolean isLiveEnded = isLive && model.storeProduct.isEnded();
        bindAvailability(context, holder, notWatchable, isLiveEnded, model.storeProduct.getOnAirStartAt(), model.storeProduct.isOnAir());
        int playTimeSec;
        // playTime arrives as a string. A missing or non-numeric value becomes -1, which, like 0,
        // hides the play time text further down.
        try {
            playTimeSec = Integer.valueOf(model.storeProduct.getData().playTime);
        } catch (Exception e) {
            playTimeSec = -1;
        }

        boolean hasDownload = model.storeProduct.canDownload();
        DownloadItemModel downloadItemModel = VDownloadManager.getInstance().getDownloadItem(model.storeProduct.getVideoSeq());
        bindDownloadState(holder, hasDownload, downloadItemModel, model.storeProduct);

        // LIVE on air 상태이거나 대여 상품이면 숨김
        int rentalVisible = (isLive && model.storeProduct.isOnAir() || model.storeProduct.getData().rentalYn) ? View.GONE : View.VISIBLE;
        holder.binder.gradation.setVisibility(rentalVisible);


        // LIVE on air 상태일때 배지 노출 규칙
        if (isLive && model.storeProduct.isOnAir()) {
            holder.binder.thumbLayout.liveBadge.setVisibility(View.VISIBLE);
            BadgeView.bindBadgeType(holder.binder.thumbLayout.liveBadge, 1);
            holder.binder.thumbLayout.durationTime.setVisibility(View.GONE);
        } else {
            holder.binder.thumbLayout.liveBadge.setVisibility(View.GONE);
            // A play time is shown only for downloadable products with a positive duration, for
            // example 125 seconds passed to formatPlayTime.
            if (!model.storeProduct.canDownload() || playTimeSec <= 0) {
                holder.binder.thumbLayout.durationTime.setVisibility(View.GONE);
            } else {
                holder.binder.thumbLayout.durationTime.setVisibility(View.VISIBLE);
                holder.binder.thumbLayout.durationTime.setText(TimeUtils.formatPlayTime(playTimeSec));
            }
        }

        holder.binder.thumbLayout.rentalBadge.setVisibility(model.storeProduct.getData().rentalYn ? View.VISIBLE : View.GONE);

        //대여(RENTAL)표시 처리
        holder.binder.rentalInfo.setVisibility(model.storeProduct.getData().rentalYn ? View.VISIBLE : View.GONE);
        // Rental rows never offer download or coming soon, even when bindDownloadState above has
        // made the button visible. This block must stay after that call so it wins.
        if (model.storeProduct.getData().rentalYn) {
            holder.binder.controlButton.setVisibility(View.GONE);
            holder.binder.thumbLayout.comingSoonHolder.setVisibility(View.GONE);
            bindRental(holder, model);
        }
        // The binding model is set last, so any layout expressions that depend on it run after the
        // manual view state has been applied.
        holder.binder.setProduct(model);

    }

    @Override
    public void onAttach(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder) {
        // The attached holders are the only rows that download callbacks can reach, so a row that
        // is not attached never gets live progress.
        holders.add(holder);
    }

    @Override
    public void onCreate(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder) {
        // The offline flag is set once and never cleared in this class, so once any row is created
        // without a network, completed rows keep hiding their download area for the rest of the
        // presenter's life.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            offline = true;
        }
    }

    private void release() {
        if (holders != null) {
            holders.clear();
        }
        if (downloadListener != null) {
            VDownloadManager.getInstance().removeDownloadListener(downloadListener);
        }
    }

    @Override
    public void onDetach(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder) {
        // Removing the holder here keeps callbacks from touching views that are off screen.
        holders.remove(holder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_vliveplus_product_item;
    }

    /**
     * Returns an empty string when there is no end date, otherwise "~ " followed by the formatted
     * date.
     */
    private String formatEndDate(Context context, WrapProduct product) {
        String endDate = product.storeProduct.getData().endDate;
        if (TextUtils.isEmpty(endDate)) {
            return "";
        }
        Date endDateDate = TimeUtils.parseDate(endDate);
        return String.format(Locale.getDefault(), "~ %s", TimeUtils.formatDate(context, endDateDate));
    }

    /**
     * Visibility has to be set on every branch because holders are recycled and a previous row's
     * state would otherwise remain. If the item's state matches none of the branches, only
     * downloadCompleteView is changed.
     */
    private void bindDownloadState(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, boolean hasDownload, final DownloadItemModel model, final Product product) {
        holder.binder.downloadedLayout.setVisibility(View.VISIBLE);
        if (!hasDownload) {
            holder.binder.statusText.setVisibility(View.VISIBLE);
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.GONE);
            // The channel name comes back only when the text set in onBind is non-empty, which
            // keeps an empty name hidden.
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }
        } else if (model == null) {
            holder.binder.statusText.setVisibility(View.VISIBLE);
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.deleteButton.setVisibility(View.GONE);
            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setAlpha(1.0f);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.downloadWithNetworkCheck((Activity) holder.context, product.getVideoSeq()));
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }
        } else if (model.getDownloadState() == DownloadState.COMPLETE) {
            holder.binder.downloadedLayout.setVisibility(View.VISIBLE);
            holder.binder.statusText.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.VISIBLE);
            }
            holder.binder.resolution.setText(DownloadUtil.formatSize(model.getVideoFileSizeBytes()));
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setVisibility(View.GONE);
            holder.binder.stopButton.setVisibility(View.GONE);
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }
            // When offline, a completed download hides the whole download area, which overrides
            // the VISIBLE that was set just above.
            if (offline) {
                //오프라인 상태에서는 다운로드 영역 전체를 숨김
                holder.binder.downloadLayout.setVisibility(View.GONE);
            } else {
                holder.binder.downloadLayout.setVisibility(View.VISIBLE);
                holder.binder.deleteButton.setVisibility(View.VISIBLE);
                holder.binder.deleteButton.setOnClickListener(view -> {
                    // Pressing play again on the video that is currently playing stops it instead
                    // of starting a second playback.
                    if (VDownloadManager.getInstance().getCurrentVideoSeq() == model.getVideoSeq()) {
                        VDownloadManager.getInstance().stopCurrent();
                    } else {
                        // After playback returns, the row is rebound from the manager's latest
                        // item because the state may have changed while playing.
                        DownloadUtil.playDownloadedVideo((Activity) holder.context, product.getVideoSeq(), () -> {
                            DownloadItemModel resultModel = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());
                            bindDownloadState(holder, true, resultModel, product);
                            AnalyticsLogger.getInstance().logDownloadedVideoPlay(product.getProductId(), product.getTitle());
                        });
                    }
                });
            }
        } else if (model.getDownloadState() == DownloadState.QUEUE) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.progressView.setVisibility(View.VISIBLE);
            holder.binder.progressView.showIdle();
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.channelName.setVisibility(View.GONE);
            holder.binder.statusText.setVisibility(View.GONE);
            holder.binder.progressView.setProgress(0);
            holder.binder.downloadProgressText.setText(R.string.download_wating);
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
            holder.binder.deleteButton.setVisibility(View.GONE);
            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            // The reduced alpha marks the download button as waiting. Pressing it pauses the
            // queued download.
            holder.binder.controlButton.setAlpha(0.4f);
            holder.binder.controlButton.setOnClickListener(v -> {
                DownloadUtil.pauseDownload(holder.context, product.getVideoSeq(), null);
            });
        } else if (model.getDownloadState() == DownloadState.ERROR_PAUSED) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.statusText.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.progressView.setVisibility(View.VISIBLE);
            holder.binder.progressView.showIdle();
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
            holder.binder.downloadProgressText.setText(R.string.download_error);
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setOnClickListener(view -> {
                if (VDownloadManager.getInstance().getCurrentVideoSeq() == model.getVideoSeq()) {
                    VDownloadManager.getInstance().stopCurrent();
                } else {
                    DownloadUtil.playDownloadedVideo((Activity) holder.context, product.getVideoSeq(), () -> {
                        DownloadItemModel resultModel = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());
                        bindDownloadState(holder, true, resultModel, product);
                        AnalyticsLogger.getInstance().logDownloadedVideoPlay(product.getProductId(), product.getTitle());
                    });
                }
            });
            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showResumeDownloadDialog((Activity) holder.context, product.getVideoSeq(), null));
        } else if (model.getDownloadState() == DownloadState.PAUSED) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.statusText.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.progressView.setVisibility(View.VISIBLE);
            holder.binder.progressView.showIdle();
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
            updateProgress(holder, model.getProgressPercent());
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setOnClickListener(view -> {
                if (VDownloadManager.getInstance().getCurrentVideoSeq() == model.getVideoSeq()) {
                    VDownloadManager.getInstance().stopCurrent();
                } else {
                    // Unlike the COMPLETE and ERROR_PAUSED branches, this callback does not log
                    // the playback event.
                    DownloadUtil.playDownloadedVideo((Activity) holder.context, product.getVideoSeq(), () -> {

                        DownloadItemModel resultModel = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());
                        bindDownloadState(holder, true, resultModel, product);
                    });
                }
            });
            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setAlpha(1.0f);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showResumeDownloadDialog((Activity) holder.context, product.getVideoSeq(), null));
        } else if (model.getDownloadState() == DownloadState.DOWNLOADING) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.statusText.setVisibility(View.GONE);
            holder.binder.progressView.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.progressView.showLoading();
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.stopButton.setVisibility(View.VISIBLE);
            // A tap stops the current download if this is the video being handled, and otherwise
            // pauses this video's download.
            holder.binder.stopButton.setOnClickListener(view -> {
                if (VDownloadManager.getInstance().getCurrentVideoSeq() == model.getVideoSeq()) {
                    VDownloadManager.getInstance().stopCurrent();
                } else {
                    DownloadUtil.pauseDownload(holder.context, model.getVideoSeq(), null);
                }
            });
        }
    }

    private void setComingSoonVisible(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, boolean comingSoonVisible) {
        if (comingSoonVisible) {
            holder.binder.thumbLayout.comingSoonHolder.setVisibility(View.VISIBLE);
        } else {
            holder.binder.thumbLayout.comingSoonHolder.setVisibility(View.GONE);
        }
    }

    private void bindAvailability(Context context, ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder,
                                  boolean notWatchable, boolean isLiveEnded, String onAirStartAt, boolean isOnAir) {
        // A product that is not watchable yet shows its on-air start date. Otherwise the order of
        // checks is explicit non-downloadable, then ended live (VOD being prepared), then on air,
        // then downloadable.
        if (notWatchable) {
            holder.binder.statusText.setText(TimeUtils.formatOnAirDate(context, onAirStartAt));
            holder.binder.statusText.setVisibility(View.VISIBLE);
            holder.binder.preparingIcon.setVisibility(View.GONE);
        } else {
            ProductMeta meta = holder.getModel().storeProduct.getData();
            // Only an explicit false hides the status. A null downloadable flag falls through to
            // the other checks.
            boolean notDownloadable = meta != null && meta.downloadable != null && !meta.downloadable;
            if (notDownloadable) {
                holder.binder.statusText.setVisibility(View.GONE);
                holder.binder.preparingIcon.setVisibility(View.GONE);
            } else if (isLiveEnded) {
                holder.binder.statusText.setText(R.string.my_buylist_vod_preparing);
                holder.binder.preparingIcon.setVisibility(View.VISIBLE);
            } else if (isOnAir) {
                holder.binder.statusText.setVisibility(View.GONE);
                holder.binder.preparingIcon.setVisibility(View.GONE);
            } else {
                holder.binder.statusText.setText(R.string.download_able);
                holder.binder.statusText.setVisibility(View.VISIBLE);
                holder.binder.preparingIcon.setVisibility(View.GONE);
            }
        }
    }

    private void updateProgress(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, int percent) {
        holder.binder.progressView.setVisibility(View.VISIBLE);
        holder.binder.progressView.setProgress(percent);
        holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
        // Formats the percent as text, so 37 becomes "37%".
        holder.binder.downloadProgressText.setText(String.format(Locale.getDefault(), "%d%%", percent));
        // This reads the manager's item for the bound video and assumes one exists, which holds
        // for the callers here because they reach this method only while a download item is
        // present.
        if (VDownloadManager.getInstance().getDownloadItem(holder.getModel().storeProduct.getVideoSeq()).getDownloadState() != DownloadState.DOWNLOADING) {
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
        } else {
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.purpley));
        }
    }

    /**
     * An empty end date returns true. Otherwise the result is whether the parsed end date lies in
     * the future.
     */
    private boolean isRentalExpired(WrapProduct product) {
        String endDate = product.storeProduct.getData().endDate;
        if (TextUtils.isEmpty(endDate)) {
            return true;
        }
        Date endDateDate = TimeUtils.parseDate(endDate);
        return TimeUtils.isFuture(endDateDate);
    }

    /**
     * An empty publicOpenAt counts as free access. Otherwise access is free once the open date has
     * passed.
     */
    private boolean isFreeAccess(WrapProduct product) {
        String publicOpenAt = product.storeProduct.getData().publicOpenAt;
        if (TextUtils.isEmpty(publicOpenAt)) {
            return true;
        }
        Date publicOpenAtDate = TimeUtils.parseDate(publicOpenAt);
        return TimeUtils.isPast(publicOpenAtDate);
    }

    /**
     * Installs a single listener on the download manager singleton for the whole presenter, and it
     * stays registered until release() runs. Callbacks locate their rows by video sequence among
     * the holders that are currently attached.
     */
    private void registerDownloadListener() {
        downloadListener = new DownloadCommons.DownloadListener() {
            // Returns null rather than an empty list when nothing matches, so every caller must
            // null-check before looping. Several attached rows can share one video sequence, and
            // each of them gets updated.
            private List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> findHolders(long videoSeq) {
                if (holders == null) {
                    return null;
                } else if (holders.size() == 0) {
                    return null;
                }
                ArrayList<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> holderChecked = new ArrayList<>();
                for (int i = 0; i < holders.size(); i++) {
                    ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> h = holders.get(i);
                    WrapProduct model = h.getModel();
                    // Holders are matched by the model they hold right now, so a recycled view
                    // that was rebound to another product is no longer updated for its old video.
                    if (model.storeProduct.getVideoSeq() == videoSeq) {
                        holderChecked.add(h);
                    }
                }
                if (holderChecked.size() > 0) {
                    return holderChecked;
                } else {
                    return null;
                }
            }

            // Only ERROR_PAUSED can open a dialog. A storage shortage only shows a message and
            // leaves the row as it is, while the device-limit case rebinds the row once the dialog
            // is closed. Every other state just rebinds the row from the manager's current item.
            private void applyDownloadState(long videoSeq, ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holderChecked, DownloadState status) {
                if (status == DownloadState.ERROR_PAUSED) {
                    DownloadCommons.DownloadException downloadException = status.getDownloadException();
                    if (downloadException instanceof DownloadCommons.StorageShortageException) {
                        new VDialogBuilder(holderChecked.context)
                                .setMessageRes(R.string.download_error_storage_stop)
                                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                                .show();
                    } else if (downloadException instanceof DownloadCommons.ExceedLimitedDeviceException) {
                        Dialog downloadLimitExceed = VDialogHelper.createListenerDialog(holderChecked.context,
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        fragment.openBack();
                                    }
                                    dialog.dismiss();
                                    // Rebinds with a null item, so the row is drawn in the
                                    // not-yet-downloaded state with an active download button,
                                    // whatever the manager still holds for this video.
                                    DownloadItemModel resultModel = null;
                                    bindDownloadState(holderChecked, true, resultModel, holderChecked.getModel().storeProduct);
                                });
                        // The dialog helper can return null, and in that case nothing is shown and
                        // the row is not rebound.
                        if (downloadLimitExceed != null) {
                            downloadLimitExceed.show();
                        }
                    } else {
                        DownloadItemModel resultModel = VDownloadManager.getInstance().getDownloadItem(videoSeq);
                        bindDownloadState(holderChecked, true, resultModel, holderChecked.getModel().storeProduct);
                    }
                } else {
                    DownloadItemModel resultModel = VDownloadManager.getInstance().getDownloadItem(videoSeq);
                    bindDownloadState(holderChecked, true, resultModel, holderChecked.getModel().storeProduct);
                }
            }

            // Intentionally empty: rows are refreshed only after a state has changed.
            @Override
            public void onStateUpdated(long videoSeq, DownloadState status) {
            }

            @Override
            public void onStateChanged(long videoSeq, DownloadState status) {
                List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> holderChecks = findHolders(videoSeq);
                if (holderChecks == null) {
                    return;
                }
                for (ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holderChecked : holderChecks) {
                    applyDownloadState(videoSeq, holderChecked, status);
                }
            }

            // Only the progress bar and the percent text are redrawn here. Visibility of the
            // buttons is left to onStateChanged.
            @Override
            public void onProgress(long videoSeq, int percent) {
                List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> holderChecks = findHolders(videoSeq);
                if (holderChecks == null) {
                    return;
                }
                for (ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holderChecked : holderChecks) {
                    updateProgress(holderChecked, percent);
                }
            }
        };
        VDownloadManager.getInstance().addDownloadListener(downloadListener);
    }
}
