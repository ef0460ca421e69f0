package com.naver.vapp.ui.uke;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Presenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;

/**
 * Adapts an old presenter-adapter Presenter to the Uke API by wrapping its ViewHolder in a
 * LegacyViewHolder.
 */
public class UkeLegacyPresenter extends UkePresenter {
    private Presenter presenter;

    public UkeLegacyPresenter(Presenter presenter) {
        // Support is decided by the wrapped presenter, using position as well as item.
        super((item, position, count) -> presenter.isSupported(position, item));
        this.presenter = presenter;
    }

    public static UkeLegacyPresenter of(Presenter presenter) {
        return new UkeLegacyPresenter(presenter);
    }

    @Override
    public void bind(UkeHolder v, Object item) {
        // Holds only for holders made by this class's createHolder.
        LegacyViewHolder h = (LegacyViewHolder) v;
        this.presenter.onBindViewHolder(h.wrapped, item);
    }

    @Override
    public UkeHolder createHolder(ViewGroup viewGroup) {
        RecyclerView.ViewHolder viewHolder = this.presenter.onCreateViewHolder(viewGroup);
        return new LegacyViewHolder(viewHolder);
    }

    @Override
    public void unbind(UkeHolder holder) {
        LegacyViewHolder h = (LegacyViewHolder) holder;
        this.presenter.onUnbindViewHolder(h.wrapped);
    }

    @Override
    public void attach(UkeHolder holder) {
        LegacyViewHolder h = (LegacyViewHolder) holder;
        this.presenter.onAttachedViewHolder(h.wrapped);
    }

    @Override
    public void detach(UkeHolder holder) {
        LegacyViewHolder h = (LegacyViewHolder) holder;
        this.presenter.onDetachedViewHolder(h.wrapped);
    }

    /**
     * Shares the wrapped holder's itemView, with a null event, so both holders point at the same
     * view.
     */
    public static class LegacyViewHolder extends UkeHolder {

        public final RecyclerView.ViewHolder wrapped;

        public LegacyViewHolder(RecyclerView.ViewHolder wrapped) {
            super(wrapped.itemView, null);
            this.wrapped = wrapped;
        }

    }

}
