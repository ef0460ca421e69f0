package com.naver.vapp.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.ui.common.model.TagListModel;
import com.naver.zentemex.ui.extensions.ViewExtensionKt;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends LinearLayout {

    // linear layout용 TagPresenter
    public static final TagPresenter FLOW_PRESENTER = new LinearTagPresenter();
    // Flow layout용 TagPresenter
    public static final TagPresenter LINEAR_PRESENTER = new FlowTagPresenter();
    private RecyclerView recyclerView;
    private int layoutType;
    private int verticalSpacing;
    private int horizontalSpacing;

    private TagAdapter adapter;
    private TagPresenter presenter;

    private OnTagClickListener onTagClickListener;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public TagListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_tag_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        verticalSpacing = DimenCalculator.dpToPx(12.0F);
        horizontalSpacing = DimenCalculator.dpToPx(16.0F);
        // The default layoutType is 1, which selects LINEAR_PRESENTER, the Flexbox presenter.
        layoutType = 1;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagListView, defStyleAttr, defStyleRes);
            try {
                layoutType = a.getInt(R.styleable.TagListView_layoutType, layoutType);
                verticalSpacing = a.getDimensionPixelSize(R.styleable.TagListView_verticalSpacing, verticalSpacing);
                horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagListView_horizontalSpacing, horizontalSpacing);
            } finally {
                a.recycle();
            }
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // A presenter set earlier is kept; the layoutType default is only used when none is set.
        if (presenter == null) {
            presenter = layoutType == 0 ? FLOW_PRESENTER : LINEAR_PRESENTER;
        }

        recyclerView.setVisibility(VISIBLE);
        if (layoutType == 0) {
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
        } else {
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // The listener field is read at click time, so setOnTagClickListener works even after
        // setup, and a null listener is ignored.
        adapter = new TagAdapter(presenter, new OnTagClickListener() {
            @Override
            public void onTagClick(TagModel model) {
                if (TagListView.this.onTagClickListener != null) {
                    onTagClickListener.onTagClick(model);
                }
            }
        });

        // iff 각 Presenter가 Decoration을 갖고 있으면 그것을 사용하고 그렇지 않으면 Default decoration을 사용한다.
        RecyclerView.ItemDecoration decor = presenter.createItemDecoration(getContext());
        if (decor == null) {
            decor = new SpacingDecoration(horizontalSpacing, verticalSpacing);
        }
        // The previous presenter's decoration is dropped first, so offsets never stack.
        ViewExtensionKt.clearItemDecoration(recyclerView);
        recyclerView.addItemDecoration(decor);
        RecyclerView.LayoutManager layoutManager = presenter.createLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made each time, so tags set earlier are not shown until setTags is
        // called again.
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutType(int layoutType) {
        // Setting the same type does nothing, so it never rebuilds the list.
        if (this.layoutType != layoutType) {
            this.layoutType = layoutType;
            setPresenter(layoutType == 0 ? FLOW_PRESENTER : LINEAR_PRESENTER);
        }
    }

    /**
     * FlowLayout용 Presenter와 LinearLayout용 Presenter를 지정할 수 있다.
     *
     * @param presenter Tag 표시 관련 layout, decoration, layoutManager 생성 및 bind를 맡는다.
     */
    public void setPresenter(TagPresenter presenter) {
        this.presenter = presenter;
        setupRecyclerView();
    }

    public void setModel(TagListModel tagListModel) {
        if (tagListModel != null) {
            setTags(tagListModel.getTagList());
        }
    }

    public void setTags(List<TagModel> tags) {
        // Null and empty lists both clear what is shown.
        if (tags == null || tags.isEmpty()) {
            adapter.clearTags();
            return;
        }
        adapter.setTags(tags);
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        this.onTagClickListener = l;
    }

    public interface OnTagClickListener {
        void onTagClick(TagModel model);
    }

    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpacing;
        private int verticalSpacing;

        SpacingDecoration(int hSpacing, int vSpacing) {
            horizontalSpacing = hSpacing;
            verticalSpacing = vSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half the spacing goes on each side, so two neighbours end up a full spacing apart,
            // e.g. 16px gives 8px and 8px.
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing / 2;
            outRect.top = verticalSpacing / 2;
            outRect.bottom = verticalSpacing / 2;
        }
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        TagView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = (TagView) itemView.findViewById(R.id.tag_view);
        }
    }

    private static class TagAdapter extends RecyclerView.Adapter {
        private TagPresenter presenter;
        private OnTagClickListener listener;
        private List<TagModel> tags = new ArrayList<>();

        public TagAdapter(TagPresenter presenter, OnTagClickListener listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTagViewHolder(parent, viewType);
        }

        public TagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
            return presenter.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((TagViewHolder) holder, position);
        }

        public void bindViewHolder(TagViewHolder holder, int position) {
            // Out-of-range positions are skipped, so stale binds after a data change do nothing.
            if (position < 0 || position >= tags.size()) {
                return;
            }
            final TagModel tag = tags.get(position);
            presenter.bindViewHolder(holder, tag);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is never null here because TagListView always passes its own
                    // wrapper.
                    listener.onTagClick(tag);
                }
            });
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            recycleViewHolder((TagViewHolder) holder);
        }

        public void recycleViewHolder(TagViewHolder holder) {
            presenter.recycleViewHolder(holder);
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public void clearTags() {
            tags.clear();
            notifyDataSetChanged();
        }

        public void setTags(List<TagModel> newTags) {
            tags.clear();
            // The items are copied, so later changes to the caller's list do not affect the
            // adapter.
            tags.addAll(newTags);

            notifyDataSetChanged();
        }
    }

    public static class LinearTagPresenter extends RecyclerView.ItemDecoration implements TagPresenter {

        private int startPadding;
        private int endPadding;
        private int itemGap;

        @Override
        public TagViewHolder createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_linear_tag, parent, false);
            return new TagViewHolder(itemView);
        }

        @Override
        public RecyclerView.ItemDecoration createItemDecoration(Context context) {
            // The sizes are set when the decoration is created, so getItemOffsets before this
            // gives 0.
            startPadding = DimenCalculator.dpToPx(15.0F);
            endPadding = startPadding;
            itemGap = DimenCalculator.dpToPx(6.0F);
            return this;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager(Context context) {
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }

        @Override
        public void bindViewHolder(TagViewHolder holder, TagModel model) {
            String tagName = "#" + model.getTagName();
            holder.tagView.setText(tagName);
        }

        @Override
        public void recycleViewHolder(TagViewHolder holder) {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // The first item gets only the start padding and never a gap; a single item gets just
            // the start padding, because this case is checked first.
            if (itemPosition == 0) {
                outRect.set(startPadding, 0, 0, 0);
            } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                // The last item gets the gap before it and the end padding after it.
                outRect.set(itemGap, 0, endPadding, 0);
            } else {
                outRect.set(itemGap, 0, 0, 0);
            }
        }
    }

    public static class FlowTagPresenter extends RecyclerView.ItemDecoration implements TagPresenter {

        private int horizontalMargin;
        private int verticalMargin;
        private int textColor = Color.parseColor("#333333");

        @Override
        public TagViewHolder createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_flow_tag, parent, false);
            return new TagViewHolder(itemView);
        }

        @Override
        public RecyclerView.ItemDecoration createItemDecoration(Context context) {
            horizontalMargin = DimenCalculator.dpToPx(6.0F);
            verticalMargin = DimenCalculator.dpToPx(8.0F);
            return this;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager(Context context) {
            FlexboxLayoutManager lm = new FlexboxLayoutManager(context) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    // Exceptions thrown by the Flexbox layout are caught and printed, so measuring
                    // goes on and does not crash.
                    try {
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // A failed scroll counts as no movement.
                    try {
                        return super.scrollVerticallyBy(dx, recycler, state);
                    } catch (Exception e) {
                    }
                    return 0;
                }
            };
            lm.setFlexDirection(0);
            return lm;
        }

        @Override
        public void bindViewHolder(TagViewHolder holder, TagModel model) {
            String tagName = "#" + model.getTagName();
            // FIXED tags use their backgroundColor as the text color, and other tags use the
            // default grey.
            if (model.getTagType() == TagModel.Type.FIXED) {
                holder.tagView.setTextColor(model.getBackgroundColor());
            } else {
                holder.tagView.setTextColor(textColor);
            }
            holder.tagView.setText(tagName);
        }

        @Override
        public void recycleViewHolder(TagViewHolder holder) {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half a margin on each side gives one full margin between neighbours, e.g. 6dp wide
            // and 8dp tall.
            outRect.set(horizontalMargin / 2, verticalMargin / 2, horizontalMargin / 2, verticalMargin / 2);
        }
    }

    public interface TagPresenter {
        TagViewHolder createViewHolder(ViewGroup parent);

        RecyclerView.ItemDecoration createItemDecoration(Context context);

        RecyclerView.LayoutManager createLayoutManager(Context context);

        void bindViewHolder(TagViewHolder holder, TagModel model);

        void recycleViewHolder(TagViewHolder holder);
    }
}
