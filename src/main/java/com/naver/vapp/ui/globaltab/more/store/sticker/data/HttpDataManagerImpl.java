package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.PackListItem;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.store.sticker.PackList;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelHandler;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.DataManagerImpl;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.NotSupportedMethodException;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Server-only manager: every operation except fetching packs by object throws
 * NotSupportedMethodException.
 */
public class HttpDataManagerImpl extends DataManagerImpl {

    /**
     * Created eagerly, so the null check in getInstance never runs the constructor again.
     */
    private static HttpDataManagerImpl instance = new HttpDataManagerImpl();

    private Disposable disposable;
    private Object packListResult = null;
    private boolean done;

    private final Object lock = new Object();

    private HttpDataManagerImpl() {

    }

    public static HttpDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (HttpDataManagerImpl.class) {
                if (instance == null) {
                    instance = new HttpDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack pack) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> packs) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickerSeq) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickerSeq) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public StickerPack getPack(int packSeq) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean isAccessServer) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public boolean updatePack(StickerPack pack) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    /**
     * Turns an asynchronous request into a blocking call; it must not run on the main thread,
     * since the callbacks are delivered there.
     */
    @Override
    public List<StickerPack> getPacksByObject(final long objectId, final ObjectType objectType, boolean isAccessServer) {
        // Only one request is kept; a call cancels the previous one still in flight.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        packListResult = null;
        done = false;

        disposable = ApiManager.from(VApplication.getContext()).getContentCompatService().stickerList(objectId, objectType.getValue())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(response -> onResponse(response), throwable -> onError(throwable));

        // Blocks until onResponse or onError signals the lock
        synchronized (lock) {
            try {
                // The flag is checked in a loop, so a notify that arrives before this wait is not
                // missed.
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {

            }
        }

        // packListResult is reset before each request, so after an error null is returned.
        if (packListResult != null && packListResult instanceof List) {
            List<PackListItem> packsOrigin = (List<PackListItem>) packListResult;
            return StickerModelHandler.toStickerPacks(packsOrigin);
        }

        return null;
    }

    /**
     * Casts the result to PackList; any other result type throws inside the callback.
     */
    private void onResponse(VApi.Response response) throws Exception {
        synchronized (lock) {
            this.packListResult = ((PackList) response.result).getPackList();
            this.done = true;
            this.lock.notifyAll();
        }
    }

    private void onError(Throwable throwable) throws Exception {
        synchronized (lock) {
            this.done = true;
            this.lock.notifyAll();
        }
    }

    @Override
    public boolean deletePack(StickerPack pack) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }
}
