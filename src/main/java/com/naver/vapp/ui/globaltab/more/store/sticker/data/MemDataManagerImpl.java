package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory pack store keyed by the object last passed to getPacksByObject; all lookups scan the
 * list linearly and return the first match.
 */
public class MemDataManagerImpl extends DataManager.DataManagerImpl {
    private static MemDataManagerImpl instance = new MemDataManagerImpl();

    private List<StickerPack> packs = null;
    private long objectId = -1;
    private ObjectType objectType = null;

    private MemDataManagerImpl() {
        packs = new ArrayList<>();
    }

    private StickerModel findStickerBySeq(int packSeq, int stickerSeq) {
        StickerPack stickerPack = findPackBySeq(packSeq);
        if (stickerPack == null) {
            return null;
        }
        return findStickerInPack(stickerPack, stickerSeq);
    }

    private StickerModel findStickerInPack(StickerPack stickerPack, int stickerSeq) {
        StickerModel result = null;
        // Assumes downInfo and its sticker list are set on every stored pack; a pack without them
        // throws here.
        for (StickerModel model : stickerPack.downInfo.stickers) {
            if (model.getStickerId() == stickerSeq) {
                result = model;
                break;
            }
        }
        return result;
    }

    private StickerModel findStickerByPackCode(String packCode, int stickerSeq) {
        StickerPack stickerPack = findPackByCode(packCode);
        if (stickerPack == null) {
            return null;
        }
        return findStickerInPack(stickerPack, stickerSeq);
    }

    private StickerPack findPackBySeq(int packSeq) {
        StickerPack result = null;
        for (StickerPack pack : packs) {
            if (pack.packSeq == packSeq) {
                result = pack;
                break;
            }
        }
        return result;
    }


    private StickerPack findPackByCode(String packCode) {
        StickerPack result = null;
        for (StickerPack pack : packs) {
            if (pack.packCode.equals(packCode)) {
                result = pack;
                break;
            }
        }
        return result;
    }

    public static MemDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (MemDataManagerImpl.class) {
                if (instance == null) {
                    instance = new MemDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack toSave) {
        // A null pack counts as a successful no-op save.
        if (toSave == null) {
            return true;
        }
        return packs.add(toSave);
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> toSave) {
        if (toSave == null) {
            return true;
        }
        return packs.addAll(toSave);
    }

    @Override
    public void clear() {
        packs.clear();
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stickeSeq) {
        return findStickerBySeq(packSeq, stickeSeq);
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickeSeq) {
        return findStickerByPackCode(packCode, stickeSeq);
    }

    @Override
    public StickerPack getPack(int packSeq) {
        StickerPack result = findPackBySeq(packSeq);
        return result == null ? null : result;
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean doNotRetrieveDownInfo) {
        StickerPack result = findPackByCode(packCode);
        return result == null ? null : result;
    }


    @Override
    public boolean updatePack(StickerPack toUpdate) {
        if (toUpdate == null) {
            return true;
        }
        // This removes the matching pack from the cache and does not re-insert it, so the result
        // is true only when an equal pack was present.
        return packs.remove(toUpdate);
    }

    @Override
    public List<StickerPack> getPacksByObject(long id, ObjectType objectType, boolean doFetch) {
        // Only a forced fetch or a change of id or type drops the cached packs; the same id and
        // type with doFetch false returns the existing list as is.
        if (doFetch || this.objectId != id || this.objectType != objectType) {
            packs.clear();
            this.objectId = id;
            this.objectType = objectType;
        }
        // This is the live backing list, not a copy, so a caller that adds or removes from it
        // changes what every later lookup sees.
        return packs;
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        if (pack == null) {
            return true;
        }
        // A pack with the same packSeq is replaced in place so list order is kept; the true result
        // means replaced, false means appended as new.
        int index = 0;
        for (StickerPack existing : packs) {
            if (existing.packSeq == pack.packSeq) {
                packs.remove(index);
                packs.add(index, pack);
                return true;
            }
            index++;
        }
        packs.add(pack);
        return false;
    }

}
