package com.naver.vapp.ui.live.scene;

import android.net.Uri;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.upload.UploadImage;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.feature.upload.util.Attendant;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.common.ImageChooserUtil2;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.exception.FailedToUploadThumbnail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * Scene step that uploads the recorded thumbnail and stores the returned image URL in
 * liveContext.shareUrl before moving on.
 */
public class UploadThumbnailImage implements Function<Object, ObservableSource<Scene>> {
    private LiveContext liveContext;

    public UploadThumbnailImage(final LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    public static UploadThumbnailImage create(LiveContext liveContext) {
        return new UploadThumbnailImage(liveContext);
    }

    private Scene onUploaded(VApi.Response response) throws Exception {
        String url = ((UploadImage) response.result).image;
        liveContext.shareUrl.setValue(url);
        return Scene.Next;
    }

    private void emitUploadError(final Observer observer) {
        observer.onError(new FailedToUploadThumbnail(liveContext));
    }

    @Override
    public ObservableSource<Scene> apply(Object scene) throws Exception {
        // Compared by reference to Uri.EMPTY, so only that exact instance skips the upload;
        // reserved broadcasts also skip it and emit Next at once.
        if (liveContext.recordedUri == Uri.EMPTY || liveContext.isReserved.getValue()) {
            return Observable.just(Scene.Next);
        }
        // The content Uri is resolved to a filesystem path first, because the multipart part needs
        // a File.
        File imageFile = new File(ImageChooserUtil2.getPath(liveContext.activity, liveContext.recordedUri));
        // The upload runs on the computation scheduler and the result is handled on the main
        // thread, so setting shareUrl is done from the UI thread.
        return ApiManager.from(VApplication.getContext())
                .getUploadService()
                .uploadImg(Attendant.createStringPart("type", "LIVE"),
                        Attendant.createFilePart("image", "image/jpeg", imageFile.getName(), imageFile))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .takeUntil(this.liveContext.broadcastFragment.lifecycle().destroyEvent())
                .map(this::onUploaded)
                .onErrorResumeNext(this::emitUploadError);
    }
}
