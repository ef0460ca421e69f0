package tv.vlive.ui.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.upload.UploadWorker;
import tv.vlive.feature.upload.Uploader;
import tv.vlive.ui.model.UploadStatus;

@ViewModelConfig(
        layoutResId = R.layout.view_upload_status,
        modelClass = UploadStatus.class
)
public class UploadStatusViewModel extends ViewModel<UploadStatus> {

    public interface OnUploadStatusListener {
        void onStart(UploadStatus status);
        void onFinish(UploadStatus status);
        void onCancel(UploadStatus status);
    }

    /**
     * Initial values match the uploading state until the worker's current step is bound in onBind.
     */
    public final ObservableField<String> message = new ObservableField<>("");
    public final ObservableInt progress = new ObservableInt(0);
    public final ObservableInt progressMax = new ObservableInt(0);
    public final ObservableInt postVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt failVisibility = new ObservableInt(View.GONE);
    public final ObservableInt barColor = new ObservableInt(Color.parseColor("#00eefa"));
    public final ObservableInt doneVisibility = new ObservableInt(View.GONE);
    public final ObservableInt textColor = new ObservableInt(Color.parseColor("#99ffffff"));
    public final ObservableInt shareVisibility = new ObservableInt(View.GONE);

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subscriptions are kept here and cleared in onUnbind, so each bind holds only one pair.
     */
    private void observeWorker() {
        disposables.add(model.binder.getWorker().step
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindStep));
        disposables.add(model.binder.getWorker().progress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress::set));
    }

    /**
     * Every field is reset on each step, so the order steps arrive in does not matter.
     */
    private void bindStep(Uploader.Step step) {
        Log.i("UploadStatusViewModel", step.name());
        if (step == Uploader.Step.Complete) {
            message.set(getString(R.string.video_upload_bar_done));
        } else if (step == Uploader.Step.Exception) {
            message.set(getString(R.string.video_upload_bar_fail));
        } else {
            message.set(getString(R.string.video_upload_bar_uploading));
        }
        progressMax.set(0);
        // The post control hides for every step declared after Post in the enum, so reordering the
        // enum changes this.
        postVisibility.set(step.ordinal() > Uploader.Step.Post.ordinal() ? View.GONE : View.VISIBLE);
        barColor.set(Color.parseColor(step == Uploader.Step.Exception ? "#b6b6b6" : "#00eefa"));
        failVisibility.set(step == Uploader.Step.Exception ? View.VISIBLE : View.GONE);
        doneVisibility.set(step == Uploader.Step.Complete ? View.VISIBLE : View.GONE);
        textColor.set(Color.parseColor(step == Uploader.Step.Complete ? "#66000000" : "#99ffffff"));
        shareVisibility.set(step == Uploader.Step.Complete ? View.VISIBLE : View.GONE);
    }

    public String getTitle() {
        if (model.binder.getWorker() == null) {
            return "";
        }
        return model.binder.getWorker().getFilePath();
    }

    public String getSubtitle() {
        if (model.binder.getWorker() == null) {
            return "";
        }
        return model.binder.getWorker().getCustomThumbnail();
    }

    /**
     * Without a worker the initial observable values stay as declared.
     */
    @Override
    public void onBind() {
        super.onBind();
        if (model.binder.getWorker() == null) {
            return;
        }
        UploadWorker worker = this.model.binder.getWorker();
        // Seeds progress and step from the worker before subscribing, so the row is correct before
        // the first emission.
        progress.set(worker.progress.getValue());
        bindStep(worker.getStep());
        observeWorker();
    }

    @Override
    public void onUnbind() {
        disposables.clear();
        super.onUnbind();
    }

    /**
     * Opens playback only after a completed upload with a known video sequence; -1 means none.
     */
    public void openUploadedVideo(UploadStatusViewModel.OnUploadStatusListener listener) {
        if (model.binder.getWorker() == null || model.binder.getWorker().getStep() != Uploader.Step.Complete) {
            return;
        }
        int videoSeq = model.binder.getWorker().getVideoSeq();
        if (videoSeq == -1) {
            return;
        }
        VideoModel video = new VideoModel();
        video.setVideoSeq(videoSeq);
        video.setType(VideoModel.VideoType.VOD);

        Activity activity = (Activity) this.context;
        PlayerSource playerSource = PlayerSource.create(video);
        ActivityUtils.playSource(activity, playerSource);
        // The listener is told only after playback is started and must not be null here.
        listener.onStart(model);
    }
}
