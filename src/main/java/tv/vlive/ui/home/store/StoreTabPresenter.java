/*
 * Draws a four-tab store header from a Model that holds the selected Tab.Code, and reports taps to
 * a Listener. onBind sets each tab's click handler, widens the scroll view to its parent's width
 * and paints the current selection. Each tap goes through onTabClick, which notifies the listener,
 * overwrites the model's code and repaints through updateTabs. The model is captured by the click
 * lambdas and changed in place, so it keeps the latest tapped code while it stays bound.
 */
package tv.vlive.ui.home.store;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStoreTabBinding;

import tv.vlive.model.vstore.Tab;

/**
 * Tab header of the older store screen (StoreFragment), on the older tab codes: the fanship tab is
 * Tab.Code.FANSHIP. The model's code decides which tab is highlighted; fanship is the fallback for
 * any other code. The newer screen's presenter is com.naver.vapp.ui.globaltab.more.store.StoreTabPresenter.
 */
public class StoreTabPresenter extends StubPresenter<StubStoreTabBinding, StoreTabPresenter.Model> {

    /**
     * Called once per tab tap, from onTabClick.
     */
    public interface Listener {
        void onTabSelected(Tab.Code tab);
    }

    /**
     * Mutable: onTabClick writes the tapped code into code, so the bound model always holds the
     * last selection.
     */
    public static class Model {
        public Tab.Code code;

        public Model(Tab.Code code) {
            this.code = code;
        }

        public Tab.Code getCode() {
            return code;
        }
    }

    /**
     * Same base colour as the selected one with 0x66 alpha, so unselected tabs look dimmed.
     */
    @ColorInt
    private static int defaultColor = Color.parseColor("#66434354");
    /**
     * Opaque form of defaultColor's base colour, applied only to the selected tab's text.
     */
    @ColorInt
    private static int selectedColor = Color.parseColor("#434354");
    private Listener listener;

    public StoreTabPresenter(Listener listener) {
        super(StoreTabPresenter.Model.class);
        this.listener = listener;
    }

    /**
     * Resets every tab first so only the selected one ends up highlighted, then scrolls the
     * selected tab fully into view.
     */
    private void updateTabs(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                            final StoreTabPresenter.Model model) {
        viewHolder.binder.fanshipTextView.setTextColor(defaultColor);
        viewHolder.binder.vliveTextView.setTextColor(defaultColor);
        viewHolder.binder.stickerTextView.setTextColor(defaultColor);
        viewHolder.binder.stickTextView.setTextColor(defaultColor);

        viewHolder.binder.fanshipBottomView.setVisibility(View.GONE);
        viewHolder.binder.vliveBottomView.setVisibility(View.GONE);
        viewHolder.binder.stickBottomView.setVisibility(View.GONE);
        viewHolder.binder.stickerBottomView.setVisibility(View.GONE);

        View targetTab;
        // A null code also reaches the else branch, so fanship is highlighted when no code is set.
        if (model.code == Tab.Code.VLIVE_PLUS) {
            viewHolder.binder.vliveTextView.setTextColor(selectedColor);
            viewHolder.binder.vliveBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.vliveTextView;
        } else if (model.code == Tab.Code.STICKER) {
            viewHolder.binder.stickerTextView.setTextColor(selectedColor);
            viewHolder.binder.stickerBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.stickerTextView;
        } else if (model.code == Tab.Code.LIGHT_STICK) {
            viewHolder.binder.stickTextView.setTextColor(selectedColor);
            viewHolder.binder.stickBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.stickTextView;
        } else {
            viewHolder.binder.fanshipTextView.setTextColor(selectedColor);
            viewHolder.binder.fanshipBottomView.setVisibility(View.VISIBLE);
            targetTab = viewHolder.binder.fanshipTextView;
        }

        // scrollX is the left edge of the visible window in content coordinates, and scrollWidth
        // is its width. Example: scrollX 0, width 300, tab spanning 250 to 400. 0 is not greater
        // than 250, and 0 + 300 < 400, so it scrolls to 400 − 300 = 100, which lines the tab's
        // right edge up with the window's right edge. A tab that is already fully visible causes
        // no scroll.
        int scrollX = viewHolder.binder.storeTabScrollView.getScrollX();
        int scrollWidth = viewHolder.binder.storeTabScrollView.getMeasuredWidth();
        int tabLeft = targetTab.getLeft();
        int tabRight = targetTab.getRight();
        // A tab cut off on the left is aligned to the left edge, and this check wins even when the
        // tab is wider than the window.
        if (scrollX > tabLeft) {
            viewHolder.binder.storeTabScrollView.smoothScrollTo(tabLeft, 0);
        } else if (scrollX + scrollWidth < tabRight) {
            viewHolder.binder.storeTabScrollView.smoothScrollTo(tabRight - scrollWidth, 0);
        }
    }

    /**
     * The listener hears the new code before the model and the views are updated.
     */
    private void onTabClick(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                            final StoreTabPresenter.Model model,
                            View view) {
        // selected stays null only if view matches none of the four text views, and onBind
        // registers this handler on those four alone.
        Tab.Code selected = null;
        if (view.equals(viewHolder.binder.fanshipTextView)) {
            selected = Tab.Code.FANSHIP;
        } else if (view.equals(viewHolder.binder.vliveTextView)) {
            selected = Tab.Code.VLIVE_PLUS;
        } else if (view.equals(viewHolder.binder.stickerTextView)) {
            selected = Tab.Code.STICKER;
        } else if (view.equals(viewHolder.binder.stickTextView)) {
            selected = Tab.Code.LIGHT_STICK;
        }
        // During onTabSelected, model.code and the highlighted views still show the previous tab.
        listener.onTabSelected(selected);
        model.code = selected;
        updateTabs(viewHolder, model);
    }

    /**
     * Reapplying the edited params through setLayoutParams requests a new layout, so the scroll
     * view then fills its parent's width.
     */
    private void expandToFullWidth(HorizontalScrollView horizontalScrollView) {
        ViewGroup.LayoutParams params = horizontalScrollView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        horizontalScrollView.setLayoutParams(params);
    }

    @Override
    public void onCreate(ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder) {

    }

    @Override
    public void onBind(final ViewHolder<StubStoreTabBinding, StoreTabPresenter.Model> viewHolder,
                       final StoreTabPresenter.Model model) {
        // Each setOnClickListener replaces the handler from an earlier bind, so taps always update
        // the model bound last.
        viewHolder.binder.fanshipTextView.setOnClickListener(view -> onTabClick(viewHolder, model, view));
        viewHolder.binder.vliveTextView.setOnClickListener(view -> onTabClick(viewHolder, model, view));
        viewHolder.binder.stickTextView.setOnClickListener(view -> onTabClick(viewHolder, model, view));
        viewHolder.binder.stickerTextView.setOnClickListener(view -> onTabClick(viewHolder, model, view));
        expandToFullWidth(viewHolder.binder.storeTabScrollView);
        updateTabs(viewHolder, model);
    }

    @Override
    public int getLayoutResId() {
        // The binding of this layout supplies the four text views, the four bottom views and the
        // scroll view used above.
        return R.layout.stub_store_tab;
    }
}
