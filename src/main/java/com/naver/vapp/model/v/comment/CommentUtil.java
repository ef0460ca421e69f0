package com.naver.vapp.model.v.comment;

import android.os.Build;
import android.widget.TextView;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.utils.LogManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommentUtil {
	private static SimpleDateFormat mISOTimeFormat;

    /**
     * Merges the server's answer into the locally shown comment. On failure only the send flags
     * change, and listeners are notified either way.
     */
    public static void applySendResultToCommentModel(boolean isSuccess, CommentModel oldCommentModel, CommentModel resultCommentModel) {
        if (isSuccess) {
            oldCommentModel.commentNo = resultCommentModel.commentNo;
            oldCommentModel.modTimeGmt = resultCommentModel.modTimeGmt;
            oldCommentModel.admin = resultCommentModel.admin;
            oldCommentModel.extension = resultCommentModel.extension;
			oldCommentModel.translation = resultCommentModel.translation;
			oldCommentModel.lang = resultCommentModel.lang;
			oldCommentModel.writeUserSeq = resultCommentModel.writeUserSeq;
            oldCommentModel.isSending = false;
            oldCommentModel.isSentFailed = false;
        } else {
            oldCommentModel.isSentFailed = true;
            oldCommentModel.isSending = false;
        }

        oldCommentModel.notifyChanged();
    }

	/**
	 * Lazily builds one shared formatter; SimpleDateFormat is not thread-safe, so callers must
	 * stay on one thread.
	 */
	private static void createTimeFormat() {
		if (mISOTimeFormat == null) {
			// Fixed English locale and GMT keep the output stable across devices, e.g.
			// "2020-01-02T03:04:05+0000".
			mISOTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
			mISOTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
	}

	public static String getCurrentTime() {
		createTimeFormat();
		return mISOTimeFormat.format(new Date());
	}

	/**
	 * Debug-only failure log; null arguments print as "null", and any exception while building the
	 * message is logged rather than thrown.
	 */
	public static void log(ModelResult result, CommentApiResponseModel model) {
		if (!LogManager.DEBUG_ENABLED) {
			return;
		}
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("Failed to call Controller.requestCommentList result:");
			if (result == null) {
				sb.append("null");
			} else {
				sb.append(result.name());
			}
			sb.append(" model:");
			if (model == null) {
				sb.append("null");
			} else {
                sb.append(model.getMessage());
            }
            LogManager.error("Comment", sb.toString());
		} catch (Exception ex) {
            LogManager.error("Comment", "requestCommentList exception", ex);
        }
    }

    public static void setTextAppearanceCompat(TextView target, int resId) {
        // The single-argument setTextAppearance exists only from API 23 (M); older devices need
        // the Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            target.setTextAppearance(resId);
        } else {
            target.setTextAppearance(target.getContext(), resId);
        }
    }
}
