package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.DataManagerImpl;

import java.util.List;

/**
 * Memory cache in front of the HTTP plus database manager; writes go to the lower manager first.
 */
public class HttpDbMemDataManagerImpl extends DataManagerImpl {

    private static HttpDbMemDataManagerImpl instance = null;

    private HttpDbDataManagerImpl httpDbImpl = null;
    private MemDataManagerImpl memImpl = null;

    private HttpDbMemDataManagerImpl() {
        this.httpDbImpl = HttpDbDataManagerImpl.getInstance();
        this.memImpl = MemDataManagerImpl.getInstance();
    }

    public static HttpDbMemDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (HttpDbMemDataManagerImpl.class) {
                if (instance == null) {
                    instance = new HttpDbMemDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack pack) {
        // Short-circuit: when the lower write fails, the memory cache is not updated.
        return httpDbImpl.savePack(pack) && memImpl.savePack(pack);
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> packs) {
        return httpDbImpl.saveAllPacks(packs) && memImpl.saveAllPacks(packs);
    }

    @Override
    public void clear() {
        // Only the memory cache is cleared; stored rows stay.
        memImpl.clear();
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickerSeq) {
        StickerModel sticker = memImpl.getStickerBySeq(packSeq, stickerSeq);
        return (sticker == null)?(httpDbImpl.getStickerBySeq(packSeq, stickerSeq)):sticker;
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickerSeq) {
        StickerModel sticker = memImpl.getStickerByCode(packCode, stickerSeq);
        return (sticker == null)?(httpDbImpl.getStickerByCode(packCode, stickerSeq)):sticker;
    }

    @Override
    public StickerPack getPack(int packSeq) {
        StickerPack pack = memImpl.getPack(packSeq);
        return (pack == null)?(httpDbImpl.getPack(packSeq)):pack;
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean isAccessServer) {
        StickerPack pack = memImpl.getPackByCode(packCode, isAccessServer);
        // On a memory miss, lower layers are tried only when isAccessServer is true; otherwise
        // null is returned.
        return (pack == null && isAccessServer)?(httpDbImpl.getPackByCode(packCode, isAccessServer)):pack;
    }

    @Override
    public boolean updatePack(StickerPack pack) {
        boolean updated = httpDbImpl.updatePack(pack);
        if (updated) {
            memImpl.updatePack(pack);
        }
        return updated;
    }

    @Override
    public List<StickerPack> getPacksByObject(long objectId, ObjectType objectType, boolean isAccessServer) {
        List<StickerPack> packs = memImpl.getPacksByObject(objectId, objectType, isAccessServer);

        // The server is asked when forced or when memory has nothing, and the result refills the
        // cache.
        if (isAccessServer || packs == null || packs.size() <= 0) {
            packs = httpDbImpl.getPacksByObject(objectId, objectType, isAccessServer);
            memImpl.saveAllPacks(packs);
        }

        return packs;
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        return httpDbImpl.deletePack(pack) && memImpl.deletePack(pack);
    }
}
