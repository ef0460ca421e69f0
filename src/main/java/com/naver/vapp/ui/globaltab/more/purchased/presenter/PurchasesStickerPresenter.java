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
import com.naver.vapp.ui.error.StickerDownloadException;
import com.naver.vapp.ui.error.StickerUpdateException;
import com.naver.vapp.ui.error.UIException;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnStickerPurchasesListener;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo;
import com.naver.vapp.ui.home.HomeActivity;

import analytics.tracking.core.event.log.client.EventTracker;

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
        holder.binder.channelNameText.setText(holder.getModel().getChannelName());
        if (holder.getModel().getAnimationYn()) {
            holder.binder.animationBadge.setVisibility(View.VISIBLE);
            // The click listener and clickable flag are reset in both branches because recycled
            // rows may carry the other branch's settings.
            holder.binder.stickerImage.setOnClickListener(v -> {
                holder.binder.stickerImage.playAnimation(true);
            });
            holder.binder.stickerImage.setClickable(true);
        } else {
            holder.binder.animationBadge.setVisibility(View.GONE);
            holder.binder.stickerImage.setOnClickListener(null);
            holder.binder.stickerImage.setClickable(false);
        }
        holder.binder.stickerImage.loadImage(holder.getModel().getRepresentedImageUrl(), holder.getModel().getAnimationYn(), false, false);
        // Expired packs show only the delete button and the expired text; the download and
        // progress states are never shown for them here.
        if (holder.getModel().isExpired()) {
            holder.binder.deleteButton.setVisibility(View.VISIBLE);
            holder.binder.downloadButton.setVisibility(View.GONE);
            holder.binder.infoLayout.setVisibility(View.VISIBLE);
            holder.binder.progressBar.setVisibility(View.GONE);
            holder.binder.progressText.setVisibility(View.GONE);
            holder.binder.periodLayout.setVisibility(View.VISIBLE);
            holder.binder.periodText.setText(holder.context.getString(R.string.validity_period_expired));
            holder.binder.periodText.setVisibility(View.VISIBLE);
        } else {
            if (holder.getModel().isInfinite()) {
                holder.binder.periodText.setText(R.string.unlimited);
            } else {
                // A finite period is shown as "~ " followed by the expire date.
                holder.binder.periodText.setText("~ " + holder.getModel().getExpireDate());
            }
            if (holder.getModel().isDownloaded()) {
                showDownloadedState(holder);
            } else if (holder.getModel().isDownloading()) {
                updateProgress(holder.getModel().getDownloadProgress(), holder);
            } else {
                showDownloadButton(holder);
            }
        }
        holder.binder.downloadButton.setOnClickListener(v -> {
            onDownloadClick(holder);
        });
        holder.binder.deleteButton.setOnClickListener(v -> {
            showDeleteDialog(holder);
        });
        holder.binder.itemLayout.setOnClickListener(v -> {
            fragment.openStickerDetail(stickerList);
        });
    }

    private void onDownloadClick(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        if (holder.getModel() == null) {
            return;
        }
        // The callback can run many times per download: once per PROGRESS update and once for the
        // final status.
        StickerManager.getInstance().downloadStickerPack(holder.getModel().toStickerPack(), result -> {
            if (!result.isSuccess()) {
                showDownloadFailed(holder);
                return;
            }
            DownloadInfo downloadInfo = result.getData();
            switch (downloadInfo.status) {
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
            .setMessage(R.string.download_fail)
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
            handleError(new StickerDownloadException((HomeActivity) holder.context));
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
        holder.binder.progressBar.reset();
        holder.binder.progressBar.setProgressPercent(percent);
        holder.binder.progressText.setText(String.valueOf(percent) + "%");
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
            .setMessage(messageResId)
            .show();
    }

    public interface Callback {
        void onResult(boolean success);
    }

    public void deleteDownloaded(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder, Callback cb) {
        // The pack is looked up by sequence number; local deletion runs only if it is both marked
        // downloaded and found.
        StickerPack pack = (StickerPack) StickerManager.getInstance().findStickerPack(holder.getModel().getPackSeq()).getData();
        if (holder.getModel().isDownloaded() && pack != null) {
            StickerManager.getInstance().deleteStickerPack(pack, result -> {
                // The row is hidden only after the local delete callback, and the delete event is
                // tracked afterwards.
                hideOnListThen(holder, cb);
                EventTracker.getInstance().sendStickerDelete(pack.productId, pack.packTitle);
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
        holder.binder.periodLayout.setVisibility(View.VISIBLE);
        holder.binder.periodText.setVisibility(View.VISIBLE);
        holder.binder.downloadButton.setImageResource(R.drawable.download);
        holder.binder.downloadButton.setVisibility(View.VISIBLE);
        holder.binder.downloadButton.setEnabled(true);
        holder.binder.deleteButton.setVisibility(View.GONE);
        holder.binder.infoLayout.setVisibility(View.VISIBLE);
        holder.binder.progressText.setVisibility(View.GONE);
        holder.binder.progressBar.setVisibility(View.GONE);
        holder.binder.channelNameText.setVisibility(View.VISIBLE);
    }

    private void showDownloadedState(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        holder.binder.deleteButton.setVisibility(View.VISIBLE);
        holder.binder.downloadButton.setVisibility(View.GONE);
        holder.binder.infoLayout.setVisibility(View.VISIBLE);
        holder.binder.progressBar.setVisibility(View.GONE);
        holder.binder.progressText.setVisibility(View.GONE);
        holder.binder.periodLayout.setVisibility(View.VISIBLE);
        holder.binder.periodText.setVisibility(View.VISIBLE);
        holder.binder.channelNameText.setVisibility(View.VISIBLE);
    }

    private void showProgressState(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        // The visibility check makes repeated progress updates cheap: the layout switch happens
        // only on the first one.
        if (holder.binder.progressBar.getVisibility() != View.VISIBLE) {
            holder.binder.periodLayout.setVisibility(View.VISIBLE);
            holder.binder.periodText.setVisibility(View.VISIBLE);
            holder.binder.downloadButton.setVisibility(View.VISIBLE);
            // The download button stays visible but disabled during a download, so it cannot be
            // tapped again.
            holder.binder.downloadButton.setEnabled(false);
            holder.binder.deleteButton.setVisibility(View.GONE);
            holder.binder.infoLayout.setVisibility(View.VISIBLE);
            holder.binder.progressBar.setVisibility(View.VISIBLE);
            holder.binder.progressText.setVisibility(View.VISIBLE);
            holder.binder.channelNameText.setVisibility(View.VISIBLE);
        }
    }
}
