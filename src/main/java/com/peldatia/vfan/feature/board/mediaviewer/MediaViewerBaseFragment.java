package com.peldatia.vfan.feature.board.mediaviewer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;

public abstract class MediaViewerBaseFragment extends Fragment {
    private static final Logger logger = Logger.getLogger(MediaViewerBaseFragment.class.getSimpleName());

    protected int position;
    protected FeedPreview feedPreview;
    protected TextView errorTextView;

    /**
     * Shared by every view of the fragment so a tap anywhere flips the same state; it starts
     * visible, so the first tap hides.
     */
    protected View.OnClickListener controlsToggleListener = new View.OnClickListener() {
        private boolean controlsVisible = true;
        @Override
        public void onClick(View v) {
            controlsVisible = !controlsVisible;
            onControlsVisibilityChanged(controlsVisible);
            // The activity is told only when it implements the listener; otherwise just this
            // fragment reacts.
            if (getActivity() instanceof MediaViewerActionListener) {
                ((MediaViewerActionListener)getActivity()).setControlsVisible(controlsVisible);
            }
        }
    };

    public abstract void stop();
    public abstract void release();
    public abstract void play();

    protected void onControlsVisibilityChanged(boolean visible) {

    }

    protected void showErrorMessage(String messageText) {
        if (errorTextView != null) {
            errorTextView.setText(messageText);
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideErrorMessage() {
        if (errorTextView != null) {
            errorTextView.setVisibility(View.GONE);
        }
    }

    private PagerView pagerView;

    /**
     * The host activity reports which pager page is current so only that page starts playback.
     */
    interface PagerView {
        int getCurrentPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here beats a null pagerView crash later in onResume.
        if (context instanceof PagerView) {
            this.pagerView = (PagerView)context;
        } else {
            throw new ClassCastException(context.toString() + " must implement PagerView");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments missing leaves feedPreview null and position 0; subclasses must handle the
        // null preview.
        Bundle args = getArguments();
        if (args != null) {
            feedPreview = args.getParcelable("item");
            position = args.getInt("pos");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pager neighbours are resumed too, so only the page on screen plays.
        if (this.position == this.pagerView.getCurrentPage()) {
            play();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout may lack this view; the error helpers check for null.
        errorTextView = (TextView)view.findViewById(R.id.error_text_view);
        view.setOnClickListener(controlsToggleListener);
    }
}
