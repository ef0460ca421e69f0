package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;

import java.util.List;

/**
 * Delegates every call to one backing implementation chosen by type or set directly.
 */
public class DataManager {
	/**
	 * Only HTTP_DB_MEM selects a working implementation; every other value falls back to the null
	 * implementation.
	 */
	public static enum DataManagerType {
		NULL,
		DB,
		HTTP,
		MEM,
		HTTP_DB,
		HTTP_DB_MEM,
		DEFAULT_HTTP_DB
	}

	/**
	 * Thrown by implementations for operations they do not provide.
	 */
	public static class NotSupportedMethodException extends Exception {
	}

	public static abstract class DataManagerImpl {
		public abstract boolean savePack(StickerPack sticker) throws NotSupportedMethodException;

		public abstract boolean saveAllPacks(List<StickerPack> packs) throws NotSupportedMethodException;

		/**
		 * Does nothing by default, so implementations without cached state need not override it.
		 */
		public void clear() {
		}

		public abstract StickerModel getStickerBySeq(int stickerPackSeq, int stickerSeq) throws NotSupportedMethodException;

		public abstract StickerModel getStickerByCode(String uuid, int stickerSeq) throws NotSupportedMethodException;

		public abstract StickerPack getPack(int stickerPackSeq) throws NotSupportedMethodException;

		/**
		 * The boolean is passed through unchanged, so callers can rely only on what the
		 * implementation does with it.
		 */
		public abstract StickerPack getPackByCode(String stickerPackCode, boolean force) throws NotSupportedMethodException;

		public abstract boolean updatePack(StickerPack stickerPack) throws NotSupportedMethodException;

		public abstract List<StickerPack> getPacksByObject(long id, ObjectType objectType, boolean force) throws NotSupportedMethodException;

		public abstract boolean deletePack(StickerPack pack) throws NotSupportedMethodException;
	}

	/**
	 * Set in the constructor, so it is never null after construction.
	 */
	private DataManagerImpl impl = null;

	public boolean savePack(StickerPack stickerPack) throws NotSupportedMethodException {
		return impl.savePack(stickerPack);
	}

	public void clear() {
		impl.clear();
	}

	public StickerModel getStickerBySeq(int packSeq, int stickerSeq) throws NotSupportedMethodException {
		return impl.getStickerBySeq(packSeq, stickerSeq);
	}

	public StickerModel getStickerByCode(String packCode, int stickerSeq) throws NotSupportedMethodException {
		return impl.getStickerByCode(packCode, stickerSeq);
	}

	public StickerPack getPack(int packSeq) throws NotSupportedMethodException {
		return impl.getPack(packSeq);
	}

	public StickerPack getPackByCode(String packCode, boolean downInfo) throws NotSupportedMethodException {
		return impl.getPackByCode(packCode, downInfo);
	}

	public boolean updatePack(StickerPack stickerPack) throws NotSupportedMethodException {
		return impl.updatePack(stickerPack);
	}

	public List<StickerPack> getPacksByObject(long objectId, ObjectType objectType, boolean force) throws NotSupportedMethodException {
		return impl.getPacksByObject(objectId, objectType, force);
	}

	public void setImpl(DataManagerImpl dataManagerImpl) {
		// A null argument becomes the null implementation, so delegating calls never dereference
		// null.
		this.impl = dataManagerImpl == null ? NullDataManagerImpl.getInstance() : dataManagerImpl;
	}

	public void setManagerType(DataManagerType type) {
		switch (type) {
			case HTTP_DB_MEM:
				impl = HttpDbMemDataManagerImpl.getInstance();
				break;
			default: // 이 아이가 null이면 안된다.
				impl = NullDataManagerImpl.getInstance();
				break;
		}
	}

	public boolean deletePack(StickerPack stickerPack) throws NotSupportedMethodException {
		return impl.deletePack(stickerPack);
	}

	/**
	 * Type must not be null, because switching on a null enum throws NullPointerException.
	 */
	public DataManager(DataManagerType dataManagerType) {
		setManagerType(dataManagerType);
	}
}
