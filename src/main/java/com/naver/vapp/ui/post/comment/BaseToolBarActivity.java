package com.naver.vapp.ui.post.comment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.VfanBaseToolbar;

/**
 * Base activity that binds a VfanBaseToolbar from a layout and makes its navigation button finish
 * the activity.
 */
public abstract class BaseToolBarActivity extends AppCompatActivity {

    public VfanBaseToolbar toolbar;

    public VfanBaseToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Only the toolbar itself is configured; the bottom line view is looked up for CHANNEL, White
     * or showBottomLine but never changed.
     */
    public VfanBaseToolbar bindToolbarLayout(View root, VfanBaseToolbar.ToolbarType type, boolean showBottomLine) {
        if(VfanBaseToolbar.ToolbarType.CHANNEL.equals(type) || VfanBaseToolbar.ToolbarType.White.equals(type) || showBottomLine){
            if(null != root){
                // the bottom line view is only looked up, its state is left unchanged
                root.findViewById(R.id.vfan_base_toolbar_bottom_line);
            }
        }
        // root is dereferenced here without the null check used above, so a null root throws.
        return applyToolbar(root.findViewById(R.id.vfan_base_toolbar), type);
    }

    public VfanBaseToolbar setupToolbar(VfanBaseToolbar.ToolbarType type) {
        // Defaults to requesting the bottom line.
        return setupToolbarWithBottomLine(type, true);
    }

    public VfanBaseToolbar setupToolbarWithBottomLine(VfanBaseToolbar.ToolbarType actionBarType, boolean isNeedBottomLine) {
        // Requires the content view to contain R.id.actionBarLayout.
        View root = findViewById(R.id.actionBarLayout);
        return bindToolbarLayout(root, actionBarType, isNeedBottomLine);
    }

    /**
     * Stores the toolbar, clears its children and lets it inflate its own layout for the given
     * type.
     */
    public VfanBaseToolbar applyToolbar(VfanBaseToolbar toolbar, VfanBaseToolbar.ToolbarType type) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.removeAllViews();
            // TextBack toolbars are not installed as the support action bar.
            if(!VfanBaseToolbar.ToolbarType.TextBack.equals(type)) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false); //텍스트 표시 안함
            }
            this.toolbar.initLayout(getLayoutInflater(), type);
        }

        // Runs even when toolbar is null, so a null toolbar throws here.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return this.toolbar;
    }

    @Override
    public void finish() {
        // Makes repeated finish calls, such as double taps on navigation, do nothing after the
        // first.
        if(isFinishing()) return;
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
