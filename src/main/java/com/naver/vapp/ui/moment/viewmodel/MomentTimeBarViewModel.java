package com.naver.vapp.ui.moment.viewmodel;

import android.app.Activity;
import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableLong;

import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.rx.ButteredLong;
import com.naver.vapp.ui.moment.MomentContext;
import com.naver.vapp.ui.moment.MomentSharedContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MomentTimeBarViewModel extends MomentBaseViewModel {
	public final ObservableLong positionValue = new ObservableLong(0L);
	public final ObservableLong bufferedValue = new ObservableLong(0L);
	public final ObservableLong durationValue = new ObservableLong(-1L);

	private ButteredLong positionSubject;
	private ButteredLong bufferedSubject;

	/**
	 * Casts to int, so positions above Integer.MAX_VALUE milliseconds would wrap.
	 */
	@BindingAdapter("momentCurrentPosition")
	public static void setMomentCurrentPosition(SeekBar timeBar, long currentPosition) {
		timeBar.setProgress((int) currentPosition);
	}

	@BindingAdapter("momentDuration")
	public static void setMomentDuration(SeekBar timeBar, long duration) {
		timeBar.setMax((int) duration);
	}

	private MomentModel momentModel;

	/**
	 * With no moment at this page position, nothing is subscribed and the bar keeps its initial
	 * values, duration -1.
	 */
	public MomentTimeBarViewModel(Activity activity, int currentPagePosition, RxLifecycle lifecycle) {
		super(activity, currentPagePosition, lifecycle);

		positionSubject = new ButteredLong();
		bufferedSubject = new ButteredLong();
		momentModel = MomentSharedContext.getMomentAt(currentPagePosition);
		if (momentModel == null) {
			return;
		}

		reset();
		lifecycle.onDestroy(this::reset);

		addDisposables(
				positionSubject.subscribe(x -> positionValue.set(x)),
				bufferedSubject.subscribe(x -> bufferedValue.set(x)),
				Observable.merge(context.playbackPosition, context.playerState, lifecycle.startEvents())
						.filter(event -> lifecycle.isVisible())
						.subscribe(event -> onPlaybackEvent(activity, currentPagePosition, event))
		);
	}

	/**
	 * Animation length in milliseconds for position changes; on older platforms updates jump
	 * without animation.
	 */
	private static final long updateDelay = V.Config.lollipopOrAbove ? 500L : 0L;

	private void onPlaybackEvent(Activity activity, int currentPagePosition, Object event) throws Exception {
		MomentContext.PlaybackPosition playbackPosition = MomentContext.obtain(activity, currentPagePosition).playbackPosition.getValue();
		ZenteMex.State playerState = MomentContext.obtain(activity, currentPagePosition).playerState.getValue();
		long position = playbackPosition.position;
		long bufferedPosition = playbackPosition.bufferedPosition;
		// Duration in milliseconds from the moment's second bounds, e.g. start 10, end 25 gives
		// 15000.
		long duration = (long) (momentModel.momentEndSec * 1000L - momentModel.momentStartSec * 1000L);

		// Shortened by the animation delay, e.g. 15000 becomes 14500 on lollipop or above, so the
		// animated position ends with the bar.
		duration -= updateDelay;
		// An idle player shows the start, a finished or stopped one the end of the moment
		if (playerState == ZenteMex.State.IDLE) {
			position = bufferedPosition = 0;
		}
		else if (playerState == ZenteMex.State.FINISHED || playerState == ZenteMex.State.STOPPED) {
			position = bufferedPosition = duration;
		}

		updateProgress(position, bufferedPosition, duration);
	}

	public int getDuration() {
		return (int) durationValue.get();
	}

	/**
	 * Target -1 with zero delay jumps immediately, so the next real position always differs from
	 * the target and gets animated.
	 */
	public void reset() {
		positionSubject.animateTo(-1, 0);
		bufferedSubject.animateTo(-1, 0);
		durationValue.set(-1);
	}

	public void updateProgress(long position, long bufferedPosition, long duration) {
		// Skips restarting the animation when the target has not changed, which avoids resetting
		// an animation already in flight.
		if (position != positionSubject.getTargetValue()) {
			positionSubject.animateTo(position, updateDelay);
		}
		if (bufferedPosition != bufferedSubject.getTargetValue()) {
			bufferedSubject.animateTo(bufferedPosition, updateDelay);
		}

		durationValue.set(duration);
	}
}
