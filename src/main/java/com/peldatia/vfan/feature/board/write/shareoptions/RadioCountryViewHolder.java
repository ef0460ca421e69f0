package com.peldatia.vfan.feature.board.write.shareoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.RadioCountryShareOptionItem;
import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.naver.vapp.R;

class RadioCountryViewHolder extends BaseShareOptionViewHolder {

    private TextView nameView;
    private TextView nameListView;
    private VfanCheckBoxImageView radioView;
    private ImageView gotoView;
    private ShareViewHolderListener listener;

    RadioCountryViewHolder(View itemView, ShareViewHolderListener listener) {
        super(itemView);
        nameView = itemView.findViewById(R.id.vfan_share_options_country_name_tv);
        nameListView = itemView.findViewById(R.id.vfan_share_options_country_name_list_tv);
        radioView = itemView.findViewById(R.id.vfan_share_options_country_radio_iv);
        // The radio is display-only; clicks go to the row and the arrow, both handled by one
        // listener.
        radioView.setClickable(false);
        gotoView = itemView.findViewById(R.id.vfan_share_options_country_goto_iv);

        final View.OnClickListener clickListener = v -> onItemClicked(v);

        gotoView.setOnClickListener(clickListener);
        itemView.setOnClickListener(clickListener);

        this.listener = listener;
    }

    private void onItemClicked(View v) {
        // The view id tells the listener whether the row or the arrow was tapped.
        listener.onCountrySelected((RadioCountryShareOptionItem) v.getTag(), v.getId());
    }

    @Override
    public void bind(final BaseShareOptionItem vo) {
        if (!(vo instanceof RadioCountryShareOptionItem)) {
            return;
        }
        RadioCountryShareOptionItem item = (RadioCountryShareOptionItem) vo;
        // Both clickable views carry the item, because onItemClicked reads it from the clicked
        // view's tag.
        itemView.setTag(item);
        gotoView.setTag(item);

        nameView.setText(vo.getTitle());

        PostingCountryType countryType = item.getCountryType();
        if (countryType == null) {
            // A missing country type is treated as public.
            countryType = PostingCountryType.PUBLIC;
        }

        // Public has no country list to open, so the arrow is hidden.
        gotoView.setVisibility(countryType == PostingCountryType.PUBLIC ? View.GONE : View.VISIBLE);
        // Checked when this row's type matches the posting's current country type, making the rows
        // act as a radio group.
        radioView.setChecked(countryType == listener.getPostingObject().getCountryType());


        if (item.getCountries() == null || item.getCountries().isEmpty()) {
            nameListView.setVisibility(View.GONE);
        } else {
            nameListView.setVisibility(View.VISIBLE);
            nameListView.setText(listener.summarize(item.getCountries()));
        }
    }
}
