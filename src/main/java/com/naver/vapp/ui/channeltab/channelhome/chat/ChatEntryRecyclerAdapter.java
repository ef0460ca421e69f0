package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.profile.Member;

import java.util.Collections;
import java.util.List;

/**
 * Shows celebs first, then one spacer cell, then members. With no celebs there is no spacer, and
 * positions map straight onto members.
 */
public class ChatEntryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CELEB = 0;
    private static final int TYPE_SPACER = 1;
    private static final int TYPE_MEMBER = 2;

    private List<Member> celebs;
    private List<Member> members;
    private int avatarSize;
    private Drawable defaultImage;
    private boolean channelPlus;

    public ChatEntryRecyclerAdapter() {
        this.celebs = Collections.emptyList();
        this.members = Collections.emptyList();
        // Half of the dimension, rounded to the nearest pixel. For example, 45px gives 22.5 + 0.5
        // = 23.
        avatarSize = (int) ((VApplication.getAppContext().getResources().getDimension(R.dimen.kc) / 2) + 0.5);
        defaultImage = AppCompatResources.getDrawable(VApplication.getAppContext(), R.drawable.Dv);
    }

    public ChatEntryRecyclerAdapter(boolean isChannelPlus) {
        this();
        channelPlus = isChannelPlus;
    }

    /** 음수와 0을 주목하고 있으니 잘 비교해 볼것 */
    private Member getMemberAt(int index) {
        int celebSize = celebs.size();

        if (celebSize == 0) {
            return members.get(index);
        } else {
            if (index < celebSize) {
                return celebs.get(index);
            } else if (index == celebSize) {
                return null; // 사실상 SpacerViewHolder 가 사용
            } else {
                return members.get(index - celebSize - 1);
            }

        }
    }


    /**
     * Null lists become empty lists, so the size checks elsewhere never see null. The given lists
     * are kept by reference, not copied.
     */
    public void setMembers(List<Member> celebArray, List<Member> memberArray) {
        List<Member> tempCeleb = celebArray == null ? Collections.<Member>emptyList() : celebArray;
        List<Member> tempMember = memberArray == null ? Collections.<Member>emptyList() : memberArray;

        this.celebs = tempCeleb;
        this.members = tempMember;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The spacer is counted only when at least one celeb exists. For example, 3 celebs and 5
        // members give 9 items.
        if (celebs.size() > 0) {
            return celebs.size() + members.size() + 1; // +1 은 spacer 위해 필요
        } else {
            return members.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must stay in step with getMemberAt: below celebSize is a celeb, equal is the
        // spacer, above is a member.
        int celebSize = celebs.size();

        if (celebSize == 0) {
            return TYPE_MEMBER;
        } else if ( celebSize < position ) {
            return TYPE_MEMBER;
        } else if ( celebSize == position ) {
            return TYPE_SPACER;
        } else {
            return TYPE_CELEB;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // 초록색 뱃지를 보여줄지 여부
        if ( type == TYPE_SPACER) {
            // 빈 공백
            return ;
        }

        Member viewModel = getMemberAt(position);
        // The cast holds because every non-spacer type is created as AttandentViewHolder.
        AttandentViewHolder viewHolder = (AttandentViewHolder)holder;
        viewHolder.badgeView.setVisibility(type == TYPE_CELEB ? View.VISIBLE : View.GONE);

        ImageUtil.loadImageWithDrawable(viewModel.getProfileImageUrl(),
                viewHolder.profileImage,
                defaultImage,
                avatarSize,
                ImageUtil.ImageType.AUTO_DETECT_SMALL);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPACER) {
            return SpacerViewHolder.createSpacer(parent.getContext());
        } else {
            View v = null;
            // The layout depends on channelPlus, but both layouts must contain the two ids looked
            // up by AttandentViewHolder.
            if (channelPlus) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.S6, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.R6, parent, false);
            }
            return new AttandentViewHolder(v);
        }
    }


    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }

        public static SpacerViewHolder createSpacer(Context ctx) {
            Space spacer = new Space(ctx);

            // 23dp is converted to pixels for the current screen density and truncated to an int.
            int width = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    23,
                    ctx.getResources().getDisplayMetrics());

            spacer.setMinimumWidth(width);
            spacer.setMinimumHeight(width);

            return new SpacerViewHolder(spacer);
        }
    }

    public static class AttandentViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage;
        public ImageView badgeView;

        public AttandentViewHolder(View v) {
            super(v);
            profileImage = (ImageView) v.findViewById(R.id.Wp);
            badgeView = (ImageView) v.findViewById(R.id.M9);
        }
    }
}
