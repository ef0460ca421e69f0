package com.naver.vapp.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.account.SnsAccountFragment;
import tv.vlive.ui.home.navigation.Pier;

/**
 * The SNS row of the old settings screen: shows the current SNS connection screen
 * (SnsAccountFragment) as the only screen of this activity.
 */
public class SettingsSNSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        pier = new Pier.Builder(this, getSupportFragmentManager())
                .addBoat(0, container, new SnsAccountFragment())
                .buildAndSelect(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment reads SNS login results from the activity's bus.
        RxBus.get(this).send(new ActivityResultEvent(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }
}
