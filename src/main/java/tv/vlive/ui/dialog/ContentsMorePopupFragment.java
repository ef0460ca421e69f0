package tv.vlive.ui.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.Presenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentContentsMorePopupBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.naver.vapp.shared.V;
import tv.vlive.model.Post;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.model.ContentsTypeModel;
import tv.vlive.ui.viewmodel.ContentMorePopupViewModel;
import tv.vlive.util.gson.GsonUtil;

/**
 * Bottom popup listing actions for a video, playlist or post. The content slides up on the first
 * start. Each event from RxView.e on the background view removes the fragment.
 */
public class ContentsMorePopupFragment extends HomeFragment {
    /**
     * Type codes passed to ContentsTypeModel. The values are not contiguous: 3 to 5 are unused.
     */
    public static final int TYPE_VIDEO_MODEL = 0;
    public static final int TYPE_PLAYLIST_MODEL = 1;
    public static final int TYPE_BOARD_MODEL = 2;
    public static final int TYPE_MOMENT_MODEL = 6;
    public static final int TYPE_COMMON_MODEL = 7;
    public List<ContentsTypeModel> contentsModels = new ArrayList<>();
    protected static final long ANIMATION_DURATION = 250L;
    private FragmentContentsMorePopupBinding binding;
    private PresenterAdapter adapter;
    private LinearLayoutManager layoutManager;
    public Object tag;
    private ContentsType contentsType;
    private boolean isFanship;
    private boolean isHiddenByStop;

    public enum ContentsType {
        VIDEO,
        PLAYLIST,
        BOARD
    }

    public static ContentsMorePopupFragment newInstance(ContentsType contentsType, VideoModel video) {
        return newInstance(contentsType, video, false);
    }

    /**
     * Parses the "video" JSON again on every call. Null arguments give a new empty VideoModel, not
     * null.
     */
    public VideoModel getVideo(Bundle args) {
        if (args != null) {
            String json = args.getString("video");
            return GsonUtil.fromJson(json, VideoModel.class);
        } else {
            return new VideoModel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Rows are built only when "type" is present. valueOf throws IllegalArgumentException
            // for a name that is not a ContentsType constant.
            if (!TextUtils.isEmpty(getArguments().getString("type"))) {
                ContentsType type = contentsType = ContentsType.valueOf(getArguments().getString("type"));
                switch (type) {
                    case VIDEO:
                        // The TYPE_COMMON_MODEL row is added only when the config flag, the stored
                        // preference and the video's moment support all agree. The add order here
                        // is the display order.
                        if (V.Config.MOMENT_ENABLED && V.Preference.MOMENT_ENABLED.get(getActivity())) {
                            if (VideoModelKt.isSupportMoment(getVideo(getArguments()))) {
                                contentsModels.add(new ContentsTypeModel(TYPE_COMMON_MODEL, getVideo(getArguments())));
                            }
                        }
                        contentsModels.add(new ContentsTypeModel(TYPE_MOMENT_MODEL, getVideo(getArguments())));
                        contentsModels.add(new ContentsTypeModel(TYPE_VIDEO_MODEL, getVideo(getArguments())));
                        break;
                    case BOARD:
                        contentsModels.add(new ContentsTypeModel(TYPE_VIDEO_MODEL, getPost(getArguments())));
                        contentsModels.add(new ContentsTypeModel(TYPE_BOARD_MODEL, getPost(getArguments())));
                        contentsModels.add(new ContentsTypeModel(TYPE_PLAYLIST_MODEL, getPost(getArguments())));
                        break;
                    case PLAYLIST:
                        contentsModels.add(new ContentsTypeModel(TYPE_MOMENT_MODEL, getVideo(getArguments())));
                        contentsModels.add(new ContentsTypeModel(TYPE_VIDEO_MODEL, getVideo(getArguments())));
                        break;
                    default:
                        contentsModels.add(new ContentsTypeModel(TYPE_VIDEO_MODEL, getVideo(getArguments())));
                        break;
                }
            }
            // Defaults to false when the argument is absent.
            isFanship = getArguments().getBoolean("isFanship", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContentsMorePopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A start that follows onStop does not replay the slide-in. It removes the popup instead
        // and clears the flag.
        if (isHiddenByStop) {
            trackScreen();
            isHiddenByStop = false;
            return;
        }
        // Height can still be 0 before the first layout pass, so a third of the screen is used.
        // For example, a 1920px screen starts the content 640px below its place.
        int height = binding.contentLayout.getHeight();
        if (height <= 0) height = DeviceInfoUtil.getScreenHeightPixels() / 3;
        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", height, 0)
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    @Override
    public void onStop() {
        super.onStop();
        int height = binding.contentLayout.getHeight();
        // Slides the content down by its own height. The flag set below makes the next onStart
        // remove the fragment.
        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", 0, height)
                .setDuration(ANIMATION_DURATION)
                .start();
        isHiddenByStop = true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        binding.contentLayout.setBackgroundColor(FanshipColor.getBgColor2(getActivity(), isFanship));

        // The adapter starts with no presenters. The one content presenter is added below.
        Presenter[] presenters = new Presenter[0];
        adapter = new PresenterAdapter(presenters);

        FragmentActivity activity = getActivity();
        layoutManager = new LinearLayoutManager(activity);

        int resId = isFanship ? R.layout.view_contents_more_popup_fanship_item : R.layout.view_contents_more_popup_item;
        ViewModelPresenter contentPresenter = new ViewModelPresenter(ContentsTypeModel.class, resId, ContentMorePopupViewModel.class);
        // Item view models receive this fragment as their parameter.
        contentPresenter.setParameter(this);
        adapter.addPresenter(contentPresenter);

        disposeOnDestroy(RxView.clicks(binding.backgroundView)
                .subscribe(v -> {
                    trackScreen();
                }));

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Rows appear in the order onCreate added them to contentsModels.
        for (ContentsTypeModel contentsType : contentsModels) {
            adapter.addObject(contentsType);
        }
    }

    /**
     * Removes this fragment with a fade. commitAllowingStateLoss lets this run even after state
     * was saved. requireNonNull throws when the fragment is detached.
     */
    public void trackScreen() {
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * The video travels as JSON under "video", with the ContentsType name under "type".
     */
    public static ContentsMorePopupFragment newInstance(ContentsType contentsType, VideoModel video, boolean isFanship) {
        ContentsMorePopupFragment fragment = new ContentsMorePopupFragment();
        String json = GsonUtil.toJson(video);
        Bundle args = new Bundle();
        args.putString("video", json);
        args.putString("type", contentsType.name());
        args.putBoolean("isFanship", isFanship);
        fragment.setArguments(args);
        return fragment;
    }

    public static ContentsMorePopupFragment newPostInstance(Post post) {
        ContentsMorePopupFragment fragment = new ContentsMorePopupFragment();
        String json = GsonUtil.toJson(post);
        Bundle args = new Bundle();
        args.putString("post", json);
        args.putString("type", ContentsType.BOARD.name());
        fragment.setArguments(args);
        return fragment;
    }

    public Post getPost(Bundle args) {
        if (args != null) {
            String json = args.getString("post");
            return GsonUtil.fromJson(json, Post.class);
        } else {
            return new Post();
        }
    }
}
