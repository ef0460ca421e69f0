package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;

import java.util.List;

public final class NullDataManagerImpl extends DataManager.DataManagerImpl {

    private static NullDataManagerImpl instance = new NullDataManagerImpl();

    private NullDataManagerImpl() {
    }

    public static NullDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (NullDataManagerImpl.class) {
                if (instance == null) {
                    instance = new NullDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack toSave) {
        return false;
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> toSave) {
        return false;
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickeSeq) {
        return null;
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickeSeq) {
        return null;
    }

    @Override
    public StickerPack getPack(int packSeq) {
        return null;
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean doNotRetrieveDownInfo) {
        return null;
    }

    @Override
    public boolean updatePack(StickerPack toUpdate) {
        return false;
    }

    @Override
    public List<StickerPack> getPacksByObject(long id, ObjectType objectType, boolean doFetch) {
        // Callers get null here rather than an empty list, so they must check before iterating.
        return null;
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        return false;
    }

}
