package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.store.sticker.StickerPaidType;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.DataManagerImpl;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.NotSupportedMethodException;

import java.io.IOException;
import java.util.List;

/**
 * HTTP plus database manager that also downloads default packs right after fetching a pack list.
 */
public class DefaultHttpDbDataManagerImpl extends DataManagerImpl {

    private static DefaultHttpDbDataManagerImpl instance = null;

    private HttpDbDataManagerImpl httpDbImpl = null;

    private StickerPack pendingPack = null;

    private Object lock = new Object();

    private DefaultHttpDbDataManagerImpl() {
        this.httpDbImpl = HttpDbDataManagerImpl.getInstance();
    }

    public static DefaultHttpDbDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (DefaultHttpDbDataManagerImpl.class) {
                if (instance == null) {
                    instance = new DefaultHttpDbDataManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Runs synchronously on the calling thread; skips default packs already downloaded and not
     * flagged for update.
     */
    private void downloadDefaultPacks(List<StickerPack> packs) throws IOException {
        if (packs == null) return;

        for (StickerPack pack : packs) {
            if (pack.paidType == StickerPaidType.DEFAULT_PACK) {
                if (pack.downInfo.downloadYn &&
                        !pack.downInfo.updateYn) {
                    continue;
                }

                // Blocks until the pack download completes; an error ends the loop, leaving later
                // default packs undownloaded.
                StickerManager.getInstance().downloadPackSync(pack).getValue();
            }
        }
        return;
    }

    @Override
    public boolean savePack(StickerPack pack) {
        return httpDbImpl.savePack(pack);
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> packs) {
        return httpDbImpl.saveAllPacks(packs);
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickerSeq) {
        return httpDbImpl.getStickerBySeq(packSeq, stickerSeq);
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickerSeq) throws NotSupportedMethodException {
        return httpDbImpl.getStickerByCode(packCode, stickerSeq);
    }

    @Override
    public StickerPack getPack(int packSeq) {
        return httpDbImpl.getPack(packSeq);
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean isAccessServer) throws NotSupportedMethodException {
        return httpDbImpl.getPackByCode(packCode, isAccessServer);
    }

    @Override
    public boolean updatePack(StickerPack pack) {
        return httpDbImpl.updatePack(pack);
    }

    @Override
    public List<StickerPack> getPacksByObject(long objectId, ObjectType objectType, boolean isAccessServer) throws NotSupportedMethodException {
        // A null list from the server is passed through unchanged; download failures are only
        // printed and the list is still returned.
        List<StickerPack> packs = httpDbImpl.getPacksByObject(objectId, objectType, isAccessServer);

        try {
            downloadDefaultPacks(packs);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return packs;
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        return httpDbImpl.deletePack(pack);
    }
}
