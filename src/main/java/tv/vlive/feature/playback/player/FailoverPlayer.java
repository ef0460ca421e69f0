package tv.vlive.feature.playback.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.CaptionTextFormatter;

class FailoverPlayer extends DecoratablePlayer {
    private static final String TAG = "FailoverPlayer";

    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FailoverPlayer(@NonNull Context context) {
        this(new PlaybackApi(context));
    }

    public FailoverPlayer(@NonNull PlaybackApi api) {
        super(null);
        context = api.getContext();
    }

    private void scheduleFailover(boolean buffering) {
        disposables.clear();
        // Failover is considered only while buffering after playback has begun; any other state
        // cancels a pending check.
        if (!buffering || getCurrentPosition() <= 0) {
            return;
        }

        // The delay unit is seconds, so the check runs 15 s after buffering starts.
        long delay = 15;
        disposables.add(
                Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(t -> {
                    TrackInfo info = c(1);
                    // Only acts when the selected track of type 1 exists and passes A().
                    if (info != null && info.A()) {
                        CaptionTextFormatter.handleFailover(context);
                    }
                }));
    }

    @Override
    protected void b(boolean playWhenReady, NPlayer.State state) {
        scheduleFailover(state == NPlayer.State.BUFFERING);
    }

    @Override
    protected void k() {
        super.k();
        disposables.clear();
    }
}
