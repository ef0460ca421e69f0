/*
 * Turns a sticker id into a downloaded sticker pack in two asynchronous steps. First, download
 * asks StickerManager for the pack named by the part of the id before the slash; then downloadPack
 * asks StickerManager to download that pack. A failure at any step reaches the caller's callback
 * as a DownloadResult carrying an exception. Only the final download outcome produces a data
 * value.
 */
package com.naver.vapp.sticker;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.sticker.model.StickerDownloadState;
import com.naver.vapp.sticker.model.StickerPack;

/**
 * Makes a sticker usable: finds the pack of the sticker id ("packCode/stickerSeq") among the packs of an object
 * and downloads it through StickerManager. The callback gets COMPLETED when the pack is on the device, no data
 * when the download was canceled, and an error when the pack is not found or the download failed.
 */
public class StickerDownloadManager {
    /**
     * Created eagerly when the class loads; the instance has no fields, so concurrent downloads
     * share no state here.
     */
    private static final StickerDownloadManager INSTANCE = new StickerDownloadManager();

    public interface DownloadStateCallback<T> {
        void onResult(DownloadResult<T> result);
    }

    public static StickerDownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final int objectSeq, final ObjectType objectType, final String stickerId,
                         final boolean includeInactive, final DownloadStateCallback<StickerDownloadState> callback) {
        // Worked example: in "abc/12" the slash is at index 3, so the pack code is "abc". A null
        // id, an id without a slash (-1) and an id starting with a slash (0) are all rejected.
        int slash = stickerId == null ? -1 : stickerId.indexOf('/');
        if (slash <= 0) {
            // This error is delivered at once, on the calling thread, before any request is made.
            callback.onResult(new DownloadResult<StickerDownloadState>(null,
                    new IllegalArgumentException("Invalid sticker id: " + stickerId)));
            return;
        }
        final String packCode = stickerId.substring(0, slash);
        // Only the pack code is used; the sticker sequence after the slash does not affect what is
        // downloaded.
        StickerManager.getInstance().requestStickerPackByName(objectSeq, objectType, packCode, includeInactive,
                new StickerManager.Callback<StickerPack>() {
                    @Override
                    public void onResult(Result<StickerPack> result) {
                        // A null result and a result without a value are both treated as a missing
                        // pack.
                        if (result == null || !result.hasValue()) {
                            callback.onResult(new DownloadResult<StickerDownloadState>(null,
                                    new IllegalStateException("No sticker pack " + packCode)));
                            return;
                        }
                        downloadPack(result.getValue(), callback);
                    }
                });
    }

    private void downloadPack(StickerPack pack, final DownloadStateCallback<StickerDownloadState> callback) {
        StickerManager.getInstance().download(pack, new StickerManager.Callback<DownloadInfo>() {
            @Override
            public void onResult(Result<DownloadInfo> result) {
                // A missing result, or one without a DownloadInfo, counts as a failed download.
                DownloadInfo info = result == null ? null : result.getValue();
                if (info == null) {
                    callback.onResult(new DownloadResult<StickerDownloadState>(null,
                            new IllegalStateException("Sticker download failed")));
                    return;
                }
                // Only these three types reach the callback; for any other type the method returns
                // without calling it.
                switch (info.type) {
                    case COMPLETED:
                        callback.onResult(new DownloadResult<>(StickerDownloadState.COMPLETED, null));
                        break;
                    case CANCELED:
                        // Null data together with a null error marks cancellation, so callers must
                        // check getData as well as hasError.
                        callback.onResult(new DownloadResult<StickerDownloadState>(null, null));
                        break;
                    case EXCEPTION:
                        // Passes on the exception that DownloadInfo carries.
                        callback.onResult(new DownloadResult<StickerDownloadState>(null, info.exception));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
