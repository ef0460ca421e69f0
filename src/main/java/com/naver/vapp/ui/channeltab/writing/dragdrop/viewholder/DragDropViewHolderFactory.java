package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.model.vfan.post.DragDropItemViewType;

public class DragDropViewHolderFactory {
    /**
     * Maps a view type to its holder; unknown or unmapped types get a text holder.
     */
    public static DragDropBaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        DragDropBaseViewHolder dragDropBaseViewHolder;
        DragDropItemViewType itemViewType = DragDropItemViewType.get(viewType);
        if (itemViewType != null) {
            switch (itemViewType) {
                // Listed first but taken only when no other case matches, including TEXT types.
                default: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Ej, parent, false);
                    dragDropBaseViewHolder = new DragDropEditTextViewHolder(view);
                    break;
                }
                case POST_VIDEO: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Jd, parent, false);
                    dragDropBaseViewHolder = new DragDropVideoViewHolder(view);
                    break;
                }
                case POST_PHOTO: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Id, parent, false);
                    dragDropBaseViewHolder = new DragDropPhotoViewHolder(view);
                    break;
                }
                case POST_UNKNOWN: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Kd, parent, false);
                    dragDropBaseViewHolder = new DragDropUnknownViewHolder(view);
                    break;
                }
                case POST_DUMMY: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Hd, parent, false);
                    dragDropBaseViewHolder = new DragDropDummyViewHolder(view);
                    break;
                }
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Ej, parent, false);
            dragDropBaseViewHolder = new DragDropEditTextViewHolder(view);
        }

        return dragDropBaseViewHolder;
    }

    // Hides the handle of the target view holder when the dialog is dismissed.
    public static class ItemDismissListener implements DialogInterface.OnDismissListener {
        private RecyclerView.ViewHolder viewHolder;

        public void setViewHolder(RecyclerView.ViewHolder currentViewHolder) {
            viewHolder = currentViewHolder;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (viewHolder instanceof DragDropBaseViewHolder) {
                ((DragDropBaseViewHolder) viewHolder).setHandleVisible(false);
            }
        }
    }

    /**
     * Callbacks from a text block; onKey returns true to consume the key.
     */
    public interface OnDragDropEditTextListener {
        void onFocusGained(EditText v, int position, View itemView);

        void onFocusLost(EditText v, int position);

        boolean onKey(EditText v, int keyCode, KeyEvent event, int position);

        void onTouch(EditText v);
    }

}
