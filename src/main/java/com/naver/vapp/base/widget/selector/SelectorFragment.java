package com.naver.vapp.base.widget.selector;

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
import com.naver.vapp.R;
import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.databinding.FragmentSelectorBinding;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.RxFragment;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.CommentUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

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

@Keep
public class SelectorFragment extends RxFragment {

    private static final Logger LOG = Logger.forClass(SelectorFragment.class);
    private static final float DEFAULT_ITEM_HEIGHT = 48;
    public static final float MAX_VISIBLE_ITEMS_ON_PORT = 7.5f;
    public static final float MAX_VISIBLE_ITEMS_ON_LAND = 3.5f;
    public static final int UNSET = -1;

    private FragmentSelectorBinding binding;
    private PublishSubject<Integer> indexSubject = PublishSubject.create();
    private PublishSubject<Object> touchSubject = PublishSubject.create();
    private CompositeDisposable disposeOnDestroy = new CompositeDisposable();

    private List<Item> items;
    private float itemHeight;
    private int panelHeight;
    private float maxHeight;
    private PresenterAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean hideOnTouchOutside;
    private boolean itemToCenter;
    private boolean isFanshipType;

    private boolean hideNow;
    private boolean isInPictureInPictureMode;

    @LayoutRes
    private int itemLayoutRes;

    public static final @Keep
    class Item {
        public CharSequence text;
        public CharSequence text2;
        public @StringRes
        int textResId;
        public @StringRes
        int textResId2;
        public @DrawableRes
        int imageResId;
        public @DrawableRes
        int imageResId2;
        public boolean selected;

        public Item() {
        }

        public Item(@StringRes int textResId) {
            this.textResId = textResId;
        }

        public Item(@StringRes int textResId, @DrawableRes int imageResId) {
            this.textResId = textResId;
            this.imageResId = imageResId;
        }

