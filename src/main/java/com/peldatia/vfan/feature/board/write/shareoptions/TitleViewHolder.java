/*
 * Binds a title row of the share options list. The constructor looks up the two text views once,
 * and bind copies a TitleShareOptionItem's title and subtitle into them.
 */
package com.peldatia.vfan.feature.board.write.shareoptions;

import android.view.View;
import android.widget.TextView;

import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.TitleShareOptionItem;
import com.naver.vapp.R;

/**
 * Title row of the share options list: a title and its subtitle.
 */
class TitleViewHolder extends BaseShareOptionViewHolder {

    private TextView titleView;
    private TextView subTitleView;

    TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.vfan_share_options_title_item_title);
        subTitleView = itemView.findViewById(R.id.vfan_share_options_title_item_sub_title);
    }

    @Override
    public void bind(BaseShareOptionItem vo) {
        // An item of another kind leaves the views untouched, so a recycled row keeps whatever
        // text it showed before.
        if (!(vo instanceof TitleShareOptionItem)) {
            return;
        }
        TitleShareOptionItem item = (TitleShareOptionItem) vo;
        titleView.setText(item.getTitle());
        subTitleView.setText(item.getSubtitle());
    }
}
