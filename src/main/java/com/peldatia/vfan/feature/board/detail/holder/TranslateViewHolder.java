package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.widget.TextView;

import com.peldatia.vfan.feature.board.list.slice.TranslateSlice;
import com.naver.vapp.R;

/**
 * Holder for the row that toggles between the translated and the original post body.
 */
public class TranslateViewHolder extends PostViewHolder<TranslateSlice> {
    TextView translateTextView;

    public TranslateViewHolder(View itemView) {
        super(itemView);
        translateTextView = (TextView) itemView.findViewById(R.id.translate);
        translateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        });
    }

    @Override
    public void bind(TranslateSlice o) {
        super.bind(o);
        // Visibility is set apart from the label, so a hidden row still gets its text updated.
        translateTextView.setVisibility(o.isTranslatable() ? View.VISIBLE : View.GONE);
        if (o.isTranslated()) {
            translateTextView.setText(R.string.vfan_post_body_view_origin);
        } else {
            translateTextView.setText(R.string.vfan_post_body_view_translate);
        }

        // This runs after the state label so that, while a translation is in progress,
        // "Translating.." overrides both labels.
        if (o.isTranslating()) {
            translateTextView.setText("Translating..");
        }
    }
}
