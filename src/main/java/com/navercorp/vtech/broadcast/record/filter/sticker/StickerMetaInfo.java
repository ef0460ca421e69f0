package com.navercorp.vtech.broadcast.record.filter.sticker;

import java.util.ArrayList;

/**
 * Holds one sticker's metadata and owns its drawable items and sound items; release() frees both
 * lists and leaves the object empty.
 */
public class StickerMetaInfo {
    private String stickerId;
    private String name;

    private long              modifiedDate;
    private int               maxFrameCount;
    private ArrayList<StickerItemMetaInfo> items;
    private ArrayList<SoundItemMetaInfo>    soundItems;
    private int               repeat;

    /**
     * Highest face index across added items, only ever raised by addItems; delItems does not lower
     * it, so it can overstate after removals.
     */
    private int maxFaceIndex = 0;

    private boolean soundEnabled = false;
    private boolean released = false;


    public StickerMetaInfo(final String stickerId, final String name, final long modifiedDate, final int maxFrameCount,
                           final boolean soundEnabled, final int repeatCount) {
        this.stickerId = stickerId;
        this.name = name;
        this.modifiedDate = modifiedDate;
        this.maxFrameCount = maxFrameCount;
        this.soundEnabled = soundEnabled;
        this.repeat = repeatCount;
        items = new ArrayList<StickerItemMetaInfo>();
        soundItems = new ArrayList<SoundItemMetaInfo>();
    }

    /**
     * Sets released before freeing children so isReleased() already reports true while items are
     * being torn down; both lists are empty afterwards.
     */
    public void release () {
        released = true;
        for(int i = 0; i < items.size(); i++){
            StickerItemMetaInfo s = items.get(i);
            s.release();
        }
        items.clear();
        for(int i = 0; i < soundItems.size(); i++){
            SoundItemMetaInfo s = soundItems.get(i);
            s.releaseAll();
        }
        soundItems.clear();
    }

    /**
     * Besides storing the item, keeps maxFaceIndex as the largest getFaceIdx() seen; negative
     * indexes leave it at 0.
     */
    public void addItems(StickerItemMetaInfo item){
        items.add(item);

        int faceIdx = item.getFaceIdx();
        if (faceIdx > maxFaceIndex) {
            maxFaceIndex = faceIdx;
        }
    }

    public void addSoundItems(SoundItemMetaInfo item){
        soundItems.add(item);
    }

    /**
     * Releases the item before removing it; an index outside 0..size-1 throws from get() before
     * anything is released.
     */
    public void delItems(int i){
        StickerItemMetaInfo item = items.get(i);
        item.release();
        items.remove(i);
    }

    public StickerItemMetaInfo getItem(int i){
        return items.get(i);
    }

    /**
     * Returns the live list, not a copy, so callers that modify it bypass the maxFaceIndex
     * bookkeeping in addItems.
     */
    public final ArrayList<StickerItemMetaInfo> getItemList(){
        return items;
    }

    public int getMaxFaceIndex() {
        return maxFaceIndex;
    }

    public int getMaxFrameCount() {
        return maxFrameCount;
    }

    /**
     * Longest item duration in milliseconds, e.g. 45 frames at 15 fps gives 3000; with no items
     * the result is 0.
     */
    public float getMaxTotalTime(){
        float maxTime = 0;
        float cur = 0;
        for (StickerItemMetaInfo item : getItemList()) {
            // The frame count is cast to float first, so a zero fps gives Infinity or NaN rather
            // than an integer division error.
            cur = (float)item.getTotalFrameCount() / item.getFps() * 1000.0f;
            if (maxTime < cur) {
                maxTime = cur;
            }
        }
        return maxTime;
    }

    public boolean getNeedSegmentationInfo() {
        for (StickerItemMetaInfo item : items) {
            if (item.getDrawType() == StickerItemMetaInfo.DRAW_TYPE.SEGMENTED_CAPTURE_IMAGE) {
                return true;
            }
        }
        return false;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getSizeOfItems(){
        return items.size();
    }

    public int getSizeOfSoundItems(){
        return soundItems.size();
    }

    public SoundItemMetaInfo getSoundItem(int i){
        return soundItems.get(i);
    }

    public final ArrayList<SoundItemMetaInfo> getSoundItemList(){
        return soundItems;
    }

    public String getStickerId() {
        return stickerId;
    }

    public boolean hasSound() {
        return (soundItems.size() > 0);
    }

    public boolean isBuiltInFilter() {
        for (StickerItemMetaInfo item : items) {
            if (item.getDrawType() == StickerItemMetaInfo.DRAW_TYPE.BUILT_IN) {
                return true;
            }
        }
        return false;
    }

    public boolean isReleased(){
        return this.released;
    }

    /**
     * True if any item is triggered by an eye blink, exclusive or not.
     */
    public boolean needEyeTrigger() {
        for (StickerItemMetaInfo info : items) {
            switch (info.getTriggerType()) {
                case EYE_BLINK:
                case EYE_BLINK_EXCLUSIVE:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public boolean needFaceDetection() {
        for (StickerItemMetaInfo item : items) {
            if (item.needFaceDetection()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any item uses one of the four mouth trigger types.
     */
    public boolean needMouthTrigger() {
        for (StickerItemMetaInfo info : items) {
            switch (info.getTriggerType()) {
                case MOUTH_OPEN:
                case MOUTH_CLOSE:
                case MOUTH_OPEN_BEGIN:
                case MOUTH_OPEN_BEGIN_EXCLUSIVE:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
