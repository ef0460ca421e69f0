package tv.vlive.ui.channelhome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewDialogFanRankingBinding;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.ui.widget.ChemiBeatView;

import tv.vlive.ui.viewmodel.FanEntryViewModel;

public class FanRankingDialogHelper {

    /**
     * Builds the dialog view and shows it, then posts the animation so it runs after the dialog
     * view is laid out.
     */
    public static void showFanRankingDialog(Activity activity, FanEntry model) {
        ViewDialogFanRankingBinding dialogBinding
                = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.view_dialog_fan_ranking, null, false);
        dialogBinding.setViewModel(new FanRankingDialogViewModel(activity, model, dialogBinding.getRoot()));

        new VDialogBuilder(activity).setCustomView(dialogBinding.getRoot()).show();
        dialogBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                dialogBinding.getViewModel().playRankingAnimation();
            }
        });
    }


    public static class FanRankingDialogViewModel extends FanEntryViewModel {
        public FanRankingDialogViewModel(Context context, FanEntry model, View view) {
            this.context = context;
            this.model = model;
            this.view = view;
            onCreate();
        }

        public String getName() {
            // An empty fan name falls back to the "no id" text.
            return !TextUtils.isEmpty(model.fanName) ? model.fanName : context.getString(R.string.no_id);
        }

        public void playRankingAnimation() {
            final ChemiBeatView profileChemiView = view.findViewById(R.id.profile_chemi);
            final View levelIcon = view.findViewById(R.id.iv_fan_level_icon);
            // The beat fill is the fractional part of the detail level, for example 0.7 for 3.7,
            // and full for rank 1.
            float chemiLevel = model.ranking == 1 ? 1 : model.detailLevel - (int)model.detailLevel;
            profileChemiView.startBeat(ChemiLevel.getChemiLevel((int)model.detailLevel).getColor(), chemiLevel);

            // The level icon appears 600 ms after the beat starts.
            profileChemiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    levelIcon.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.channel_home_cheme_level);
                    levelIcon.startAnimation(animation);
                }
            }, 600);
        }
    }
}
