package tv.vlive.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackPreviewOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.viewmodel.PremiumViewModel;
import tv.vlive.ui.playback.viewmodel.TimeBarViewModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.Logger;

public class PreviewOverlayFragment extends V2PlaybackBaseFragment {

    private static final Logger logger = Logger.forTag("PreviewOverlay");

    public static PreviewOverlayFragment newInstance() {
        return new PreviewOverlayFragment();
    }

    private FragmentPlaybackPreviewOverlayBinding binding;
    private TimeBarViewModel timeBarViewModel;
    private PremiumViewModel premiumViewModel;
    private PlaybackApi playbackApi3;
    private boolean resumed2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeBarViewModel = new TimeBarViewModel(getActivity(), lifecycle());
        premiumViewModel = new PremiumViewModel(getActivity(), lifecycle());
        playbackApi3 = new PlaybackApi(getActivity(), "PreviewOverlay");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_preview_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.setTimeBarViewModel(timeBarViewModel);
        final int dp6 = DimensionUtils.dpToPx(getActivity(), 6.0F);
        final int dp4 = DimensionUtils.dpToPx(getActivity(), 4.0F);
        disposeOnDestroy(getPlaybackContext().maximized
                .observeWithCurrent()
                .doOnNext(el -> {
                    if (el) {
                        binding.clickableLayout.setPadding(dp6, 0, dp6, dp4);
                    } else {
                        binding.clickableLayout.setPadding(0, 0, 0, 0);
                    }
                })
                .map(el -> el? R.drawable.play_minimize: R.drawable.play_maximize)
                .subscribe(binding.resizeButtonImage::setImageResource));
        disposeOnDestroy(RxView.clicks(binding.resizeButton)
                .subscribe(o -> getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue())));
        // Video, player-state and product changes are merged and debounced for 500 ms on the main
        // thread, so a burst of changes causes only one UI refresh. Only the trigger is used;
        // current values are re-read from the context when it fires.
        disposeOnDestroy(Observable
                .merge(
                        getPlaybackContext().video.observeWithCurrent().filter(v -> v != Null.VIDEO),
                        getPlaybackContext().playerState,
                        getPlaybackContext().product.filter(p -> p != Null.PRODUCT))
                .debounce(500L, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                .subscribe(o -> {
                    VideoModel videoModel = getPlaybackContext().getVideo();
                    ZenteMex.State state = getPlaybackContext().playerState.getValue();
                    Product product = getPlaybackContext().getProduct();
                    PlayerSource playerSource = getPlaybackContext().getPlayerSource();
                    // The product and player source may be null, but without a video or a known
                    // state nothing can be shown, so the update is skipped.
                    if (videoModel != null && state != null) {
                        updatePreviewState(videoModel, state, product, playerSource);
                    }
                }));

        // The content area consumes its own clicks so a tap on the overlay does nothing rather
        // than reaching views underneath.
        disposeOnDestroy(RxView.clicks(binding.clickableLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) {
                // Swallow clicks on the content area
            }
        }));

        disposeOnDestroy(RxView.clicks(binding.purchaseButton).subscribe(o -> premiumViewModel.playOrRent(getPlaybackApi(), false)));

        disposeOnDestroy(RxView.clicks(binding.premiumButton).subscribe(o -> premiumViewModel.rentVideo(getPlaybackApi(), true)));

        // Each change of the maximized state cancels any running text-size animation before
        // starting a new one, so two animators never write the text size at once.
        disposeOnDestroy(
                getPlaybackContext().maximized.observeWithCurrent()
                        .subscribe( el-> {
                            if (sizeAnimator != null && sizeAnimator.isRunning()) {
                                sizeAnimator.cancel();
                            }
                            // Maximizing grows the message from 14dp to 16dp, and minimizing
                            // shrinks it from 16dp to 14dp.
                            sizeAnimator = ValueAnimator.ofFloat(el? 14.f : 16.f, el ? 16.f : 14.f);
                            sizeAnimator.setDuration(250);
                            sizeAnimator.addUpdateListener(animation -> binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) animation.getAnimatedValue()));
                            sizeAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Clearing the field lets the next toggle and the destroy hook
                                    // skip an animator that has already ended.
                                    sizeAnimator = null;
                                }
                            });
                            sizeAnimator.start();

                            VideoModel videoModel = getPlaybackContext().getVideo();
                            // The premium button only follows the screen size for paid videos;
                            // with no video loaded, only the text size changes.
                            if (videoModel == null) return;
                            if (VideoModelKt.isPaidVideo(videoModel)) {
                                if (el) {
                                    animateView(binding.premiumButton, true);
                                } else {
                                    animateView(binding.premiumButton, false);
                                }
                        }
                }));
        // A refresh happens on a start only after a resume has been seen once. The first start
        // after creation does not refresh; starts after coming back do.
        lifecycle().doOnStart(() -> {
            if (resumed2) {
                premiumViewModel.subscribeOrPurchase(getPlaybackApi());
            }
        });
        lifecycle().doOnResume(() -> resumed2 = true);
        lifecycle().doOnDestroy(() -> {
            if (sizeAnimator != null && sizeAnimator.isRunning()) {
                sizeAnimator.cancel();
            }
        });
    }

    /**
     * Chooses the message, buttons, thumbnail and background for the current video and player
     * state. Preview content counts as available only when the video allows previews and a player
     * source exists.
     */
    private void updatePreviewState(
            @NonNull VideoModel video,
            @NonNull ZenteMex.State state,
            @Nullable Product product,
            @Nullable PlayerSource source) {
        boolean hasPreview = video.getVodPreviewYn() && source != null;
        int message = R.string.previewing;
        boolean showThumbnail = true;
        boolean showBackground = true;
        binding.purchaseText.setText(R.string.buy);
        if (video.getChannelPlusPublicYn()) {
            String fanship_exclusive = getString(R.string.preview_end_message);
            binding.badgeImage.setImageResource(R.drawable.badge_fanship_h_20);
            // This is used only when the activity is attached and the video lists fanship badges;
            // otherwise the generic end message stays. Finished previews and non-preview cases get
            // different texts. With two or more badges a general text is used. With exactly one
            // badge, its value is formatted into the exclusive text.
            fanship_exclusive = getActivity() != null && !ListUtils.isEmpty(video.getFanshipBadges()) ? hasPreview && (state == ZenteMex.State.FINISHED)?
                    !(ListUtils.isEmpty(video.getFanshipBadges()) || video.getFanshipBadges().size() <= 1 )? getString(R.string.fanship_preview_end_message) :
                            String.format(getString(R.string.fanship_exclusive_preview_end_message), video.getFanshipBadges().get(0)):
                    !(ListUtils.isEmpty(video.getFanshipBadges()) || video.getFanshipBadges().size() <= 1 )?getString(R.string.fanship_non_preview_end_message) :
                    String.format(getString(R.string.fanship_exclusive_non_preview_end_message), video.getFanshipBadges().get(0)) : fanship_exclusive;

            binding.messageText.setText(fanship_exclusive);
            // Fanship videos never show the premium button, and they keep the fanship badge image.
            animateView(binding.premiumButton, false);
        } else {
            if (VideoModelKt.isPaidVideo(video)) {
                boolean isMaximized = getPlaybackContext().isMaximized();
                // Paid non-fanship videos show the premium button only while maximized, which
                // matches the maximized subscriber above.
                if(isMaximized){
                    animateView(binding.premiumButton, true);
                }else{
                    animateView(binding.premiumButton, false);
                }
            } else {
                animateView(binding.premiumButton, false);
            }
            animateView(binding.badgeImage, false);

            if (video.getRentalYn()) {
                binding.messageText.setText(R.string.ea_play_next);
            } else {
                binding.messageText.setText(R.string.play_info_buy);
            }

            binding.premiumButton.setText(premiumViewModel.getRentButtonText());
            binding.premiumButton.setOnClickListener(v -> premiumViewModel.rentVideo(getPlaybackApi(), true));
        }

        logger.info("Preview: " + state + ", hasPreview=" + hasPreview);
        // IDLE with a preview hides the dark background and shows the preview label. IDLE without
        // a preview keeps the background and says no preview. While playing, paused or buffering,
        // the thumbnail and background are hidden so the video shows. FINISHED keeps both
        // thumbnail and background.
        switch (state) {
            case IDLE:
                binding.previewStatusText.setText(hasPreview ? message : R.string.preview_no);
                showBackground = !hasPreview;
                animateView(binding.progressLayout, false);
                animateView(binding.timeLayout, false);
                animateView(binding.previewLayout, hasPreview);
                break;
            case PLAYING:
            case PAUSED:
            case BUFFERING:
                binding.previewStatusText.setText(R.string.previewing);
                animateView(binding.progressLayout, true);
                animateView(binding.timeLayout, true);
                animateView(binding.previewLayout, hasPreview);
                showBackground = false;
                showThumbnail = false;
                break;
            case FINISHED:
                binding.previewStatusText.setText(R.string.preview_end);
                animateView(binding.progressLayout, false);
                animateView(binding.timeLayout, false);
                animateView(binding.previewLayout, hasPreview);
            default:
                break;
        }

        // Thumbnail load failures are swallowed, so an image error never interrupts the state
        // update.
        if (showThumbnail && ! TextUtils.isEmpty(video.getThumb())) {
            try {
                Glide.with(this)
                        .load(ImageUtil.buildImageUrl(video.getThumb(), ImageUtil.ImageType.FULL))
                        .apply(new RequestOptions().centerCrop())
                        .into(binding.thumbnailImage);
            } catch (Exception e) {
            }
        }
        animateView(binding.thumbnailImage, showThumbnail);
        animateView(binding.backgroundLayout, showBackground);
    }


    ValueAnimator sizeAnimator;
}
