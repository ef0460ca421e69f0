package com.peldatia.vfan.feature.board.write;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 게시글에 첨부할 수 있는 파일 개수를 관리하는 매니저
 */
public class AttachCountManager implements Parcelable {

    public HashMap<String, Integer> maxAttachmentCount;       // 첨부 타입 별 최대 개수
    public HashMap<String, Integer> currentAttachmentCount;   // 현재 첨부 타입 별 첨부 개수

    /**
     * Handed out by nextSequence() and written to the parcel first, so the counter survives a
     * parcel round trip.
     */
    private int sequence = 0;

    /**
     * Every AttachmentType gets a max and a zero current count up front, so the get() lookups
     * below never miss a key and unboxing never sees null.
     */
    public AttachCountManager() {
        this.maxAttachmentCount = new HashMap<>();
        for (RichEditActivity.AttachmentType type : RichEditActivity.AttachmentType.values()) {
            maxAttachmentCount.put(type.toString(), type.maxCount);
        }
        currentAttachmentCount = new HashMap<>();
        for (RichEditActivity.AttachmentType type : RichEditActivity.AttachmentType.values()) {
            currentAttachmentCount.put(type.toString(), 0);
        }
    }

    /**
     * 현재 카운트에서 1 증가시킨다.
     */
    public void incrementCount(RichEditActivity.AttachmentType attachmentType) {
        // No upper bound is checked here; callers are expected to ask canAttach() first.
        currentAttachmentCount.put(attachmentType.toString(), currentAttachmentCount.get(attachmentType.toString()) + 1);
    }

    /**
     * 현재 카운트에서 1 감소시킨다.
     */
    public void decrementCount(RichEditActivity.AttachmentType attachmentType) {
        // Counts never go below zero; decrementing an empty type does nothing.
        if (currentAttachmentCount.get(attachmentType.toString()) > 0) {
            currentAttachmentCount.put(attachmentType.toString(), currentAttachmentCount.get(attachmentType.toString()) - 1);
        }
    }

    /**
     * 특정 첨부 타입에 대해 첨부할 수 있는 최대 개수를 가져온다.
     */
    public int getMaxCount(RichEditActivity.AttachmentType attachmentType) {
        return maxAttachmentCount.get(attachmentType.toString());
    }

    /**
     * 특정 첨부 타입에 대해 현재 첨부되어 있는 개수를 가져온다.
     */
    public int getCurrentCount(RichEditActivity.AttachmentType attachmentType) {
        return currentAttachmentCount.get(attachmentType.toString());
    }

    /**
     * 특정 첨부 타입에 추가로 하나를 더 첨부할 수 있는지를 확인한다.
     */
    public boolean canAttach(RichEditActivity.AttachmentType attachmentType) {
        // Only PHOTO and VIDEO are limited; every other type always reports that one more can be
        // attached, whatever its max.
        switch (attachmentType) {
            case PHOTO:
            case VIDEO:
                // Strictly greater: with a max of 10 and 10 attached this returns false.
                return getMaxCount(attachmentType) > getCurrentCount(attachmentType);
            default:
                return true;
        }
    }

    /**
     * 특정 타입에 대해 카운트를 설정한다.
     */
    public void setCurrentCount(RichEditActivity.AttachmentType attachmentType, int count) {
        // Overwrites the count as given, with no check against zero or the max.
        currentAttachmentCount.put(attachmentType.toString(), count);
    }

    public int nextSequence() {
        // Post-increment: the first call returns 0, the next 1, and so on.
        return sequence++;
    }

    public static Creator<AttachCountManager> getCreator() {
        return CREATOR;
    }

    AttachCountManager(Parcel in) {
        maxAttachmentCount = new HashMap<>();
        for (RichEditActivity.AttachmentType type : RichEditActivity.AttachmentType.values()) {
            maxAttachmentCount.put(type.toString(), type.maxCount);
        }
        currentAttachmentCount = new HashMap<>();
        for (RichEditActivity.AttachmentType type : RichEditActivity.AttachmentType.values()) {
            currentAttachmentCount.put(type.toString(), 0);
        }
        // Must be read in the same order writeToParcel writes: sequence, max map, current map.
        sequence = in.readInt();
        // The defaults filled in above are replaced by the parcelled maps, so they only matter if
        // reading fails partway.
        maxAttachmentCount = in.readHashMap(Integer.class.getClassLoader());
        currentAttachmentCount = in.readHashMap(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor; change both together.
        dest.writeInt(sequence);
        dest.writeMap(maxAttachmentCount);
        dest.writeMap(currentAttachmentCount);
    }

    public static final Creator<AttachCountManager> CREATOR = new Creator<AttachCountManager>() {
        @Override
        public AttachCountManager createFromParcel(Parcel in) {
            return new AttachCountManager(in);
        }

        @Override
        public AttachCountManager[] newArray(int size) {
            return new AttachCountManager[size];
        }
    };
}
