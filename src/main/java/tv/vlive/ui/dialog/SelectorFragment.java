/*
 * Shows a list of Item rows in a panel over a dimmed view and reports which row was picked. The
 * static factories turn items, a row layout, a row height and an optional maximum height into the
 * fragment's argument Bundle, and onCreate rebuilds them from it. onViewCreated creates the
 * adapter, layout manager and panel height, and onStart later fills the adapter, animates the
 * panel in and scrolls to the first selected row, so these calls rely on that order. Row picks
 * come out of selects() as adapter indices and taps on the dimmed view come out of
 * outsideTouches(). The static show and hide helpers run the fragment transactions and log rather
 * than throw when a commit fails.
 */
package tv.vlive.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentSelectorBinding;
import com.naver.vapp.model.v.comment.CommentUtil;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.util.Logger;

@Keep
public class SelectorFragment extends RxFragment {

    private static final Logger LOG = Logger.create(SelectorFragment.class);

    public static final int UNSET = -1;

    /**
     * Shared static presets; Item fields are public and mutable, so changing one of these changes
     * it for every caller that uses it.
     */
    public static final Item SHARE = new Item(R.string.verb_share, R.drawable.layer_share);

    public static final Item STORE = new Item(R.string.store, R.drawable.layer_store);

    public static final Item DELETE = new Item(R.string.verb_delete, R.drawable.layer_delete);

    public static final Item EDIT = new Item(R.string.verb_edit, R.drawable.layer_edit);

    public static final Item REPORT = new Item(R.string.report, R.drawable.layer_report);

    public static final Item REMOVED = new Item(R.string.save_remove, R.drawable.layer_remove);

    public static final Item ABOUT = new Item(R.string.channel_about_click, R.drawable.layer_about);

    public static final Item CHANNEL = new Item(R.string.channel_profile_button_basic, R.drawable.layer_home);

    public static final Item FANSHIP = new Item(R.string.channel_profile_button_fanship, R.drawable.layer_fanhome);

    public static final Item SHORTCUT = new Item(R.string.short_cut_widget_add, R.drawable.layer_widget);

    public static final Item MOVE = new Item(R.string.post_change_title, R.drawable.layer_move_post);

    /**
     * In dp: onViewCreated multiplies it by the visible row count and converts the result with
     * dpToPx.
     */
    private static final float DEFAULT_ITEM_HEIGHT = 48f;

    /**
     * Fractional counts leave part of a row showing; e.g. 3.5 rows of 48dp give a list area of
     * 168dp.
     */
    public static final float MAX_VISIBLE_ITEMS_ON_LAND = 3.5f;

    public static final float MAX_VISIBLE_ITEMS_ON_PORT = 7.5f;

    @LayoutRes
    public static int guessLayout(@NonNull List<Item> items) {
        return guessLayout(items, false);
    }

    @LayoutRes
    public static int guessLayout(@NonNull List<Item> items, boolean isFanshipType) {
        boolean hasImages = false;
        boolean hasTexts = false;
        for (Item item : items) {
            hasImages |= item.imageResId != 0;
            hasTexts |= item.selected;
        }
        if (hasImages) {
            return isFanshipType ? R.layout.view_fanship_selector_item_icon_and_text : R.layout.view_selector_item_icon_and_text;
        } else {
            return isFanshipType ? R.layout.view_fanship_selector_item_with_check : R.layout.view_selector_item_text_with_check;
        }
    }

