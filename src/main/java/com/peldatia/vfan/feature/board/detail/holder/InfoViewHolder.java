/*
 * Fills the post detail's author row by handing its four views to the feed's static bindAuthor, so
 * both lists show profile image, name, level, relative time and pinned mark the same way. The
 * constructor wires two taps to the handler that the adapter sets: the profile image through its
 * dialog listener and the name as a child click. A tap that arrives before setHandler has run is
 * dropped.
 */
package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.peldatia.vfan.customview.board.NameWithLevelTextView;
import com.peldatia.vfan.feature.board.list.slice.InfoSlice;

/**
 * Author row at the top of a post: profile image, name (with level where shown), time written and
 * the pinned mark; the profile and name open the author through the handler.
 */
public class InfoViewHolder extends PostViewHolder<InfoSlice> {
    ProfileImageView profileImageView;
    NameWithLevelTextView nameView;
    TextView timeTextView;
    View pinnedView;

    public InfoViewHolder(View itemView) {
        super(itemView);
        profileImageView = itemView.findViewById(R.id.profile_image_view);
        // The profile image reports an object rather than a position, and the handler gets it as
        // passed; bindAuthor tags this image with the slice's author.
        profileImageView.setProfileDialogListener(new ProfileImageView.ProfileDialogListener() {
            @Override
            public void onShowProfile(@Nullable Object object) {
                if (handler != null) {
                    handler.onUserClick(object);
                }
            }
        });
        nameView = itemView.findViewById(R.id.name);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    // The position is read when the tap happens, so it follows rows inserted above
                    // this one.
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        });
        timeTextView = itemView.findViewById(R.id.time_text_view);
        pinnedView = itemView.findViewById(R.id.pinned_view);
    }

    @Override
    public void bind(InfoSlice slice) {
        super.bind(slice);
        // The full name is needed because this class has the same simple name as the feed's
        // InfoViewHolder.
        com.peldatia.vfan.feature.board.list.holder.InfoViewHolder.bindAuthor(slice, profileImageView, nameView, timeTextView, pinnedView);
    }
}
