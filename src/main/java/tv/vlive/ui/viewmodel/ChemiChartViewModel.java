package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.PointF;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tv.vlive.ui.model.ChemiChart;

@ViewModelConfig(layoutResId = R.layout.view_chemi_chart, modelClass = ChemiChart.class)
public class ChemiChartViewModel extends ViewModel<ChemiChart> {

    private Date createdDate;

    public String getRecentlyCalcTimeText() {
        // Without a server calculation time, the label falls back to when this view model was
        // created.
        return model.activity.recentlyCalcTime == null ? TimeUtils.formatMonthYear(createdDate) : TimeUtils.formatMonthYear(model.activity.recentlyCalcTime);
    }

    public int getRepresentativeColor() {
        // The channel color string must parse with Color.parseColor or this throws.
        return Color.parseColor(model.channel.getRepresentativeColor());
    }

    public List<PointF> getChartPoints() {
        // Falls back to the creation date, which stays null if this runs before onCreate.
        final Date from = model.activity.recentlyCalcTime == null ? createdDate : model.activity.recentlyCalcTime;
        Calendar current = Calendar.getInstance();
        current.setTime(from);
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < model.activity.recentlyLevel.length; i++) {
            // When the chemi ranking is 1, the newest point is forced to level 8 whatever the data
            // says.
            float level = (i == 0 && model.chemi.ranking == 1) ? 8.0f : model.activity.recentlyLevel[i];
            // Inserts at the front while walking back one day each step, so the list ends oldest
            // first. For example, levels for 3 days from the 10th give days 8, 9, 10.
            points.add(0, new PointF(current.get(Calendar.DATE), level));
            current.add(Calendar.DATE, -1);
        }
        return points;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createdDate = new Date();
    }

    public int getBackgroundColor() {
        // Keeps the channel RGB and swaps its alpha for 0x26 (38 of 255, about 15%).
        return 0x26000000 | (getRepresentativeColor() & 0xffffff);
    }

}
