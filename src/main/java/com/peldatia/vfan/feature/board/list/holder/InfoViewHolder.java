package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.utils.TimeUtils;
import com.peldatia.vfan.customview.board.NameWithLevelTextView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.InfoSlice;
import com.peldatia.vfan.util.DateUtility;

/**
 * Author row of a feed post: profile image, name (with level where shown), time written and
 * the pinned mark, the menu button and the fan board category; taps go to the list as item clicks.
 */
public class InfoViewHolder extends FeedViewHolder<InfoSlice> {
    ProfileImageView profileImageView;
    NameWithLevelTextView nameView;
    TextView timeTextView;
    View pinnedView;
    View menuView;
    View fanBoardTypeView;

    public InfoViewHolder(View itemView) {
        super(itemView);
        profileImageView = itemView.findViewById(R.id.profile_image_view);
        nameView = itemView.findViewById(R.id.name);
        timeTextView = itemView.findViewById(R.id.time_text_view);
        pinnedView = itemView.findViewById(R.id.pinned_view);
        // The menu and the fan board category go to the list as item clicks of their own view.
        View.OnClickListener cl = v -> {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        };
        menuView = itemView.findViewById(R.id.menu);
        menuView.setOnClickListener(cl);
        fanBoardTypeView = itemView.findViewById(R.id.fan_board_type);
        fanBoardTypeView.setOnClickListener(cl);
    }

    @Override
    public void bind(InfoSlice slice) {
        super.bind(slice);
        bindAuthor(slice, profileImageView, nameView, timeTextView, pinnedView);
    }

    /**
     * Binds the author views of a post's info row; the post view's InfoViewHolder binds its own
     * with it too.
     */
    public static void bindAuthor(InfoSlice slice, ProfileImageView profileImageView, NameWithLevelTextView nameView,
                                  TextView timeTextView, View pinnedView) {
        profileImageView.setImageUrl(slice.getAuthor() != null ? slice.getAuthor().getProfileImage() : null);
        profileImageView.setTag(slice.getAuthor());
        nameView.setShowLevel(slice.isLevelDisplayed());
        nameView.setLevel(slice.isLevelDisplayed() && slice.getAuthor() != null ? slice.getAuthor().getLevel() : 0);
        nameView.setText(slice.getAuthor() != null ? slice.getAuthor().getNickname() : nameView.getResources().getString(R.string.no_id));
        timeTextView.setText(TimeUtils.relativeTimeFromIsoString(DateUtility.format(slice.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        pinnedView.setVisibility(slice.isPinned() ? View.VISIBLE : View.GONE);
    }
}
