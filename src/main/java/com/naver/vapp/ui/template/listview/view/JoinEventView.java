package com.naver.vapp.ui.template.listview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.template.listview.model.JoinEventObject;

/**
 * Event row whose container forwards clicks to an optional listener. Empty title or name hides the
 * matching views.
 */
public class JoinEventView extends RelativeLayout implements View.OnClickListener {

    private ViewHolder holder;
    private JoinEventObject eventObject;
    private OnClickListener eventClickListener;

    public JoinEventView(Context context) {
        this(context, null);
    }

    public JoinEventView(Context context, AttributeSet attrs) {
        // Passing -1 as defStyleAttr means no default style attribute is resolved.
        this(context, attrs, -1);
    }

    public JoinEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * Lookups run at construction, so the holder is only valid after inflate.
     */
    public class ViewHolder {
        public RelativeLayout container = (RelativeLayout) findViewById(R.id.Gk);
        public TextView titleView = (TextView) findViewById(R.id.wg);
        public TextView nameView = (TextView) findViewById(R.id.zY);
        public TextView descriptionView = (TextView) findViewById(R.id.R60);
        public View titleDivider = findViewById(R.id.Kk);
        public View nameDivider = findViewById(R.id.Bk);
    }

    private void initView() {
        inflate(this.getContext(), R.layout.Xc, this);
        this.holder = new ViewHolder();
        this.holder.container.setClickable(true);
        this.holder.container.setOnClickListener(this);
    }

    /**
     * Hides views for empty parts and shows them again for later objects that have the text.
     */
    private void updateVisibility() {
        if (TextUtils.isEmpty(this.eventObject.title)) {
            this.holder.titleView.setVisibility(View.GONE);
            this.holder.titleDivider.setVisibility(View.GONE);
        } else {
            this.holder.titleView.setVisibility(View.VISIBLE);
            this.holder.titleDivider.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(this.eventObject.name)) {
            // An empty name hides the whole clickable container, not just the name text.
            this.holder.container.setVisibility(View.GONE);
            this.holder.nameDivider.setVisibility(View.GONE);
        } else {
            this.holder.container.setVisibility(View.VISIBLE);
            this.holder.nameDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setOnEventClickListener(OnClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public void onClick(View v) {
        if (this.eventClickListener != null) {
            this.eventClickListener.onClick(v);
        }
    }

    /**
     * A null object makes the text calls throw, which is swallowed, but updateVisibility then
     * dereferences it and throws anyway.
     */
    public void setObject(JoinEventObject object) {
        this.eventObject = object;

        try {
            this.holder.nameView.setText(object.name);
            this.holder.titleView.setText(object.title);
            this.holder.descriptionView.setText(object.description);
        } catch (Exception _ignored) {
        }

        this.updateVisibility();
    }
}
