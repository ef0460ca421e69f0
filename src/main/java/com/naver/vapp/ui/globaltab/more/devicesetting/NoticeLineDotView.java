package com.naver.vapp.ui.globaltab.more.devicesetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * A single notice line built from a layout; text comes from a string resource or a plain string.
 */
public class NoticeLineDotView extends RelativeLayout {
   public NoticeLineDotView(Context context, @StringRes int stringResId) {
      super(context);
      // Inflating with this as root attaches the layout, so the returned view is this layout
      // itself.
      View noticeLineDotView = LayoutInflater.from(context).inflate(R.layout.view_notice_line_dot, this);
      TextView noticeLineDotText = (TextView)noticeLineDotView.findViewById(R.id.notice_line_dot_text);
      noticeLineDotText.setText(stringResId);
   }

   public NoticeLineDotView(Context context, String content) {
      super(context);
      View noticeLineDotView = LayoutInflater.from(context).inflate(R.layout.view_notice_line_dot, this);
      TextView noticeLineDotText = (TextView)noticeLineDotView.findViewById(R.id.notice_line_dot_text);
      noticeLineDotText.setText(content);
   }
}
