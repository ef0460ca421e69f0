package com.navercorp.vtech.broadcast.record.filter.stamp;

import java.util.ArrayList;

/**
 * Groups the items of one stamp and owns them. release() and delItems release item textures.
 */
public class StampMetaInfo {
  private String stampId;
  private String type;
  private String name;

  private int maxFaceIndex = 0;
  private int maxFrameCount;
  private int maxAnimationCount;

  private boolean hasSound = false;
  private long modifiedDate;
  private ArrayList<StampItemMetaInfo> items;

  public StampMetaInfo(final String stampId, final String name, final long updateTime,
                       final int maxFrameCount,
                       final boolean hasSound) {
    this(stampId, name, updateTime, maxFrameCount, hasSound, "Stamp", 1);
  }
  public StampMetaInfo(final String stampId, final String name, final long updateTime,
                       final int maxFrameCount,
                       final boolean hasSound, String type, int maxAnimationCount) {
    this.stampId = stampId;
    this.name = name;
    this.modifiedDate = updateTime;
    this.maxFrameCount = maxFrameCount;
    this.hasSound = hasSound;
    this.type = type;
    this.maxAnimationCount = maxAnimationCount;
    // Items are added after construction through addItems.
    items = new ArrayList<StampItemMetaInfo>();
  }

  /**
   * Deep copy. Each item is copied without its loaded textures.
   */
  public StampMetaInfo(final StampMetaInfo origin) {
    this.stampId = origin.stampId;
    this.name = origin.name;
    this.modifiedDate = origin.modifiedDate;
    this.maxFrameCount = origin.maxFrameCount;
    this.hasSound = origin.hasSound;
    this.type = origin.type;
    this.maxAnimationCount = origin.maxAnimationCount;
    this.items = new ArrayList<StampItemMetaInfo>();
    for (StampItemMetaInfo item: origin.items) {
      this.items.add(new StampItemMetaInfo(item));
    }
  }

  /**
   * Releases every item, then empties the list. The stamp can be refilled afterward.
   */
  public void release() {
    final int itemSize = items.size();
    for(int ii=0; ii<itemSize; ii++){
      items.get(ii).release();
    }
    items.clear();
  }

  public void addItems(final StampItemMetaInfo item) {
    items.add(item);
  }

  /**
   * Releases the item's textures before removing it. The index must be valid or get throws.
   */
  public void delItems(final int index) {
    items.get(index).release();
    items.remove(index);
  }

  public StampItemMetaInfo getItem(final int index) {
    return items.get(index);
  }

  public int getMaxAnimationCount() {
    return maxAnimationCount;
  }

  public int getMaxFaceIndex() {
    return maxFaceIndex;
  }

  public int getMaxFrameCount() {
    return this.maxFrameCount;
  }

  public int getSizeOfItems() {
    return items.size();
  }

  public String getStampId() {
    return stampId;
  }

  public String getType() {
    return type;
  }
}
