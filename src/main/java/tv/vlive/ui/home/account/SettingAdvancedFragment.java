package tv.vlive.ui.home.account;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentSettingAdvancedBinding;
import com.naver.vapp.push.PushHelper;
import com.naver.vapp.setting.VSettings;

import tv.vlive.ui.home.HomeFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.support.VerticalSpaceDecoration;

/**
 * Settings screen for push replacement: a registration row and an alternatives row whose activated
 * state mirrors the stored replacement flag.
 */
public class SettingAdvancedFragment extends HomeFragment {

    private FragmentSettingAdvancedBinding binding;
    private PresenterAdapter adapter;

    /**
     * Static bridge so the nested Runnable in SettingAdvancedFragment$4 can reach the private
     * toggleReplacement.
     */
    static void access$2800(SettingAdvancedFragment fragment, View view) {
        fragment.toggleReplacement(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingAdvancedBinding.inflate(inflater, container, false);
        // Adds 12 of vertical spacing between rows; the header spacing comes from the EmptySpace
        // item added in onViewCreated.
        binding.recyclerView.addItemDecoration(new VerticalSpaceDecoration(getContext(), 12.0F, 0.0F));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(RegistrationItem.class, R.layout.view_advanced_setting_registration_item, this));
        adapter.addPresenter(new ViewModelPresenter(AlternativesItem.class, R.layout.view_advanced_setting_alternatives_item, AlternativesItemViewModel.class, this));
        binding.backButton.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });
        // Leading 48 of empty space leaves room for the header that setupScrollHeader slides away.
        adapter.addObject(new EmptySpace(48.0F));
        adapter.addObject(new RegistrationItem());
        adapter.addObject(new AlternativesItem());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Posted so the layout pass has run and the first and last visible positions are real when
        // the header logic checks them.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                setupScrollHeader();
            }
        });
    }

    /**
     * Resets the push service, then toasts and rebinds the list on the UI thread.
     */
    final void showPushUpdateDone() {
        updatePushStatus(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), R.string.push_update_done, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The new value is the inverse of the view's activated state, so the row must have been bound
     * before the click for the toggle to be correct.
     */
    private void toggleReplacement(final View view) {
        VSettings.setReplacementEnabled(!view.isActivated());
        updatePushStatus(new Runnable() {
            @Override
            public void run() {
                if (VSettings.isReplacementEnabled() ==true) {
                    Toast.makeText(getContext(), R.string.replacement_on, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.replacement_off, Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the spinner until the push service reports back. When the report is not the first one,
     * registration is refreshed too. The callback runs only while the fragment still has an
     * activity; otherwise it is dropped.
     */
    private void updatePushStatus(final Runnable runnable) {
        binding.progress.setVisibility(View.VISIBLE);
        PushHelper.resetPushService(new PushHelper.PushStatusChangeListener() {
            @Override public void onStatusChanged(boolean first) {
                binding.progress.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();

                if (!first) {
                    PushHelper.updatePushRegistration(true);
                }
                if (runnable != null) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(runnable);
                    }
                }
            }
        });
    }

    /**
     * Only when the list overflows the screen does the header scroll away. If every item fits
     * (first is 0 and last is total - 1) or the list is empty, overscroll is turned off instead.
     */
    private void setupScrollHeader() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager)binding.recyclerView.getLayoutManager());
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int total = binding.recyclerView.getAdapter().getItemCount();
        if (total != 0
                && !(first == 0 && last == total - 1)) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int headerOffset = 0;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                    if (layoutManager == null || layoutManager.getItemCount() == 0 || binding.header == null) {
                        return;
                    }
                    int headerHeight = binding.header.getMeasuredHeight();
                    // The offset is clamped to the range 0..headerHeight. With a header of 120 px,
                    // a scroll of dy 50 from offset 100 stops at 120, hiding the header fully;
                    // scrolling back up reveals it again.
                    int offset = headerOffset + dy;
                    if (offset < 0) {
                        offset = 0;
                    }
                    if (offset > headerHeight) {
                        offset = headerHeight;
                    }
                    binding.header.setTranslationY(-offset);
                    headerOffset = offset;
                }

            });

        } else {
            binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private static class RegistrationItem extends ViewModel {

    }

    public static class AlternativesItem {

        /**
         * A logged-out user always sees replacement as off, whatever the stored setting says.
         */
        public boolean isReplacementEnabled() {
            if (!LoginManager.isLoggedIn()) {
                return false;
            }
            return VSettings.isReplacementEnabled();
        }
    }

    public static class AlternativesItemViewModel extends ViewModel<AlternativesItem> {

        @Override
        public void onBind() {
            super.onBind();
            view.findViewById(R.id.alternative).setActivated(model.isReplacementEnabled());
        }
    }


}
