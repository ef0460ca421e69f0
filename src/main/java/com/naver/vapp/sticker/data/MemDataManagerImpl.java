package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.util.ArrayList;
import java.util.List;

/**
 * 데이터를 메모리만 갖고 있는 dataManager
 */
public class MemDataManagerImpl extends DataManager.DataManagerImpl {

    /**
     * The instance is created eagerly here, so the null check in getInstance only matters if this
     * field is later made lazy.
     */
    private static MemDataManagerImpl instance = new MemDataManagerImpl();

    /**
     * Holds only the packs for the objectId and objectType last passed to getPackList; every
     * lookup scans this list in order.
     */
    private List<StickerPack> packs = null;
    private int objectId = -1;
    private ObjectType objectType = null;

    private MemDataManagerImpl() {
        packs = new ArrayList<>();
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
    public Sticker getSticker(int packSeq, int stickerSeq) {
        return findStickerByPackId(packSeq, stickerSeq);
    }

    @Override
    public Sticker getStickerByCode(String packCode, int stickerSeq) {
        return findStickerByKey(packCode, stickerSeq);
    }

    @Override
    public StickerPack getPack(int packSeq) {
        StickerPack sp = findPackById(packSeq);
        if (sp != null) {
            return sp;
        }
        return null;
    }

    @Override
    public StickerPack getPackByCode(String packCode, boolean full) {
        StickerPack sp = findPackByKey(packCode);
        if (sp != null) {
            return sp;
        }
        return null;
    }

    @Override
    public List<StickerPack> getPackList(int objectId, ObjectType objectType, boolean isRefresh) {
        // The list is emptied when a refresh is asked for or the owner changes, so packs from one
        // owner are never returned for another.
        if (isRefresh || this.objectId != objectId || this.objectType != objectType) {
            packs.clear();
            this.objectId = objectId;
            this.objectType = objectType;
        }
        // The live list is returned, not a copy, so callers that add or remove items change this
        // manager's state.
        return packs;
    }

    @Override
    public boolean insert(StickerPack pack) {
        if (pack == null) {
            // A null pack is treated as a successful no-op.
            return true;
        }
        return packs.add(pack);
    }

    @Override
    public boolean merge(List<StickerPack> packList) {
        if (packList == null) {
            return true;
        }
        return packs.addAll(packList);
    }

    @Override
    public boolean delete(StickerPack pack) {
        if (pack == null) {
            return true;
        }
        // Removal uses StickerPack.equals, unlike update, which matches on packSeq.
        return packs.remove(pack);
    }

    @Override
    public void clear() {
        packs.clear();
    }

    @Override
    public boolean update(StickerPack pack) {
        if (pack == null) {
            return true;
        }

        // Replaces in place at the same index so the list order is kept; after a remove the loop
        // returns at once, so the iterator is never advanced again.
        int i = 0;
        for (StickerPack tmp : packs) {
            if (tmp.packSeq == pack.packSeq) {
                packs.remove(i);
                packs.add(i, pack);
                return true;
            }
            i++;
        }
        // An unknown packSeq is appended, and false reports that nothing was replaced.
        packs.add(pack);
        return false;
    }

    private StickerPack findPackById(int packSeq) {
        for (StickerPack sp : packs) {
            if (sp.packSeq == packSeq) {
                return sp;
            }
        }
        return null;
    }

    private StickerPack findPackByKey(String packCode) {
        for (StickerPack sp : packs) {
            // Throws if a stored pack has a null packCode; the first pack with a matching code
            // wins when codes repeat.
            if (sp.packCode.equals(packCode)) {
                return sp;
            }
        }
        return null;
    }

    private Sticker findStickerByPackId(int packSeq, int stickerSeq) {
        StickerPack sp = findPackById(packSeq);
        if (sp == null) {
            return null;
        }

        return findStickerInPack(sp, stickerSeq);
    }

    private Sticker findStickerByKey(String packCode, int stickerSeq) {
        StickerPack sp = findPackByKey(packCode);
        if (sp == null) {
            return null;
        }

        return findStickerInPack(sp, stickerSeq);
    }

    private Sticker findStickerInPack(StickerPack sp, int stickerSeq) {
        // Requires downloadInfo and its sticker list to be non-null on every pack that is
        // searched.
        for (Sticker s : sp.downloadInfo.stickers) {
            if (s.stickerSeq == stickerSeq) {
                return s;
            }
        }
        return null;
    }
}
