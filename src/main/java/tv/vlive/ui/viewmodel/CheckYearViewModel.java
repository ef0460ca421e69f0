package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.model.CheckYear;

@ViewModelConfig(layoutResId = R.layout.view_check_year, modelClass = CheckYear.class)
public class CheckYearViewModel extends ViewModel<CheckYear> {

    public interface OnYearListener {
        void onYearSelected(CheckYear item);
    }

    public int getCheckVisibility() {
        return model.getChecked() ? View.VISIBLE : View.GONE;
    }

    public String getYearText() {
        // Year 0 stands for the all-years entry.
        return model.year == 0 ? getString(R.string.s_ch_browse_allyears) : String.valueOf(model.year);
    }

    public Drawable getCheckDrawable() {
        return ContextCompat.getDrawable(context, model.getChecked() ? R.drawable.check_on : R.drawable.check_off);
    }

    public int getYearColor() {
        return FanshipColor.getBgColor2(context, model.enabled);
    }

    public int getTextColor() {
        // Enabled rows use white text, disabled rows black; an unchecked row gets the 50%-alpha
        // variant.
        return this.model.enabled ?
                Color.parseColor(this.model.getChecked() ? "#ffffff" : "#80ffffff") :
                Color.parseColor(this.model.getChecked() ? "#000000" : "#80000000");
    }

    public int getTextStyle() {
        return this.model.getChecked() ? R.style.RobotoMedium : R.style.RobotoRegular;
    }
}
