package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.list.FeedViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 최대 10장까지 담는 multi photo slice
 */
public class MultiPhotoSlice implements FeedUsable {
	/**
	 * Slice of a feed showing up to 10 photos.
	 */
	private int position;
	private List<FeedPreview> previews;
	private boolean expandable;

	public MultiPhotoSlice(int position, List<FeedPreview> previews, boolean expandable) {
		this.position = position;
		this.expandable = expandable;
		// subList is a view backed by the caller's list, so later changes to that list show
		// through here; the cap keeps at most 10 items.
		this.previews = previews.subList(0, Math.min(previews.size(), 10));
	}

	@Override
	public FeedViewType getViewType() {
		return FeedViewType.MULTI_PHOTO;
	}

	@Override
	public int getKey() {
		return position;
	}

	public List<FeedPreview> getPreviews() {
		return previews;
	}

	public boolean isExpandable() {
		return expandable;
	}

	protected MultiPhotoSlice(Parcel in) {
		this.position = in.readInt();
		this.expandable = in.readByte() != 0;
		// After unparcelling, previews is a fresh ArrayList holding whatever was written, at most
		// 10 items.
		previews = new ArrayList<FeedPreview>();
		in.readList(previews, FeedPreview.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(position);
		dest.writeByte((byte) (expandable ? 1 : 0));
		dest.writeList(previews);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MultiPhotoSlice> CREATOR = new Creator<MultiPhotoSlice>() {
		@Override
		public MultiPhotoSlice createFromParcel(Parcel in) {
			return new MultiPhotoSlice(in);
		}

		@Override
		public MultiPhotoSlice[] newArray(int size) {
			return new MultiPhotoSlice[size];
		}
	};
}
