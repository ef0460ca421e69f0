package tv.vlive.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * One notice row with a dot; the text comes from a string resource or a plain string.
 */
public class NoticeLineDotView extends RelativeLayout {

    public NoticeLineDotView(Context context, @StringRes int id) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_notice_line_dot, this);
        // The layout is attached to this view, so view is this and the lookup searches its own
        // children.
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(id);
    }

    public NoticeLineDotView(Context context, String text) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_notice_line_dot, this);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(text);
    }
}
