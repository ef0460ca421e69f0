package com.naver.vapp.ui.channel.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.channel.ChatUserModel;
import com.naver.vapp.utils.ImageUtil;

import java.util.Collections;
import java.util.List;

/**
 * Items are ordered as celebs first, then one spacer, then fans. For example, 2 celebs and 3 fans
 * give 6 items: celebs at 0 to 1, the spacer at 2 and fans at 3 to 5.
 */
public class ChatEntryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ATTENDANT = 0;
    private static final int TYPE_SPACER = 1;
    private static final int TYPE_EMPTY = 2;
    private List<ChatUserModel> celebList = Collections.emptyList();
    private List<ChatUserModel> userList = Collections.emptyList();
    private int profileSize;
    private Drawable defaultProfile;
    private boolean fanshipMode;

    public void setCelebList(List<ChatUserModel> celebList) {
        // A null list is replaced with an empty one, so the size checks in the other methods never
        // see null.
        this.celebList = celebList != null ? celebList : Collections.emptyList();
        notifyDataSetChanged();
    }

    public void setUserList(List<ChatUserModel> userList) {
        this.userList = userList != null ? userList : Collections.emptyList();
        notifyDataSetChanged();
    }

    public ChatEntryRecyclerAdapter() {
        // Half the profile width, rounded to the nearest pixel, is passed as the image load size.
        profileSize = (int) (VApplication.getContext().getResources().getDimension(R.dimen.vtalk_profile_width) / 2 + 0.5);
        this.defaultProfile = ContextCompat.getDrawable(VApplication.getContext(), R.drawable.noimg_face_32_32);
    }

    @Override
    public int getItemCount() {
        // The extra item is the spacer, which is added only when at least one celeb is present.
        return celebList.size() > 0 ? celebList.size() + userList.size() + 1 : userList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int celebSize = celebList.size();
        // Positions below celebSize are celebs and the one equal to it is the spacer; TYPE_EMPTY
        // stands for an ordinary fan entry.
        if (celebSize != 0 && celebSize >= position) {
            if (celebSize == position) return TYPE_SPACER;
            return TYPE_ATTENDANT;
        }
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The spacer has no model behind it; getItemAt would return null at this position.
        if (itemViewType == TYPE_SPACER) { // do nothing
            return;
        }
        ChatUserModel item = getItemAt(position);
        AttandentViewHolder viewHolder = (AttandentViewHolder) holder;
        // The celeb mark is shown only on celeb rows and hidden on fan rows.
        viewHolder.celebMark.setVisibility(itemViewType == TYPE_ATTENDANT ? View.VISIBLE : View.GONE);

        String profileUrl = item.getProfileImg();

        ImageUtil.loadImageWithDrawablePlaceholder(profileUrl, viewHolder.image,
                viewHolder.image.getContext().getResources().getDrawable(R.drawable.vfan_no_profile_32dp), profileSize, ImageUtil.ImageType.AUTO_DETECT_SMALL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_SPACER) {
            View v;
            if (fanshipMode) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_fanship_attendant, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_attandent, parent, false);
            }
            return new AttandentViewHolder(v);
        } else {
            return SpacerViewHolder.create(parent.getContext());
        }
    }

    /**
     * Maps a position to its model using the same layout as getItemCount; the offset of 1 skips
     * the spacer.
     */
    private ChatUserModel getItemAt(int position) {
        int celebSize = celebList.size();
        if (celebSize == 0) {
            return userList.get(position);
        } else if (position < celebSize) {
            return celebList.get(position);
        } else {
            if (position == celebSize) {
                // This is the spacer slot, and onBindViewHolder never asks for it.
                return null;
            } else {
                return userList.get(position - celebSize - 1);
            }
        }
    }

    public ChatEntryRecyclerAdapter(boolean fanshipMode) {
        this();
        this.fanshipMode = fanshipMode;
    }

    private static class AttandentViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView celebMark;

        public AttandentViewHolder(View rootView) {
            super(rootView);
            image = (ImageView) rootView.findViewById(R.id.image);
            celebMark = (ImageView) rootView.findViewById(R.id.celeb_mark);
        }
    }

    private static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View rootView) {
            super(rootView);
        }

        public static SpacerViewHolder create(Context context) {
            Space space = new Space(context);
            // The spacer is 23dp converted to pixels for the current screen density.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, context.getResources().getDisplayMetrics());
            space.setMinimumWidth(width);
            space.setMinimumHeight(width);
            return new SpacerViewHolder(space);
        }
    }
}
