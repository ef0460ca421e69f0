package com.naver.vapp.ui.globaltab.more.store.sticker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.main.StickerPackDownInfo;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.AsyncCallback;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.AsyncFileDownloader;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide sticker data facade. Work runs on one background HandlerThread, and every result is
 * delivered on the main thread.
 */
public class StickerManager
{
  private static final String DATA_THREAD_NAME = "StickerDataThread";
  public static final String TAG = "STICKER_MANAGER";
  private static StickerManager instance;
  private List<Callback> callbacks = null;
  private Handler dataHandler = null;
  private DataManager dataManager = null;
  private HandlerThread dataThread = null;
  private Handler mainHandler = null;
  
  private StickerManager()
  {
    initialize();
  }
  
  /**
   * Posts to the main looper, so callbacks always run on the main thread. When the last argument
   * is true, this is the final delivery and the callback is dropped from the list first.
   */
  private void dispatchResult(final Callback paramCallback, final Result paramResult, final boolean isFinal)
  {
    mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (isFinal) {
          // The list is only changed on the main thread here. enqueue adds to it from the caller's
          // thread.
          callbacks.remove(paramCallback);
        }
        paramCallback.onResult(paramResult);
      }
    });
  }
  
  private void enqueue(Runnable paramRunnable, Callback paramCallback)
  {
    // Holds a strong reference to the callback until its final dispatch removes it.
    callbacks.add(paramCallback);
    // The data thread works through requests one at a time, in the order they were posted.
    dataHandler.post(paramRunnable);
  }
  
  public static void clearCache()
  {
    StickerPack.clearCache();
    StickerModel.clearCache();
  }
  
  /**
   * Writes the match into the given result and returns true. If there is no match, or the list
   * lookup fails, the result is left untouched.
   */
  private boolean findPackByCode(long objectId, ObjectType paramObjectType, String packCode, boolean force, Result<StickerPack> paramResult)
  {
    Result<List<StickerPack>> localResult = getPacksForObject(objectId, paramObjectType, force);
    if ((localResult != null) && (localResult.getValue() != null))
    {
      Iterator<StickerPack> localIterator = localResult.getValue().iterator();
      while (localIterator.hasNext())
      {
        StickerPack localStickerPack = localIterator.next();
        if (localStickerPack.packCode.equals(packCode))
        {
          paramResult.setValue(localStickerPack);
          return true;
        }
      }
    }
    return false;
  }
  
  @NonNull
  public static StickerManager getInstance()
  {
    // The lock and the second null check ensure only one instance, and so only one data thread, is
    // created.
    if (instance == null) {
      synchronized (StickerManager.class)
      {
        if (instance == null) {
          instance = new StickerManager();
        }
      }
    }
    return instance;
  }
  
  private void initDataManager()
  {
    dataManager = new DataManager(DataManager.DataManagerType.HTTP_DB_MEM);
  }
  
  private void initHandlers()
  {
    callbacks = new ArrayList<>();
    mainHandler = new Handler(Looper.getMainLooper());
    // Five is the thread priority passed to the HandlerThread.
    dataThread = new HandlerThread("StickerDataThread", 5);
    dataThread.start();
    // getLooper() blocks until the started thread has prepared its looper.
    dataHandler = new Handler(dataThread.getLooper());
  }
  
  private void initialize()
  {
    // Handlers must exist before any request is enqueued.
    initHandlers();
    initDataManager();
  }
  
  public void clearData()
  {
    dataManager.clear();
  }
  
  public void setDataManagerImpl(DataManager.DataManagerImpl paramDataManagerImpl)
  {
    dataManager.setImpl(paramDataManagerImpl);
  }
  
  public void setDataManagerType(DataManager.DataManagerType paramDataManagerType)
  {
    dataManager.setManagerType(paramDataManagerType);
  }
  
  public void savePack(final StickerPack paramStickerPack, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result localResult;
        try
        {
          if (dataManager.savePack(paramStickerPack))
          {
            localResult = new Result<>();
            localResult.setValue(paramStickerPack);
          }
          else
          {
            localResult = Result.EMPTY;
          }
        }
        catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
        {
          localNotSupportedMethodException.printStackTrace();
          localResult = Result.EMPTY;
        }
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void savePackWithSeq(final StickerPack paramStickerPack, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result localResult;
        try
        {
          // A pack with sequence 0 is replaced by the stored pack under the first sticker's
          // sequence, and that stored pack is updated. This requires at least one sticker.
          if ((paramStickerPack != null) && (paramStickerPack.packSeq == 0))
          {
            // A pack without a sequence takes the one of its first sticker
            List<StickerModel> localStickers = paramStickerPack.downInfo.stickers;
            int i = 0;
            // If the first sticker also has sequence 0, the stored pack at sequence 0 is loaded.
            if (localStickers.get(0).getPackSeq() != 0) {
              i = paramStickerPack.downInfo.stickers.get(0).getPackSeq();
            }
            StickerPack localStickerPack = dataManager.getPack(i);
            if (localStickerPack != null)
            {
              localStickerPack.packSeq = i;
            }
            if ((localStickerPack != null) && (dataManager.updatePack(localStickerPack)))
            {
              localResult = new Result<>();
              localResult.setValue(localStickerPack);
            }
            else
            {
              localResult = Result.EMPTY;
            }
          }
          else if (dataManager.updatePack(paramStickerPack))
          {
            localResult = new Result<>();
            localResult.setValue(paramStickerPack);
          }
          else
          {
            localResult = Result.EMPTY;
          }
        }
        catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
        {
          localNotSupportedMethodException.printStackTrace();
          localResult = Result.EMPTY;
        }
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void downloadPack(StickerPack paramStickerPack, Callback<DownloadInfo> paramCallback)
  {
    enqueue(new DownloadRunnable(paramStickerPack, paramCallback), paramCallback);
  }
  
  // Blocks the calling thread until the download ends; the callbacks arrive on the main thread
  public Result<DownloadInfo> downloadPackSync(StickerPack paramStickerPack)
  {
    final Result localResult = new Result<>();
    final Object lock = new Object();
    final boolean[] localDone = new boolean[1];
    new Thread(new DownloadRunnable(paramStickerPack, new Callback<DownloadInfo>()
    {
      @Override
      public void onResult(Result<DownloadInfo> paramAnonymousResult)
      {
        if ((paramAnonymousResult != null) && (paramAnonymousResult.getValue() != null))
        {
          DownloadInfo localInfo = paramAnonymousResult.getValue();
          // Progress events are ignored. Only canceled, completed and exception events, or a
          // missing value, release the waiting caller.
          switch (localInfo.type)
          {
          case CANCELED: 
          case COMPLETED: 
          case EXCEPTION: 
            localResult.setValue(localInfo);
            notifyWaiter();
            break;
          default: 
            break;
          }
          return;
        }
        localResult.setValue(null);
        notifyWaiter();
      }
      
      private void notifyWaiter()
      {
        synchronized (lock)
        {
          localDone[0] = true;
          lock.notifyAll();
        }
      }
    })).start();
    synchronized (lock)
    {
      try
      {
        // Waits until an end event has set the flag. An interrupt returns the result as it stands,
        // possibly without a value.
        while (!localDone[0])
        {
          lock.wait();
        }
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    return localResult;
  }
  
  public void loadSticker(final int packSeq, final int stickerSeq, final Callback<StickerModel> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<Object> localResult;
        try
        {
          StickerModel localStickerModel = dataManager.getStickerBySeq(packSeq, stickerSeq);
          localResult = new Result<>();
          localResult.setValue(localStickerModel);
        }
        catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
        {
          localNotSupportedMethodException.printStackTrace();
          localResult = Result.EMPTY;
        }
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void loadPackBySeq(final int packSeq, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<StickerPack> localResult = getPackBySeq(packSeq);
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void loadPackForObjectByCode(final long objectId, final ObjectType paramObjectType, final String packCode, final boolean force, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        // First tries a direct lookup by code with the flag false. If that finds nothing, the code
        // is searched within the object's pack list.
        Result<StickerPack> localResult = getPackByCode(packCode, false);
        if ((localResult != null) && (localResult.getValue() != null))
        {
          dispatchResult(paramCallback, localResult, true);
          return;
        }
        // If the search with the caller's flag fails and that flag was false, it retries once with
        // the flag true.
        if ((!findPackByCode(objectId, paramObjectType, packCode, force, localResult)) && (!force)) {
          findPackByCode(objectId, paramObjectType, packCode, true, localResult);
        }
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void loadPackForObjectBySeq(final long objectId, final ObjectType paramObjectType, final boolean force, final int packSeq, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<StickerPack> localResult1 = getPackBySeq(packSeq);
        if ((localResult1 != null) && (localResult1.getValue() != null))
        {
          dispatchResult(paramCallback, localResult1, true);
          return;
        }
        // If the direct sequence lookup misses, the object's packs are scanned for the first one
        // with a matching sequence.
        Result<List<StickerPack>> localResult2 = getPacksForObject(objectId, paramObjectType, force);
        if ((localResult2 != null) && (localResult2.getValue() != null))
        {
          Iterator<StickerPack> localIterator = localResult2.getValue().iterator();
          while (localIterator.hasNext())
          {
            StickerPack localStickerPack = localIterator.next();
            if (localStickerPack.packSeq == packSeq)
            {
              localResult1.setValue(localStickerPack);
              break;
            }
          }
        }
        dispatchResult(paramCallback, localResult1, true);
      }
    }, paramCallback);
  }
  
  public void loadPacksForObject(final long objectId, final ObjectType paramObjectType, final boolean force, final Callback<List<StickerPack>> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<List<StickerPack>> localResult = getPacksForObject(objectId, paramObjectType, force);
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void loadStickerByCode(final String packCode, final int stickerSeq, final Callback<StickerModel> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<Object> localResult;
        try
        {
          StickerModel localStickerModel = dataManager.getStickerByCode(packCode, stickerSeq);
          localResult = new Result<>();
          localResult.setValue(localStickerModel);
        }
        catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
        {
          localNotSupportedMethodException.printStackTrace();
          localResult = Result.EMPTY;
        }
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public void loadPackByCode(final String packCode, final Callback<StickerPack> paramCallback)
  {
    enqueue(new Runnable()
    {
      @Override
      public void run()
      {
        Result<StickerPack> localResult = getPackByCode(packCode, true);
        dispatchResult(paramCallback, localResult, true);
      }
    }, paramCallback);
  }
  
  public Result<StickerPack> getPackBySeq(int packSeq)
  {
    Result localResult;
    try
    {
      StickerPack localStickerPack = dataManager.getPack(packSeq);
      localResult = new Result<>();
      localResult.setValue(localStickerPack);
    }
    catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
    {
      localNotSupportedMethodException.printStackTrace();
      localResult = Result.EMPTY;
    }
    return localResult;
  }
  
  public Result<List<StickerPack>> getPacksForObject(final long objectId, final ObjectType paramObjectType, final boolean force)
  {
    Result localResult;
    try
    {
      List<StickerPack> localList = dataManager.getPacksByObject(objectId, paramObjectType, force);
      localResult = new Result<>();
      localResult.setValue(localList);
    }
    catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
    {
      localNotSupportedMethodException.printStackTrace();
      localResult = Result.EMPTY;
    }
    return localResult;
  }
  
  public Result<StickerPack> getPackByCode(String packCode, boolean force)
  {
    Result localResult;
    try
    {
      StickerPack localStickerPack = dataManager.getPackByCode(packCode, force);
      localResult = new Result<>();
      localResult.setValue(localStickerPack);
    }
    catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
    {
      localNotSupportedMethodException.printStackTrace();
      localResult = Result.EMPTY;
    }
    return localResult;
  }
  
  // Emits the stored download info of the pack, or an empty one when the pack has none
  private void emitPackInfo(final String packCode, final ObservableEmitter<StickerPackDownInfo> paramEmitter)
    throws Exception
  {
    loadPackByCode(packCode, paramResult -> {
      if (paramEmitter.isDisposed()) {
        return;
      }
      // An EMPTY result means the lookup failed, so the stream ends with an error. A missing pack
      // emits a blank download info instead.
      if (paramResult.isEmpty()) {
        paramEmitter.onError(new Exception());
        return;
      }
      if (!paramResult.hasValue()) {
        paramEmitter.onNext(new StickerPackDownInfo());
        return;
      }
      paramEmitter.onNext(paramResult.getValue().downInfo);
    });
  }
  
  public Observable<StickerPackDownInfo> observePackInfo(final String packCode)
  {
    // Each subscription enqueues a new lookup. The stream emits at most once and never calls
    // onComplete.
    return Observable.create(paramEmitter -> emitPackInfo(packCode, paramEmitter));
  }
  
  /**
   * Downloads the pack's zip, named by its sequence and checked against its checksum. One
   * DownloadInfo object is reused for every event of the download.
   */
  public class DownloadRunnable
    implements Runnable
  {
    private StickerPack pack = null;
    private Callback<DownloadInfo> callback = null;
    private Result<DownloadInfo> result = new Result<>();
    
    public DownloadRunnable(StickerPack paramStickerPack, Callback<DownloadInfo> paramCallback)
    {
      pack = paramStickerPack;
      callback = paramCallback;
    }
    
    @Override
    public void run()
    {
      AsyncFileDownloader localAsyncFileDownloader = new AsyncFileDownloader();
      int i = pack.packSeq;
      String downloadId = String.valueOf(i);
      String zipUrl = pack.zipUrl;
      String zipCheckSum = pack.zipCheckSum;
      AsyncCallback<File> localCallback = new AsyncCallback<File>()
      {
        private DownloadInfo info = new DownloadInfo();
        // Starting at -1 lets a first progress of 0 through. After that, only strictly increasing
        // values are dispatched.
        private int lastProgress = -1;
        
        @Override
        public void onError(Exception paramAnonymousException)
        {
          info.exception = paramAnonymousException;
          info.type = DownloadInfo.DownloadInfoType.EXCEPTION;
          if (result.getValue() != info) {
            result.setValue(info);
          }
          dispatchResult(callback, result, true);
          LogManager.d("STICKER_MANAGER", "down exceptionOccurred > " + paramAnonymousException.getMessage());
        }
        
        @Override
        public void onProgress(int progress)
        {
          if (lastProgress >= progress) {
            return;
          }
          lastProgress = progress;
          info.progress = progress;
          info.type = DownloadInfo.DownloadInfoType.PROGRESS;
          if (result.getValue() != info) {
            result.setValue(info);
          }
          // Progress dispatches are not final, so the callback stays registered for later events.
          dispatchResult(callback, result, false);
        }
        
        @Override
        public void onSuccess(File paramAnonymousFile)
        {
          if (paramAnonymousFile == null)
          {
            // A missing file reports a FileNotFoundException as a final exception event.
            Result<Object> localResult = Result.EMPTY;
            DownloadInfo localInfo = new DownloadInfo();
            localInfo.type = DownloadInfo.DownloadInfoType.EXCEPTION;
            localInfo.exception = new FileNotFoundException();
            localResult.setValue(localInfo);
            dispatchResult(callback, localResult, true);
            LogManager.d("STICKER_MANAGER", "onResult > File Not Exist");
            return;
          }
          try
          {
            pack.downInfo.downloadYn = true;
            // Stickers are rebuilt from the extracted files before the pack is passed to the data
            // manager.
            dataManager.deletePack(StickerModelHandler.attachDownloadedFiles(pack, paramAnonymousFile));
            info.pack = pack;
          }
          catch (DataManager.NotSupportedMethodException localNotSupportedMethodException)
          {
            LogManager.d("STICKER_MANAGER", "onResult > DB ERROR " + localNotSupportedMethodException.getMessage());
            localNotSupportedMethodException.printStackTrace();
          }
          // The event is reported as completed even when the data manager call above threw.
          info.type = DownloadInfo.DownloadInfoType.COMPLETED;
          if (result.getValue() != info) {
            result.setValue(info);
          }
          dispatchResult(callback, result, true);
        }
        
        @Override
        public void onStart()
        {
          // Clears earlier state and dispatches a final canceled event. This also removes the
          // callback.
          info.pack = null;
          info.progress = 0;
          info.exception = null;
          info.type = DownloadInfo.DownloadInfoType.CANCELED;
          if (result.getValue() != info) {
            result.setValue(info);
          }
          dispatchResult(callback, result, true);
          LogManager.d("STICKER_MANAGER", "down cancelled");
        }
      };
      localAsyncFileDownloader.download(downloadId, zipUrl, zipCheckSum, localCallback);
    }
  }
  
  public static abstract interface Callback<ObjectType>
  {
    public abstract void onResult(Result<ObjectType> paramResult);
  }
}
