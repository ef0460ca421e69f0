package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.util.List;

/**
 * Memory cache in front of HttpDbDataManagerImpl. Writes go to the database first, then to memory.
 */
public class HttpDbMemDataManagerImpl extends DataManager.DataManagerImpl
{
	private static HttpDbMemDataManagerImpl instance;
	private HttpDbDataManagerImpl httpDb = null;
	private MemDataManagerImpl mem = null;

	private HttpDbMemDataManagerImpl()
	{
		httpDb = HttpDbDataManagerImpl.getInstance();
		mem = MemDataManagerImpl.getInstance();
	}

	public static HttpDbMemDataManagerImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (HttpDbMemDataManagerImpl.class)
			{
				if (instance == null)
				{
					instance = new HttpDbMemDataManagerImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean insert(StickerPack pack)
	{
		// Short-circuit: when the database write fails, memory is left untouched, so the cache
		// never holds a pack the database rejected.
		return httpDb.insert(pack) && mem.insert(pack);
	}

	@Override
	public boolean update(StickerPack pack){
		boolean updated = httpDb.update(pack);
		if (updated)
		{
			mem.update(pack);
		}
		return updated;
	}

	@Override
	public boolean merge(List<StickerPack> packList){
		return httpDb.merge(packList) && mem.merge(packList);
	}

	@Override
	public StickerPack getPack(int packSeq)
	{
		StickerPack result = mem.getPack(packSeq);
		if (result == null)
		{
			result = httpDb.getPack(packSeq);
		}
		return result;
	}

	@Override
	public StickerPack getPackByCode(String packCode, boolean allowServerQuery)
	{
		StickerPack result = mem.getPackByCode(packCode, allowServerQuery);
		// When server queries are not allowed, a cache miss returns null and the database is
		// skipped as well.
		if (result == null && allowServerQuery == true)
		{
			result = httpDb.getPackByCode(packCode, allowServerQuery);
		}
		return result;
	}

	@Override
	public Sticker getSticker(int packSeq, int stickerSeq)
	{
		Sticker sticker = mem.getSticker(packSeq, stickerSeq);
		if (sticker == null)
		{
			sticker = httpDb.getSticker(packSeq, stickerSeq);
		}
		return sticker;
	}

	@Override
	public boolean delete(StickerPack pack)
	{
		return httpDb.delete(pack) && mem.delete(pack);
	}

	@Override
	public Sticker getStickerByCode(String packCode, int stickerSeq)
	{
		Sticker sticker = mem.getStickerByCode(packCode, stickerSeq);
		if (sticker == null)
		{
			sticker = httpDb.getStickerByCode(packCode, stickerSeq);
		}
		return sticker;
	}

	@Override
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery)
	{
		List<StickerPack> cachedResult = mem.getPackList(page, type, allowServerQuery);
		// The cache is used only when server queries are disallowed and it holds at least one
		// pack; an empty cache always goes to the server.
		if (!allowServerQuery && cachedResult != null && cachedResult.size() > 0){
			return cachedResult;
		}
		List<StickerPack> result = httpDb.getPackList(page, type, allowServerQuery);
		// The fetched page is merged into memory so later offline calls can answer from the cache.
		mem.merge(result);
		return result;
	}

	/**
	 * Only the memory cache is cleared; database rows remain.
	 */
	@Override
	public void clear(){
		mem.clear();
	}
}
