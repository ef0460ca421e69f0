package com.naver.vapp.base.widget.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.SuggestionSticker;
import com.naver.vapp.shared.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of suggested sticker packs. It also relays every StickerPaneListener callback from its
 * item views to paneListener, which may be null, and drops them when it is.
 */
public class StickerSuggestionView extends FrameLayout implements View.OnClickListener, StickerPane.StickerPaneListener {
    /**
     * Fixed view ids for the chain slots. Its length, 6, is the landscape slot count and the upper
     * limit on items shown.
     */
    private static final int[] itemIds;
    private List<SuggestionSticker> suggestionList = new ArrayList<>(6);
    private int itemCount = 0;
    private int selectedCount = 0;
    private boolean itemsEnabled = false;
    private ConstraintLayout itemContainer = null;
    private TextView titleText = null;
    private View moreButton = null;
    private View emptyView = null;
    /**
     * Remembers the ViewUtils layout state at the last inflate, so updateLayoutIfChanged can
     * rebuild only when that state differs.
     */
    private boolean cachedLayoutFlag = ViewUtils.checkLayoutState(this);
    private StickerPane.StickerPaneListener paneListener;

    static {
        int[] iArr = new int[6];
        iArr[0] = R.id.dS;
        iArr[1] = R.id.eS;
        iArr[2] = R.id.fS;
        iArr[3] = R.id.gS;
        iArr[4] = R.id.hS;
        iArr[5] = R.id.iS;
        itemIds = iArr;
    }

    public StickerSuggestionView(Context context) {
        this(context, (AttributeSet) null);
    }

    public StickerSuggestionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StickerSuggestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the whole subtree each time it runs. The cached state is refreshed first so that
     * updateLayoutIfChanged does not trigger again for the same state.
     */
    private void inflateLayout(Context context) {
        cachedLayoutFlag = ViewUtils.checkLayoutState(this);
        removeAllViews();
        View layout = LayoutInflater.from(context).inflate(R.layout.Ni, this, true);
        itemContainer = layout.findViewById(R.id.pe);
        titleText = layout.findViewById(R.id.B30);
        moreButton = layout.findViewById(R.id.b8);
        emptyView = layout.findViewById(R.id.qe);
        moreButton.setOnClickListener(this);

        if (suggestionList != null) {
            bindSuggestions();
        }
    }

