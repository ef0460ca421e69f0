package com.peldatia.vfan.databinding;

import androidx.databinding.BindingAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.vfan.customview.ChannelHomeChemiBeatView;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.peldatia.vfan.util.image.UrlImageLoader;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.model.ChemiLevel;

import jp.wasabeef.glide.transformations.CropTransformation;

public class VfanBindingAdapter {

    /**
     * Loads the image only when both the view and the url are present; crop size 0x0 is passed
     * with the given crop type.
     */
    @BindingAdapter({"url", "type", "crop"})
    public static void bindImageUrl(ImageView imageView, String url, ThumbnailType type, CropTransformation.CropType cropType) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            CropTransformation transformation = new CropTransformation(0, 0, cropType);
            UrlImageLoader.getInstance().loadTransformedThumbnail(imageView.getContext(), url, type, transformation, imageView);
        }
    }

    @BindingAdapter({"backgroundColor"})
    public static void bindBackgroundColor(View view, String color) {
        if (view != null && !TextUtils.isEmpty(color)) {
            try {
                view.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @BindingAdapter({"myInfo"})
    public static void bindMyInfoImage(ImageView imageView, MyInfo myInfo) {
        if (myInfo != null && !myInfo.getRole().isAboveCeleb()) {
            int level = myInfo.getLevel();
            if (level > 0) {
                ChemiLevel chemiLevel = ChemiLevel.getChemiLevel(level);
                imageView.setImageResource(chemiLevel.getBadgeRedId());
                // The delayed post shows the view, so it is meant to be hidden until then.
                imageView.postDelayed(() -> {
                    imageView.setVisibility(View.VISIBLE);
                    Animation startAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.channel_home_cheme_level);
                    imageView.startAnimation(startAnimation);
                }, 600);
            }
        }
    }

    @BindingAdapter({"myInfo"})
    public static void bindMyInfoChemiBeat(ChannelHomeChemiBeatView chemiBeatView, MyInfo myInfo) {
        if (myInfo != null && !myInfo.getRole().isAboveCeleb()) {
            int level = myInfo.getLevel();
            float levelGauge = myInfo.getLevelGauge();

            if (level > 0) {
                ChemiLevel chemiLevel = ChemiLevel.getChemiLevel(level);
                chemiBeatView.setChemiLevel(chemiLevel.getColor(), levelGauge);
            }
        }
    }

    @BindingAdapter({"role"})
    public static void bindRole(TextView textView, Role role) {
        if (role != null && role.isAboveCeleb()) {
            switch (role) {
                case CELEB:
                    textView.setText(R.string.vfan_membership_role_celeb);
                    break;
                case AGENCY:
                    textView.setText(R.string.vfan_membership_role_agency);
                    break;
            }
        }
    }
}
