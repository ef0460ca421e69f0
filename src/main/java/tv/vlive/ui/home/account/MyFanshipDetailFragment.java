package tv.vlive.ui.home.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMyFanshipDetailBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.delivery.DeliveryInputFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.MyFanshipDetailPage;
import tv.vlive.ui.support.PaginatedLoader;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Detail list for one fanship product of the kind given by PageType. MyFanshipDetailPage builds
 * its adapter, loader and items.
 */
public class MyFanshipDetailFragment extends HomeFragment {
    public static final String CHANNEL_SEQ_KEY = "channel_seq";
    private static final String PRODUCT_SEQ_KEY = "product_seq";
    private static final String FANSHIP_NAME_KEY = "fanship_name";
    private static final String DETAIL_PAGE_TYPE_KEY = "detail_page_type";

    private FragmentMyFanshipDetailBinding binding;
    private UIExceptionExecutor exceptionExecutor;
    private MyFanshipDetailPage detailPage;

    private ZenroRex adapter;
    private PaginatedLoader loader;
    private int channelSeq;
    private int productSeq;
    private String fanshipName;
    private PageType pageType;

    public enum PageType {
        EVENT, PRE_SALE_TICKET, WELCOME_KIT
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyFanshipDetailBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a page type the screen cannot be built, so it closes at once.
        if (getArguments() == null || getArguments().getSerializable(DETAIL_PAGE_TYPE_KEY) == null) {
            Screen.onBackPressed(getActivity());
        } else {
            setUpContent();
            loadPage();
        }
    }

    @Override
    public void onPrepareSelect() {
        loadPage();
    }

    private void subscribeEvents() {
        // These subscriptions are disposed when the fragment is destroyed. A "CLOSE_POST" string
        // on the app-wide bus, or from the adapter, hides the post overlay. A delivery input event
        // reloads the page.
        disposeOnDestroy(
                RxBus.get(VApplication.getAppContext())
                        .filter(object -> object instanceof String && ((String) object).equalsIgnoreCase("CLOSE_POST"))
                        .subscribe(object -> {
                            binding.loadingView.setVisibility(View.GONE);
                        }, Functions.emptyConsumer()),
                RxBus.get(VApplication.getAppContext())
                        .ofType(DeliveryInputFragment.DeliveryInputEvent.class)
                        .subscribe(object -> {
                            loadPage();
                        }, Functions.emptyConsumer()),
                adapter.ofTypeEqualTo(String.class, "CLICK_POST")
                        .subscribe(object -> {
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }),
                adapter.ofTypeEqualTo(String.class, "CLOSE_POST")
                        .subscribe(object -> {
                            binding.loadingView.setVisibility(View.GONE);
                        })
        );
    }

    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        binding.refreshHeader.setRefresh(false);
    }

    private void setUpContent() {
        readArguments();
        setUpList();
        setUpHeader();
        subscribeEvents();
    }

    private void setUpList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        detailPage = new MyFanshipDetailPage(getContext(), productSeq, channelSeq, pageType);
        adapter = detailPage.createAdapter();
        loader = detailPage.createLoader(adapter, layoutManager);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        if (loader != null) {
            binding.recyclerView.addOnScrollListener(loader);
        }
    }

    private void setUpHeader() {
        binding.titleTextView.setText(detailPage.title);
        // swallows clicks so they do not reach the views below the overlay
        binding.loadingView.setOnClickListener(view -> {
        });
        binding.backIcon.setVisibility(View.VISIBLE);
        binding.backIcon.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        binding.refreshLayout.setOnRefreshListener(this::loadPage);
        binding.refreshLayout.attachHeaderView(binding.refreshHeader, null);
        if (TextUtils.isEmpty(fanshipName)) {
            binding.fanshipNameLayout.setVisibility(View.GONE);
            binding.fanshipNameText.setVisibility(View.GONE);
        } else {
            binding.fanshipNameLayout.setVisibility(View.VISIBLE);
            binding.fanshipNameText.setText(fanshipName);
        }
    }

    /**
     * Each load clears the list and resets the loader, then repopulates from the first page.
     * Refresh, reselection and delivery events therefore never append duplicates.
     */
    private void loadPage() {
        disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .doOnNext(available -> clearList())
                        .flatMap(networkAvailable -> (Observable<?>) detailPage.observeItems(adapter, loader))
                        .subscribe(o -> {
                            hideLoading();
                            exceptionExecutor.clear();
                        }
                        , (Throwable o) -> {
                            hideLoading();
                            // Losing access closes the screen after a toast, instead of showing an
                            // error view.
                            if (o instanceof AccessDeniedException) {
                                ToastUtil.showShortResourceToast(getContext(), R.string.error_entry_noti);
                                Screen.onBackPressed(ActivityUtils.getCurrentActivity());
                            } else {
                                exceptionExecutor.handle(o, true);
                            }
                        }));
    }

    public static Bundle createArguments(PageType pageType, int produceSeq, int channelSeq, String fanshipName) {
        Bundle args = new Bundle();
        args.putSerializable(DETAIL_PAGE_TYPE_KEY, pageType);
        args.putInt(PRODUCT_SEQ_KEY, produceSeq);
        args.putInt(CHANNEL_SEQ_KEY, channelSeq);
        args.putString(FANSHIP_NAME_KEY, fanshipName);
        return args;
    }

    private void clearList() {
        if (adapter != null) {
            adapter.clear();
        }
        if (loader != null) {
            loader.reset();
        }
    }

    private void readArguments() {
        pageType = (PageType) getArguments().getSerializable(DETAIL_PAGE_TYPE_KEY);
        // -1 marks a missing sequence argument.
        productSeq = getArguments().getInt(PRODUCT_SEQ_KEY, -1);
        channelSeq = getArguments().getInt(CHANNEL_SEQ_KEY, -1);
        fanshipName = getArguments().getString(FANSHIP_NAME_KEY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides any post overlay that is still open when a started activity returns.
        binding.loadingView.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
