package com.naver.vapp.uploader.broadcast;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fans upload events out to two kinds of listener: global observers get every event for every
 * file, and per-file observers get only events for the file they are keyed under. Global observers
 * are always notified before per-file ones.
 */
public class VideoUploadBroadcaster {

    private ArrayList<VideoUploadObserver> globalObservers = new ArrayList<>();
    /**
     * Keyed by VideoUploadFile, so lookups depend on that class's equals and hashCode. Lists are
     * not synchronized, so notify and remove must run on one thread.
     */
    private HashMap<VideoUploadFile, ArrayList<VideoUploadObserver>> fileObservers = new HashMap<>();

    public void addObserver(@NonNull VideoUploadObserver observer) {
        globalObservers.add(observer);
    }

    public void addObserver(@NonNull VideoUploadObserver observer, @NonNull VideoUploadFile uploadFile) {
        ArrayList<VideoUploadObserver> observers = fileObservers.get(uploadFile);
        if (observers == null) {
            observers = new ArrayList<>();
            fileObservers.put(uploadFile, observers);
        }
        observers.add(observer);
    }

    /**
     * Removes only the first entry that is the same instance as the observer (identity, not
     * equals). An unknown file or observer is a no-op, and an emptied list stays in the map.
     */
    public void removeObserver(@NonNull VideoUploadObserver observer, @NonNull VideoUploadFile uploadFile) {
        ArrayList<VideoUploadObserver> observers = fileObservers.get(uploadFile);
        if (observers == null) {
            return;
        }

        for (int i = 0; i < observers.size(); i++) {
            VideoUploadObserver registered = observers.get(i);

            // Compares by reference, so an equal but distinct observer object is not removed.
            if (registered == observer) {
                observers.remove(i);
                break;
            }
        }

        // The list was changed in place, so this put only rewrites the same entry.
        fileObservers.put(uploadFile, observers);
    }

    public void notifyPause(@NonNull VideoUploadFile file) {
        // Iterates the live list, so an observer that adds or removes itself from inside the
        // callback throws ConcurrentModificationException.
        for (VideoUploadObserver observer : globalObservers) {
            observer.onPause(file);
        }

        // A file with no registered observers has no entry, so null here just means global
        // observers only.
        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onPause(file);
            }
        }
    }

    public void notifyCancel(@NonNull VideoUploadFile file) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onCancel(file);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onCancel(file);
            }
        }
    }

    public void notifyResume(@NonNull VideoUploadFile file) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onResume(file);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onResume(file);
            }
        }
    }

    /**
     * Values are passed through unchanged, with no check that uploaded is at most total.
     */
    public void notifyProgress(@NonNull VideoUploadFile file, long uploaded, long total, float bytesPerSec) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onProgress(file, uploaded, total, bytesPerSec);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onProgress(file, uploaded, total, bytesPerSec);
            }
        }
    }

    public void notifyError(@NonNull VideoUploadFile file, int errorCode) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onError(file, errorCode);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onError(file, errorCode);
            }
        }
    }

    /**
     * Only response.videoInfo is forwarded, so a null videoInfo reaches observers as is.
     */
    public void notifyVideoInfo(@NonNull VideoUploadFile file, @NonNull VideoUploadLogoResponse response) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onVideoInfo(file, response.videoInfo);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onVideoInfo(file, response.videoInfo);
            }
        }
    }

    public void notifyProcessProgress(@NonNull VideoUploadFile file, @NonNull VideoUploadProcessWhen when, int progress, int total) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onProcessProgress(file, when, progress, total);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onProcessProgress(file, when, progress, total);
            }
        }
    }

    public void notifyProcessChanged(@NonNull VideoUploadFile file, @NonNull VideoUploadProcessWhen when) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onProcessChanged(file, when);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onProcessChanged(file, when);
            }
        }
    }

    public void notifyReady(@NonNull VideoUploadFile file) {
        for (VideoUploadObserver observer : globalObservers) {
            observer.onReady(file);
        }

        ArrayList<VideoUploadObserver> observers = fileObservers.get(file);
        if (observers != null) {
            for (VideoUploadObserver observer : observers) {
                observer.onReady(file);
            }
        }
    }
}