    /**
     * Scans the activity's fragment manager by identity; returns false when that list is null or
     * empty.
     */
    private static boolean hasFragmentInActivity(FragmentActivity activity, Fragment fragment) {

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (!ListUtils.isEmpty(fragments)) {
            for (Fragment inActivity : fragments) {
                if (inActivity == fragment) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void hide(Fragment fragment) {
        hide(fragment, true);
    }

    /**
     * Returns quietly when the fragment is null, detached from an activity or not in the
     * activity's fragment manager, so calling hide twice is harmless.
     */
    public static void hide(Fragment fragment, boolean withAnimation) {
        if (fragment == null) {
            return;
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!hasFragmentInActivity(activity, fragment)) {
            return;
        }

        int enterAnim = android.R.anim.fade_in;
        int exitAnim = android.R.anim.fade_out;
        if (!withAnimation) {
            // Zero animation resources mean the removal runs with no enter or exit animation.
            enterAnim = exitAnim = 0;
        }

        final FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .remove(fragment);
        // When the normal commit throws, an RxActivity gets a second attempt with an immediate
        // commit run through executeSafely with the activity lifecycle; any other activity only
        // logs the error.
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            if (activity instanceof RxActivity) {
                final RxActivity rxActivity = (RxActivity) activity;
                RxFragment.executeSafely(rxActivity.lifecycle(), fragmentTransaction::commitNowAllowingStateLoss);
            } else {
                LogManager.error("FragmentTransactionError", "SelectorFragment.hide", e);
            }
        }
    }

    /**
     * Builds one Item per entry of texts. When texts2 is given it must have at least as many
     * entries, because it is read at the same index. Only the item at selectedIndex is marked
     * selected, so -1 marks none.
     */
    public static List<Item> makeListToTexts(
            int selectedIndex,
            @NonNull List<CharSequence> texts,
            @Nullable List<CharSequence> texts2) {
        final List<Item> items = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            final Item item = new Item();
            item.text = texts.get(i);
            if (texts2 != null) {
                item.text2 = texts2.get(i);
            }
            item.selected = selectedIndex == i;
            items.add(item);
        }
        return items;
    }

    /**
     * A layoutRes of 0 is left out of the Bundle, and onCreate then falls back to guessLayout.
     */
    private static Bundle newBundle(@NonNull List<Item> items, @LayoutRes int layoutRes, float itemHeight, float maxHeight) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", Item.toBundles(items));
        bundle.putFloat("itemHeight", itemHeight);
        bundle.putFloat("maxHeight", maxHeight);
        if (layoutRes != 0) {
            bundle.putInt("layoutRes", layoutRes);
        }
        return bundle;
    }

    private static Bundle newBundle(@NonNull List<Item> items, @LayoutRes int layoutRes, float itemHeight, float maxHeight, boolean isFanshipType) {
        Bundle bundle = newBundle(items, layoutRes, itemHeight, maxHeight);
        bundle.putBoolean("fanship", isFanshipType);
        return bundle;
    }

    public static SelectorFragment newInstance(Item... items) {
        return newInstance(Arrays.asList(items));
    }

    /**
     * Uses the default row height and a maxHeight of 0, which makes the panel height follow the
     * row count.
     */
    public static SelectorFragment newInstance(@LayoutRes int layoutRes, Item... items) {
        return newInstance(Arrays.asList(items), layoutRes, DEFAULT_ITEM_HEIGHT, 0f, false);
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items, @LayoutRes int layoutRes, float itemHeight, float maxHeight, boolean isFanshipType) {
        Bundle bundle = newBundle(items, layoutRes, itemHeight, maxHeight, isFanshipType);
        final SelectorFragment fragment = new SelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items) {
        return newInstance(items, guessLayout(items), DEFAULT_ITEM_HEIGHT, 0f, false);
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items, boolean isFanshipType) {
        return newInstance(items, guessLayout(items, isFanshipType), DEFAULT_ITEM_HEIGHT, 0f, isFanshipType);
    }

