package com.naver.vapp.sticker.data;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.StickerModelHandler;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.vlive.application.ApiManager;

/**
 * Network-only source: it supports only getPackList and throws NotSupportedMethodException for
 * everything else.
 */
class HttpDataManagerImpl extends DataManager.DataManagerImpl
{
	private static HttpDataManagerImpl instance = new HttpDataManagerImpl();
	private Object packListResult = null;
	private final Object lock = new Object();
	private Disposable subscription;

	private HttpDataManagerImpl()
	{}

	public static HttpDataManagerImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (HttpDataManagerImpl.class)
			{
				if (instance == null)
				{
					instance = new HttpDataManagerImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean insert(StickerPack pack) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public boolean update(StickerPack pack) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public boolean merge(List<StickerPack> packList) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public StickerPack getPack(int packSeq) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public StickerPack getPackByCode(String packCode, boolean allowServerQuery) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public Sticker getSticker(int packSeq, int stickerSeq) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public Sticker getStickerByCode(String packCode, int stickerSeq) throws DataManager.NotSupportedMethodException{
		throw new DataManager.NotSupportedMethodException();
	}

	@Override
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery)
	{
		// A request still in flight is cancelled so its callback cannot overwrite packListResult
		// with an older page.
		if (subscription != null && !subscription.isDisposed())
		{
			subscription.dispose();
			subscription = null;
		}
		packListResult = null;
		final boolean[] done = {false};
		subscription = ApiManager.from(VApplication.getAppContext()).getContentService().stickerList(page, type.getValue())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						v -> {
							// The result is stored before notifyAll so the waiting thread reads it
							// after waking. On error the result stays null.
							packListResult = v.result.packList;
							synchronized (lock)
							{
								done[0] = true;
								lock.notifyAll();
							}
						},
						e -> {
							synchronized (lock)
							{
								done[0] = true;
								lock.notifyAll();
							}
						}
				);
		// Blocks the calling thread until the main-thread callback notifies. Calling this on the
		// main thread would deadlock, since the callback could never run.
		try
		{
			synchronized (lock){
				while (!done[0])
				{
					lock.wait();
				}
			}
		}
		catch (InterruptedException e)
		{}
		// A null result, or a value that is not a List, yields null instead of an empty list.
		if (packListResult!= null && packListResult instanceof List)
		{
			return StickerModelHandler.toStickerPacks((List) packListResult);
		}
		else
		{
			return null;
		}
	}

	@Override
	public boolean delete(StickerPack pack) throws DataManager.NotSupportedMethodException
	{
		throw new DataManager.NotSupportedMethodException();
	}

}