        @NonNull
        public static Item fromBundle(@NonNull Bundle bundle) {
            Item item = new Item();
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
         * Null input yields an immutable empty list. Callers that need to add to it must copy it
         * first.
         */
        public static List<Item> fromBundles(List<Bundle> bundles) {
            if (bundles == null) {
                return Collections.emptyList();
            }
            List<Item> list = new ArrayList<>();
            for (Bundle b : bundles) {
                list.add(fromBundle(b));
            }
            return list;
        }

        public static ArrayList<Bundle> toBundles(List<Item> items) {
            ArrayList<Bundle> list = new ArrayList<>();
            if (items == null) {
                return list;
            }
            for (Item item : items) {
                list.add(item.toBundle());
            }
            return list;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            writeToBundle(bundle);
            return bundle;
        }

        /**
         * Empty texts and zero ids are left out. fromBundle reads them back as "" and 0, so a null
         * text comes back as an empty one.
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

    @LayoutRes
    public static int guessLayout(@NonNull List<Item> items) {
        return guessLayout(items, false);
    }

    @LayoutRes
    public static int guessLayout(@NonNull List<Item> items, boolean isFanshipType) {
        boolean containsIcon = false;
        // A single item with an image switches the whole list to the icon layout.
        for (Item item : items) {
            if (item.imageResId != 0) {
                containsIcon = true;
            }
        }
        return containsIcon ? isFanshipType ? R.layout.Sf : R.layout.ti : isFanshipType ? R.layout.Tf : R.layout.ui;
    }

    private static boolean hasFragmentInActivity(FragmentActivity activity, Fragment fragment) {
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        if (!ListUtils.isEmptyOrNull(fragmentList)) {
            for (Fragment fl : fragmentList) {
                if (fl == fragment) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void show(@NonNull FragmentActivity activity, @NonNull SelectorFragment selectorFragment) {
        show(activity, R.id.vn, true, selectorFragment);
    }

    public static void show(@NonNull final FragmentActivity activity, @IdRes int containerId, boolean bringToFront, @NonNull final SelectorFragment selectorFragment) {
        // The container must exist and is forced visible. The same container is then optionally
        // raised above its siblings so the panel overlays other content.
        final ViewGroup containerView = activity.findViewById(containerId);
        if (containerView == null) {
            throw new IllegalArgumentException("containerView is missing");
        }
        if (containerView.getVisibility() != View.VISIBLE) {
            containerView.setVisibility(View.VISIBLE);
        }

        try {
            if (bringToFront) {
                activity.findViewById(containerId).bringToFront();
            }

            // replace() removes any fragment already in the container, so only one selector shows
            // there at a time. Losing state is accepted, so this can also be called after
            // onSaveInstanceState.
            activity
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerId, selectorFragment)
                    .setCustomAnimations(0, 0)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.e("FragmentTransactionError", "SelectorFragment.show", e);
        }
    }

    public static void hide(Fragment selectorFragment) {
        hide(selectorFragment, true);
    }

    // 애니메이션 없이 즉시 제거함. onStop의 퇴장 애니메이션도 생략됨
    public void hideNow() {
        hideNow = true;
        hide(this, false);
    }

    public static void hide(final Fragment selectorFragment, boolean withAnimation) {
        if (selectorFragment == null) {
            return;
        }
        final FragmentActivity activity = selectorFragment.getActivity();
        if (activity != null) {
            // Removal is skipped unless this exact instance is in the activity's fragment manager,
            // so repeated hide calls are no-ops.
            if (hasFragmentInActivity(activity, selectorFragment)) {
                int inAnim = android.R.anim.fade_in;
                int outAnim = android.R.anim.fade_out;
                // Zero resource ids mean no animation for either direction of the transaction.
                if (!withAnimation) {
                    inAnim = 0;
                    outAnim = 0;
                }
                FragmentTransaction transaction = activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(inAnim, outAnim)
                        .remove(selectorFragment);

                // If commit fails, RxActivity hosts retry with commitNowAllowingStateLoss through
                // executeSafely, tied to the activity lifecycle. Other hosts only log the failure.
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    if (activity instanceof RxActivity) {
                        executeSafely(((RxActivity) activity).lifecycle(), transaction::commitNowAllowingStateLoss);
                    } else {
                        LogManager.e("FragmentTransactionError", "SelectorFragment.hide", e);
                    }
                }
            }
        }
    }

    public void hide() {
        hide(this);
    }

    public static List<Item> makeListToTexts(int selectedIndex, @NonNull List<CharSequence> itemTitles, @Nullable List<CharSequence> subtitles) {
        List<Item> items = new ArrayList<>();
        // A subtitle list, when given, must be at least as long as itemTitles, or get(i) throws.
        for (int i = 0; i < itemTitles.size(); i++) {
            Item item = new Item();
            item.text = itemTitles.get(i);
            if (subtitles != null) {
                item.text2 = subtitles.get(i);
            }
            // A selectedIndex outside the list range, such as UNSET, leaves every item unselected.
            item.selected = selectedIndex == i;
            items.add(item);
        }
        return items;
    }

    private static Bundle newBundle(@NonNull List<Item> items, @LayoutRes int itemLayoutRes, float itemHeight, float maxHeight) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", Item.toBundles(items));
        args.putFloat("itemHeight", itemHeight);
        args.putFloat("maxHeight", maxHeight);
        if (itemLayoutRes != 0) {
            args.putInt("layoutRes", itemLayoutRes);
        }
        return args;
    }

    private static Bundle newBundle(@NonNull List<Item> items, @LayoutRes int itemLayoutRes, float itemHeight, float maxHeight, boolean isFanshipType) {
        Bundle args = newBundle(items, itemLayoutRes, itemHeight, maxHeight);
        args.putBoolean("fanship", isFanshipType);
        return args;
    }

    public static SelectorFragment newInstance(Item... items) {
        return newInstance(Arrays.asList(items));
    }

    public static SelectorFragment newInstance(@LayoutRes int itemLayoutRes, Item... items) {
        return newInstance(Arrays.asList(items), itemLayoutRes);
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items) {
        return newInstance(items, guessLayout(items), DEFAULT_ITEM_HEIGHT, 0, false);
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items, boolean isFanshipType) {
        return newInstance(items, guessLayout(items, isFanshipType), DEFAULT_ITEM_HEIGHT, 0, isFanshipType);
    }

    public static SelectorFragment newInstance(List<Item> items, @LayoutRes int itemLayoutRes) {
        return newInstance(items, itemLayoutRes, DEFAULT_ITEM_HEIGHT, 0, false);
    }

    public static SelectorFragment newInstance(int selectedIndex, boolean isFanshipType, @NonNull List<CharSequence> itemTitles) {
        return newInstance(selectedIndex, itemTitles, null, isFanshipType ? R.layout.Tf : R.layout.ui, isFanshipType);
    }

    public static SelectorFragment newInstance(int selectedIndex, @NonNull List<CharSequence> itemTitles) {
        return newInstance(selectedIndex, itemTitles, null, R.layout.ui);
    }

    public static SelectorFragment newInstance(int selectedIndex, CharSequence... itemTitles) {
        return newInstance(selectedIndex, Arrays.asList(itemTitles));
    }

    public static SelectorFragment newInstance(int selectedIndex, @NonNull List<CharSequence> itemTitles, @Nullable List<CharSequence> subtitles, @LayoutRes int itemLayoutRes) {
        if (itemLayoutRes == 0) {
            itemLayoutRes = R.layout.ui;
        }
        return newInstance(makeListToTexts(selectedIndex, itemTitles, subtitles), itemLayoutRes, DEFAULT_ITEM_HEIGHT, 0, false);
    }

    public static SelectorFragment newInstance(int selectedIndex, @NonNull List<CharSequence> itemTitles, @Nullable List<CharSequence> subtitles, @LayoutRes int itemLayoutRes, boolean isFanshipType) {
        if (itemLayoutRes == 0) {
            itemLayoutRes = R.layout.ui;
        }
        return newInstance(makeListToTexts(selectedIndex, itemTitles, subtitles), itemLayoutRes, DEFAULT_ITEM_HEIGHT, 0, isFanshipType);
    }

    public static SelectorFragment newInstance(int selectedIndex, @NonNull List<CharSequence> itemTitles, @Nullable List<CharSequence> subtitles, @LayoutRes int itemLayoutRes, float maxHeight) {
        if (itemLayoutRes == 0) {
            itemLayoutRes = R.layout.ui;
        }
        return newInstance(makeListToTexts(selectedIndex, itemTitles, subtitles), itemLayoutRes, DEFAULT_ITEM_HEIGHT, maxHeight, false);
    }

    public static SelectorFragment newInstance(@NonNull List<Item> items, @LayoutRes int itemLayoutRes, float itemHeight, float maxHeight, boolean isFanshipType) {
        Bundle args = newBundle(items, itemLayoutRes, itemHeight, maxHeight, isFanshipType);
        SelectorFragment selectorFragment = new SelectorFragment();
        selectorFragment.setArguments(args);
        return selectorFragment;
    }

    public static SelectorFragment newInstance(@NonNull List<Integer> icons, @NonNull List<CharSequence> texts) {
        List<SelectorFragment.Item> items = new ArrayList<>();
        // The texts list drives the count, so icons must have at least as many entries as texts.
        for (int i = 0; i < texts.size(); i++) {
            SelectorFragment.Item item = new SelectorFragment.Item();
            item.imageResId = icons.get(i);
            item.text = texts.get(i);
            items.add(item);
        }
        return newInstance(items, R.layout.ti);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        StringWriter s = new StringWriter();
        super.dump(prefix, fd, new PrintWriter(s), args);
        String dumpString = s.toString();
        // When the dump text contains "mIndex=-1", it is logged as a warning along with the parent
        // activity. The dump is still written to the caller's writer afterwards.
        if (dumpString.contains("mIndex=-1")) {
            LogManager.log(LogManager.LogType.WARNING, SelectorFragment.class.getSimpleName(), dumpString + ", parent: " + getActivity());
        }
        super.dump(prefix, fd, writer, args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "items" list gives an empty list, so items is non-null after this method.
            items = Item.fromBundles(bundle.getParcelableArrayList("items"));
            itemLayoutRes = bundle.getInt("layoutRes", itemLayoutRes);
            itemHeight = bundle.getFloat("itemHeight");
            maxHeight = bundle.getFloat("maxHeight");
            isFanshipType = bundle.getBoolean("fanship");
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // An unset layout, or one explicitly given as 0, falls back to the icon-based guess. That
        // guess always uses the non-fanship variant, even for fanship type.
        if (itemLayoutRes == 0) {
            itemLayoutRes = guessLayout(items);
        }
        LOG.verbose("onCreate: items=" + items);
        // When the host activity stops, the selector is removed without animation exactly once
        // (take(1)). The subscription is disposed in onDestroy, so a destroyed fragment does not
        // react.
        if (getActivity() instanceof RxActivity) {
            disposeOnDestroy.add(
                    ((RxActivity) getActivity())
                            .lifecycle()
                            .stops()
                            .take(1)
                            .subscribe(
                                    integer -> hideNow(),
                                    throwable -> LOG.error("SelectorFragment onStop hide error", throwable)
                            )
            );
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.m4, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        float maxVisibleItems = isPortrait ? MAX_VISIBLE_ITEMS_ON_PORT : MAX_VISIBLE_ITEMS_ON_LAND;
        // A fractional cap such as 7.5 shows half of the next row, which hints that the list
        // scrolls. With 3 items in portrait this is min(7.5, 3) = 3.
        float visibleItems = Math.min(maxVisibleItems, items.size());
        // Scrolling is allowed once the list reaches the visible cap or a fixed maxHeight is
        // given. In portrait, 8 items scroll and 7 do not, because the cap is 7.5.
        boolean canScrollVertically = maxVisibleItems <= items.size() || maxHeight > 0;

        binding.setColorTheme(new FanshipColorTheme(isFanshipType));

        adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(Item.class, itemLayoutRes, this));

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return canScrollVertically;
            }
        };
        final int itemOffset = DimensionUtils.dpToPx(getActivity(), 12);
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.top = itemOffset;
                } else if (pos == adapter.getItemCount() - 1) {
                    outRect.bottom = itemOffset;
                }
            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(layoutManager);

        float panelHeightInDP;
        // A positive maxHeight wins over the item-count sizing. 0, which every newInstance
        // overload except one passes, means "size by items".
        if (maxHeight > 0) {
            panelHeightInDP = maxHeight;
        } else {
            // The margin under the list shrinks when it scrolls, because the half-visible row
            // already fills that space. Example: 48dp rows, 10 items in portrait gives 48 * 7.5 +
            // 15 = 375dp.
            float bottomMargin = canScrollVertically ? 15 : 24;
            panelHeightInDP = itemHeight * visibleItems + bottomMargin;
        }
        // panelHeight is kept in pixels because onStart and onStop slide the panel by exactly this
        // distance, and scrollToCenter centres against it.
        panelHeight = DimensionUtils.dpToPx(getActivity(), panelHeightInDP);
        LOG.debug("visibleItems: " + visibleItems + ", panelHeight=" + panelHeight);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);
        constraintSet.constrainHeight(R.id.PF, panelHeight);
        constraintSet.applyTo(binding.rootLayout);

        disposeOnDestroy.add(
                RxView.touches(binding.dimView)
                        .subscribe(
                                touch -> {
                                    touchSubject.onNext(touch);
                                    // Every outside touch is emitted, whether or not it also hides
                                    // the selector.
                                    if (hideOnTouchOutside) {
                                        hide(this);
                                    }
                                }
                        )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeOnDestroy.clear();
    }

    public void setItemToCenter(boolean itemToCenter) {
        this.itemToCenter = itemToCenter;
    }

    /**
     * Emits the item's position as reported by the adapter. An item that is not in the adapter
     * gives whatever indexOf returns for a miss.
     */
    public void onItemSelected(Item item) {
        if (item != null) {
            indexSubject.onNext(adapter.indexOf(item));
        }
    }

    @Keep
    @BindingAdapter({"itemTextStyle", "isFanship"})
    public static void setTextFanshipStyle(TextView textView, boolean isSelected, boolean isFanship) {
        if (textView == null) {
            return;
        }

        // Non-fanship items use the dark-on-light colours from setTextStyle. Fanship items use
        // white text, dimmed when not selected.
        if (!isFanship) {
            setTextStyle(textView, isSelected);
            return;
        }

        CommentUtil.setTextAppearanceCompat(textView, isSelected ? R.style.t5 : R.style.u5);
        textView.setTextColor(Color.parseColor(isSelected ? "#ffffff" : "#4dffffff"));
    }

    @Keep
    @BindingAdapter({"itemTextStyle"})
    public static void setTextStyle(TextView textView, boolean selected) {
        if (textView == null) {
            return;
        }
        CommentUtil.setTextAppearanceCompat(textView, selected ? R.style.t5 : R.style.u5);
        textView.setTextColor(Color.parseColor(selected ? "#000000" : "#80000000"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is refilled on every start so that a stop/start cycle does not add the items
        // twice.
        adapter.clear();
        adapter.addAll(items);

        ObjectAnimator.ofFloat(binding.dimView, "alpha", 0, 1)
                .setDuration(250)
                .start();
        // The panel starts panelHeight pixels down and slides up to rest. onStop plays the reverse
        // unless it was dismissed by hideNow or picture-in-picture.
        ObjectAnimator.ofFloat(binding.panelLayout, "translationY", panelHeight, 0)
                .setDuration(250)
                .start();

        // Only the first item marked selected is scrolled to. When no item is selected the list
        // stays at its top.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                if (itemToCenter) {
                    scrollToCenter(i);
                } else {
                    layoutManager.scrollToPosition(i);
                }
                break;
            }
        }
    }

