package tv.vlive.ui.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentWrapSelectorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu list of the selectors which are shown at the very bottom. (non-scrolling)
 */
public class WrapSelectorFragment extends RxFragment {

    /**
     * 0 means "no fixed height": the sheet keeps its layout height and slides by its measured
     * height.
     */
    public static final float DEFAULT_MAX_HEIGHT = 0f;

    private List<SelectorFragment.Item> items;

    private PublishSubject<Integer> selectSubject = PublishSubject.create();
    private PublishSubject<Object> outsideTouchSubject = PublishSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    private FragmentWrapSelectorBinding binding;

    @LayoutRes
    private int layoutRes;

    /**
     * The maximum height is in dp and is converted to pixels wherever it is used.
     */
    private float maxHeight = DEFAULT_MAX_HEIGHT;

    // Set when hidden without animation; onStop then skips the exit animation
    private boolean hidden;

    /**
     * Items are stored in the arguments as bundles so they can be rebuilt after the fragment is
     * recreated.
     */
    public static WrapSelectorFragment create(List<SelectorFragment.Item> items,
                                              @LayoutRes int layoutRes,
                                              float maxHeight) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", SelectorFragment.Item.toBundles(items));
        args.putInt("layoutRes", layoutRes);
        args.putFloat("maxHeight", maxHeight);

        WrapSelectorFragment fragment = new WrapSelectorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Inflates one row and hands it this fragment and its item by reflection. Whichever generated
     * binding setters take a single argument of those types are used, whatever their names.
     */
    private void bindItem(int index) {
        View itemView = LayoutInflater.from(getContext()).inflate(layoutRes, binding.panel, false);

        // For binding
        ViewDataBinding dataBinding = DataBindingUtil.bind(itemView);

        Method itemSelectorMethod = null;
        Method itemMethod = null;

        for (Method method : dataBinding.getClass().getDeclaredMethods()) {
            Class<?>[] classes = method.getParameterTypes();
            // isAssignableFrom also matches setters whose parameter is a supertype of the type
            // checked.
            if (classes != null && classes.length == 1 && classes[0].isAssignableFrom(WrapSelectorFragment.class)) {
                itemSelectorMethod = method;
            }

            if (classes != null && classes.length == 1 && classes[0].isAssignableFrom(SelectorFragment.Item.class)) {
                itemMethod = method;
            }

            if (itemSelectorMethod != null && itemMethod != null) {
                break;
            }
        }

        // If the layout has no matching setter, the method stays null. The resulting exception is
        // logged, and the row is still added without bound data.
        try {
            itemSelectorMethod.invoke(dataBinding, this); // (this WrapSelectorFragment)
            itemMethod.invoke(dataBinding, items.get(index)); // (this item)
        } catch (Exception e) {
            LogManager.error("BindingReflectionError", "WrapSelectorFragment.bind", e);
        }

        binding.panel.addView(itemView);
    }

