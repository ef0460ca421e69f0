package com.naver.vapp.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.databinding.StubHomeBannerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The discover tab's banner row (HomeBannerGroupItem, layout Bc = stub_home_banner) puts a RatioRecyclerView with no
 * ratio attributes in the layout; measuring the row must not divide by the zero ratio width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioRecyclerViewBannerTest {

    @Test
    public void bannerRowWithoutRatioAttributesMeasures() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        View row = LayoutInflater.from(app).inflate(R.layout.Bc, new FrameLayout(app), false);
        StubHomeBannerBinding binding = StubHomeBannerBinding.bind(row);

        row.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(1080, binding.ratioRecyclerView.getMeasuredWidth());
        assertEquals(0, ((RelativeLayout.LayoutParams) binding.ratioRecyclerView.getLayoutParams()).leftMargin);
    }
}
