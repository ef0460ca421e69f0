/*
 * Shows the sign-in providers as a row of square icons in a RecyclerView and reports a tapped
 * provider to the click listener. setItems copies the caller's list into the adapter's own list,
 * which every bind reads by position. The listener is read when a tap happens, so it can be set
 * before or after the rows are bound.
 */
package com.naver.vapp.auth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of sign-in provider buttons for LoginActivity: one icon a provider, a tap reports the
 * provider to the click listener.
 */
public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(NeoIdIdProvier type);
    }

    /**
     * The adapter's own copy: setItems replaces its contents, so later changes to the caller's
     * list are not shown until setItems is called again.
     */
    private final List<NeoIdIdProvier> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * needAgreement: whether the screen shows the service agreement text below the row; the
     * buttons are the same either way.
     */
    public LoginAdapter(boolean needAgreement) {
    }

    /**
     * A null list empties the row. The whole set is redrawn, since positions may all change.
     */
    public void setItems(List<NeoIdIdProvier> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width and height come from the same dimension, so each icon cell is square and
        // FIT_CENTER scales the image inside it.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.login_recycler_item_width);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The provider is captured per bind, so a recycled view reports the provider it shows now.
        final NeoIdIdProvier type = items.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(type.getIconRes());
        view.setContentDescription(type.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time; taps before a listener is set do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