    public Observable<Object> outsideTouches() {
        return touchSubject;
    }

    public Observable<Integer> selects() {
        return indexSubject;
    }

    public void setHideOnTouchOutside(boolean hideOnTouchOutside) {
        this.hideOnTouchOutside = hideOnTouchOutside;
    }

    private void scrollToCenter(int position) {
        // panelHeight is in pixels, but itemHeight is the raw dp value from the arguments, so the
        // offset mixes units. With a 600px panel and 48 rows, the offset is 300 - 24 = 276.
        int offset = (int) (panelHeight / 2 - itemHeight / 2f);
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A hideNow call or picture-in-picture mode skips the exit animation, because the view is
        // being removed immediately or the window is too small to show it.
        if (!hideNow && !isInPictureInPictureMode) {
            ObjectAnimator.ofFloat(binding.dimView, "alpha", 1, 0).setDuration(250).start();
            ObjectAnimator.ofFloat(binding.panelLayout, "translationY", 0, panelHeight)
                    .setDuration(250)
                    .start();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            hideNow();
        }
    }

    /**
     * These shared instances are passed into lists as-is. Changing a field such as selected on one
     * of them affects every selector that uses it.
     */
    public static final Item SHARE = new Item(R.string.dT, R.drawable.Vr);
    public static final Item STORE = new Item(R.string.JO, R.drawable.Wr);
    public static final Item DELETE = new Item(R.string.bT, R.drawable.Kr);
    public static final Item EDIT = new Item(R.string.cT, R.drawable.Lr);
    public static final Item REPORT = new Item(R.string.QH, R.drawable.Sr);
    public static final Item REMOVED = new Item(R.string.AJ, R.drawable.Rr);
    public static final Item ABOUT = new Item(R.string.F8, R.drawable.Gr);
    public static final Item CHANNEL = new Item(R.string.g9, R.drawable.Or);
    public static final Item FANSHIP = new Item(R.string.h9, R.drawable.Mr);
    public static final Item SHORTCUT = new Item(R.string.bN, R.drawable.Xr);
    public static final Item MOVE = new Item(R.string.CD, R.drawable.Qr);
}
