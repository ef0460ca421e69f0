package com.naver.vapp.sticker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.data.DataManager;
import com.naver.vapp.sticker.download.AsyncCallback;
import com.naver.vapp.sticker.download.AsyncFileDownloader;
import com.naver.vapp.sticker.download.DownloadInfo;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazy singleton: data work runs in order on one background thread and every callback is delivered
 * on the main thread.
 */
public class StickerManager {
  private static StickerManager instance = null;

  private Handler mainHandler = null;
  private HandlerThread dataThread = null;
  private Handler dataHandler = null;
  private DataManager dataManager = null;
  private List<Callback> callbacks = null;

  private static final String DATA_THREAD_NAME = "StickerDataThread";
  public static final String TAG = "STICKER_MANAGER";

  private StickerManager() {
    initialize();
  }

  private void initialize() {
    initHandlers();
    initDataManager();
  }

  private void initDataManager() {
    dataManager = new DataManager(DataManager.DataManagerType.HTTP_DB_MEM);
  }

  /**
   * The callbacks list is touched from the calling thread in post and from the main thread in
   * notifyCallback.
   */
  private void initHandlers() {
    callbacks = new ArrayList<>();
    mainHandler = new Handler(Looper.getMainLooper());

    dataThread = new HandlerThread(DATA_THREAD_NAME, Thread.NORM_PRIORITY);
    dataThread.start();
    dataHandler = new Handler(dataThread.getLooper());
  }

  public static void clearCache() {
    StickerPack.evictCache();
    Sticker.evictCache();
  }

  /**
   * Double-checked so the lock is taken only until the instance exists.
   */
  public static StickerManager getInstance() {
    if (instance == null) {
      synchronized (StickerManager.class) {
        if (instance == null) {
          instance = new StickerManager();
        }
      }
    }

    return instance;
  }

  public void download(final StickerPack pack, Callback<DownloadInfo> callback) {
    post(new DownloadRunnable(pack, callback), callback);
  }

  public void clearData() {
    dataManager.clear();
  }

  private class DownloadRunnable implements Runnable {
    private StickerPack pack = null;
    private Callback<DownloadInfo> callback = null;
    private Result<DownloadInfo> result = new Result<>();

    DownloadRunnable(StickerPack pack, Callback<DownloadInfo> callback) {
      this.pack = pack;
      this.callback = callback;
    }

    @Override
    public void run() {
      AsyncFileDownloader downloader = new AsyncFileDownloader();

      downloader.download(String.valueOf(pack.packSeq), pack.zipUrl, pack.zipCheckSum, new AsyncCallback<File>() {
        private DownloadInfo info = new DownloadInfo();
        private int lastProgress = -1;

        @Override
        public void onComplete(File file) {
          if (file == null) {
            Result<Object> result = Result.EMPTY;
            DownloadInfo info = new DownloadInfo();
            info.type = DownloadInfo.DownloadInfoType.EXCEPTION;
            info.exception = new FileNotFoundException();
            result.setValue(info);

            getOuter().notifyCallback(callback, result, true);
            LogManager.error(TAG, "onResult > File Not Exist");
            return;
          }

          // A database error is only logged; the callback still receives COMPLETED, with pack left
          // unset.
          try {
            pack.downloadInfo.downloaded = true;
            dataManager.update(StickerModelHandler.loadStickerPack(pack, file));
            info.pack = pack;
          }
          catch (DataManager.NotSupportedMethodException e) {
            LogManager.error(TAG, "onResult > DB ERROR " + e.getMessage());
            e.printStackTrace();
          }

          info.type = DownloadInfo.DownloadInfoType.COMPLETED;
          // The same DownloadInfo object is reused for every event of one download, so a receiver
          // that keeps it sees later changes.
          if (result.getValue() != info) {
            result.setValue(info);
          }

          getOuter().notifyCallback(callback, result, true);
        }

        @Override
        public void onProgress(int progress) {
          // Progress that does not rise is dropped, so listeners only see increasing values.
          if (lastProgress >= progress) {
            return;
          }

          lastProgress = progress;
          info.progress = progress;
          info.type = DownloadInfo.DownloadInfoType.PROGRESS;
          if (result.getValue() != info) {
            result.setValue(info);
          }

          getOuter().notifyCallback(callback, result, false);
        }

        @Override
        public void onError(Exception e) {
          info.exception = e;
          info.type = DownloadInfo.DownloadInfoType.EXCEPTION;
          if (result.getValue() != info) {
            result.setValue(info);
          }

          getOuter().notifyCallback(callback, result, true);
          LogManager.error(TAG, "down exceptionOccurred > " + e.getMessage());
        }

        // AsyncExecutor reports a cancelled download through onStart, so this is a final
        // CANCELED event with clean set, and the callback is removed after it.
        @Override
        public void onStart() {
          info.pack = null;
          info.progress = 0;
          info.exception = null;
          info.type = DownloadInfo.DownloadInfoType.CANCELED;
          if (result.getValue() != info) {
            result.setValue(info);
          }

          getOuter().notifyCallback(callback, result, true);
          LogManager.error(TAG, "down cancelled");
        }
      });
    }

