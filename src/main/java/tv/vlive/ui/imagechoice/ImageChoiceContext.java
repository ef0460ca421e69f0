package tv.vlive.ui.imagechoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.support.util.ObservableValue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.upload.util.Attendant;

/**
 * Image-choice state shared by a host activity and ImageChoiceFragment. The host hands it over by
 * implementing Delegate.
 */
public class ImageChoiceContext {

    public final ObservableValue<ActivityResult> activityResult = new ObservableValue<>();
    /**
     * Empty state is "" and Uri.EMPTY, not null. clear() resets to these values, and the checks
     * below test for them.
     */
    public final ObservableValue<String> imagePath = new ObservableValue<>("");
    public final ObservableValue<Uri> imageUri = new ObservableValue<>(Uri.EMPTY);

    private final Context context;
    private final PublishSubject<Event> eventSubject = PublishSubject.create();

    public ImageChoiceContext(Context context) {
        this.context = context;
    }

    public enum Event {
        Show,
        Hide,
    }

    public enum Request {
        CAMERA(1000),
        ALBUM(1001),
        CROP(1002),
        ;

        public final int code;

        Request(int code) {
            this.code = code;
        }
    }

    public static class ActivityResult {

        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public void postEvent(Event event) {
        eventSubject.onNext(event);
    }

    public PublishSubject<Event> getEventSubject() {
        return eventSubject;
    }

    /**
     * Emits "" without a network call if no path is set or the file no longer exists. Otherwise it
     * uploads on a background scheduler and emits response.result.image on the main thread.
     */
    public Observable<String> uploadImage() {
        if (TextUtils.isEmpty(imagePath.getValue())) {
            return Observable.just("");
        }
        File image = new File(imagePath.getValue());
        if (!image.exists()) {
            return Observable.just("");
        }
        return ApiManager.from(context)
                .getUploadService()
                .uploadImg(Attendant.createTextPart("type", "LIVE"), Attendant.createFilePart("image", "image/jpeg", imagePath.getValue(), image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    return response.result.image;
                });
    }

    /**
     * Deletes both the resized upload file and the camera capture file, then resets the state.
     * Failures are swallowed so that the reset always runs.
     */
    public void clear() {
        try {
            if (!TextUtils.isEmpty(imagePath.getValue())) {
                File file = new File(imagePath.getValue());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ignored) { }
        try {
            if (imageUri.getValue() != Uri.EMPTY) {
                File file = new File(imageUri.getValue().getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ignored) { }
        // Resetting notifies observers, so the fragment hides its delete button.
        imagePath.getAndSet("");
        imageUri.getAndSet(Uri.EMPTY);
    }

    public interface Delegate {

        ImageChoiceContext getChoiceContext();

    }

}
