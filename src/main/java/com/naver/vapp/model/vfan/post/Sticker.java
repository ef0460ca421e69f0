package com.naver.vapp.model.vfan.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.store.main.StickerModel;

public class Sticker implements Parcelable {
	public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
		@Override
		public Sticker createFromParcel(Parcel in) {
			return new Sticker(in);
		}

		@Override
		public Sticker[] newArray(int size) {
			return new Sticker[size];
		}
	};

	private int vPackSeq;
	private int vStickerId;

	private StickerInfo stickerInfo;

	/**
	 * Transient caches built lazily from the parceled fields; they are not written to the parcel.
	 */
	private transient StickerModel stickerModel;

	private transient com.naver.vapp.model.store.main.Sticker sticker;

	public Sticker(Parcel in) {
		vPackSeq = in.readInt();
		vStickerId = in.readInt();
		stickerInfo = in.readParcelable(StickerInfo.class.getClassLoader());
	}

	public Sticker(StickerModel stickerModel) {
		vPackSeq = stickerModel.getPackSeq();
		vStickerId = stickerModel.getStickerId();
		stickerInfo = new StickerInfo(stickerModel.getPackCode(), stickerModel.getAnimation());
	}

	public Sticker(com.naver.vapp.model.store.main.Sticker sticker) {
		vPackSeq = sticker.packSeq;
		vStickerId = sticker.stickerId;
		stickerInfo = new StickerInfo(sticker.packCode, sticker.animationYn);
	}

	public StickerInfo getStickerInfo() {
		return stickerInfo;
	}

	/**
	 * Built once and cached; later changes to vPackSeq or stickerInfo are not reflected. Throws if
	 * stickerInfo is null.
	 */
	public com.naver.vapp.model.store.main.Sticker getVSticker() {
		if (sticker == null) {
			sticker = new com.naver.vapp.model.store.main.Sticker();
			sticker.packSeq = vPackSeq;
			sticker.packCode = stickerInfo.getPackCode();
			sticker.stickerId = vStickerId;
			sticker.animationYn = stickerInfo.isAnimation();
		}
		return sticker;
	}

	/**
	 * Same caching rule as getVSticker: created on first call only.
	 */
	public StickerModel getVStickerModel() {
		if (stickerModel == null) {
			stickerModel = new StickerModel(vStickerId, stickerInfo.isAnimation());
			stickerModel.setPackSeq(vPackSeq);
			stickerModel.setPackCode(stickerInfo.getPackCode());
		}
		return stickerModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(vPackSeq);
		parcel.writeInt(vStickerId);
		parcel.writeParcelable(stickerInfo, i);
	}

	public static class StickerInfo implements Parcelable {
		public static final Creator<StickerInfo> CREATOR = new Creator<StickerInfo>() {
			@Override
			public StickerInfo createFromParcel(Parcel in) {
				return new StickerInfo(in);
			}

			@Override
			public StickerInfo[] newArray(int size) {
				return new StickerInfo[size];
			}
		};

		private String packCode;
		private boolean animation;

		public StickerInfo(String packCode, boolean animation) {
			this.packCode = packCode;
			this.animation = animation;
		}

		public String getPackCode() {
			return packCode;
		}

		public boolean isAnimation() {
			return animation;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(packCode);
			// The boolean is stored as one byte, 1 or 0; reading treats any nonzero byte as true.
			parcel.writeByte((byte) (animation ? 1 : 0));
		}

		public StickerInfo(Parcel in) {
			packCode = in.readString();
			animation = in.readByte() != 0;
		}
	}
}