    final StickerManager getOuter(){
      return StickerManager.this;
    }
  }

  public void setDataType(DataManager.DataManagerType type) {
    dataManager.selectImpl(type);
  }

  public void updateStickerPack(final StickerPack stickerPack, Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result result;

        try {
          // A null pack or one with its own seq is deleted directly.
          if(stickerPack == null || stickerPack.packSeq != 0) {
            if (dataManager.delete(stickerPack)) {
              result = new Result<>();
              result.setValue(stickerPack);
            } else {
              result = Result.EMPTY;
            }
          }
          // a pack without its own seq takes the seq of its first sticker
          else {
            // A pack with seq 0 takes the seq of its first downloaded sticker; the stickers list
            // must not be empty.
            int stickerPackSeq = stickerPack.downloadInfo.stickers.get(0).packSeq != 0 ?
                    stickerPack.downloadInfo.stickers.get(0).packSeq :  0 ;

            StickerPack pack = dataManager.getPack(stickerPackSeq);
            if(pack != null) {
              pack.packSeq = stickerPackSeq;
            }

            if(pack != null && dataManager.delete(pack)) {
              result = new Result<>();
              result.setValue(pack);
            } else {
              result = Result.EMPTY;
            }
          }
        } catch (DataManager.NotSupportedMethodException e) {
          e.printStackTrace();
          result = Result.EMPTY;
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }


  public void setDataManagerImpl(DataManager.DataManagerImpl impl) {
    dataManager.setImpl(impl);
  }

  /**
   * Returns EMPTY when the data layer does not support the query, otherwise a new Result whose
   * value may be null.
   */
  public Result<List<StickerPack>> getStickerPacks(int objectSeq, ObjectType objectType, boolean includeInactive) {
    Result result = Result.EMPTY;

    try {
      List<StickerPack> value = dataManager.getPackList(objectSeq, objectType, includeInactive);
      result = new Result<>();
      result.setValue(value);
    } catch (DataManager.NotSupportedMethodException e) {
      e.printStackTrace();
    }

    return result;
  }

  public void requestStickerPacks(final int objectSeq, final ObjectType objectType, final boolean includeInactive, final Callback<List<StickerPack>> callback) {
    post(new Runnable() {
      public void run() {
        Result<List<StickerPack>> result = getStickerPacks(objectSeq, objectType, includeInactive);
        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  public Result<StickerPack> getStickerPack(int packSeq) {
    Result result = Result.EMPTY;

    try {
      StickerPack value = dataManager.getPack(packSeq);
      result = new Result<>();
      result.setValue(value);
    } catch (DataManager.NotSupportedMethodException e) {
      e.printStackTrace();
    }

    return result;
  }

  public void requestStickerPack(final int packSeq, final Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result<StickerPack> result = getStickerPack(packSeq);
        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  public void findStickerPack(final int objectSeq, final ObjectType objectType, final boolean includeInactive, final int packSeq, final Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result<StickerPack> result = getStickerPack(packSeq);

        if(result == null || result.getValue() == null) {
          Result<List<StickerPack>> listResult = getStickerPacks(objectSeq, objectType, includeInactive);

          if(listResult != null && listResult.getValue() != null) {
            for(StickerPack pack : listResult.getValue()) {
              if (pack.packSeq == packSeq) {
                result.setValue(pack);
                break;
              }
            }
          }
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  public Result<StickerPack> getStickerPackByKey(String packCode, boolean includeInactive) {
    Result result = Result.EMPTY;

    try {
      StickerPack value = dataManager.getPackByCode(packCode, includeInactive);
      result = new Result<>();
      result.setValue(value);
    } catch (DataManager.NotSupportedMethodException e) {
      e.printStackTrace();
    }

    return result;
  }

  public void requestStickerPackByKey(final String packCode, final Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result<StickerPack> result = getStickerPackByKey(packCode, true);
        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  /**
   * Emits an error for an EMPTY result, a blank StickerPackDownInfo when no pack was found, and
   * otherwise the pack's download info.
   */
  public Observable<StickerPackDownInfo> observeStickerPack(String packCode) {
    return Observable.create(e -> requestStickerPackByKey(packCode, new StickerManager.Callback<StickerPack>() {
      @Override
      public void onResult(Result<StickerPack> result) {
        if(e.isDisposed()) {
          return;
        }

        if(result.isEmpty()) {
          e.onError(new Exception());
        } else if(!result.hasValue()) {
          e.onNext(new StickerPackDownInfo());
        } else {
          StickerPack pack = result.getValue();
          e.onNext(pack.downloadInfo);
        }
      }
    }));
  }

  public void requestStickerPackByName(final int objectSeq, final ObjectType objectType, final String packCode, final boolean includeInactive, final Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result<StickerPack> result = getStickerPackByKey(packCode, false);

        // 이름으로 다운로드 된 데이터가 없는 경우, 일단 해당하는 스티커의 packSeq를 구한다.
        if(result == null || result.getValue() == null) {
          // First looks among active packs only; if that fails and inactive packs were excluded,
          // it searches again including them.
          if(!findStickerPackInList(objectSeq, objectType, packCode, includeInactive, result)) {
            if(!includeInactive) {
              findStickerPackInList(objectSeq, objectType, packCode, true, result);
            }
          }
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  /**
   * Sets the pack on the given result object and returns whether the code was found.
   */
  private boolean findStickerPackInList(int objectSeq, ObjectType objectType, String packCode, boolean includeInactive, Result<StickerPack> result) {
    boolean found = false;
    Result<List<StickerPack>> listResult = getStickerPacks(objectSeq, objectType, includeInactive);

    // 이름으로 다운로드 된 데이터가 없는 경우, 일단 목록을 받고 스트링을 조회해서 코드에 대한 팩을 선택한다.
    if(listResult != null && listResult.getValue() != null) {
      for(StickerPack pack : listResult.getValue()) {
        if(pack.packCode.equals(packCode)) {
          result.setValue(pack);
          found = true;
          break;
        }
      }
    }

    return found;
  }
  
  public void requestSticker(final int packSeq, final int stickerSeq, final Callback<Sticker> callback) {
    post(new Runnable() {
      public void run() {
        Result<Object> result = Result.EMPTY;

        try {
          Sticker sticker = dataManager.getSticker(packSeq, stickerSeq);
          result = new Result<>();
          result.setValue(sticker);
        } catch (DataManager.NotSupportedMethodException e) {
          e.printStackTrace();
          result = Result.EMPTY;
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  public void requestStickerByKey(final String packCode, final int stickerSeq, final Callback<Sticker> callback) {
    post(new Runnable() {
      public void run() {
        Result<Object> result = Result.EMPTY;

        try {
          Sticker sticker = dataManager.getStickerByCode(packCode, stickerSeq);
          result = new Result<>();
          result.setValue(sticker);
        } catch (DataManager.NotSupportedMethodException e) {
          e.printStackTrace();
          result = Result.EMPTY;
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  /**
   * With clean false, as for progress, the callback stays registered for further events.
   */
  private void notifyCallback(final Callback callback, final Result result, final boolean clean) {
    mainHandler.post(new Runnable() {
      public void run() {
          if(clean) {
            callbacks.remove(callback);
          }
          callback.onResult(result);
      }
    });
  }

  /**
   * Keeps the callback referenced until a final notifyCallback removes it.
   */
  private void post(Runnable runnable, Callback callback) {
    callbacks.add(callback);
    dataHandler.post(runnable);
  }


  /**
   * Blocks the caller until a final event arrives. Results are delivered through the main looper,
   * so this must not be called on the main thread, or the wait would keep that delivery from
   * running.
   */
  public Result<DownloadInfo> downloadSync(StickerPack pack) {
    final Result<DownloadInfo> downloadResult = new Result<>();
    final Object lock = new Object();
    final boolean[] done = new boolean[1];

    new Thread(new DownloadRunnable(pack, new Callback<DownloadInfo>() {
      @Override
      public void onResult(Result<DownloadInfo> result) {
        if(result != null && result.getValue() != null) {
          DownloadInfo info = result.getValue();
          // PROGRESS events are ignored so that only a final state wakes the waiter.
          switch (info.type) {
            case COMPLETED:
            case CANCELED:
            case EXCEPTION:
              downloadResult.setValue(info);
              notifyWaiter();
              break;
          }
        } else {
          downloadResult.setValue(null);
          notifyWaiter();
        }
      }

      private void notifyWaiter() {
        synchronized (lock) {
          done[0] = true;
          lock.notifyAll();
        }
      }
    })).start();

    synchronized (lock) {
      try {
        while (!done[0]) {
          lock.wait();
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    return downloadResult;
  }

  public void saveStickerPack(final StickerPack stickerPack, Callback<StickerPack> callback) {
    post(new Runnable() {
      public void run() {
        Result result = Result.EMPTY;

        try {
          if(dataManager.insert(stickerPack)) {
            result = new Result<>();
            result.setValue(stickerPack);
          }
        } catch (DataManager.NotSupportedMethodException e) {
          e.printStackTrace();
          result = Result.EMPTY;
        }

        notifyCallback(callback, result, true);
      }
    }, callback);
  }

  public interface Callback<ObjectType> {
    void onResult(Result<ObjectType> o);
  }
}