    /**
     * Removing with animation fades the fragment out, while animated == false removes it with no
     * transition.
     */
    private void hide(boolean animated) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int enterAnimResId = animated ? android.R.anim.fade_in : 0;
            int exitAnimResId = animated ? android.R.anim.fade_out : 0;
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(enterAnimResId, exitAnimResId)
                    .remove(this);
            try {
                // commitAllowingStateLoss lets removal proceed even after the state has been
                // saved, for example once the activity has stopped.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                if (activity instanceof RxActivity) {
                    // As a fallback, the removal is retried synchronously through the RxActivity
                    // lifecycle.
                    executeSafely(
                            ((RxActivity) activity).lifecycle(),
                            ft::commitNowAllowingStateLoss);
                } else {
                    LogManager.error("FragmentTransactionError", "WrapSelectorFragment.hide", e);
                }
            }
        }
    }

    private void hideNow() {
        // hidden must be set before removal so that onStop does not start an exit animation on a
        // sheet already being removed.
        hidden = true;
        hide(false);
    }

    public static WrapSelectorFragment newInstance(int selectedPosition,
                                                   List<CharSequence> texts,
                                                   List<CharSequence> subtexts,
                                                   @LayoutRes int layoutRes) {
        return newInstance(selectedPosition, texts, subtexts, layoutRes, DEFAULT_MAX_HEIGHT);
    }

    /**
     * texts and subtexts are read index by index, so subtexts must be at least as long as texts.
     * Only the item at selectedPosition is marked selected; an out-of-range position selects none.
     */
    public static WrapSelectorFragment newInstance(int selectedPosition,
                                                   List<CharSequence> texts,
                                                   List<CharSequence> subtexts,
                                                   @LayoutRes int layoutRes, float maxHeight) {
        List<SelectorFragment.Item> items = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            SelectorFragment.Item item = new SelectorFragment.Item();
            item.text = texts.get(i);
            // Each item is created fresh here and copied into the arguments by create().
            item.text2 = subtexts.get(i);
            item.selected = selectedPosition == i;
            items.add(item);
        }

        return create(items, layoutRes, maxHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            // Falls back to the current field values when a key is missing, so layoutRes stays 0
            // and maxHeight stays 0.
            items = SelectorFragment.Item.fromBundles(arguments.getParcelableArrayList("items"));
            layoutRes = arguments.getInt("layoutRes", layoutRes);
            maxHeight = arguments.getFloat("maxHeight", maxHeight);
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // Hide this fragment immediately on the activity's stop event
        if (getActivity() instanceof RxActivity) {
            // Only the first stop is taken, so the fragment is removed once, without animation,
            // when the activity stops.
            disposables.add(((RxActivity) getActivity()).lifecycle().stops().take(1L).subscribe(state -> hideNow()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wrap_selector, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }

    public void onItemSelected(SelectorFragment.Item item) {
        // onClick event of each specific view must call this.
        if (item != null) {
            // indexOf relies on the same item instance, or an equal one, being passed back. An
            // unknown item emits -1.
            selectSubject.onNext(items.indexOf(item));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Skipped after hideNow, since the fragment is then leaving without animation.
        if (!hidden) {
            ObjectAnimator.ofFloat(binding.dimView, "alpha", 1f, 0f).setDuration(250)
                    .start();
            // The slide-out distance matches the slide-in: the measured sheet height, or maxHeight
            // in dp converted to pixels.
            float translationY = maxHeight == DEFAULT_MAX_HEIGHT
                    ? binding.scrollView.getHeight()
                    : DimensionUtils.dpToPx(getActivity(), maxHeight);
            ObjectAnimator.ofFloat(binding.scrollView, "translationY", 0f, translationY).setDuration(250)
                    .start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        for (int i = 0; i < items.size(); i++) {
            bindItem(i);
        }

        // A non-zero maxHeight pins the sheet to the bottom of the parent at exactly that height.
        if (maxHeight != DEFAULT_MAX_HEIGHT) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(getActivity(), maxHeight));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            binding.scrollView.setLayoutParams(params);
        }

        // Slide the sheet in once it is laid out and the fragment resumes
        disposables.add(Observable.zip(
                RxView.globalLayouts(binding.scrollView).take(1),
                lifecycle().resumes(),
                (unit, state) -> unit)
                .subscribe(unit -> {
                    // zip pairs the first layout event with the first resume, so the entry
                    // animation runs once, with a measured height. Later resumes find no layout
                    // event left to pair and do not replay it.
                    ObjectAnimator.ofFloat(binding.dimView, "alpha", 0f, 1f).setDuration(250)
                            .start();
                    float translationY = maxHeight == DEFAULT_MAX_HEIGHT
                            ? binding.scrollView.getHeight()
                            : DimensionUtils.dpToPx(getActivity(), maxHeight);
                    ObjectAnimator.ofFloat(binding.scrollView, "translationY", translationY, 0f).setDuration(250)
                            .start();
                }));

        disposables.add(RxView.clicks(binding.dimView).subscribe(outsideTouchSubject::onNext));
    }

    /**
     * Emits once for each touch on the area outside the sheet. Closing is left to the subscriber.
     */
    public Observable<Object> outsideTouches() {
        return outsideTouchSubject;
    }

    /**
     * Emits the index of the item chosen through onItemSelected.
     */
    public Observable<Integer> selects() {
        return selectSubject;
    }
}
