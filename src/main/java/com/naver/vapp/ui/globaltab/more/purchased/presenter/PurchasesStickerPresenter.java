package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewPurchasesStickersBinding;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.main.StickerPackDownInfo;
import com.naver.vapp.model.store.sticker.StickerList;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.ui.error.DownloadExceptionType;
import com.naver.vapp.ui.error.StickerDownloadException;
import com.naver.vapp.ui.error.StickerUpdateException;
import com.naver.vapp.ui.error.UIException;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnStickerPurchasesListener;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo;
import com.naver.vapp.ui.home.HomeActivity;

import tv.vlive.log.analytics.AnalyticsLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds one purchased sticker pack row and drives its download, progress and delete states.
 */
public class PurchasesStickerPresenter extends StubPresenter<ViewPurchasesStickersBinding, StickerList> {

    public PurchasesStickerPresenter() {
        super(StickerList.class);
    }

    public OnStickerPurchasesListener listener;

    public PurchasesFragment fragment;

    public StickerPackDownInfo downloadInfo;

    public StickerPack stickerPack;

    public PurchasesStickerPresenter(OnStickerPurchasesListener listener, PurchasesFragment fragment) {
        this();
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_stickers;
    }

    @Override
    public void onCreate(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {

    }

    @Override
    public void onBind(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder, StickerList stickerList) {

        // The stickerPack field is shared by all rows, so it holds only the most recently bound
        // row's pack.
        stickerPack = stickerList.toStickerPack();
        holder.binder.titleText.setText(holder.getModel().getPackTitle());
        holder.binder.channelText.setText(holder.getModel().getChannelName());
        if (holder.getModel().getAnimationYn()) {
            holder.binder.animtagImageView.setVisibility(View.VISIBLE);
            // The click listener and clickable flag are reset in both branches because recycled
            // rows may carry the other branch's settings.
            holder.binder.profileImageView.setOnClickListener(v -> {
                holder.binder.profileImageView.restartAnimationOrForce(true);
            });
            holder.binder.profileImageView.setClickable(true);
        } else {
            holder.binder.animtagImageView.setVisibility(View.GONE);
            holder.binder.profileImageView.setOnClickListener(null);
            holder.binder.profileImageView.setClickable(false);
        }
        holder.binder.profileImageView.loadSource(holder.getModel().getRepresentedImageUrl(), holder.getModel().getAnimationYn(), false, false);
        // Expired packs show only the delete button and the expired text; the download and
        // progress states are never shown for them here.
        if (holder.getModel().isExpired()) {
            holder.binder.deleteImage.setVisibility(View.VISIBLE);
            holder.binder.downloadImage.setVisibility(View.GONE);
            holder.binder.statusLayout.setVisibility(View.VISIBLE);
            holder.binder.progressBar.setVisibility(View.GONE);
            holder.binder.downloadProgressText.setVisibility(View.GONE);
            holder.binder.periodLabel.setVisibility(View.VISIBLE);
            holder.binder.expirationDateText.setText(holder.context.getString(R.string.validity_period_expired));
            holder.binder.expirationDateText.setVisibility(View.VISIBLE);
        } else {
            if (holder.getModel().isInfinite()) {
                holder.binder.expirationDateText.setText(R.string.unlimited);
            } else {
                // A finite period is shown as "~ " followed by the expire date.
                holder.binder.expirationDateText.setText("~ " + holder.getModel().getExpireDate());
            }
            if (holder.getModel().isDownloaded()) {
                showDownloadedState(holder);
            } else if (holder.getModel().isDownloading()) {
                updateProgress(holder.getModel().getDownloadProgress(), holder);
            } else {
                showDownloadButton(holder);
            }
        }
        holder.binder.downloadImage.setOnClickListener(v -> {
            onDownloadClick(holder);
        });
        holder.binder.deleteImage.setOnClickListener(v -> {
            showDeleteDialog(holder);
        });
        holder.binder.getRoot().setOnClickListener(v -> {
            fragment.openStickerDetail(stickerList);
        });
    }

    private void onDownloadClick(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        if (holder.getModel() == null) {
            return;
        }
        // The callback can run many times per download: once per PROGRESS update and once for the
        // final status.
        StickerManager.getInstance().downloadPack(holder.getModel().toStickerPack(), result -> {
            if (result.isEmpty()) {
                showDownloadFailed(holder);
                return;
            }
            DownloadInfo downloadInfo = result.getValue();
            switch (downloadInfo.type) {
                case PROGRESS:
                    updateProgress(downloadInfo.progress, holder);
                    break;
                case EXCEPTION:
                case CANCELED:
                    showDownloadFailed(holder);
                    break;
                case COMPLETED:
                    onDownloadCompleted(holder);
                    break;
            }
        });
    }

    private void onDownloadCompleted(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        showDownloadedState(holder);
        // downloadInfo here is the presenter field, not the local DownloadInfo from the download
        // callback; when it is null the plain download toast is shown.
        if (downloadInfo != null && downloadInfo.updateYn) {
            Toast.makeText(holder.context, R.string.update_completed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.context, R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDownloadFailed(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        new VDialogBuilder(holder.context)
            .setMessageRes(R.string.download_fail)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();
        // The dialog is shown first, then the error is built; the cast requires holder.context to
        // be a HomeActivity.
        if (downloadInfo != null && downloadInfo.updateYn) {
            handleError(new StickerUpdateException((HomeActivity) holder.context));
        } else {
            handleError(new StickerDownloadException(DownloadExceptionType.DOWNLOAD));
        }
    }

    private void handleError(Throwable error) {
        boolean isUiException = error instanceof UIException;
    }

    public void updateProgress(int percent, ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        // A negative percent skips the switch to the progress layout but is still written to the
        // bar and text.
        if (percent >= 0) {
            showProgressState(holder);
        }
        // Values over 100 are clamped, e.g. 130 shows as "100%".
        if (percent > 100) {
            percent = 100;
        }
        holder.binder.progressBar.showIdle();
        holder.binder.progressBar.setProgress(percent);
        holder.binder.downloadProgressText.setText(String.valueOf(percent) + "%");
    }

    private void showDeleteDialog(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        int messageResId = holder.getModel().isExpired() ? R.string.downloaded_delete_expired : R.string.downloaded_delete;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // One listener serves both buttons; only the positive button goes on to delete.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    return;
                }
                deleteDownloaded(holder, new Callback() {
                    @Override
                    public void onResult(boolean success) {
                    }
                });
            }
        };

        new VDialogBuilder(holder.context)
            .setCancelable(false)
            .setPositiveButton(R.string.delete, listener)
            .setNegativeButton(R.string.cancel, listener)
            .setMessageRes(messageResId)
            .show();
    }

    public interface Callback {
        void onResult(boolean success);
    }

    public void deleteDownloaded(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder, Callback cb) {
        // The pack is looked up by sequence number; local deletion runs only if it is both marked
        // downloaded and found.
        StickerPack pack = StickerManager.getInstance().getPackBySeq(holder.getModel().getPackSeq()).getValue();
        if (holder.getModel().isDownloaded() && pack != null) {
            StickerManager.getInstance().savePackWithSeq(pack, result -> {
                // The row is hidden only after the local delete callback, and the delete event is
                // tracked afterwards.
                hideOnListThen(holder, cb);
                AnalyticsLogger.getInstance().logStickerPackDelete(pack.packCode, pack.packTitle);
            });
        } else {
            hideOnListThen(holder, cb);
        }
    }

    // Expired packs are also hidden from the purchase list on the server.
    private void hideOnListThen(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder, Callback callback) {
        // Non-expired packs skip the server call and report success at once.
        if (holder.getModel().isExpired()) {
            ApiManager.from(holder.context)
                .getContentService()
                .stickerHideOnList(holder.getModel().getPackCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response -> {
                        showDownloadButton(holder);
                        listener.onStickerListLoaded(true, holder.getModel());
                        notifyResult(holder.getModel(), true, callback);
                    },
                    throwable -> {
                        // On failure the listener is still told to reload, but the row keeps its
                        // current buttons and the callback gets false.
                        listener.onStickerListLoaded(true, holder.getModel());
                        notifyResult(holder.getModel(), false, callback);
                    }
                );
        } else {
            showDownloadButton(holder);
            notifyResult(holder.getModel(), true, callback);
        }
    }

    private void notifyResult(StickerList sticker, boolean success, Callback callback) {
        callback.onResult(success);
    }

    private void showDownloadButton(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        holder.binder.periodLabel.setVisibility(View.VISIBLE);
        holder.binder.expirationDateText.setVisibility(View.VISIBLE);
        holder.binder.downloadImage.setImageResource(R.drawable.download);
        holder.binder.downloadImage.setVisibility(View.VISIBLE);
        holder.binder.downloadImage.setEnabled(true);
        holder.binder.deleteImage.setVisibility(View.GONE);
        holder.binder.statusLayout.setVisibility(View.VISIBLE);
        holder.binder.downloadProgressText.setVisibility(View.GONE);
        holder.binder.progressBar.setVisibility(View.GONE);
        holder.binder.channelText.setVisibility(View.VISIBLE);
    }

    private void showDownloadedState(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        holder.binder.deleteImage.setVisibility(View.VISIBLE);
        holder.binder.downloadImage.setVisibility(View.GONE);
        holder.binder.statusLayout.setVisibility(View.VISIBLE);
        holder.binder.progressBar.setVisibility(View.GONE);
        holder.binder.downloadProgressText.setVisibility(View.GONE);
        holder.binder.periodLabel.setVisibility(View.VISIBLE);
        holder.binder.expirationDateText.setVisibility(View.VISIBLE);
        holder.binder.channelText.setVisibility(View.VISIBLE);
    }

    private void showProgressState(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        // The visibility check makes repeated progress updates cheap: the layout switch happens
        // only on the first one.
        if (holder.binder.progressBar.getVisibility() != View.VISIBLE) {
            holder.binder.periodLabel.setVisibility(View.VISIBLE);
            holder.binder.expirationDateText.setVisibility(View.VISIBLE);
            holder.binder.downloadImage.setVisibility(View.VISIBLE);
            // The download button stays visible but disabled during a download, so it cannot be
            // tapped again.
            holder.binder.downloadImage.setEnabled(false);
            holder.binder.deleteImage.setVisibility(View.GONE);
            holder.binder.statusLayout.setVisibility(View.VISIBLE);
            holder.binder.progressBar.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.channelText.setVisibility(View.VISIBLE);
        }
    }
}
