package com.naver.vapp.ui.channeltab.writing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Tracks per-type attachment counts and limits, keyed by each AttachmentType's toString(). Both
 * constructors fill every type so the unboxing getters find a value.
 */
public class AttachCountManager implements Parcelable {
	/**
	 * Value handed out next by nextSequence(); written to and read from the parcel.
	 */
	private int sequence = 0;
	private boolean official = false;
	public HashMap<String, Integer> maxAttachmentCount = new HashMap<>();
	public HashMap<String, Integer> currentAttachmentCount;

	public AttachCountManager() {
		for (WritingPostFragmentV2.AttachmentType attachmentType : WritingPostFragmentV2.AttachmentType.values()) {
			maxAttachmentCount.put(attachmentType.toString(), attachmentType.getMaximumAttachCount());
		}
		currentAttachmentCount = new HashMap<>();
		for (WritingPostFragmentV2.AttachmentType attachmentType : WritingPostFragmentV2.AttachmentType.values()) {
			currentAttachmentCount.put(attachmentType.toString(), 0);
		}
	}

	/**
	 * Fills the defaults first, then replaces both maps with the parceled ones. Reads must follow
	 * the order used in writeToParcel.
	 */
	public AttachCountManager(Parcel in) {
		for (WritingPostFragmentV2.AttachmentType attachmentType : WritingPostFragmentV2.AttachmentType.values()) {
			maxAttachmentCount.put(attachmentType.toString(), attachmentType.getMaximumAttachCount());
		}
		currentAttachmentCount = new HashMap<>();
		for (WritingPostFragmentV2.AttachmentType attachmentType : WritingPostFragmentV2.AttachmentType.values()) {
			currentAttachmentCount.put(attachmentType.toString(), 0);
		}

		sequence = in.readInt();
		maxAttachmentCount = in.readHashMap(Integer.class.getClassLoader());
		currentAttachmentCount = in.readHashMap(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order here (sequence, max map, current map) must match the reads in the Parcel constructor.
	 * official is not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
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

	public static Creator<AttachCountManager> getCreator() {
		return CREATOR;
	}

	/**
	 * Only PHOTO and VIDEO are limited; every other type may always be attached. Example: max 10
	 * and current 10 gives false.
	 */
	public boolean canAttach(WritingPostFragmentV2.AttachmentType type) {
		switch (type) {
			case PHOTO:
			case VIDEO:
				return maxAttachmentCount.get(type.toString()) > currentAttachmentCount.get(type.toString());
			default:
				return true;
		}
	}

	public void increment(WritingPostFragmentV2.AttachmentType type) {
		currentAttachmentCount.put(type.toString(), currentAttachmentCount.get(type.toString()) + 1);
	}

	/**
	 * Never drops below zero, so an extra decrement on an empty type is ignored.
	 */
	public void decrement(WritingPostFragmentV2.AttachmentType type) {
		if (currentAttachmentCount.get(type.toString()) > 0) {
			currentAttachmentCount.put(type.toString(), currentAttachmentCount.get(type.toString()) - 1);
		}
	}

	/**
	 * Post-increment: the first call returns 0, the next returns 1.
	 */
	public int nextSequence() {
		return sequence++;
	}

	public int getCurrentCount(WritingPostFragmentV2.AttachmentType type) {
		return currentAttachmentCount.get(type.toString());
	}

	public int getMaxCount(WritingPostFragmentV2.AttachmentType type) {
		return maxAttachmentCount.get(type.toString());
	}

	/**
	 * Sets the count directly with no bounds check against the maximum.
	 */
	public void setCount(WritingPostFragmentV2.AttachmentType type, int count) {
		currentAttachmentCount.put(type.toString(), count);
	}

	public void setOfficial(boolean isOfficial) {
		official = isOfficial;
		// Official writers get a higher video limit.
		if (isOfficial) {
			// Passing false later does not restore the earlier video limit.
			maxAttachmentCount.put(WritingPostFragmentV2.AttachmentType.VIDEO.toString(), 10);
		}
	}
}
