package tv.vlive.ui.live.scene;

import android.net.Uri;

import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.upload.util.Attendant;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.exception.FailedToUploadThumbnail;

/**
 * Scene that uploads the local image and stores the returned image URL as the share URL. Without
 * an image it goes straight to Next.
 */
public class UploadThumbnailImage implements Function<Object, ObservableSource<Scene>> {
    private LiveContext context;

    public UploadThumbnailImage(LiveContext context) {
        this.context = context;
    }

    public static UploadThumbnailImage create(LiveContext context) {
        return new UploadThumbnailImage(context);
    }

    @Override
    public ObservableSource<Scene> apply(Object o) throws Exception {
        // Uri.EMPTY marks "no image"; this is a reference comparison against that shared constant.
        if (context.localVideoUri.getValue() == Uri.EMPTY) {
            return Observable.just(Scene.Next);
        }
        Uri uri = context.localVideoUri.getValue();
        // The URI string is used directly as a file path.
        File file = new File(uri.toString());

        return ApiManager.from(VApplication.getContext())
                .getUploadService()
                .uploadImg(
                        Attendant.createTextPart("type", "LIVE"),
                        Attendant.createFilePart("image", "image/jpeg", uri.toString(),
                                file))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(context.activity.lifecycle().destroyed())
                .map(response -> {
                    context.shareUrl.setValue(response.result.image);
                    return Scene.Next;
                })
                .onErrorResumeNext(observer -> {
                    observer.onError(new FailedToUploadThumbnail(context));
                });
    }
}
