package tv.vlive.ui.playback.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackCoachmarkOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.PlaybackDebug;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

public class CoachMarkOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger logger = Logger.create(CoachMarkOverlayFragment.class);
    private static final String momentKey = "MOMENT";
    private static final CoachMark[] coachMarks = {
            new CoachMark(momentKey, VideoModelKt::isSupportMoment),
    };

    private FragmentPlaybackCoachmarkOverlayBinding binding;
    private final LinkedList<String> pendingMarks = new LinkedList<>();

    /**
     * Shared by every instance and cached on first use, so the context passed to later calls is
     * ignored once it is set.
     */
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // A null context falls back to the application context from V, so the static helpers
            // can be called without an activity.
            context = context == null ? V.getContext() : context;
            prefs = context.getSharedPreferences("tv.vlive.ui.playback.component.CoachMarkOverlay", 0);
        }
        return prefs;
    }

    /**
     * Returns true only once the key has been stored as shown; an unknown key reads as not shown.
     */
    private static boolean isShown(Context context, String key) {
        // the debug option makes every coach mark show again
        if (PlaybackDebug.showCoachMark.isEnabled(context)) {
            return false;
        }
        return getPrefs(context).getBoolean(key, false);
    }

    private static void markShown(Context context, String key) {
        getPrefs(context).edit().putBoolean(key, true).apply();
    }

    private float dpToPx(int dp) {
        return DimensionUtils.pxToDp(getActivity(), dp);
    }

    public static CoachMarkOverlayFragment newInstance() {
        return new CoachMarkOverlayFragment();
    }

    @Override
    public boolean isPlaybackAllowed() {
        // Returns true only while the overlay is visible, and hides it as it does so. Hiding it
        // first lets playback go ahead once the user has seen the mark.
        if (getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY)) {
            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoModel video = getPlaybackContext().getVideo();
        // Builds the queue once, in the order of coachMarks, so later preference changes do not
        // add marks to an open overlay.
        for (CoachMark mark : coachMarks) {
            if (mark.isApplicable(video) && !isShown(getRxActivity(), mark.key)) {
                pendingMarks.add(mark.key);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_playback_coachmark_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.balloonTail.setAlpha(0f);
        binding.balloonBody.setAlpha(0f);

        // Any tap on the overlay moves to the next mark. After the last one, the same tap hides
        // the overlay.
        binding.coachmarkOverlay.setOnClickListener(it -> showNextCoachMark());

        if (getPlaybackContext().isNormalMode()) {
            startCoachMarks();

        } else {
            // Outside normal mode, waits until picture-in-picture or speed changes settle for one
            // second in normal mode, then starts once. take(1) keeps repeated changes from
            // starting the marks twice.
            disposeOnDestroy(Observable.merge(getPlaybackContext().pictureInPictureState,
                    getPlaybackContext().playbackSpeed)
                    .map(it -> getPlaybackContext().isNormalMode())
                    .debounce(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                    .filter(normalMode -> normalMode)
                    .take(1)
                    .subscribe(x -> startCoachMarks()));
        }
    }

    private void startCoachMarks() {
        if (!getPlaybackContext().isNormalMode()) {
            return;
        }

        // Once the marks are showing, leaving normal mode hides the whole overlay instead of
        // keeping the balloon over a picture-in-picture or changed-speed view.
        disposeOnDestroy(Observable.merge(getPlaybackContext().pictureInPictureState,
                getPlaybackContext().playbackSpeed.observeWithCurrent())
                .filter(it -> !getPlaybackContext().isNormalMode())
                .take(1)
                .subscribe(it -> getPlaybackContext().hideComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY)));

        showNextCoachMark();
    }

    private void showNextCoachMark() {
        logger.verbose("showNextCoachMark: " + getPlaybackContext().isNormalMode());
        // Taps made while not in normal mode are ignored and leave the queue untouched.
        if (!getPlaybackContext().isNormalMode()) {
            return;
        }

        if (pendingMarks.isEmpty()) {
            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);

        } else {
            String key = pendingMarks.poll();
            logger.debug("show " + key);
            // Recorded as shown when it is taken off the queue, before it is drawn, so a mark is
            // never shown twice even if the user leaves at once.
            markShown(getActivity(), key);

            if (momentKey.equals(key)) {
                showBalloon(R.string.play_coachmark_update, key);
            }
        }
    }

    /**
     * Uses the video from the shared playback context, so the answer follows whatever video that
     * context currently holds.
     */
    public static boolean isCoachMarkPending(Context context) {
        return needsCoachMark(context, V2PlaybackContext.getInstance(context).getVideo());
    }

    /**
     * True if at least one mark applies to the video and has not been recorded as shown. It
     * matches the test onCreate uses to fill the queue.
     */
    public static boolean needsCoachMark(Context context, VideoModel video) {
        for (CoachMark mark : coachMarks) {
            if (mark.isApplicable(video) && !isShown(context, mark.key)) {
                return true;
            }
        }
        return false;
    }

    private void showBalloon(int id, String key) {
        binding.balloonText.setText(id);

        View root = ViewUtils.findActivityView(getRxActivity(), R.id.playback_ui_layer);
        View more = ViewUtils.findActivityView(getRxActivity(),
                R.id.playback_ui_layer,
                R.id.playback_menu,
                R.id.playback_more_icon);

        Rect rect = new Rect();

        if (more != null) {
            // Offsets are relative to the playback UI layer, so the rectangle and the margins
            // below share root's coordinates.
            int left = ViewUtils.getLeftOffset(more, root);
            int top = ViewUtils.getTopOffset(more, root);

            rect.set(left,
                    top,
                    left + more.getWidth(),
                    top + more.getHeight());

        } else {
            // fallback position when the more icon is not found
            int left = dimensionToPixels(278);
            int top = dimensionToPixels(19);
            int size = dimensionToPixels(20);
            rect.set(left, top, left + size, top + size);
        }

        ConstraintSet cs = new ConstraintSet();
        cs.clone(binding.coachmarkOverlay);

        // The tail's right margin lines its right edge up with the icon's right edge. For example,
        // with a 1080 px root and rect.right at 1000, the margin is 80 px.
        int right = root.getWidth() - rect.right;
        cs.setMargin(R.id.balloon_tail, ConstraintSet.TOP, rect.bottom + dimensionToPixels(9));
        cs.setMargin(R.id.balloon_tail, ConstraintSet.RIGHT, right);
        cs.setMargin(R.id.balloon_tail, ConstraintSet.END, right);

        // When the icon sits within 20 dp of the right edge, the body uses a 5 dp inset instead of
        // 15 dp so the tail stays under the body.
        if (right < dimensionToPixels(20)) {
            cs.setMargin(R.id.balloon_body, ConstraintSet.RIGHT, dimensionToPixels(5));
            cs.setMargin(R.id.balloon_body, ConstraintSet.END, dimensionToPixels(5));
        } else {
            cs.setMargin(R.id.balloon_body, ConstraintSet.RIGHT, dimensionToPixels(15));
            cs.setMargin(R.id.balloon_body, ConstraintSet.END, dimensionToPixels(15));
        }

        // Margins are applied before the fade-in, so the balloon never appears at its old
        // position.
        cs.applyTo(binding.coachmarkOverlay);
        AnimationUtils.animateAlpha(binding.balloonTail, 1f, 250);
        AnimationUtils.animateAlpha(binding.balloonBody, 1f, 250);
    }

    private static class CoachMark {

        final String key;
        Predicate<VideoModel> predicate;

        CoachMark(String key, Predicate<VideoModel> predicate) {
            this.key = key;
            this.predicate = predicate;
        }

        boolean isApplicable(VideoModel video) {
            // A mark with no predicate applies to every video. A predicate that throws counts as
            // not applicable, so a bad video model never shows the mark.
            if (predicate != null) {
                try {
                    return predicate.test(video);
                } catch (Exception e) {
                    return false;
                }
            }
            return true;
        }

    }
}
