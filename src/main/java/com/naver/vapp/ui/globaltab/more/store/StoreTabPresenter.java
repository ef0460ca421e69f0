package com.naver.vapp.ui.globaltab.more.store;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStoreTabBinding;
import com.naver.vapp.model.store.main.Tab;

/**
 * Four-tab header for the store screen; the model's tab code decides which tab is highlighted, and
 * membership is the fallback for any other code.
 */
public class StoreTabPresenter extends StubPresenter<StubStoreTabBinding, StoreTabPresenter.Model> {

    public interface Listener {
        void onTabSelected(Tab.Code tab);
    }

    public static class Model {
        public Tab.Code tab;

        public Model(Tab.Code tab) {
            this.tab = tab;
        }

        public Tab.Code getTab() {
            return tab;
        }
    }

    /**
     * Same base colour as the selected one with 0x66 alpha, about 40 percent opacity, so
     * unselected tabs look dimmed.
     */
    @ColorInt
    private static int defaultColor = Color.parseColor("#66434354");
    @ColorInt
    private static int selectedColor = Color.parseColor("#434354");
    private Listener listener;

    public StoreTabPresenter(Listener listener) {
        super(StoreTabPresenter.Model.class);
        this.listener = listener;
    }

    /**
     * The four per-tab handlers all defer to onTabClick, which tells tabs apart by the clicked
     * view.
     */
    private void onMembershipClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                                   final StoreTabPresenter.Model model,
                                   View view) {
        onTabClick(viewHolder, model, view);
    }

    private void onVliveplusClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                                  final StoreTabPresenter.Model model,
                                  View view) {
        onTabClick(viewHolder, model, view);
    }

    private void onLightStickClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                                   final StoreTabPresenter.Model model,
                                   View view) {
        onTabClick(viewHolder, model, view);
    }

    private void onStickerClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                                final StoreTabPresenter.Model model,
                                View view) {
        onTabClick(viewHolder, model, view);
    }

    /**
     * Resets every tab first so only the newly selected one ends up highlighted; skipping the
     * reset would leave the old tab coloured.
     */
    private void updateTabs(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                            final StoreTabPresenter.Model model) {
        // reset the tab text colors
        viewHolder.binder.fanshipTextView.setTextColor(defaultColor);
        viewHolder.binder.vliveTextView.setTextColor(defaultColor);
        viewHolder.binder.stickerTextView.setTextColor(defaultColor);
        viewHolder.binder.stickTextView.setTextColor(defaultColor);

        // hide the tab indicator views
        viewHolder.binder.fanshipBottomView.setVisibility(View.GONE);
        viewHolder.binder.vliveBottomView.setVisibility(View.GONE);
        viewHolder.binder.stickBottomView.setVisibility(View.GONE);
        viewHolder.binder.stickerBottomView.setVisibility(View.GONE);

        View targetTab = null;

        if (model.tab == Tab.Code.VLIVE_PLUS) {
            viewHolder.binder.vliveTextView.setTextColor(selectedColor);
            viewHolder.binder.vliveBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.vliveTextView;
        } else if (model.tab == Tab.Code.STICKER) {
            viewHolder.binder.stickerTextView.setTextColor(selectedColor);
            viewHolder.binder.stickerBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.stickerTextView;
        } else if (model.tab == Tab.Code.LIGHT_STICK) {
            viewHolder.binder.stickTextView.setTextColor(selectedColor);
            viewHolder.binder.stickBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.stickTextView;
        } else {
            viewHolder.binder.fanshipTextView.setTextColor(selectedColor);
            viewHolder.binder.fanshipBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.fanshipTextView;
        }

        // Brings the selected tab fully into view, scrolling only when it is clipped on the left
        // or right.
        int scrollX = viewHolder.binder.storeTabScrollView.getScrollX();
        int scrollWidth = viewHolder.binder.storeTabScrollView.getMeasuredWidth();

        // scroll tab layout
        int tabLeft = targetTab.getLeft();
        int tabRight = targetTab.getRight();
        // Tab starts left of the visible area: align its left edge to the scroll start.
        if (scrollX > tabLeft) {
            viewHolder.binder.storeTabScrollView.smoothScrollTo(tabLeft, 0);
        } else if (scrollX + scrollWidth < tabRight) {
            viewHolder.binder.storeTabScrollView.smoothScrollTo(tabRight - scrollWidth, 0);
        }
    }

    /**
     * Maps the clicked view to a code; an unknown view leaves selected null, which is passed on
     * and then shown as membership.
     */
    private void onTabClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                            final StoreTabPresenter.Model model,
                            View view) {

        // get the selected tab code
        Tab.Code selected = null;
        if (view.equals(viewHolder.binder.fanshipTextView)) {
            selected = Tab.Code.MEMBERSHIP;
        } else if (view.equals(viewHolder.binder.vliveTextView)) {
            selected = Tab.Code.VLIVE_PLUS;
        } else if (view.equals(viewHolder.binder.stickerTextView)) {
            selected = Tab.Code.STICKER;
        } else if (view.equals(viewHolder.binder.stickTextView)) {
            selected = Tab.Code.LIGHT_STICK;
        }

        // The listener hears the new code before the model and the views are updated.
        listener.onTabSelected(selected);
        model.tab = selected;

        updateTabs(viewHolder, model);
    }

    private void expandToFullWidth(HorizontalScrollView horizontalScrollView) {
        ViewGroup.LayoutParams params = horizontalScrollView.getLayoutParams();
        // Forces the scroll view to parent width so the tab row lines up with the screen width.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        horizontalScrollView.setLayoutParams(params);
    }

    @Override
    public void onCreate(ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder) {

    }

    @Override
    public void onBind(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                       final StoreTabPresenter.Model model) {

        // Listeners are set again on each bind so the lambdas capture the current model and view
        // holder.
        viewHolder.binder.fanshipTextView.setOnClickListener((view) -> onMembershipClick(viewHolder, model, view));

        viewHolder.binder.vliveTextView.setOnClickListener((view) -> onVliveplusClick(viewHolder, model, view));

        viewHolder.binder.stickTextView.setOnClickListener((view) -> onLightStickClick(viewHolder, model, view));

        viewHolder.binder.stickerTextView.setOnClickListener((view) -> onStickerClick(viewHolder, model, view));

        expandToFullWidth(viewHolder.binder.storeTabScrollView);

        updateTabs(viewHolder, model);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_store_tab;
    }
}
