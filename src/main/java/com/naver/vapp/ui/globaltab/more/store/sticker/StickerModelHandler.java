package com.naver.vapp.ui.globaltab.more.store.sticker;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.main.StickerPackDownInfo;
import com.naver.vapp.model.store.sticker.PackListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts list items into packs and builds a pack's sticker list from the extracted files on
 * disk.
 */
public final class StickerModelHandler
{
  private static final String KEY_DIR = "key";
  private static final String ORIGINAL_DIR = "original";
  private static final String PNG_EXT = ".png";
  private static final String TAB_NAME = "tab";
  
  public static List<StickerPack> toStickerPacks(List<PackListItem> paramList)
  {
    // Null or empty input gives a new empty list, never null.
    if ((paramList != null) && (paramList.size() >= 1))
    {
      List<StickerPack> localArrayList = new ArrayList<>(paramList.size());
      for (PackListItem localPackListItem : paramList) {
        localArrayList.add(new StickerPack(localPackListItem));
      }
      return localArrayList;
    }
    return new ArrayList<>();
  }
  
  public static StickerPack attachDownloadedFiles(StickerPack paramStickerPack, File paramFile)
  {
    StickerPackDownInfo stickerPackDownInfo = paramStickerPack.downInfo;
    stickerPackDownInfo.updateYn = false;
    stickerPackDownInfo.downloadPath = paramFile.getAbsolutePath();
    // The previous stickers are discarded and only the files found on disk count.
    paramStickerPack.downInfo.stickers.clear();
    Map<Integer, StickerModel> localHashMap = new HashMap<>();
    scanFiles(paramStickerPack, paramFile, localHashMap);
    int i = 1;
    // Reads keys 1..size in order, so sticker files are expected to be numbered 1..n. For example,
    // files 1, 2 and 4 give size 3: slot 3 is null, and sticker 4 is dropped.
    while (i <= localHashMap.size())
    {
      StickerModel localStickerModel = localHashMap.get(i);
      paramStickerPack.downInfo.stickers.add(localStickerModel);
      i += 1;
    }
    return paramStickerPack;
  }
  
  private static StickerModel createModel(int stickerId, StickerPack paramStickerPack)
  {
    StickerModel localStickerModel = new StickerModel(stickerId, paramStickerPack.animationYn);
    localStickerModel.setPackCode(paramStickerPack.packCode);
    localStickerModel.setPackSeq(paramStickerPack.packSeq);
    return localStickerModel;
  }
  
  // Sticker images are named by their sequence and sorted into "key" and "original" folders
  private static void scanFiles(StickerPack paramStickerPack, File paramFile, Map<Integer, StickerModel> paramMap)
  {
    String localName = paramFile.getName();
    // Walks the tree recursively. The pack's tab image is recognised by the name tab.png, matched
    // without regard to case.
    if (paramFile.isFile())
    {
      if (localName.equalsIgnoreCase("tab.png"))
      {
        paramStickerPack.downInfo.tabUrl = paramFile.getAbsolutePath();
        return;
      }
      if (localName.endsWith(".png"))
      {
        // For example, "12.png" gives sequence 12. A name that is not a number is skipped through
        // the catch below.
        String localSeq = localName.substring(0, localName.indexOf(".png"));
        try
        {
          int j = Integer.parseInt(localSeq);
          StickerModel localStickerModel = paramMap.get(j);
          // A "key" file and an "original" file with the same number are merged into one model.
          if (localStickerModel == null)
          {
            localStickerModel = createModel(j, paramStickerPack);
            paramMap.put(j, localStickerModel);
          }
          String localParentName = paramFile.getParentFile().getName();
          // PNG files in any other folder still create a model, but that model gets no URL.
          if (localParentName.equals("key")) {
            localStickerModel.setKeyUrl(paramFile.getAbsolutePath());
          } else if (localParentName.equals("original")) {
            localStickerModel.setOrgUrl(paramFile.getAbsolutePath());
          }
        }
        catch (NumberFormatException localNumberFormatException)
        {
          localNumberFormatException.printStackTrace();
        }
      }
    }
    else if (paramFile.isDirectory())
    {
      File[] localFiles = paramFile.listFiles();
      int k = localFiles.length;
      int i = 0;
      while (i < k)
      {
        scanFiles(paramStickerPack, localFiles[i], paramMap);
        i += 1;
      }
    }
  }
}
