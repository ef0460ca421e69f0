package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.DataManagerImpl;

import java.util.List;

/**
 * Combines the server pack list with locally stored download state; every other operation goes to
 * the database.
 */
public class HttpDbDataManagerImpl extends DataManagerImpl {

    private static HttpDbDataManagerImpl instance = null;

    private HttpDataManagerImpl httpImpl = null;
    private DbDataManagerImpl dbImpl = null;

    private HttpDbDataManagerImpl() {
        this.httpImpl = HttpDataManagerImpl.getInstance();
        this.dbImpl = DbDataManagerImpl.getInstance();
    }

    public static HttpDbDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (HttpDbDataManagerImpl.class) {
                if (instance == null) {
                    instance = new HttpDbDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack pack) {
        return dbImpl.savePack(pack);
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> packs) {
        return dbImpl.saveAllPacks(packs);
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickerSeq) {
        return dbImpl.getStickerBySeq(packSeq, stickerSeq);
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickerSeq) {
        return dbImpl.getStickerByCode(packCode, stickerSeq);
    }

    @Override
    public StickerPack getPack(int packSeq) {
        return dbImpl.getPack(packSeq);
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean isAccessServer) {
        return dbImpl.getPackByCode(packCode, isAccessServer);
    }

    @Override
    public boolean updatePack(StickerPack pack) {
        return dbImpl.updatePack(pack);
    }

    @Override
    public List<StickerPack> getPacksByObject(long objectId, ObjectType objectType, boolean isAccessServer) {
        List<StickerPack> packs = httpImpl.getPacksByObject(objectId, objectType, isAccessServer);

        if (packs == null) return packs;

        // Local download info replaces the server's for packs already stored, keeping download and
        // update flags across refreshes.
        for (StickerPack pack : packs) {

            StickerPack otherPack = dbImpl.getPack(pack.packSeq);

            if (otherPack != null && otherPack.downInfo != null) {
                pack.downInfo = otherPack.downInfo;
            }
        }

        return packs;
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        return dbImpl.deletePack(pack);
    }
}
