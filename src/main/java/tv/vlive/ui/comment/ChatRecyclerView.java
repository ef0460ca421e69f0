package tv.vlive.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tv.vlive.util.Logger;

public class ChatRecyclerView extends RecyclerView {

    private static final Logger logger = Logger.create(ChatRecyclerView.class);

	public ChatRecyclerView(Context context) {
		super(context);
	}

	public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * If adding a child fails, for example because it still has a parent, it is detached from that
	 * parent and added once more. A second failure is dropped, leaving the child out of this list.
	 */
	@Override public void addView(View child, int index) {
		try {
			super.addView(child, index);
		} catch (Exception e) {
			logger.warn("Failed to add CommentView: e=" + e);
			ViewParent parent = child.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(child);
				try {
					super.addView(child, index);
				} catch (Exception e2) {
				}
			}
		}
	}
}
