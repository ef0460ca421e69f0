package tv.vlive.ui.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBinding;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.nhn.android.minibrowser.MiniWebBrowser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.WrapProduct;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundCornerImageView;

/**
 * Row presenter for purchased products. It keeps every attached holder so that download events
 * from VDownloadManager can update the rows already on screen without a rebind.
 */
public class PurchasesVlivePlusProductPresenter
        extends StubPresenter<ViewPurchasesVliveplusProductItemBinding, WrapProduct> {

    /**
     * Set once when any row is created with no network, and never reset. Completed downloads then
     * hide their delete controls until a new presenter is made.
     */
    private boolean offline = false;
    /**
     * Shared by all rows and overwritten on each bind. updateDownloadState therefore sees the
     * value from the row bound most recently, not always the row it is drawing.
     */
    private boolean hasEvent = false;
    private DownloadCommons.DownloadListener downloadListener;
    private ArrayList<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> holders;

    /**
     * Private so that every instance goes through the public constructor, which creates holders
     * and the listener.
     */
    private PurchasesVlivePlusProductPresenter() {
        super(WrapProduct.class);
    }

    /**
     * The listener is registered here and removed only on the fragment's destroy. Without that
     * removal the VDownloadManager singleton would keep this presenter and its holders alive.
     */
    public PurchasesVlivePlusProductPresenter(RxFragment fragment) {
        this();
        holders = new ArrayList<>();
        fragment.lifecycle()
                .doOnDestroy(()->{
                    if (holders != null) {
                        holders.clear();
                    }
                    if (downloadListener != null) {
                        VDownloadManager.getInstance().removeDownloadListener(downloadListener);
                    }
                });
        registerDownloadListener();
    }

    /**
     * The network is checked only at view creation. A later change in connectivity does not reach
     * rows that are already created.
     */
    @Override
    public void onCreate(PurchasesVlivePlusProductPresenter.ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder) {
        if (!NetworkUtil.isNetworkAvailable()) {
            offline = true;
        }
    }

    /**
     * Holders are tracked only while attached, so progress callbacks touch only views that are on
     * screen.
     */
    @Override
    public void onAttach(PurchasesVlivePlusProductPresenter.ViewHolder<ViewPurchasesVliveplusProductItemBinding,WrapProduct> holder) {
        holders.add(holder);
    }

    @Override
    public void onDetach(PurchasesVlivePlusProductPresenter.ViewHolder<ViewPurchasesVliveplusProductItemBinding,WrapProduct> holder) {
        holders.remove(holder);
    }

    /**
     * Every view property set in one branch is set again in the others. Recycled views would
     * otherwise keep the state of the previous product.
     */
    @Override
    public void onBind(PurchasesVlivePlusProductPresenter.ViewHolder<ViewPurchasesVliveplusProductItemBinding,WrapProduct> holder, WrapProduct wrapProduct) {
        holder.binder.productLayout.setOnClickListener(v -> {
            // A rental is sent to the product page only when it is neither publicly open nor still
            // within its rental period. Every other product plays directly.
            boolean forRent = wrapProduct.product.data.rentalYn && !isPublicOpened(wrapProduct) && !isRentalActive(wrapProduct);
            if (forRent) {
                Screen.Product.openModalWithBundle(holder.context, ProductFragment.newArguments(wrapProduct.product.productId, null));
            } else {
                ActivityUtils.playVideoModel((BaseActivity) holder.context, holder.getModel().product.makeVideoModel(), -1);
            }
        });

        if (wrapProduct.highlighted) {
            holder.binder.itemBackground.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.account_background));
        } else {
            holder.binder.itemBackground.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.common_white));
        }

        holder.binder.title.setText(wrapProduct.product.title);

        // The event button is made visible here and hidden otherwise, so a recycled row does not
        // keep a button from an earlier product that had an event.
        hasEvent = wrapProduct.product.hasJoinEvent() || !TextUtils.isEmpty(wrapProduct.product.getEventUrl());
        if (hasEvent) {
            holder.binder.eventButton.setVisibility(View.VISIBLE);
            holder.binder.eventButton.setOnClickListener(v -> {
                String url = wrapProduct.product.hasJoinEvent() 
                        ? wrapProduct.product.data.publicEventUrl : wrapProduct.product.getEventUrl();
                Intent i = new Intent(holder.context, MiniWebBrowser.class);
                i.setData(Uri.parse(url));
                holder.context.startActivity(i);
            });
        } else {
            holder.binder.eventButton.setVisibility(View.GONE);
            holder.binder.eventButton.setOnClickListener(null);
        }

        // The thumbnail view may be absent in some layout variants, hence the null check.
        String imageUrl = wrapProduct.product.imageUrl;
        if (holder.binder.thumbLayout.thumbnail != null) {
            RoundCornerImageView.bindThumbnailUrl(holder.binder.thumbLayout.thumbnail, imageUrl);
        }

        setLockVisibility(holder, !wrapProduct.product.isWatchable());

        if (TextUtils.isEmpty(wrapProduct.product.data.channelNames)) {
            holder.binder.channelName.setVisibility(View.GONE);
            holder.binder.channelName.setText(null);
        } else {
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.channelName.setText(wrapProduct.product.data.channelNames);
        }

        updateLiveStatus(holder,
                !wrapProduct.product.isWatchable(),
                wrapProduct.product.isLive() && wrapProduct.product.isEnded(),
                wrapProduct.product.getOnAirStartAt(), wrapProduct.product.isOnAir());

        // playTime arrives as a string. A null or non-numeric value becomes -1, which the check
        // further down treats as "no duration to show".
        int playTime;
        try {
            playTime = Integer.valueOf(wrapProduct.product.data.playTime);
        } catch (Exception e) {
            playTime = -1;
        }

        // Runs after channelName is set, because updateDownloadState reads the channel name's text
        // length to decide its visibility.
        updateDownloadState(
                holder,
                wrapProduct.product.canDownload(),
                VDownloadManager.getInstance().getDownloadItem(wrapProduct.product.getVideoSeq()),
                wrapProduct.product);

        // The gradation is hidden for live-on-air rows and for rentals, which show their own
        // overlay.
        int gradationVisibility = View.VISIBLE;
        if ((wrapProduct.product.isLive() && wrapProduct.product.isOnAir()) || wrapProduct.product.data.rentalYn) {
            gradationVisibility = View.GONE;
        }
        holder.binder.gradation.setVisibility(gradationVisibility);

        if (wrapProduct.product.isLive() && wrapProduct.product.isOnAir()) {
            holder.binder.thumbLayout.liveBadge.setVisibility(View.VISIBLE);
            BadgeView.bindBadgeType(holder.binder.thumbLayout.liveBadge, 1);
            holder.binder.thumbLayout.durationTime.setVisibility(View.GONE);
        } else {
            if (wrapProduct.product.canDownload() && playTime > 0) {
                holder.binder.thumbLayout.durationTime.setVisibility(View.VISIBLE);
                holder.binder.thumbLayout.durationTime.setText(TimeUtils.formatDurationSeconds(playTime));
            } else {
                holder.binder.thumbLayout.durationTime.setVisibility(View.GONE);
            }
            holder.binder.thumbLayout.liveBadge.setVisibility(View.GONE);
        }

        holder.binder.rentalInfo.setVisibility(wrapProduct.product.data.rentalYn ?
                View.VISIBLE : View.GONE);
        holder.binder.rentalEndIcon.setVisibility(wrapProduct.product.data.rentalYn ?
                View.VISIBLE : View.GONE);

        // Rentals never offer download or lock. This overrides what updateDownloadState and
        // setLockVisibility set earlier, so it must stay after them.
        if (wrapProduct.product.data.rentalYn) {
            holder.binder.controlButton.setVisibility(View.GONE);
            holder.binder.lockIcon.setVisibility(View.GONE);
            bindRentalInfo(holder, wrapProduct);
        }

        holder.binder.setWrapProduct(wrapProduct);
    }

    /**
     * Status priority: publicly open, then active rental, then expired. The end date and its icon
     * are hidden once the product is open to everyone.
     */
    private void bindRentalInfo(PurchasesVlivePlusProductPresenter.ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, WrapProduct wrapProduct) {
        int rentalTitleId;

        if (isPublicOpened(wrapProduct)) {
            // open
            rentalTitleId = R.string.series_freeaccess;
        } else if (isRentalActive(wrapProduct)) {
            // ing
            rentalTitleId = R.string.series_rental_during;
        } else {
            // expired
            rentalTitleId = R.string.series_rental_expired;
        }

        holder.binder.rentalStatus.setText(rentalTitleId);
        holder.binder.rentalExpireDate.setText(getRentalEndText(wrapProduct));
        holder.binder.rentalEndIcon.setVisibility(isPublicOpened(wrapProduct) ?
                View.GONE : View.VISIBLE);
        holder.binder.rentalExpireDate.setVisibility(isPublicOpened(wrapProduct) ?
                View.GONE : View.VISIBLE);
    }

    /**
     * A missing end date counts as active. The result is whatever TimeUtils.isBeforeNow returns
     * for the parsed date, so read that helper before relying on its direction.
     */
    private boolean isRentalActive(WrapProduct wrapProduct) {
        String endDate = wrapProduct.product.data.endDate;
        if (TextUtils.isEmpty(endDate)) {
            return true;
        }

        return TimeUtils.isBeforeNow(TimeUtils.parseDotDateTimeFlexible(endDate));
    }

    /**
     * Produces "~ <formatted end>", for example "~ " followed by the display date. A missing date
     * gives an empty string.
     */
    private String getRentalEndText(WrapProduct wrapProduct) {
        String endDate = wrapProduct.product.data.endDate;
        if (TextUtils.isEmpty(endDate)) {
            return "";
        }

        Date endDateTime = TimeUtils.parseDotDateTimeFlexible(endDate);
        return String.format(Locale.getDefault(), "~ %s", TimeUtils.formatDateTimeForDisplay(endDateTime));
    }

    /**
     * A missing open date counts as already public. Otherwise the result comes from
     * TimeUtils.isAfterNowDate on the parsed date.
     */
    private boolean isPublicOpened(WrapProduct wrapProduct) {
        String publicOpendDateTime = wrapProduct.product.data.publicOpenAt;
        if (TextUtils.isEmpty(publicOpendDateTime)) {
            return true;
        }

        return TimeUtils.isAfterNowDate(TimeUtils.parseDotDateTimeFlexible(publicOpendDateTime));
    }

    private void setLockVisibility(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder,
            boolean visible) {
        if (visible) {
            holder.binder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binder.lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one row's download controls from the download item's state. A null item means "not yet
     * downloaded". It is also called again from the listeners and dialogs with canDownLoad forced
     * to true.
     */
    private void updateDownloadState(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder,
            boolean canDownLoad,
            DownloadItemModel downloadItemModel,
            Product product) {
        holder.binder.downloadedLayout.setVisibility(View.VISIBLE);

        if(!canDownLoad)  {
            holder.binder.statusText.setVisibility(View.VISIBLE);
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.GONE);
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }
        } else if (downloadItemModel == null) {
            holder.binder.statusText.setVisibility(View.VISIBLE);
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.deleteButton.setVisibility(View.GONE);
            holder.binder.stopButton.setVisibility(View.GONE);

            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setAlpha(1f);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showVideoDownloadDialog((Activity)holder.context, product));
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }
        } else if (downloadItemModel.getDownloadState() == DownloadState.COMPLETE) {
            holder.binder.downloadedLayout.setVisibility(View.VISIBLE);
            holder.binder.statusText.setVisibility(View.GONE);

            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.VISIBLE);
            }
            holder.binder.resolution.setText(downloadItemModel.getResolutionType());
            holder.binder.progressView.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setVisibility(View.GONE);
            holder.binder.stopButton.setVisibility(View.GONE);
            if (holder.binder.channelName.length() > 0) {
                holder.binder.channelName.setVisibility(View.VISIBLE);
            }

            if (offline) {
                holder.binder.downloadLayout.setVisibility(View.GONE);
            } else {
                holder.binder.downloadLayout.setVisibility(View.VISIBLE);
                holder.binder.deleteButton.setVisibility(View.VISIBLE);
                holder.binder.deleteButton.setOnClickListener(v -> {
                    // If this video is the one currently downloading, the transfer is cancelled
                    // directly. Otherwise the user confirms the delete, and the callback redraws
                    // the row from the manager's new item, which may be null.
                    if (VDownloadManager.getInstance().getCurrentDownloadingVideoSeq()
                            == downloadItemModel.getVideoSeq()) {
                        VDownloadManager.getInstance().cancelCurrentDownload();
                    } else {
                        DownloadUtil.showDeleteDialog(
                                (Activity) holder.context,
                                product.getVideoSeq(),
                                () -> {
                                    DownloadItemModel item = VDownloadManager.getInstance()
                                            .getDownloadItem(product.getVideoSeq());
                                    updateDownloadState(holder, true, item, product);
                                    AnalyticsLogger.getInstance().logDownloadDelete(product.productId, product.title);
                                });
                    }
                });
            }
        } else if (downloadItemModel.getDownloadState() == DownloadState.QUEUE) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.progressView.setVisibility(View.VISIBLE);
            // Queued rows show a static 0% bar with "waiting". The dimmed download button opens
            // the cancel-wait dialog.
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
            holder.binder.controlButton.setAlpha(0.4f);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showCancelWaitDialog(holder.context, product.getVideoSeq(), null));

        } else if (downloadItemModel.getDownloadState() == DownloadState.ERROR_PAUSED) {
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
            holder.binder.deleteButton.setOnClickListener(v -> {
                if (VDownloadManager.getInstance().getCurrentDownloadingVideoSeq()
                        == downloadItemModel.getVideoSeq()) {
                    VDownloadManager.getInstance().cancelCurrentDownload();
                } else {
                    DownloadUtil.showDeleteDialog(
                            (Activity)holder.context,
                            product.getVideoSeq(),
                            () -> {
                                DownloadItemModel item = VDownloadManager.getInstance()
                                        .getDownloadItem(product.getVideoSeq());
                                updateDownloadState(holder, true, item, product);
                                AnalyticsLogger.getInstance().logDownloadDelete(product.productId, product.title);
                            });
                }
            });

            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showContinueDownloadDialog(holder.context, product.getVideoSeq(), null));
        } else if (downloadItemModel.getDownloadState() == DownloadState.PAUSED) {
            holder.binder.downloadedLayout.setVisibility(View.GONE);
            holder.binder.statusText.setVisibility(View.GONE);
            if (hasEvent) {
                holder.binder.eventButton.setVisibility(View.GONE);
            }
            holder.binder.progressView.setVisibility(View.VISIBLE);
            holder.binder.progressView.showIdle();
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));

            // Paused rows keep the last known percentage and offer to continue.
            setDownloadProgress(holder, downloadItemModel.getProgress());
            holder.binder.channelName.setVisibility(View.VISIBLE);
            holder.binder.downloadLayout.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.deleteButton.setOnClickListener(v -> {
                if(VDownloadManager.getInstance().getCurrentDownloadingVideoSeq()
                        == downloadItemModel.getVideoSeq()) {
                    VDownloadManager.getInstance().cancelCurrentDownload();
                } else {
                    DownloadUtil.showDeleteDialog(
                            (Activity) holder.context,
                            product.getVideoSeq(),
                            () -> {
                                DownloadItemModel item = VDownloadManager.getInstance()
                                        .getDownloadItem(product.getVideoSeq());
                                updateDownloadState(holder, true, item, product);
                            });
                }
            });

            holder.binder.stopButton.setVisibility(View.GONE);
            holder.binder.controlButton.setVisibility(View.VISIBLE);
            holder.binder.controlButton.setAlpha(1f);
            holder.binder.controlButton.setOnClickListener(v -> DownloadUtil.showContinueDownloadDialog(holder.context, product.getVideoSeq(), null));

        } else if (downloadItemModel.getDownloadState() == DownloadState.DOWNLOADING) {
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
            // Cancels directly if this video is the active transfer. Otherwise the item is only
            // queued, so the cancel-wait dialog is shown.
            holder.binder.stopButton.setOnClickListener(v -> {
                if (VDownloadManager.getInstance().getCurrentDownloadingVideoSeq()
                        == downloadItemModel.getVideoSeq()) {
                    VDownloadManager.getInstance().cancelCurrentDownload();
                } else {
                    DownloadUtil.showCancelWaitDialog(
                            holder.context,
                            downloadItemModel.getVideoSeq(), null);
                }
            });
        }
    }

    /**
     * Priority: upcoming (not watchable) first, then ended live waiting for its VOD, then on air,
     * then downloadable. In the ended-live branch statusText visibility is left unchanged.
     */
    private void updateLiveStatus(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder,
                                  boolean notWatchable,
                                  boolean isLiveEnded,
                                  String onAirStartAt,
                                  boolean isOnAir) {
        if(notWatchable) {
            holder.binder.statusText.setText(com.naver.vapp.shared.util.TimeUtils.formatOnAirDate(holder.context, onAirStartAt));
            holder.binder.statusText.setVisibility(View.VISIBLE);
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

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_vliveplus_product_item;
    }

    /**
     * Progress and state callbacks can name any video. Only holders showing that video's sequence
     * are updated, and onStateNotified is ignored.
     */
    private void registerDownloadListener() {
        downloadListener = new DownloadCommons.DownloadListener() {
            @Override
            public void onProgress(int videoSeq, int progressPercent) {
                List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> list = findHoldersByVideoSeq(videoSeq);
                if (list == null) {
                    return;
                }

                for (ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder : list) {
                    setDownloadProgress(holder, progressPercent);
                }
            }

            @Override
            public void onStateChanged(int videoSeq, DownloadState state) {
                List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> list = findHoldersByVideoSeq(videoSeq);
                if (list == null) {
                    return;
                }

                for (ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder : list) {
                    updateHolderState(videoSeq, holder, state);
                }
            }

            @Override
            public void onStateNotified(int videoSeq, DownloadState state) {

            }
        };
        VDownloadManager.getInstance().addDownloadListener(downloadListener);
    }

    private void updateHolderState(int videoSeq,
            ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder,
            DownloadState state) {
        // An ERROR_PAUSED caused by low storage only shows a notice. A device-limit error offers
        // device settings and then redraws the row as not downloaded. Any other state is redrawn
        // from the manager's current item.
        if (state == DownloadState.ERROR_PAUSED) {
            DownloadCommons.DownloadException e = state.getError();
            if (e instanceof DownloadCommons.StorageShortageException) {
                new VDialogBuilder(holder.context)
                        .setMessage(R.string.download_error_storage_stop)
                        .setPositiveButton2(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
            } else if (e instanceof DownloadCommons.ExceedLimitedDeviceException) {
                VDialogHelper.showDeviceManagementConfirmDialog(holder.context,
                        (DialogInterface d, int which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Screen.DeviceSetting.pushPlain(holder.context);
                            }
                            d.dismiss();
                            updateDownloadState(holder, true, null, holder.getModel().product);
                        });
            } else {
                DownloadItemModel downloadItemModel = VDownloadManager.getInstance()
                        .getDownloadItem(videoSeq);
                updateDownloadState(holder, true, downloadItemModel, holder.getModel().product);
            }
        } else {
            DownloadItemModel downloadItemModel = VDownloadManager.getInstance()
                    .getDownloadItem(videoSeq);
            updateDownloadState(holder, true, downloadItemModel, holder.getModel().product);
        }
    }

    /**
     * The text is the percentage with a literal percent sign, for example 42 gives "42%". The text
     * is dimmed unless the item is actively downloading. This assumes the manager still holds an
     * item for this video.
     */
    private void setDownloadProgress(ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder, int progressPercent) {
        holder.binder.progressView.setVisibility(View.VISIBLE);
        holder.binder.progressView.setProgress(progressPercent);
        holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
        holder.binder.downloadProgressText.setText(String.format(Locale.getDefault(), "%d%%", progressPercent));

        DownloadItemModel downloadItemModel = VDownloadManager.getInstance().getDownloadItem(holder.getModel().product.getVideoSeq());
        if (downloadItemModel.getDownloadState() != DownloadState.DOWNLOADING) {
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
        } else {
            holder.binder.downloadProgressText.setTextColor(ContextCompat.getColor(holder.context, R.color.scroll_color));
        }
    }

    /**
     * Returns null rather than an empty list when nothing matches, so callers must null-check. It
     * builds a fresh list so that callers do not iterate the live holders list.
     */
    private List<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>> findHoldersByVideoSeq(int videoSeq) {
        if (holders == null || holders.size() == 0) {
            return null;
        }

        ArrayList<ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct>>
                newHolders = new ArrayList<>();
        for (ViewHolder<ViewPurchasesVliveplusProductItemBinding, WrapProduct> holder : holders) {
            if (holder.getModel().product.getVideoSeq() == videoSeq) {
                newHolders.add(holder);
            }
        }

        if (newHolders.size() > 0) {
            return newHolders;
        } else {
            return null;
        }
    }
}