    private void bindSuggestions() {
        // A null or empty list shows the empty view. The title is set to INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        if (suggestionList == null || suggestionList.size() < 1) {
            itemContainer.setVisibility(View.GONE);
            titleText.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(VISIBLE);
            return;
        }
        itemContainer.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        int count;
        boolean isLandscape = (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Landscape shows up to 6 slots and portrait shows 4. For example, 5 suggestions in
        // portrait show the first 4, and 2 suggestions in landscape fill 2 slots plus 4
        // transparent ones.
        if (isLandscape) {
            count = itemIds.length;
        } else {
            count = 4;
        }
        int size = suggestionList.size();
        if (size > count) {
            size = count;
        }
        // The children and the ConstraintSet are rebuilt from scratch. The set is cloned after
        // removeAllViews, so it starts without constraints from the previous items.
        itemContainer.removeAllViews();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemContainer);
        for (int i = 0; i < count; i++) {
            if (i < size) {
                StickerSuggestionItemView itemView = new StickerSuggestionItemView(getContext());
                itemView.setId(itemIds[i]);
                itemContainer.addView(itemView);
                // The enabled flag is pushed before binding, so new items match the current state.
                itemView.setItemEnabled(itemsEnabled);
                itemView.setSuggestionItem(suggestionList.get(i));
                itemView.setStickerPaneListener(this);
                if (i == 0) {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                    // The first slot points at itemIds[1]. This relies on count being at least 2,
                    // which holds for both 4 and 6.
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, itemIds[i + 1], ConstraintSet.LEFT);
                } else if (i == count - 1) {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, itemIds[i - 1], ConstraintSet.RIGHT);
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                } else {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, itemIds[i - 1], ConstraintSet.RIGHT);
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, itemIds[i + 1], ConstraintSet.LEFT);
                }
                constraintSet.connect(itemIds[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(itemIds[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.setHorizontalChainStyle(itemIds[i], ConstraintSet.CHAIN_SPREAD);
                constraintSet.constrainWidth(itemIds[i], DimensionUtils.dpToPx(getContext(), 70.0f));
            } else {
                // Empty slots stay in the chain to keep the spacing, but are invisible.
                StickerSuggestionItemView itemView = new StickerSuggestionItemView(getContext());
                itemView.setId(itemIds[i]);
                itemContainer.addView(itemView);
                // Alpha 0 keeps the slot in measurement and in the spread chain, so the real items
                // stay evenly placed. These placeholders have no sticker bound and no listener
                // set.
                itemView.setAlpha(0.0f);
                if (i == 0) {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, itemIds[i + 1], ConstraintSet.LEFT);
                } else if (i == count - 1) {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, itemIds[i - 1], ConstraintSet.RIGHT);
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                } else {
                    constraintSet.connect(itemIds[i], ConstraintSet.LEFT, itemIds[i - 1], ConstraintSet.RIGHT);
                    constraintSet.connect(itemIds[i], ConstraintSet.RIGHT, itemIds[i + 1], ConstraintSet.LEFT);
                }
                constraintSet.connect(itemIds[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(itemIds[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.setHorizontalChainStyle(itemIds[i], ConstraintSet.CHAIN_SPREAD);
                constraintSet.constrainWidth(itemIds[i], DimensionUtils.dpToPx(getContext(), 70.0f));
            }

        }

        // The chain constraints only take effect once applied to the container, after all children
        // have been added.
        constraintSet.applyTo(itemContainer);
    }


    @Override
    public void onStickerIdSelected(int stickerId) {
        if (paneListener != null) {
            paneListener.onStickerIdSelected(stickerId);
        }
    }

    @Override
    public void onStickerPaneDismissed() {
        if (paneListener != null) {
            paneListener.onStickerPaneDismissed();
        }
    }

    @Override
    public void onStickerActionRequested(int action, Object payload) {
        if (paneListener != null) {
            paneListener.onStickerActionRequested(action, payload);
        }
    }

    @Override
    public void onStickerPackSelected(int stickerPackSeq) {
        if (paneListener != null) {
            paneListener.onStickerPackSelected(stickerPackSeq);
        }
    }

    @Override
    public void onStickerSelected(StickerModel sticker) {
        if (paneListener != null) {
            paneListener.onStickerSelected(sticker);
        }
    }

    @Override
    public void onMoreStickersClicked() {
        if (paneListener != null) {
            paneListener.onMoreStickersClicked();
        }
    }

    public void setItemsEnabled(boolean enabled) {
        itemsEnabled = enabled;
        // Before the first inflate, itemContainer is null, so only the flag is stored and it is
        // used by the next bind. The cast assumes every container child is an item view, which
        // bindSuggestions guarantees.
        if (getChildCount() > 0) {
            StickerSuggestionItemView itemView;
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                itemView = (StickerSuggestionItemView) itemContainer.getChildAt(i);
                if (itemView != null) {
                    itemView.setItemEnabled(itemsEnabled);
                }
            }
        }
    }

    @Override
    public void onStickerPaneStateChanged(StickerPane.StickerPaneState state) {
        if (paneListener != null) {
            paneListener.onStickerPaneStateChanged(state);
        }
    }

    public void updateLayoutIfChanged() {
        boolean portraitMode = ViewUtils.checkLayoutState(this);
        if (cachedLayoutFlag != portraitMode) {
            inflateLayout(getContext());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.b8) {
            // Same blocking rule as the item views: while enabled is true, the more button shows a
            // toast instead of calling back.
            if (itemsEnabled) {
                Toast.makeText(getContext(), R.string.Y4, Toast.LENGTH_SHORT).show();
            } else if (paneListener != null) {
                paneListener.onMoreStickersClicked();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds on every configuration change so that the slot count (4 or 6) and the item
        // title lines follow the new orientation.
        inflateLayout(getContext());
    }

    public void setStickerPaneListener(StickerPane.StickerPaneListener paneListener) {
        this.paneListener = paneListener;
    }

    /**
     * Null is accepted and shows the empty state. The list is kept by reference, not copied.
     */
    public void setSuggestionList(List<SuggestionSticker> stickers) {
        suggestionList = stickers;
        inflateLayout(getContext());
    }
}
