package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.util.List;

/**
 * Facade that forwards every call to one backing DataManagerImpl chosen by type; callers never see
 * which store answers.
 */
public class DataManager
{
	private DataManagerImpl impl = null;
	/**
	 * Thrown by a backend that cannot serve an operation, for example a plain HTTP source asked to
	 * insert.
	 */
	public static class NotSupportedMethodException extends Exception{};


	public DataManager(DataManagerType implType){
		selectImpl(implType);
	}

	public boolean insert(StickerPack pack) throws NotSupportedMethodException
	{
		return impl.insert(pack);
	}

	public boolean delete(StickerPack pack) throws NotSupportedMethodException
	{
		return impl.delete(pack);
	}

	public boolean update(StickerPack pack) throws NotSupportedMethodException
	{
		return impl.update(pack);
	}

	public StickerPack getPack(int packSeq) throws NotSupportedMethodException
	{
		return impl.getPack(packSeq);
	}

	public StickerPack getPackByCode(String packCode, boolean allowServerQuery) throws NotSupportedMethodException
	{
		return impl.getPackByCode(packCode, allowServerQuery);
	}

	public Sticker getSticker(int packSeq, int stickerSeq) throws NotSupportedMethodException
	{
		return impl.getSticker(packSeq, stickerSeq);
	}

	public Sticker getStickerByCode(String packCode, int stickerSeq) throws NotSupportedMethodException
	{
		return impl.getStickerByCode(packCode, stickerSeq);
	}

	/**
	 * A null result is passed straight through from the backend, so callers must check for null
	 * before iterating.
	 */
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery) throws NotSupportedMethodException
	{
		return impl.getPackList(page, type, allowServerQuery);
	}

	public void clear(){
		impl.clear();
	}

	public enum DataManagerType {
		NULL, DB, HTTP, MEM, HTTP_DB, HTTP_DB_MEM, DEFAULT_HTTP_DB
	}

	/**
	 * Only HTTP_DB_MEM maps to a real backend here; every other type, including DB, HTTP and MEM,
	 * falls back to the null implementation.
	 */
	public void selectImpl(DataManagerType type) {
		switch (type) {
		case HTTP_DB_MEM:
			impl = HttpDbMemDataManagerImpl.getInstance();
			break;
		default:
			impl = NullDataManagerImpl.getInstance();
		}
	}

	/**
	 * A null argument is replaced by the null implementation so impl is never null and the
	 * forwarding methods cannot throw NullPointerException.
	 */
	public void setImpl(DataManagerImpl impl) {
		this.impl = impl == null? NullDataManagerImpl.getInstance() : impl;
	}

	/**
	 * Base for every backend. merge has no facade method and is reached only between backends;
	 * clear is a no-op unless overridden.
	 */
	public static abstract class DataManagerImpl
	{
		public abstract boolean insert(StickerPack pack) throws NotSupportedMethodException;
		public abstract boolean merge(List<StickerPack> packList) throws NotSupportedMethodException;
		public abstract boolean delete(StickerPack pack) throws NotSupportedMethodException;
		public abstract boolean update(StickerPack pack) throws NotSupportedMethodException;
		public abstract StickerPack getPack(int packSeq) throws NotSupportedMethodException;
		public abstract StickerPack getPackByCode(String packCode, boolean allowServerQuery) throws NotSupportedMethodException;
		public abstract Sticker getSticker(int packSeq, int stickerSeq) throws NotSupportedMethodException;
		public abstract Sticker getStickerByCode(String packCode, int stickerSeq) throws NotSupportedMethodException;
		public abstract List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery) throws NotSupportedMethodException;
		public void clear(){}
	}
}
