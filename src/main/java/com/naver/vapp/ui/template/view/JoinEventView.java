package com.naver.vapp.ui.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.template.model.JoinEventModel;

/**
 * Shows an event's title, description and extra text; the whole event area forwards clicks to the
 * listener set through setOnEventClickListener.
 */
public class JoinEventView extends RelativeLayout implements View.OnClickListener {

    private ViewHolder viewHolder;
    private JoinEventModel eventObject;
    private OnClickListener eventClickListener;

    public JoinEventView(Context context) {
        this(context, null);

    }

    public JoinEventView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JoinEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private class ViewHolder {
        RelativeLayout eventLayout;
        TextView descView;
        TextView titleView;
        TextView whatView;
        View upperLine;
        View bottomLine;

        ViewHolder() {
            eventLayout = (RelativeLayout) findViewById(R.id.event_layout);
            descView = (TextView) findViewById(R.id.desc_text_view);
            titleView = (TextView) findViewById(R.id.title_text_view);
            whatView = (TextView) findViewById(R.id.what_text_view);
            upperLine = findViewById(R.id.event_upper_line);
            bottomLine = findViewById(R.id.event_bottom_line);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.template_joinevent_view, this);
        viewHolder = new ViewHolder();
        viewHolder.eventLayout.setClickable(true);
        viewHolder.eventLayout.setOnClickListener(this);
    }

    /**
     * Hides views whose value is empty and shows them again when the value is non-empty.
     */
    private void updateVisibility() {
        int descVisibility = TextUtils.isEmpty(eventObject.description) ? View.GONE : View.VISIBLE;
        viewHolder.descView.setVisibility(descVisibility);
        viewHolder.upperLine.setVisibility(descVisibility);

        // An empty title hides the whole event area, together with its bottom line.
        int titleVisibility = TextUtils.isEmpty(eventObject.title) ? View.GONE : View.VISIBLE;
        viewHolder.eventLayout.setVisibility(titleVisibility);
        viewHolder.bottomLine.setVisibility(titleVisibility);
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are ignored.
        if (eventClickListener != null)
            eventClickListener.onClick(view);
    }

    public void setObject(JoinEventModel object) {
        this.eventObject = object;

        // Any exception while setting the texts is swallowed; the visibility update still runs
        // afterwards.
        try {
            viewHolder.titleView.setText(object.title);
            viewHolder.descView.setText(object.description);
            viewHolder.whatView.setText(object.what);
        } catch (Exception e) {
            // Nothing to do
        }

        updateVisibility();
    }

    public void setOnEventClickListener(OnClickListener listener) {
        eventClickListener = listener;
    }
}