    /**
     * Pairs each text with the image at the same index, so imageResIds needs at least texts.size()
     * entries; always uses the icon-and-text layout.
     */
    public static SelectorFragment newInstance(@NonNull List<Integer> imageResIds, @NonNull List<CharSequence> texts) {
        final List<Item> items = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            final Item item = new Item();
            item.imageResId = imageResIds.get(i);
            item.text = texts.get(i);
            items.add(item);
        }
        return newInstance(items, R.layout.view_selector_item_icon_and_text, DEFAULT_ITEM_HEIGHT, 0, false);
    }

    public static SelectorFragment newInstance(int selectedIndex, CharSequence... options) {
        return newInstance(selectedIndex, Arrays.asList(options));
    }

    /**
     * Text-only rows with a check mark, with the row at selectedIndex marked selected.
     */
    public static SelectorFragment newInstance(int selectedIndex, @NonNull List<CharSequence> texts) {
        return newInstance(selectedIndex, texts, null, R.layout.view_selector_item_text_with_check);
    }

    public static SelectorFragment newInstance(int selectedIndex, boolean isFanshipType, @NonNull List<CharSequence> texts) {
        return newInstance(selectedIndex, texts, null,
                isFanshipType ? R.layout.view_fanship_selector_item_with_check : R.layout.view_selector_item_text_with_check,
                isFanshipType);
    }

    /**
     * A layoutRes of 0 falls back to the text layout with a check mark before the items are built.
     */
    public static SelectorFragment newInstance(int selectedIndex,
                                               @NonNull List<CharSequence> texts,
                                               @Nullable List<CharSequence> texts2,
                                               @LayoutRes int layoutRes) {
        if (layoutRes == 0) {
            layoutRes = R.layout.view_selector_item_text_with_check;
        }
        final List<Item> items = makeListToTexts(selectedIndex, texts, texts2);
        return newInstance(items, layoutRes, DEFAULT_ITEM_HEIGHT, 0f, false);
    }

    public static SelectorFragment newInstance(int selectedIndex,
                                               @NonNull List<CharSequence> texts,
                                               @Nullable List<CharSequence> texts2,
                                               @LayoutRes int layoutRes,
                                               boolean isFanshipType) {
        if (layoutRes == 0) {
            layoutRes = R.layout.view_selector_item_text_with_check;
        }
        final List<Item> items = makeListToTexts(selectedIndex, texts, texts2);
        return newInstance(items, layoutRes, DEFAULT_ITEM_HEIGHT, 0f, isFanshipType);
    }

    /**
     * A positive maxHeight overrides the panel height computed from the row count and makes the
     * list scrollable.
     */
    public static SelectorFragment newInstance(int selectedIndex,
                                               @NonNull List<CharSequence> texts,
                                               @Nullable List<CharSequence> texts2,
                                               @LayoutRes int layoutRes,
                                               float maxHeight) {
        if (layoutRes == 0) {
            layoutRes = R.layout.view_selector_item_text_with_check;
        }
        final List<Item> items = makeListToTexts(selectedIndex, texts, texts2);
        return newInstance(items, layoutRes, DEFAULT_ITEM_HEIGHT, maxHeight, false);
    }

    /**
     * Uses panelHeight, which onViewCreated sets; e.g. panelHeight 400 and itemHeight 48 give an
     * offset of 400/2 - 48/2 = 176 from the list's top.
     */
    private void scrollToCenter(int index) {
        int offset = (int) (panelHeight / 2 - itemHeight / 2);
        layoutManager.scrollToPositionWithOffset(index, offset);
    }

    /**
     * For non-fanship rows this defers to setTextStyle; fanship rows use the same medium or
     * regular weight but white text, with a translucent white when unchecked.
     */
    @Keep
    @BindingAdapter({"itemTextStyle", "isFanship"})
    public static void setTextFanshipStyle(TextView textView, boolean isChecked, boolean isFanship){
        if(textView == null){
            return;
        }
        if(!isFanship){
            setTextStyle(textView, isChecked);
            return;
        }

        CommentUtil.setTextAppearanceCompat(textView, isChecked ? R.style.RobotoMedium : R.style.RobotoRegular);
        textView.setTextColor(Color.parseColor(isChecked ? "#ffffff" : "#4dffffff"));
    }

    @Keep
    @BindingAdapter("itemTextStyle")
    public static void setTextStyle(TextView textView, boolean isChecked){
        if(textView == null){
            return;
        }
        CommentUtil.setTextAppearanceCompat(textView, isChecked ? R.style.RobotoMedium : R.style.RobotoRegular);
        textView.setTextColor(Color.parseColor(isChecked ? "#000000" : "#80000000"));
    }

    @Keep
    public static final class Item {

        public CharSequence text;

        public CharSequence text2;

        @StringRes
        public int textResId;

        @StringRes
        public int textResId2;

        @DrawableRes
        public int imageResId;

        @DrawableRes
        public int imageResId2;

        public boolean selected;

        public Item() {
        }

        /**
         * Missing keys fall back to an empty text and zero ids. Because writeToBundle omits empty
         * text, a null text comes back as an empty string after the round trip.
         */
        public static Item fromBundle(@NonNull Bundle bundle) {
            final Item item = new Item();
            item.text = bundle.getCharSequence("item.text", "");
            item.text2 = bundle.getCharSequence("item.text2", "");
            item.textResId = bundle.getInt("item.textResId", 0);
            item.textResId2 = bundle.getInt("item.textResId2", 0);
            item.imageResId = bundle.getInt("item.imageResId", 0);
            item.imageResId2 = bundle.getInt("item.imageResId2", 0);
            item.selected = bundle.getBoolean("item.selected", false);
            return item;
        }

        /**
         * A null list yields an empty immutable list. onCreate only reads it, so the items == null
         * fallback does not apply in that case.
         */
        public static List<Item> fromBundles(List<Bundle> bundles) {
            if (bundles == null) {
                return Collections.emptyList();
            }
            final List<Item> items = new ArrayList<>();
            for (Bundle bundle : bundles) {
                items.add(fromBundle(bundle));
            }
            return items;
        }

        public Item(@StringRes int textResId, @DrawableRes int imageResId) {
            this.textResId = textResId;
            this.imageResId = imageResId;
        }

        public static ArrayList<Bundle> toBundles(List<Item> items) {
            final ArrayList<Bundle> bundles = new ArrayList<>();
            if (items == null) {
                return bundles;
            }
            for (Item item : items) {
                bundles.add(item.toBundle());
            }
            return bundles;
        }

        public Bundle toBundle() {
            final Bundle bundle = new Bundle();
            writeToBundle(bundle);
            return bundle;
        }

        /**
         * Empty texts and zero ids are skipped, but selected is always written.
         */
        public void writeToBundle(@NonNull Bundle bundle) {
            if (text != null && text.length() > 0) {
                bundle.putCharSequence("item.text", text);
            }
            if (text2 != null && text2.length() > 0) {
                bundle.putCharSequence("item.text2", text2);
            }
            if (textResId != 0) {
                bundle.putInt("item.textResId", textResId);
            }
            if (textResId2 != 0) {
                bundle.putInt("item.textResId2", textResId2);
            }
            if (imageResId != 0) {
                bundle.putInt("item.imageResId", imageResId);
            }
            if (imageResId2 != 0) {
                bundle.putInt("item.imageResId2", imageResId2);
            }
            bundle.putBoolean("item.selected", selected);
        }
    }

    /**
     * Carries picked rows as adapter indices. Being a PublishSubject, it reaches only subscribers
     * present when a row is picked, so selects() should be subscribed before the fragment is
     * shown.
     */
    private PublishSubject<Integer> indexSubject = PublishSubject.create();

    private PublishSubject<Object> touchSubject = PublishSubject.create();

    private CompositeDisposable disposeOnDestroy = new CompositeDisposable();

    private FragmentSelectorBinding binding;

    private List<Item> items;

    @LayoutRes
    private int itemLayoutRes;

    private float itemHeight;

    private float maxHeight;

    private PresenterAdapter adapter;

    /**
     * False by default, so a tap on the dimmed view is only reported and does not close the panel
     * until setHideOnTouchOutside(true) is called.
     */
    private boolean hideOnTouchOutside;

    /**
     * Set by hideNow() so that onStop skips the closing animation.
     */
    private boolean hideNow;

    /**
     * Panel height in pixels, set in onViewCreated and reused by the open and close animations and
     * by scrollToCenter.
     */
    private int panelHeight;

    private LinearLayoutManager layoutManager;

    private boolean isFanshipType;

    private boolean itemToCenter;

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        StringWriter stringWriter = new StringWriter();
        super.dump(prefix, fd, new PrintWriter(stringWriter), args);
        String dump = stringWriter.toString();
        // Reports the fragment state as a warning when the dump shows an unset index
        if (dump.contains("mIndex=-1")) {
            LogManager.log(LogManager.LogType.WARNING, SelectorFragment.class.getSimpleName(), dump + ", parent: " + getActivity());
        }
        super.dump(prefix,fd,writer,args);
    }

    /**
     * Removes the fragment without animation and marks it so the stop animation is skipped too.
     */
    public void hideNow() {
        hideNow = true;
        hide(this, false);
    }

    /**
     * Restores the settings written by newBundle, falling back to guessLayout when no layout was
     * stored. Inside an RxActivity, the first stop of the host activity removes this fragment at
     * once, so it does not survive the activity going to the background.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Returns null when the key is absent, and fromBundles then yields an empty list.
            items = Item.fromBundles(args.getParcelableArrayList("items"));
            itemLayoutRes = args.getInt("layoutRes", itemLayoutRes);
            itemHeight = args.getFloat("itemHeight");
            maxHeight = args.getFloat("maxHeight");
            isFanshipType = args.getBoolean("fanship");
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        if (itemLayoutRes == 0) {
            itemLayoutRes = guessLayout(items);
        }
        LOG.verbose("onCreate: items=" + items);

        if (getActivity() instanceof RxActivity) {
            final RxActivity activity = (RxActivity) getActivity();
            disposeOnDestroy.add(activity.lifecycle()
                    .stops()
                    .take(1L)
                    .subscribe(
                            it -> {
                                hideNow();
                            },
                            error -> {
                                LOG.error("SelectorFragment onStop hide error", error);
                            }));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selector, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super so the stop subscription stays alive through the whole lifecycle up to
        // destruction.
        disposeOnDestroy.clear();
    }

    /**
     * Reports the row's position in the adapter rather than in items; a null item is ignored.
     */
    public void onItemSelected(Item item) {
        if (item == null) {
            return;
        }
        indexSubject.onNext(adapter.indexOf(item));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing before refilling keeps rows from being duplicated when the fragment starts
        // again after a stop.
        adapter.clear();
        adapter.addAll(items);

        ObjectAnimator.ofFloat(binding.dimView, "alpha", 0f, 1f).setDuration(250L).start();
        // The panel slides up from panelHeight below its resting place while the dim view fades
        // in, both over 250 ms.
        ObjectAnimator.ofFloat(binding.panelLayout, "translationY", panelHeight, 0f).setDuration(250L).start();

        // Only the first selected item is scrolled to; with none selected, the list keeps its
        // current position.
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.selected) {
                if (itemToCenter) {
                    scrollToCenter(i);
                } else {
                    layoutManager.scrollToPosition(i);
                }
                break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After hideNow the fragment is already being removed without animation, so the reverse
        // slide is not started.
        if (hideNow) {
            return;
        }
        ObjectAnimator.ofFloat(binding.dimView, "alpha", 1f, 0f).setDuration(250L).start();
        ObjectAnimator.ofFloat(binding.panelLayout, "translationY", 0f, panelHeight).setDuration(250L).start();
    }

    /**
     * Visible rows are the smaller of the orientation's maximum and the item count, and the list
     * scrolls only when the maximum is at most the count or maxHeight is set. With 48dp rows in
     * portrait, 10 items give 7.5 rows, scrolling and 7.5 × 48 + 15 = 375dp; 3 items give no
     * scrolling and 3 × 48 + 24 = 168dp; 7 items stay unscrollable because 7.5 > 7. In landscape,
     * 4 items already scroll (3.5 ≤ 4).
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final float visibleItems;
        boolean portait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        float maxVisible = portait ? MAX_VISIBLE_ITEMS_ON_PORT : MAX_VISIBLE_ITEMS_ON_LAND;
        if (maxVisible < items.size()) {
            visibleItems = maxVisible;
        } else {
            visibleItems = items.size();
        }
        final boolean scrollable = (maxVisible <= items.size() || maxHeight > 0);
        binding.setColorTheme(new FanshipColorTheme(isFanshipType));
        adapter = new PresenterAdapter();
        // The presenter is given this fragment, so the row layout can reach its members such as
        // onItemSelected.
        adapter.addPresenter(new BindingPresenter(Item.class, itemLayoutRes, this));
        // Vertical scrolling follows the scrollable flag captured above, so short lists cannot be
        // dragged.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        };

        // Pads the top of the first row and the bottom of the last row by 12dp. A single-row list
        // gets only the top padding, because position 0 is checked first.
        final int padding = DimensionUtils.dpToPx(getActivity(), 12);
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = padding;
                } else if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(layoutManager);
        binding.setLifecycle(lifecycle());

        // The height is computed in dp and converted to pixels, then forced onto the panel through
        // a ConstraintSet cloned from the root layout.
        float height = maxHeight > 0 ? maxHeight : (visibleItems * itemHeight + (scrollable ? 15f : 24f));
        panelHeight = DimensionUtils.dpToPx(getActivity(), height);
        LOG.info("visibleItems: " + visibleItems + ", panelHeight=" + panelHeight);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);
        constraintSet.constrainHeight(R.id.panel, panelHeight);
        constraintSet.applyTo(binding.rootLayout);

        // Every tap on the dimmed view is reported to outsideTouches(); the panel closes with
        // animation only while hideOnTouchOutside is set.
        disposeOnDestroy.add(RxView.clicks(binding.dimView)
                .subscribe(object -> {
                    touchSubject.onNext(object);
                    if (hideOnTouchOutside) {
                        hide(this);
                    }
                }));
    }

    /**
     * Removes this fragment with the default fade animations through the static helper.
     */
    public void hide() {
        hide((Fragment) this);
    }

    public Observable<Object> outsideTouches() {
        return touchSubject;
    }

    /**
     * Emits adapter indices of picked rows; the fragment stays open after a pick unless the caller
     * hides it.
     */
    public Observable<Integer> selects() {
        return indexSubject;
    }

    /**
     * Read at tap time, so it can be changed at any point while the fragment is shown.
     */
    public void setHideOnTouchOutside(boolean hideOnTouchOutside) {
        this.hideOnTouchOutside = hideOnTouchOutside;
    }

    /**
     * Uses the activity's front overlay container and raises it above its siblings.
     */
    public static void show(@NonNull HomeActivity activity, @NonNull SelectorFragment fragment) {
        show(activity, R.id.front_overlay, true, fragment);
    }

    /**
     * The replace swaps out whatever fragment is already in the container. The commit allows state
     * loss, and any exception is logged and not rethrown, so the fragment may silently not appear.
     */
    public static void show(
            @NonNull RxActivity activity,
            @IdRes int container,
            boolean frontView,
            @NonNull SelectorFragment fragment) {
        try {
            if (frontView) {
                activity.findViewById(container).bringToFront();
            }
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(container, fragment)
                    .setCustomAnimations(0, 0)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "SelectorFragment.show", e);
        }
    }

    /**
     * Read in onStart, so it has to be set before the fragment starts to affect the initial
     * scroll.
     */
    public void setItemToCenter(boolean itemToCenter) {
        this.itemToCenter = itemToCenter;
    }
}
