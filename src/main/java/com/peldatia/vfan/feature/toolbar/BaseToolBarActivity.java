package com.peldatia.vfan.feature.toolbar;

import android.os.Bundle;
import android.view.View;

import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar.ToolbarType;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Activity base that binds a VfanBaseToolbar from the toolbar_layout view and wires its navigation
 * click to finish.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    protected VfanBaseToolbar toolbar;

    @Override
    public void finish() {
        // Skips super.finish when finishing is already under way, so repeated navigation clicks
        // finish only once.
        if (isFinishing()) {
            return;
        } else {
            super.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public VfanBaseToolbar getToolbar() {
        return toolbar;
    }

    protected VfanBaseToolbar initToolbar(ToolbarType type) {
        return initToolbarWithLine(type, true);
    }

    protected VfanBaseToolbar initToolbarWithLine(ToolbarType type, boolean onLine) {
        return initToolbarInView(findViewById(
                R.id.toolbar_layout), type, onLine);
    }

    public VfanBaseToolbar initToolbarInView(View layout, ToolbarType type, boolean onLine) {
        if (layout != null) {
            // The bottom line is shown only when onLine is true; CHANNEL and White alone only look
            // it up.
            if (ToolbarType.CHANNEL.equals(type) || ToolbarType.White.equals(type) || onLine) {
                View bottomLine = layout.findViewById(R.id.bottom_line);
                if (onLine) {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }
        }
        // layout is dereferenced here even when it is null, which throws instead of returning
        // null.
        return applyToolbar((VfanBaseToolbar) layout.findViewById(R.id.toolbar), type);
    }

    public VfanBaseToolbar applyToolbar(VfanBaseToolbar toolbar, ToolbarType type) {
        this.toolbar = toolbar;

        if (this.toolbar != null) {
            // Clears any earlier content so inflateContent can be applied again without stacking
            // views.
            this.toolbar.removeAllViews();

            // TextBack toolbars are not installed as the support action bar.
            if (!ToolbarType.TextBack.equals(type)) {
                // Sets the Toolbar
                setSupportActionBar(this.toolbar);

                // Hide the default title
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            // content와 navigation icon apply
            this.toolbar.inflateContent(getLayoutInflater(), type);

            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // close the current activity
                    BaseToolBarActivity.this.finish();
                }
            });
        }

        return this.toolbar;
    }
}
