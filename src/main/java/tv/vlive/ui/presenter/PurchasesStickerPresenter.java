package tv.vlive.ui.presenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewPurchasesStickersBinding;
import com.naver.vapp.model.v2.v.sticker.StickerList;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.ui.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.StickerDownloadException;
import tv.vlive.ui.error.StickerUpdateException;
import tv.vlive.ui.error.UIException;
import tv.vlive.ui.home.account.OnStickerPurchasesListener;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Binds one purchased sticker pack row: title, channel, validity period, and a download/delete
 * control whose state follows the pack's expired, downloaded and downloading flags. The fields are
 * shared by every row this presenter binds, so they hold whatever the last bound or last set row
 * left.
 */
public class PurchasesStickerPresenter extends StubPresenter<ViewPurchasesStickersBinding, StickerList> {

    private OnStickerPurchasesListener purchasesListener;
    private StickerPack stickerPack;
    private StickerPackDownInfo packDownInfo;

    public PurchasesStickerPresenter() {
        super(StickerList.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_stickers;
    }

    @Override
    public void onCreate(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
    }

    @Override
    public void onBind(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder, final StickerList list) {
        // Overwritten on every bind, so after a scroll it holds the most recently bound row's
        // pack, not necessarily the row a later click came from.
        this.stickerPack = list.toStickerPack();

        holder.binder.titleText.setText(holder.getModel().packTitle);
        holder.binder.channelText.setText(holder.getModel().getChannelName());

        // Both branches set the listener and clickability because views are recycled; a row
        // without animation would otherwise keep a previous row's tap-to-play listener.
        if (holder.getModel().animationYn) {
            holder.binder.animtagImageView.setVisibility(View.VISIBLE);
            holder.binder.profileImageView.setOnClickListener(v -> holder.binder.profileImageView.restartAnimationOrForce(true));
            holder.binder.profileImageView.setClickable(true);
        } else {
            holder.binder.animtagImageView.setVisibility(View.GONE);
            holder.binder.profileImageView.setOnClickListener(null);
            holder.binder.profileImageView.setClickable(false);
        }

        holder.binder.profileImageView.loadSource(holder.getModel().representedImageUrl,
                holder.getModel().animationYn, false, false);

        // An expired pack only offers deletion, whatever its download state, and its period text
        // is replaced by the expired label.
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
                holder.binder.expirationDateText.setText("~ " + holder.getModel().getExpireDate());
            }
            if (holder.getModel().isDownloaded()) {
                showDownloadedState(holder);
            } else if (holder.getModel().isDownloading()) {
                int percent = holder.getModel().getDownloadProgress();
                updateDownloadProgress(percent, holder);
            } else {
                showDownloadableState(holder);
            }
        }

