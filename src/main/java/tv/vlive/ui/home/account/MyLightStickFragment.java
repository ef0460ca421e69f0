package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMyLightStickBinding;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.model.v2.store.StickRight;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LightStickList;
import tv.vlive.model.Stick;
import tv.vlive.ui.error.NoMyLightStickItemException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * Shows the user's owned light sticks one per page in a horizontal snapping list, with a page
 * counter and a total count.
 */
public class MyLightStickFragment extends HomeFragment {
    private ZenroRex adapter;
    private RxContent contentService;
    private FragmentMyLightStickBinding binding;
    private volatile List<Stick> sticks = new ArrayList<>();
    private UIExceptionExecutor exceptionExecutor;

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.logScreen("My_lightstick");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiManager vapi = ApiManager.from(getActivity());
        contentService = vapi.getContentService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyLightStickBinding.inflate(inflater, container, false);
        binding.accountErrorFragment.setId(R.id.store_search_stick_error_fragment);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreen();
        loadSticks();
    }

    @Override
    public void onPrepareSelect() {
        loadSticks();
    }

    /**
     * Despite its name, this sets up the pager views, adapter and page counter; the screen logging
     * is done in onVisibilityChanged.
     */
    private void trackScreen() {
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.currentPosition.setText(String.valueOf(1));
        binding.titleTextView.setText(getContext().getString(R.string.my_lightstick));
        binding.backIcon.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        adapter = new ZenroRex.Builder().addViewModelClassOfType(Stick.class, R.layout.view_my_light_stick, StickViewModel.class).build();
        adapter.getPipe().put("entryPoint", "MyLightStick");
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Update the counter only once scrolling has settled, so it always shows the
                // 1-based position of the snapped card.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) {
                        return;
                    }
                    int position = rv.getChildAdapterPosition(snapView);
                    binding.currentPosition.setText(String.valueOf(position+1));
                }
            }
        });
    }

    private void loadSticks() {
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .flatMap(available-> fetchLightStickIds())
                .flatMap(ids -> fetchLightSticks(ids))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(it -> binding.loadingView.setVisibility(View.VISIBLE))
                .subscribe(result -> {
                    // Cleared before the empty check, so an empty reload removes cards left from a
                    // previous load.
                    adapter.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    if (ListUtils.isEmpty(result)) {
                        exceptionExecutor.handle(new NoMyLightStickItemException());
                        return;
                    }
                    adapter.addAll(result);
                    binding.accountErrorFragment.setVisibility(View.GONE);
                    binding.totalCount.setText(String.valueOf(result.size()));
                    exceptionExecutor.clear();
                }, error -> {
                    binding.loadingView.setVisibility(View.GONE);
                    // Errors with a cause, and network errors, are shown as they are. Anything
                    // else is presented as having no light sticks.
                    if (error.getCause() != null || error instanceof NoNetworkException) {
                        exceptionExecutor.handle(error);
                        return;
                    }
                    exceptionExecutor.handle(new NoMyLightStickItemException());
                }));
    }

    private Observable<String> fetchLightStickIds() {
        return contentService.myLightStick()
                .map(response -> response.results)
                .flatMap(stickRightList -> {
                    // a reload starts from a new list instead of appending to the previous one
                    List<Stick> loaded = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    for (StickRight stickRight : stickRightList) {
                        // Only the last entry of allRights is kept for each product, and a product
                        // with no rights is dropped entirely.
                        int latestRightIndex = stickRight.allRights.size() - 1;
                        if (latestRightIndex >= 0) {
                            ids.add(stickRight.productId);
                            ProductRight latestRight = stickRight.allRights.get(latestRightIndex);
                            Stick stick = new Stick();
                            stick.productId = stickRight.productId;
                            stick.right = latestRight;
                            loaded.add(stick);
                        }
                    }
                    sticks = loaded;
                    // IDs are sent as one comma-separated string, for example "a,b,c".
                    return Observable.just(TextUtils.join(",", ids));
                });
    }

    private Observable<List<Stick>> fetchLightSticks(String ids) {
        return contentService.lightSticksByProductId(ids).map(response -> response.result.lightstickList)
                .flatMap(list -> {
                    // Copies title and image onto the locally built sticks by productId. The list
                    // order and membership come from the rights response, so sticks the second
                    // call did not return keep no title or image.
                    List<Stick> current = sticks;
                    for (Stick lightStick : list) {
                        for (Stick stick : current) {
                            if (lightStick.productId.equals(stick.productId)) {
                                stick.title = lightStick.title;
                                stick.image = lightStick.image;
                            }
                        }
                    }
                    return Observable.just(current);
                });
    }
}
