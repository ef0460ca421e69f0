package com.naver.vapp.shared.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.log.LogManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommentUtil {
	private static SimpleDateFormat dateFormat;

	@SuppressWarnings("FieldCanBeLocal")
	public static class CommentLeadingMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
		public int linesCount;
		public int margin;

		public CommentLeadingMarginSpan() {
			// Defaults to one indented line of 100dp, converted using the app-wide context.
			this(1, DimensionUtils.dpToPx(V.getContext(), 100.0F));
		}

		public CommentLeadingMarginSpan(int lines, int margin) {
			linesCount = lines;
			this.margin = margin;
		}

		@Override
		public int getLeadingMargin(boolean first) {
			// Android passes first as true for lines within getLeadingMarginLineCount(). With
			// linesCount 1, only the opening line is shifted.
			return first ? margin : 0;
		}

		@Override
		public int getLeadingMarginLineCount() {
			return linesCount;
		}

		@Override
		public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		}
	}

	private static void applyLeadingMargin(@NonNull TextView view, int leadingMargin, String text) {
		applyLeadingMarginSpan(view, leadingMargin, text);
	}

	private static void applyLeadingMarginSpan(@NonNull TextView view, int leadingMargin, String text) {
		// Null or empty text, or a margin of zero or less, is set as plain text with no span.
		if (text == null || TextUtils.isEmpty(text) || leadingMargin <= 0) {
			view.setText(text);
			return;
		}

		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		// The span runs from 0 to length - 1, so it never covers the last character, and a
		// one-character text gets an empty range.
		ssb.setSpan(new CommentLeadingMarginSpan(1, leadingMargin), 0, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		view.setText(ssb, TextView.BufferType.SPANNABLE);
	}

	/**
	 * On success, copies the server-assigned fields from cp into out. Both branches clear the
	 * sending flag, and observers are notified either way.
	 */
	public static void updateModelAfterSend(boolean result, CommentModel out, CommentModel cp) {
		if (result) {
			out.setCommentNo(cp.getCommentNo());
			out.setModTimeGmt(cp.getModTimeGmt());
			out.setManager(cp.getManager());
			out.setExtension(cp.getExtension());
			out.setTranslation(cp.getTranslation());
			out.setLang(cp.getLang());
			out.setWriteUserSeq(cp.getWriteUserSeq());
			out.setIsSending(false);
			out.setIsSentFailed(false);
		} else {
			out.setIsSentFailed(true);
			out.setIsSending(false);
		}
		out.notifyChanged();
	}

	/**
	 * Created lazily on first use and then shared. GMT makes the zone offset always format as
	 * +0000.
	 */
	private static void initDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
	}

	private static ImageSpan createSpacerSpan(int width) {
		ShapeDrawable shape = new ShapeDrawable(new RectShape());
		Paint paint = shape.getPaint();
		paint.setColor(Color.TRANSPARENT);

		shape.mutate();
		shape.setBounds(0, 0, width, 1);
		return new ImageSpan(shape, DynamicDrawableSpan.ALIGN_BASELINE);
	}

	public static String getCurrentTimestamp() {
		initDateFormat();
		return dateFormat.format(new Date());
	}

	@Nullable
	public static CharSequence buildLeadingMarginText(String text, int leadingMargin) {
		if (text == null || TextUtils.isEmpty(text) || leadingMargin <= 0) {
			return null;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.setSpan(new CommentLeadingMarginSpan(1, leadingMargin), 0, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	/**
	 * Only logs when debug logging is on. A null response is written as "null" instead of reading
	 * its message.
	 */
	public static void logRequestCommentListFailure(VApi.CommentResponse<CommentResultModel> response) {
		if (!LogManager.INSTANCE.isDebugEnabled()) {
			return;
		}
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("Failed to call Controller.requestCommentList result:");
			sb.append(" ");
			sb.append("model:");
			if (response == null) {
				sb.append("null");
			} else {
				sb.append(response.message);
			}

			LogManager.d("Comment", sb.toString());
		} catch (Exception e) {
			LogManager.e("Comment", "requestCommentList exception", e);
		}
	}

	@SuppressWarnings("deprecation")
	public static void setTextAppearanceCompat(TextView view, @StyleRes int id) {
		// The single-argument setTextAppearance exists only from API 23. Older releases need the
		// Context overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			view.setTextAppearance(id);
		} else {
			view.setTextAppearance(view.getContext(), id);
		}
	}

	public static void setLeadingMarginText(TextView view, String text, int leadingMargin) {
		applyLeadingMargin(view, leadingMargin, text);
	}
}
