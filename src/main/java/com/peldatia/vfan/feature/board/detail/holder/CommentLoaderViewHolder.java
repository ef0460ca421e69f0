package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.detail.entity.CommentLoaderViewItem;

/**
 * Head row of the comment list: the "previous comments" loader (hidden when there is nothing
 * before, shown as loading while a page is requested) and the language filter button with the
 * current filter's label; both taps go to the handler by view id.
 */
public class CommentLoaderViewHolder extends PostViewHolder<CommentLoaderViewItem> {
    TextView previousLoaderView;
    View loadingView;
    TextView filterButton;

    public CommentLoaderViewHolder(View itemView) {
        super(itemView);
        View.OnClickListener cl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        };
        previousLoaderView = itemView.findViewById(R.id.previous_comment_loader_view);
        previousLoaderView.setOnClickListener(cl);
        loadingView = itemView.findViewById(R.id.loading_view);
        filterButton = itemView.findViewById(R.id.filter_button);
        filterButton.setOnClickListener(cl);
    }

    @Override
    public void bind(CommentLoaderViewItem item) {
        super.bind(item);
        if (item.isHidden()) {
            previousLoaderView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else if (item.isLoadingMore()) {
            previousLoaderView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            previousLoaderView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
        filterButton.setText(item.getLanguageLabel());
    }
}
