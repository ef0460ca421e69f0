package com.peldatia.vfan.feature.board.write.shareoptions;

import android.view.View;

import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem;
import com.naver.vapp.databinding.VfanViewShareOptionsSelectChannelItemBinding;

class CheckChannelViewHolder extends BaseShareOptionViewHolder {

    private ShareViewHolderListener listener;
    private VfanViewShareOptionsSelectChannelItemBinding binding;

    CheckChannelViewHolder(View itemView, ShareViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        binding = VfanViewShareOptionsSelectChannelItemBinding.bindView(itemView);
        // The board id travels in the checkbox tag set in bind; until bind runs the tag is null
        // and changes are refused.
        binding.channelCheckBoxIv.setCheckBoxImageViewListener(new VfanCheckBoxImageView.VfanCheckBoxImageViewListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, View view) {
                if (view.getTag() == null) {
                    return;
                }
                // The tag must be an Integer board id; any other tag type throws on unboxing.
                int boardId = (int) view.getTag();
                listener.setOptionChecked(isChecked, boardId);
            }

            @Override
            public boolean confirmChange(boolean willCheck, View view) {
                // Returning false with no tag blocks the toggle, so an unbound row cannot change
                // the selection.
                if (view.getTag() == null) {
                    return false;
                }
                int boardId = (int) view.getTag();
                // The listener can veto a change before the checkbox state flips.
                return listener.canToggle(willCheck, boardId);
            }
        });
    }

    @Override
    public void bind(BaseShareOptionItem item) {
        if (item instanceof CheckChannelShareOptionItem) {
            CheckChannelShareOptionItem checkChannelItem = (CheckChannelShareOptionItem) item;
            binding.defaultFaceInclude.setImageUrl(checkChannelItem.getProfileImg());
            binding.channelNameTv.setText(checkChannelItem.getTitle());
            binding.channelPlusIcon.setVisibility(checkChannelItem.isPlusChannel() ? View.VISIBLE : View.GONE);

            int boardId = checkChannelItem.getBoardId();
            // The tag is set before setChecked, so listeners fired by setChecked already see the
            // correct board id.
            binding.channelCheckBoxIv.setTag(boardId);
            // The checked state comes from the posting's target ids and is not stored in the row,
            // so recycled rows show the right state.
            binding.channelCheckBoxIv.setChecked(listener.getPostingObject().getTargetIds().contains(boardId));

            // Plus channels also show the board name; getBoard must be non-null for them.
            if (checkChannelItem.isPlusChannel()) {
                binding.boardNameTv.setVisibility(View.VISIBLE);
                binding.boardNameTv.setText(checkChannelItem.getBoard().getTitle());
            } else {
                binding.boardNameTv.setVisibility(View.GONE);
            }
        }
    }
}