        // Click listeners capture this holder and list, and they are reset on every bind, so a
        // recycled view always acts on its current row.
        holder.binder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload(holder);
            }
        });

        holder.binder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(holder);
            }
        });

        holder.binder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("PACK_SEQ", list.packSeq);
                bundle.putString("PACK_CODE", list.packCode);
                Screen.Sticker.pushWithBundle(holder.context, bundle);
                AnalyticsLogger.event().logStickerPackClick("PurchasesStickerPresenter", list.packCode, list.packTitle);
            }
        });
    }

    /**
     * Asks before deleting; the message differs for expired packs. The dialog cannot be cancelled,
     * so only Delete or Cancel closes it.
     */
    private void showDeleteDialog(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        int messageResId;
        if (holder.getModel().isExpired()) {
            messageResId = R.string.downloaded_delete_expired;
        } else {
            messageResId = R.string.downloaded_delete;
        }

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancel only closes the dialog; any other button goes on to removal.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    return;
                }

                removeStickerPack(holder, new Callback() {
                    @Override
                    public void onResult(boolean success) {
                    }
                });
            }
        };

        new VDialogBuilder(holder.context
        )
            .setCancelable(false)
            .setPositiveButton2(R.string.delete, onClickListener)
            .setNegativeButton(R.string.cancel, onClickListener)
            .setMessage(messageResId)
            .show();
    }

    /**
     * Progress, completion and failure are all reported back through the callback, which may fire
     * several times with PROGRESS before a final state.
     */
    private void startDownload(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        if (holder.getModel() == null) {
            return;
        }

        StickerManager.getInstance().download(holder.getModel().toStickerPack(), result-> {
            if (result.isEmpty()) {
                showDownloadFailure(holder);
                return;
            }
            DownloadInfo info = result.getValue();
            // CANCELED and EXCEPTION are both treated as failures, the same as an unsuccessful
            // result.
            switch (info.type) {
                case CANCELED: showDownloadFailure(holder); break;
                case COMPLETED: showDownloadComplete(holder); break;
                case EXCEPTION: showDownloadFailure(holder); break;
                case PROGRESS: updateDownloadProgress(info.progress, holder); break;
            }
        });
    }

    private void showDownloadableState(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {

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

    private void showDownloadedState(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        holder.binder.deleteImage.setVisibility(View.VISIBLE);
        holder.binder.downloadImage.setVisibility(View.GONE);
        holder.binder.statusLayout.setVisibility(View.VISIBLE);
        holder.binder.progressBar.setVisibility(View.GONE);
        holder.binder.downloadProgressText.setVisibility(View.GONE);
        holder.binder.periodLabel.setVisibility(View.VISIBLE);
        holder.binder.expirationDateText.setVisibility(View.VISIBLE);
        holder.binder.channelText.setVisibility(View.VISIBLE);
    }

    /**
     * Only rebuilds the layout when the progress bar is hidden, so repeated progress updates
     * change just the bar and the text. The download button stays visible but disabled, so a
     * second download cannot be started.
     */
    private void showDownloadingState(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        if (holder.binder.progressBar.getVisibility() != View.VISIBLE) {
            holder.binder.periodLabel.setVisibility(View.VISIBLE);
            holder.binder.expirationDateText.setVisibility(View.VISIBLE);
            holder.binder.downloadImage.setVisibility(View.VISIBLE);
            holder.binder.downloadImage.setEnabled(false);
            holder.binder.deleteImage.setVisibility(View.GONE);
            holder.binder.statusLayout.setVisibility(View.VISIBLE);
            holder.binder.progressBar.setVisibility(View.VISIBLE);
            holder.binder.downloadProgressText.setVisibility(View.VISIBLE);
            holder.binder.channelText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses update or download error from packDownInfo; while that field is null this is always
     * the download case.
     */
    private void showDownloadFailure(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        new VDialogBuilder(holder.context)
            .setMessage(R.string.download_fail)
            .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();

        if (packDownInfo != null && packDownInfo.isUpdate) {
            // Assumes the row's context is a BaseActivity; any other context throws
            // ClassCastException here.
            final BaseActivity ba = (BaseActivity) holder.context;
            handleError(new StickerUpdateException(ba));
        } else {
            final BaseActivity ba = (BaseActivity) holder.context;
            handleError(new StickerDownloadException(ba));
        }
    }

    private void showDownloadComplete(ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        showDownloadedState(holder);

        if (packDownInfo != null && packDownInfo.isUpdate) {
            Toast.makeText(holder.context, R.string.update_completed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.context, R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A negative percent leaves the layout as it is and only writes the number. Values above 100
     * are capped, so 130 is shown as "100%".
     */
    public void updateDownloadProgress(int percent, ViewHolder<ViewPurchasesStickersBinding, StickerList> holder) {
        if (percent >= 0) {
            showDownloadingState(holder);
        }

        if (percent > 100) {
            percent = 100;
        }

        holder.binder.progressBar.showIdle();
        holder.binder.progressBar.setProgress(percent);
        holder.binder.downloadProgressText.setText(String.valueOf(percent) + "%");
    }

    public interface Callback {
        void onResult(boolean success);
    }

    /**
     * The local copy is deleted only when the model says it is downloaded and the manager still
     * knows the pack. Otherwise, or once the delete completes, the row goes straight to hiding.
     */
    public void removeStickerPack(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder,
                                  final Callback callback) {

        Result<StickerPack> result = StickerManager.getInstance().getStickerPack(holder.getModel().packSeq);
        final StickerPack packToUpdate = result.getValue();

        if (holder.getModel().isDownloaded() && packToUpdate != null) {
            StickerManager.getInstance().updateStickerPack(packToUpdate, new StickerManager.Callback<StickerPack>() {
                @Override
                public void onResult(Result<StickerPack> result) {
                    hideStickerPack(holder, callback);
                    AnalyticsLogger.event().logStickerPackDelete(packToUpdate.packCode, packToUpdate.packTitle);
                }
            });
        } else {
            hideStickerPack(holder, callback);
        }
    }

    private void hideStickerPack(final ViewHolder<ViewPurchasesStickersBinding, StickerList> holder,
                                 final Callback callback) {
        // Only expired packs are hidden on the server. The listener is told on success and on
        // error, but the callback receives false on error.
        if (holder.getModel().isExpired()) {
            ApiManager.from(holder.context).getContentService().stickerHideOnList(holder.getModel().packCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    showDownloadableState(holder);
                    // purchasesListener is set only by the one-argument constructor; with the
                    // no-argument one this throws NullPointerException.
                    purchasesListener.onStickerPurchasesLoaded(true, holder.getModel());
                    notifyCallback(holder.getModel(), true, callback);
                }, error -> {
                    purchasesListener.onStickerPurchasesLoaded(true, holder.getModel());
                    notifyCallback(holder.getModel(), false, callback);
                });
        } else {
            showDownloadableState(holder);
            notifyCallback(holder.getModel(), true, callback);
        }
    }

    /**
     * The callback receives the hidden flag only; the pack argument is not used.
     */
    private void notifyCallback(StickerList stickerPack, boolean hidden, Callback callback) {
        callback.onResult(hidden);
    }

    private void handleError(Throwable throwable) {
        if(throwable instanceof UIException){
            return;
        }
    }

    public PurchasesStickerPresenter(OnStickerPurchasesListener purchasesListener) {
        this();
        this.purchasesListener = purchasesListener;
    }
}
