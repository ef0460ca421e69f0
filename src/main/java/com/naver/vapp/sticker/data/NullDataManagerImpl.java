package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.util.List;

/**
 * 아무 데이터도 갖지 않는 dataManager
 */
public final class NullDataManagerImpl extends DataManager.DataManagerImpl {
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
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
    public Sticker getSticker(int packSeq, int stickerSeq) {
        return null;
    }

    @Override
    public Sticker getStickerByCode(String packCode, int stickerSeq) {
        return null;
    }

    @Override
    public StickerPack getPack(int packSeq) {
        return null;
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean full) {
        return null;
    }

    @Override
    public List<StickerPack> getPackList(int objectId, ObjectType objectType, boolean isRefresh) {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public boolean insert(StickerPack pack) {
        // Every write reports failure and keeps nothing, so reads stay empty.
        return false;
    }

    @Override
    public boolean merge(List<StickerPack> packList) {
        return false;
    }

    @Override
    public boolean delete(StickerPack pack) {
        return false;
    }

    @Override
    public boolean update(StickerPack pack) {
        return false;
    }

}
