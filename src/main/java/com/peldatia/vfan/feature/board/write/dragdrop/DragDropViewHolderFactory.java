package com.peldatia.vfan.feature.board.write.dragdrop;

import android.content.DialogInterface;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.write.customview.PostEditText;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.helper.image.ImageHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;

public class DragDropViewHolderFactory {

    /**
     * Maps the adapter's view type back to a DragDropItemViewType by ordinal, so the value must be
     * the ordinal of that enum. Any type without its own case falls back to the text editor row.
     */
    public static DragDropBaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        DragDropItemViewType type = DragDropItemViewType.findByOrdinal(viewType);
        View itemView = null;
        switch (type) {
            case POST_CONTENT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_richpost_write_text_edit_item, parent, false);
                return new DragDropEditTextViewHolder(itemView);
            case POST_PHOTO:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_richpost_write_photo_item, parent, false);
                return new DragDropPhotoViewHolder(itemView);
            case POST_VIDEO:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_richpost_write_video_item, parent, false);
                return new DragDropVideoViewHolder(itemView);
            case POST_UNKNOWN:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_richpost_write_whitebox_item, parent, false);
                return new DragDropUnknownViewHolder(itemView);
            case POST_DUMMY:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_rich_dummy_item, parent, false);
                return new DragDropDummyViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vfan_view_richpost_write_text_edit_item, parent, false);
                return new DragDropEditTextViewHolder(itemView);
        }
    }

    /**
     * Base for every row in the drag-and-drop editor. The row itself reports a deselect click, an
     * optional text_attach_view reports an item click, and subclasses that register this holder as
     * a click listener show their outline and report a holder click.
     */
    public static abstract class DragDropBaseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
        DragDropRecyclerViewAdapter.OnDragDropItemClickListener listener;
        DragDropRecyclerViewAdapter.ItemViewDecorator itemDecorator;

        /**
         * Reads the adapter position at click time rather than at bind time, so the position stays
         * correct after rows have moved.
         */
        View.OnClickListener attachClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            }
        };

        public DragDropBaseViewHolder(View itemView) {
            super(itemView);
            // Tapping the row background reports the selection as cleared (false). The dummy row
            // overrides this listener and reports true instead.
            itemViewClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectionChanged(false, getAdapterPosition());
                    }
                }
            };

            itemView.setOnClickListener(itemViewClickListener);

            // Only some layouts contain text_attach_view, so the null check lets all row types
            // share this constructor.
            View vTextAttach = itemView.findViewById(R.id.text_attach_view);

            if (vTextAttach != null) {
                vTextAttach.setOnClickListener(attachClickListener);
            }
        }

        View.OnClickListener itemViewClickListener;

        public abstract void setOutlineVisible(boolean visible);

        public void setListener(DragDropRecyclerViewAdapter.OnDragDropItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is picked up; onItemClear restores the alpha.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
        }

        @Override
        public void onClick(View v) {
            setOutlineVisible(true);
            if (listener != null) {
                listener.onItemHolderClick(this, getAdapterPosition());
            }
        }

        public void setItemDecorator(DragDropRecyclerViewAdapter.ItemViewDecorator decorator) {
            this.itemDecorator = decorator;
        }

        public void bind(Object object) {
        }

        public boolean isDraggable() {
            return true;
        }

        public boolean isRemovable() {
            return true;
        }
    }

    /**
     * Text paragraph row. It can be dragged only while its editor does not have focus.
     */
    public static class DragDropEditTextViewHolder extends DragDropBaseViewHolder {

        public PostEditText editText;

        public DragDropEditTextViewHolder(View itemView) {
            super(itemView);
            editText = (PostEditText) itemView.findViewById(R.id.content_edit_text);
        }

        /**
         * Lets a long click go on to start a drag only when the editor is unfocused. While it has
         * focus, the long click is left to the text field for selection.
         */
        public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return !editText.hasFocus();
            }
        };

        @Override
        public void bind(Object object) {
            if (object instanceof PostBody) {
                final PostBody postBody = (PostBody) object;
                final OnDragDropEditTextListener editTextListener = postBody.getOnDragDropEditTextListener();
                // Keys the editor by the PostBody's hash code, so a recycled view is tied to the
                // body it currently shows.
                editText.setCurrentPositionKey(object.hashCode());
                editText.setText(postBody.getText().toString());

                // Hides the hint unless the body asks for one. An empty custom hint falls back to
                // the default write hint.
                if (!postBody.isShowHindText()) {
                    editText.setHint("");
                } else {
                    String hintText = postBody.getHintText();
                    if (StringUtility.isEmpty(hintText)) {
                        editText.setHint(R.string.vfan_write_hint);
                    } else {
                        editText.setHint(hintText);
                    }
                }

                // On finger-up, the field is made selectable and focused before the listener is
                // told. Returning false leaves normal EditText touch handling in place.
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (MotionEvent.ACTION_UP == motionEvent.getAction() && editTextListener != null && view instanceof EditText) {
                            EditText editText = (EditText) view;
                            editText.setTextIsSelectable(true);
                            if (!view.hasFocus()) {
                                view.requestFocus();
                            }
                            editTextListener.onEditTextTouched(editText);
                        }
                        return false;
                    }
                });
                // On focus loss the text is made non-selectable again. This undoes the touch
                // handler, so the field stops holding on to long presses.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focused) {
                        if (editTextListener != null && view instanceof PostEditText) {
                            if (focused) {
                                editTextListener.onEditTextFocused((EditText) view, getAdapterPosition(), itemView);
                            } else {
                                editTextListener.onEditTextFocusLost((EditText) view, getAdapterPosition());
                                PostEditText editText = (PostEditText) view;
                                editText.setTextIsSelectable(false);
                            }
                        }
                    }
                });
                editText.setOnLongClickListener(longClickListener);
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                        if (editTextListener != null && view instanceof PostEditText) {
                            return editTextListener.onEditTextKey((EditText) view, keyCode, event, getAdapterPosition());
                        }
                        return false;
                    }
                });

                // The 50 ms delay gives the newly bound view time to attach before it takes focus
                // and moves the cursor to the end. The flag is cleared so that rebinding does not
                // steal focus again.
                if (postBody.isRequestFocus()) {

                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editText.setTextIsSelectable(true);
                            editText.requestFocus();
                            editText.setSelection(editText.length());
                        }
                    }, 50);
                    postBody.setRequestFocus(false);

                }

            }
        }

        @Override
        public void setOutlineVisible(boolean visible) {

        }

        @Override
        public boolean isDraggable() {
            return !editText.hasFocus();
        }

        @Override
        public boolean isRemovable() {
            if (getAdapterPosition() == 0 &&
                    (editText.getText() == null || editText.getText().toString().length() == 0)) {
                return false;
            }

            return true;
        }

        public void requestFocusDelayed() {

            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.setTextIsSelectable(true);
                    editText.requestFocus();
                    editText.setSelection(editText.length());
                }
            }, 50);
        }
    }

    /**
     * Photo row. Its size is measured once and then stored on the Photo, so later binds reuse it.
     */
    public static class DragDropPhotoViewHolder extends DragDropBaseViewHolder {
        public UrlImageView imageView;
        View outline;

        public DragDropPhotoViewHolder(View itemView) {
            super(itemView);

            imageView = (UrlImageView) itemView.findViewById(R.id.image_view);
            imageView.setOnClickListener(this);
            imageView.setPlaceHolderResId(R.drawable.noimg_movie_large);
            outline = itemView.findViewById(R.id.outline);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof Photo) {
                Photo photo = (Photo) object;
                String url = photo.getUrl();
                // A size of 0×0 means not yet measured.
                if (photo.getWidth() == 0 && photo.getHeight() == 0) {
                    fillPhotoSize(photo, url);
                }

                applyRatio(photo.getWidth(), photo.getHeight());
                imageView.setUrl(url);
            }
        }

        /**
         * 현재 사진의 사이즈 값들을 저장하기  위해 사이즈를 구한다.
         */
        private void fillPhotoSize(Photo photo, String url) {
            // If the size cannot be read, 1×1 is stored, so the image shows square and is not
            // measured again on the next bind.
            Point imageSize = ImageHelper.getImageSize(url);
            int width = imageSize.x;
            int height = imageSize.y;
            if (width <= 0 && height <= 0) {
                width = 1;
                height = 1;
            }
            photo.setWidth(width);
            photo.setHeight(height);
        }

        /**
         * 이미지 뷰의 사이즈 설정
         */
        private void applyRatio(int imageWidth, int imageHeight) {
            imageView.setHorizontalRatio(imageWidth);
            imageView.setVerticalRatio(imageHeight);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemDecorator.getTopPadding();
            imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void setOutlineVisible(boolean visible) {
            outline.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Video row. An expired video shows a placeholder instead of the thumbnail. Only content_area
     * reacts to the holder click.
     */
    public static class DragDropVideoViewHolder extends DragDropBaseViewHolder {

        public UrlImageView imageView;
        View expiredView;
        View thumbnailView;
        public View outline;

        public DragDropVideoViewHolder(View itemView) {
            super(itemView);
            expiredView = itemView.findViewById(R.id.expired_view);
            thumbnailView = itemView.findViewById(R.id.video_thumbnail_view);
            imageView = (UrlImageView) thumbnailView.findViewById(R.id.image_view);
            imageView.setPlaceHolderResId(R.drawable.noimg_movie_large);
            outline = itemView.findViewById(R.id.outline);
            View contentArea = itemView.findViewById(R.id.content_area);
            contentArea.setOnClickListener(this);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof Video) {
                Video video = (Video) object;
                if (video.isExpired()) {
                    expiredView.setVisibility(View.VISIBLE);
                    thumbnailView.setVisibility(View.GONE);
                } else {
                    expiredView.setVisibility(View.GONE);
                    thumbnailView.setVisibility(View.VISIBLE);

                    // Measures only when both sides are unset and a local path exists. Failure
                    // stores 1×1, as with photos.
                    if (video.getWidth() <= 0 && video.getHeight() <= 0 && StringUtility.isNotEmpty(video.getPath())) {
                        fillVideoSize(video, video.getPath());
                    }

                    applyRatio(video.getWidth(), video.getHeight());
                    String url;
                    // Prefers the remote URL for the thumbnail and falls back to the local path.
                    if (StringUtility.isNotEmpty(video.getUrl())) {
                        url = video.getUrl();
                    } else {
                        url = video.getPath();
                    }

                    imageView.setUrl(url);
                }

            }
        }

        /**
         * 현재 동영상의 사이즈 값들을 저장하기  위해 사이즈를 구한다.
         */
        private void fillVideoSize(Video video, String path) {
            Point root = ImageHelper.getImageSize(path);
            int width = root.x;
            int height = root.y;
            if (width <= 0 && height <= 0) {
                width = 1;
                height = 1;
            }
            video.setWidth(width);
            video.setHeight(height);
        }

        /**
         * 이미지 뷰의 비율 설정
         */
        private void applyRatio(int imageWidth, int imageHeight) {
            imageView.setHorizontalRatio(imageWidth);
            imageView.setVerticalRatio(imageHeight);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemDecorator.getTopPadding();
            imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void setOutlineVisible(boolean visible) {
            outline.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row for unsupported content. It cannot be dragged but can still be removed.
     */
    public static class DragDropUnknownViewHolder extends DragDropBaseViewHolder {

        public DragDropUnknownViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setOutlineVisible(boolean visible) {

        }

        @Override
        public boolean isDraggable() {
            return false;
        }
    }

    /**
     * Trailing filler row. A tap reports selection true, and a long press reports a click on the
     * empty area.
     */
    public static class DragDropDummyViewHolder extends DragDropBaseViewHolder {

        public DragDropDummyViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelectionChanged(true, getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onEmptyAreaClick();
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public void setOutlineVisible(boolean visible) {

        }

        @Override
        public boolean isDraggable() {
            return false;
        }
    }

    /**
     * Hides the outline of the row whose dialog was closed. The holder must be set before the
     * dialog is dismissed, or nothing happens.
     */
    public static class ItemDismissListener implements DialogInterface.OnDismissListener {

        private RecyclerView.ViewHolder viewHolder;

        public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (viewHolder instanceof DragDropViewHolderFactory.DragDropBaseViewHolder) {
                DragDropViewHolderFactory.DragDropBaseViewHolder moveViewHolder = (DragDropViewHolderFactory.DragDropBaseViewHolder) viewHolder;
                moveViewHolder.setOutlineVisible(false);
            }
        }
    }

    public interface OnDragDropEditTextListener {
        void onEditTextTouched(EditText editText);

        boolean onEditTextKey(EditText editText, int keyCode, KeyEvent event, int position);

        void onEditTextFocusLost(EditText editText, int position);

        void onEditTextFocused(EditText editText, int position, View itemView);
    }
}
