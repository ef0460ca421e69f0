package com.naver.vapp.sticker.data;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.v2.v.sticker.StickerPaidType;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import java.io.IOException;
import java.util.List;

/**
 * Wraps HttpDbDataManagerImpl and, after each list fetch, downloads every DEFAULT_PACK that is not
 * downloaded or is flagged installed for a new version.
 */
public class DefaultHttpDbDataManagerImpl extends DataManager.DataManagerImpl
{
	private static DefaultHttpDbDataManagerImpl instance;
	private HttpDbDataManagerImpl httpDb = null;
	private StickerPack pack = null;
	private Object lock = new Object();

	private DefaultHttpDbDataManagerImpl()
	{
		httpDb = HttpDbDataManagerImpl.getInstance();
	}

	public static DefaultHttpDbDataManagerImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (DefaultHttpDbDataManagerImpl.class)
			{
				if (instance == null)
				{
					instance = new DefaultHttpDbDataManagerImpl();
				}
			}
		}
		return instance;
	}
	@Override
	public boolean insert(StickerPack pack)
	{
		return httpDb.insert(pack);
	}

	@Override
	public boolean delete(StickerPack pack)
	{
		return httpDb.delete(pack);
	}

	@Override
	public boolean update(StickerPack pack)
	{
		return httpDb.update(pack);
	}
	@Override
	public boolean merge(List<StickerPack> packList)
	{
		return httpDb.merge(packList);
	}

	@Override
	public StickerPack getPack(int packSeq)
	{
		return httpDb.getPack(packSeq);
	}

	@Override
	public StickerPack getPackByCode(String packCode, boolean allowServerQuery) throws DataManager.NotSupportedMethodException
	{
		return httpDb.getPackByCode(packCode, allowServerQuery);
	}

	@Override
	public Sticker getSticker(int packSeq, int stickerSeq)
	{
		return httpDb.getSticker(packSeq, stickerSeq);
	}

	@Override
	public Sticker getStickerByCode(String packCode, int stickerSeq) throws DataManager.NotSupportedMethodException
	{
		return httpDb.getStickerByCode(packCode, stickerSeq);
	}

	@Override
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery) throws DataManager.NotSupportedMethodException
	{
		// Download failures are only logged, so the list is still returned when a default pack
		// fails to download.
		List<StickerPack> result =  httpDb.getPackList(page, type,  allowServerQuery);
		try
		{
			downloadDefaultPacks(result);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}



	private void downloadDefaultPacks(List<StickerPack> packList) throws IOException{
		if(packList == null){
			return;
		}
		for(StickerPack pack : packList){
			if(pack.paidType == StickerPaidType.DEFAULT_PACK){
				if(!pack.downloadInfo.downloaded || pack.downloadInfo.installed){
					// Runs synchronously, so getPackList blocks until each default pack finishes.
					StickerManager.getInstance()
							.downloadSync(pack);
				}
			}
		}
	}
}
