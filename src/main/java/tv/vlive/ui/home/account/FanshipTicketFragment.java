package tv.vlive.ui.home.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentFanshipTicketBinding;
import com.naver.vapp.model.v.FanshipTicket;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.presenter.uke.MyFanshipTicketPresenter;

/**
 * Shows one event ticket with its QR code. The ticket is loaded again on pull-to-refresh.
 */
public class FanshipTicketFragment extends HomeFragment {
    public static final String EVENT_SEQ_ARG = "event_seq";
    public static final String CHANNEL_SEQ_ARG = "channel_seq";
    private FragmentFanshipTicketBinding binding;
    private RxContent contentService;
    private ZenroRex adapter;
    private int channelSeq;
    private int eventSeq;
    private UIExceptionExecutor exceptionExecutor;

    public static Bundle createArguments(int channelSeq, int eventSeq) {
        Bundle arguments = new Bundle();
        // Both values are read back in onViewCreated with a default of 0 when absent.
        arguments.putInt(EVENT_SEQ_ARG, eventSeq);
        arguments.putInt(CHANNEL_SEQ_ARG, channelSeq);
        return arguments;
    }

    private void trackScreen() {
        AnalyticsLogger.get().sendTicketScreen();
    }

    private void loadTicket() {
        // Each load gets a new holder, so a refresh cannot mix its ticket with an older load's QR
        // code.
        TicketContext context = new TicketContext();

        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .flatMap(networkAvailable -> contentService.eventTicket(eventSeq))
                .doOnNext(ticketResponse -> context.ticket = ticketResponse.result)
                .flatMap(returnTicketResponse -> contentService.eventQR(eventSeq))
                .doOnNext(bitmap -> context.ticket.qrCodeImg = bitmap)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(bitmap -> binding.loadingView.setVisibility(View.VISIBLE))
                .subscribe(
                        bitmap -> {
                            // The ticket response is not trusted to carry the channel. The value
                            // from the arguments overrides it.
                            context.ticket.channelSeq = this.channelSeq;
                            binding.loadingView.setVisibility(View.GONE);
                            binding.refreshLayout.setRefreshing(false);
                            exceptionExecutor.clear();
                            // Clearing first keeps the list at exactly one ticket after a refresh.
                            adapter.clear();
                            adapter.add(context.ticket);
                        },
                        e -> {
                            binding.loadingView.setVisibility(View.GONE);
                            binding.refreshLayout.setRefreshing(false);
                            exceptionExecutor.handle(e,true);
                        }
                )
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the overlay that CLICK_POST turned on when returning from another activity.
        binding.loadingView.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getContext()).getContentService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFanshipTicketBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no event to show, so the screen closes at once.
        if (getArguments() == null) {
            Screen.onBackPressed(getActivity());
            return;
        }

        trackScreen();
        eventSeq = getArguments().getInt(EVENT_SEQ_ARG, 0);
        channelSeq = getArguments().getInt(CHANNEL_SEQ_ARG, 0);

        binding.titleTextView.setText(getContext().getString(R.string.ticket));
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.closeIcon.setOnClickListener(view1 -> Screen.onBackPressed(getActivity()));
        // swallows clicks while the loading overlay is shown
        binding.loadingView.setOnClickListener(view1 -> {

        });
        binding.refreshLayout.attachHeaderView(null, null);
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadTicket();
        });
        adapter = new ZenroRex.Builder()
                .addPresenter(new MyFanshipTicketPresenter())
                .build();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        disposeOnDestroy(
                adapter.ofTypeEqualTo(String.class, "CLICK_POST").subscribe(
                        s -> {
                            binding.loadingView.setVisibility(View.VISIBLE);
                            // Finishes whatever activity is current, not just this fragment's
                            // host.
                            ActivityUtils.getCurrentActivity().finish();
                        }),
                adapter.ofTypeEqualTo(String.class, "CLOSE_POST").subscribe(
                        s -> {
                            binding.loadingView.setVisibility(View.GONE);
                        })
        );
        loadTicket();
    }

    /**
     * Mutable holder, filled in step by step by the loadTicket chain.
     */
    public class TicketContext {
        public FanshipTicket ticket;
    }
}
