package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;

import com.naver.vapp.base.uke.legacy.EmptySpace;

/**
 * Background 만 자유롭게 변경하여 사용 가능한 빈 공간 프리젠터
 */
public class EmptySpacePresenter extends Presenter<EmptySpace> {
    private RelativeLayout layout;
    private View spaceView;
    private int backgroundColor = Color.WHITE;
    private OnEmptySpaceClickListener clickListener;
    private int spaceHeight;

    public EmptySpacePresenter() {
        super(Filter.atClass(EmptySpace.class));
    }

    public EmptySpacePresenter(int color) {
        super(Filter.atClass(EmptySpace.class));
        this.backgroundColor = color;
    }

    /**
     * The background stays white for this constructor.
     */
    public EmptySpacePresenter(OnEmptySpaceClickListener clickListener) {
        this();
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        layout = new RelativeLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundColor(backgroundColor);
        spaceView = new View(parent.getContext());
        spaceView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(spaceView);
        layout.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, EmptySpace model) {
        // Height comes from the model on each bind, so one presenter can serve spaces of different
        // sizes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, model.height);
        Rect margin = model.margins;
        params.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        view.itemView.setLayoutParams(params);
        ((RelativeLayout) view.itemView).getChildAt(0).setBackgroundColor(model.color);
        // Holds the last bound size only; with several items this reflects whichever was bound
        // most recently.
        this.spaceHeight = model.height;
    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder holder) {
        super.onUnbindViewHolder(holder);
        // Cleared on unbind even though the same view may be bound again, so getSpaceView can
        // return null.
        this.spaceView = null;
    }

    public int getSpaceHeight() {
        return spaceHeight;
    }

    public View getSpaceView() {
        return spaceView;
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }
}
