package tv.vlive.ui.home.chemi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChemiBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Chemi;
import tv.vlive.model.MyActivity;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.error.UnknownException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.ChemiChart;
import tv.vlive.ui.model.ChemiDescription;
import tv.vlive.ui.model.ChemiFollow;
import tv.vlive.ui.model.ChemiProfiles;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.ChemiChartViewModel;
import tv.vlive.ui.viewmodel.ChemiDescriptionViewModel;
import tv.vlive.ui.viewmodel.ChemiFollowViewModel;
import tv.vlive.ui.viewmodel.ChemiProfilesViewModel;

/**
 * Chemibeat Fragment
 * */
public class ChemiFragment extends HomeFragment {

    /**
     * Argument key read by initViews; createArguments writes the channel number under it.
     */
    public static final String CHANNEL_SEQ_KEY = "CHANNEL_SEQ";

    private int channelSeq;
    private RxContent rxContent;
    private ChannelModel channel;
    private FragmentChemiBinding binding;
    private MyActivity myActivity;

    private Chemi chemi;
    private Status status;
    private UIExceptionExecutor exceptionExecutor;
    private PresenterAdapter adapter;

    /**
     * Decides which single section follows the profile block: chart, follow prompt or description.
     */
    public enum Status {
        Following,
        UnFollowing,
        NoData,
        NotAvailable
    }

    /**
     * Builds the argument bundle this fragment expects; the number is read back in initViews and
     * must be zero or more.
     */
    public static Bundle createArguments(int channelSeq) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_SEQ_KEY, channelSeq);
        return bundle;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.sendScreenView("Chemibeat_detail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The error container is part of this binding, so the executor can only be built after
        // inflation.
        binding = FragmentChemiBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.chemiErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
        // initViews reports a missing or negative channel number to the executor; in that case
        // nothing is loaded.
        if (exceptionExecutor.getException() == null) {
            loadData();
        }
    }

    private void initViews() {
        // Presenters must be registered before any model object is added, or the adapter has no
        // view for it.
        rxContent = ApiManager.from(getActivity()).getContentService();

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(ChemiProfilesViewModel.class);
        adapter.addPresenter(ChemiChartViewModel.class);
        adapter.addPresenter(ChemiDescriptionViewModel.class);
        // The follow presenter gets this fragment so that its button can call followChannel.
        adapter.addPresenter(ChemiFollowViewModel.class, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.backImageView.setOnClickListener(view -> trackScreen());

        Bundle arguments = getArguments();
        if (arguments == null) {
            exceptionExecutor.handle(new UnknownException());
            return;
        }
        // -1 is the default when the key is absent, so absent and negative values both end as an
        // error.
        channelSeq = arguments.getInt(CHANNEL_SEQ_KEY, -1);
        if (channelSeq < 0) {
            exceptionExecutor.handle(new UnknownException());
            return;
        }
    }

    /**
     * Chain order matters: channel, then personal activity, then chemi data, then follow state,
     * each request starting after the previous one emits. Every network change emission runs the
     * whole chain again.
     */
    private void loadData() {
        binding.recyclerView.setEnabled(false);
        binding.loadingView.setVisibility(View.VISIBLE);
        disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(networkAvailable -> {
                            return ChannelManager.from(getActivity())
                                    .getCachedChannel(channelSeq)
                                    .takeUntil(lifecycle().destroyEvents());
                        })
                        .doOnNext(channelModel -> {
                            // Kept in a field because later steps and the result block read the
                            // channel instead of the emitted value.
                            channel = channelModel;
                        })
                        .doOnNext(model -> {
                            binding.titleTextView.setText(channel.getName());
                            binding.titleLayout.setBackgroundColor(Color.parseColor("#464659"));
                        })
                        .flatMap(channelModel -> {
                            return rxContent.myActivity(channelSeq)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .takeUntil(lifecycle().destroyEvents());
                        })
                        .doOnNext(myActivityResponse -> myActivity = myActivityResponse.result)
                        .flatMap(myActivityModelResponse -> {
                            return rxContent.chemi(channelSeq)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .takeUntil(lifecycle().destroyEvents());
                        })
                        .doOnNext(chemiResponse -> chemi = chemiResponse.result)
                        .doOnNext(chemiResponse -> {
                            // The loading view is hidden here as well as in the result block, so
                            // the list is usable before the follow check ends.
                            binding.recyclerView.setEnabled(true);
                            binding.loadingView.setVisibility(View.GONE);
                        })
                        .flatMap(chemiResponse -> {
                            return ChannelManager.from(getContext())
                                    .isFollowing(channelSeq)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .takeUntil(lifecycle().destroyEvents());
                        })
                        .doOnNext(isFollowing -> {
                            // Not following wins over every chemi flag; isCalc is checked before
                            // detailLevel, so an uncalculated result is NotAvailable even when
                            // detailLevel is 0.
                            if (!isFollowing) {
                                status = Status.UnFollowing;
                            } else if (!chemi.isCalc) {
                                status = Status.NotAvailable;
                            } else if (chemi.detailLevel == 0) {
                                status = Status.NoData;
                            } else {
                                status = Status.Following;
                            }
                        })
                        .subscribe(value -> {
                            // Cleared first because the chain can emit again, for example on
                            // reconnect or after following; without this the sections would pile
                            // up.
                            adapter.clear();
                            // Leading spacer of 48 above the profile block.
                            adapter.addObject(new EmptySpace(48));
                            adapter.addObject(new ChemiProfiles(status, channel, chemi, myActivity));
                            switch (status) {
                                case Following:
                                    adapter.addObject(new ChemiChart(status, channel, chemi, myActivity));
                                    break;

                                case UnFollowing:
                                    adapter.addObject(new ChemiFollow(status, channel, chemi, myActivity));
                                    break;

                                case NotAvailable:
                                case NoData:
                                    adapter.addObject(new ChemiDescription(status, channel, chemi, myActivity));
                                    break;
                            }
                            // A successful load removes any earlier error screen.
                            exceptionExecutor.clear();
                            binding.recyclerView.setEnabled(true);
                            binding.loadingView.setVisibility(View.GONE);
                        }, throwable -> {
                            exceptionExecutor.handle(throwable);
                            binding.recyclerView.setEnabled(true);
                            binding.loadingView.setVisibility(View.GONE);
                        }));
    }

    public void trackScreen() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Does nothing for Channel+ channels. On success the whole screen reloads so that status moves
     * off UnFollowing.
     */
    public void followChannel() {
        FragmentActivity activity = getActivity();
        if (!ChannelModelKt.isChannelPlus(channel)) {
            binding.recyclerView.setEnabled(false);
            binding.loadingView.setVisibility(View.VISIBLE);

            disposeOnDestroy(ChannelManager.from(activity)
                    .followWithGuide(getActivity(), channel.getChannelSeq())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(tempChannelModel -> {
                        binding.recyclerView.setEnabled(true);
                        binding.loadingView.setVisibility(View.GONE);
                        loadData();
                    }, error -> {
                        // A failed follow only shows a toast; the current sections stay as they
                        // are.
                        Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                        binding.recyclerView.setEnabled(true);
                        binding.loadingView.setVisibility(View.GONE);
                    }));
        }

    }
}
