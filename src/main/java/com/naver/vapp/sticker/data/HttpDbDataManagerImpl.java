package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.util.List;

/**
 * Combines the HTTP list with local download state; every other operation reads and writes only
 * the database.
 */
public class HttpDbDataManagerImpl extends DataManager.DataManagerImpl
{
	private static HttpDbDataManagerImpl instance;
	private HttpDataManagerImpl http = null;
	private DbDataManagerImpl db = null;

	/**
	 * default constructor is disabled
	 */
	private HttpDbDataManagerImpl()
	{
		http = HttpDataManagerImpl.getInstance();
		db = DbDataManagerImpl.getInstance();
	}

	public static HttpDbDataManagerImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (HttpDbDataManagerImpl.class)
			{
				if (instance == null)
				{
					instance = new HttpDbDataManagerImpl();
				}
			}
		}
		return instance;
	}
	@Override
	public boolean insert(StickerPack pack)
	{
		return db.insert(pack);
	}

	@Override
	public boolean update(StickerPack pack){
		return db.update(pack);
	}

	@Override
	public boolean merge(List<StickerPack> packList){
		return db.merge(packList);
	}

	@Override
	public StickerPack getPack(int packSeq)
	{
		return db.getPack(packSeq);
	}

	@Override
	public StickerPack getPackByCode(String packCode, boolean allowServerQuery)
	{
		return db.getPackByCode(packCode, allowServerQuery);
	}

	@Override
	public Sticker getSticker(int packSeq, int stickerSeq)
	{
		return db.getSticker(packSeq, stickerSeq);
	}

	@Override
	public Sticker getStickerByCode(String packCode, int stickerSeq)
	{
		return db.getStickerByCode(packCode, stickerSeq);
	}

	@Override
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery)
	{
		// Each server pack takes its download info from the database when a stored row exists, so
		// local install state wins over the server's copy.
		List<StickerPack> packList = http.getPackList(page, type, allowServerQuery);
		if(packList == null)
			return packList;
		for (StickerPack pack : packList){
			StickerPack packInDb = db.getPack(pack.packSeq);
			if (packInDb != null && packInDb.downloadInfo != null)
			{
				pack.downloadInfo = packInDb.downloadInfo;
			}
		}
		return packList;
	}

	@Override
	public boolean delete(StickerPack pack)
	{
		return db.delete(pack);
	}

}
