package com.naver.vapp.sticker;

import com.naver.vapp.model.v2.v.sticker.PackListItem;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds sticker models from the files of an unpacked pack.
 */
public final class StickerModelHandler {
  private static final String PNG_EXT = ".png";
  private static final String KEY_DIR = "key";
  private static final String ORIGINAL_DIR = "original";
  private static final String TAB_NAME = "tab";

  /**
   * Null or empty input gives a new empty list, never null.
   */
  public static List<StickerPack> toStickerPacks(List<PackListItem> stickerPacks) {
    if(stickerPacks != null && stickerPacks.size() >= 1) {
      List<StickerPack> packs = new ArrayList<>(stickerPacks.size());

      for(PackListItem item : stickerPacks) {
        packs.add(new StickerPack(item));
      }

      return packs;
    }

    return new ArrayList<>();
  }

  /**
   * Walks the tree recursively. "tab.png" sets the pack's unzip path, and "<seq>.png" fills the
   * sticker with that seq: "key/3.png" sets its name and "original/3.png" its file path.
   */
  private static void collectStickers(StickerPack pack, File file, Map<Integer, Sticker> stickers) {
    String name = file.getName();

    if(file.isFile()) {
      if(name.equalsIgnoreCase(TAB_NAME + PNG_EXT)) {
        pack.downloadInfo.unzipPath = file.getAbsolutePath();
      }
      else if(name.endsWith(PNG_EXT)) {
        String seqToken = name.substring(0, name.indexOf(PNG_EXT));

        try {
          // Png names that are not numbers are skipped.
          int stickerSeq = Integer.parseInt(seqToken);
          Sticker sticker = stickers.get(stickerSeq);

          if (sticker == null) {
            sticker = createSticker(stickerSeq, pack);
            stickers.put(stickerSeq, sticker);
          }

          String parentName = file.getParentFile().getName();

          if (parentName.equals(KEY_DIR)) {
            sticker.name = file.getAbsolutePath();
          } else if (parentName.equals(ORIGINAL_DIR)) {
            sticker.filePath = file.getAbsolutePath();
          }
        }
        catch(NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
    else if(file.isDirectory()) {
      File[] files = file.listFiles();
      int fileCount = files.length;

      for(int i = 0;i < fileCount;i++) {
        collectStickers(pack, files[i], stickers);
      }
    }
  }

  /**
   * Clears the installed flag and the old sticker list before rebuilding them from the files.
   */
  public static StickerPack loadStickerPack(StickerPack pack, File file) {
    pack.downloadInfo.installed = false;
    pack.downloadInfo.downloadPath = file.getAbsolutePath();
    pack.downloadInfo.stickers.clear();
    Map<Integer, Sticker> map = new HashMap<>();
    collectStickers(pack, file, map);

    // Assumes sticker seqs run from 1 to the count. Seqs {1, 2, 4} give size 3, so stickers 1 and
    // 2 are added, then null for 3, and 4 is left out.
    for(int i = 1;i <= map.size();i++) {
      Sticker sticker = map.get(i);
      pack.downloadInfo.stickers.add(sticker);
    }

    return pack;
  }

  private static Sticker createSticker(final int stickerSeq, StickerPack pack) {
    Sticker sticker = new Sticker();
    sticker.stickerSeq = stickerSeq;
    sticker.packSeq = pack.packSeq;
    sticker.packCode = pack.packCode;
    sticker.animated = pack.animated;
    return sticker;
  }
}
