package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;

/**
 * A row showing one benefit badge's title and icon.
 */
public class FanshipDetailOption extends FrameLayout {
    private TextView titleText;
    private ImageView iconImage;

    /**
     * The UNKNOWN default is overwritten by the constructor argument before bindViews reads it.
     */
    private Fanship.BenefitBadge badge = Fanship.BenefitBadge.UNKNOWN;

    public FanshipDetailOption(@NonNull Context context, Fanship.BenefitBadge badge) {
        super(context);
        this.badge = badge;
        bindViews();
    }

    private void bindViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fanship_detail_option, this, true);

        titleText = findViewById(R.id.title_text_view);
        iconImage = findViewById(R.id.icon_image_view);

        titleText.setText(badge.getTitle());
        iconImage.setImageResource(badge.getIcon());
    }
}
