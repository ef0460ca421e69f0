package com.naver.vapp.ui.sticker;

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

import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.v.sticker.SuggestionSticker;
import com.naver.vapp.sticker.model.Sticker;

import java.util.ArrayList;
import java.util.List;

public class StickerSuggestionView
        extends FrameLayout implements View.OnClickListener, StickerPane.StickerPaneListener {

    private StickerPane.StickerPaneListener listener;
    /**
     * The layout has at most 6 slots, one per SUGGESTION_IDS entry.
     */
    private List<SuggestionSticker> suggestions = new ArrayList<>(6);
    private int itemCount = 0;
    private int lastOrientation = 0;
    private boolean broadcastDisabled = false;

    private ConstraintLayout suggestionContainer = null;
    private TextView titleView = null;
    private View storeButton = null;
    private View emptyView = null;

    /**
     * Remembers the orientation class at the last inflate. refreshLayout inflates again only when
     * it changes.
     */
    private boolean tabletMode = ViewUtils.isPortraitByDefault(this);

    private static final int[] SUGGESTION_IDS = {
      R.id.sticker_suggestion_1, R.id.sticker_suggestion_2,
      R.id.sticker_suggestion_3, R.id.sticker_suggestion_4,
      R.id.sticker_suggestion_5, R.id.sticker_suggestion_6
    };

    public StickerSuggestionView(Context context) {
        this(context, null);
    }

    private void inflateLayout(Context context) {
        tabletMode = ViewUtils.isPortraitByDefault(this);

        // Children are removed before inflating, so repeated calls from configuration changes or
        // new lists do not stack layouts.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_sticker_gridview_suggestion, this, true);
        suggestionContainer = (ConstraintLayout) view.findViewById(R.id.container_sticker_suggestion);
        titleView = (TextView) view.findViewById(R.id.tv_sticker_suggestion);
        storeButton = view.findViewById(R.id.btn_sticker_suggestion_store);
        emptyView = view.findViewById(R.id.container_sticker_suggestion_prepare);

        storeButton.setOnClickListener(this);

        if (suggestions != null) {
            bindSuggestions();
        }
    }

    private void bindSuggestions() {
        // With no suggestions, the grid is hidden and the empty view shown. The title stays
        // INVISIBLE so it keeps its space.
        if (suggestions == null || suggestions.size() < 1) {
            suggestionContainer.setVisibility(GONE);
            titleView.setVisibility(INVISIBLE);
            emptyView.setVisibility(VISIBLE);
            return;
        }

        suggestionContainer.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);

        int pageOrientation = getContext().getResources().getConfiguration().orientation;
        // Landscape shows all 6 slots and portrait shows 4. For example, 5 suggestions in portrait
        // fill 4 slots, and 2 in landscape fill 2 of 6.
        int totalItems = pageOrientation == Configuration.ORIENTATION_LANDSCAPE ? SUGGESTION_IDS.length : 4;
        int size = suggestions.size();
        if (size > totalItems) {
            size = totalItems;
        }

        suggestionContainer.removeAllViews();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(suggestionContainer);

        // Every slot is created even when it has no item, so the chain always has totalItems
        // links. Unfilled slots are made transparent to keep the spacing.
        for (int i = 0; i < totalItems; i++) {
            StickerSuggestionItemView suggestionItemView = new StickerSuggestionItemView(getContext());
            suggestionItemView.setId(SUGGESTION_IDS[i]);
            suggestionContainer.addView(suggestionItemView);

            if (i < size) {
                suggestionItemView.setBroadcastDisabled(broadcastDisabled);
                suggestionItemView.setSuggestionItem(suggestions.get(i));
                suggestionItemView.setStickerPaneListener(this);

            } else {
                suggestionItemView.setAlpha(0f);
            }

            // Each item is linked to its neighbours to form one horizontal chain. This needs
            // totalItems of at least 2, or the first item would reference SUGGESTION_IDS[1] past
            // the chain.
            if (i == 0) { // 처음 일 때
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.RIGHT, SUGGESTION_IDS[i + 1], ConstraintSet.LEFT);
            } else if (i == totalItems - 1) { // 마지막 일 때
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.LEFT, SUGGESTION_IDS[i - 1], ConstraintSet.RIGHT);
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            } else { // 그외 나머지
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.LEFT, SUGGESTION_IDS[i - 1], ConstraintSet.RIGHT);
                constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.RIGHT, SUGGESTION_IDS[i + 1], ConstraintSet.LEFT);
            }
            constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(SUGGESTION_IDS[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            // Spread-inside pins the first and last items to the edges and spaces the rest evenly,
            // with each item 70dp wide.
            constraintSet.setHorizontalChainStyle(SUGGESTION_IDS[i], ConstraintSet.CHAIN_SPREAD_INSIDE);
            constraintSet.constrainWidth(SUGGESTION_IDS[i], DimensionUtils.dpToPx(getContext(), 70));
        }

        constraintSet.applyTo(suggestionContainer);
    }

    @Override
    public void onPackClick(int id) {
        if (listener != null) {
            listener.onPackClick(id);
        }
    }

    public void refreshLayout() {
        boolean changed = ViewUtils.isPortraitByDefault(this);
        if (tabletMode != changed) {
            inflateLayout(getContext());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sticker_suggestion_store:
                if (broadcastDisabled) {
                    Toast.makeText(getContext(), R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    listener.onStoreClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Inflates again on every configuration change, so the slot count follows the new
        // orientation.
        inflateLayout(getContext());
    }

    public void setStickerPaneListener(StickerPane.StickerPaneListener listener) {
        this.listener = listener;
    }

    public void setSuggestionList(List<SuggestionSticker> suggestions) {
        // The list is held by reference, and the layout is rebuilt at once.
        this.suggestions = suggestions;
        inflateLayout(getContext());
    }

    public StickerSuggestionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StickerSuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onStoreClick() {
        if (listener != null) {
            listener.onStoreClick();
        }
    }

    public void setBroadcastDisabled(boolean disabled) {
        this.broadcastDisabled = disabled;

        // Only the item views already created are updated. Views made later by bindSuggestions
        // read the field directly.
        if (getChildCount() > 0) {
            for (int i = 0; i < suggestionContainer.getChildCount(); i++) {
                StickerSuggestionItemView suggestionItemView = (StickerSuggestionItemView) suggestionContainer.getChildAt(i);
                if (suggestionItemView != null) {
                    suggestionItemView.setBroadcastDisabled(broadcastDisabled);
                }
            }
        }
    }

    @Override
    public void onPackOpened(int packId) {
        if (listener != null) {
            listener.onPackOpened(packId);
        }
    }

    @Override
    public void onButtonAction(int id, Object value) {
        if (listener != null) {
            listener.onButtonAction(id, value);
        }
    }

    @Override
    public void onStickerClick(Sticker sticker) {
        if (listener != null) {
            listener.onStickerClick(sticker);
        }
    }

    @Override
    public void onStateChanged(StickerPane.StickerPaneState state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onPaneClosed() {
        if (listener != null) {
            listener.onPaneClosed();
        }
    }
}
