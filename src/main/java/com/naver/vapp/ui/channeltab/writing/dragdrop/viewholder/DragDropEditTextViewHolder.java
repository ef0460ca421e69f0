package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.PostEditText;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.post.base.PostBody;

/**
 * Text block of a post; dragging is blocked while it is being edited.
 */
public class DragDropEditTextViewHolder extends DragDropBaseViewHolder {
    public PostEditText editText;

    public DragDropEditTextViewHolder(View itemView) {
        super(itemView);
        editText = (PostEditText) itemView.findViewById(R.id.we);
    }

    @Override
    public void setHandleVisible(boolean visible) {

    }

    @Override
    public void bind(Object item) {
        if (item instanceof PostBody) {
            PostBody postBody = (PostBody) item;
            final DragDropViewHolderFactory.OnDragDropEditTextListener editListener = postBody.getEditTextListener();

            // Identifies this text with the item's hash code.
            editText.setCurrentPositionKey(item.hashCode());
            editText.setText(postBody.getText().toString());
            // Clears the hint for blocks that should not show one; otherwise uses the item's hint,
            // or the default string when that is empty.
            if (!postBody.isShowHintText()) {
                editText.setHint("");
            } else {
                String textHint = postBody.getHintText();
                if (StringUtils.isEmpty(textHint)) {
                    editText.setHint(R.string.RZ);
                } else {
                    editText.setHint(textHint);
                }
            }

            // Listeners are replaced on every bind so the callbacks refer to the item now bound.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        if (null != editListener && v instanceof EditText) {
                            EditText editText = (EditText) v;
                            // Turns selection on only when touched; it is turned off again when
                            // focus is lost.
                            editText.setTextIsSelectable(true);
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            editListener.onTouch((EditText) v);
                        }
                    }
                    // Returns false so the normal EditText touch handling still runs.
                    return false;
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (null != editListener && view instanceof PostEditText) {
                        if (hasFocus) {
                            // Position is read when the event fires, not when bound.
                            editListener.onFocusGained((EditText) view, getAdapterPosition(), itemView);
                        } else {
                            editListener.onFocusLost((EditText) view, getAdapterPosition());
                            ((PostEditText) view).setTextIsSelectable(false);
                        }
                    }
                }
            });

            editText.setOnLongClickListener(longClickListener);

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (null != editListener && v instanceof PostEditText) {
                        return editListener.onKey((EditText) v, keyCode, event, getAdapterPosition());
                    }
                    return false;
                }
            });

            // The 50 ms delay lets the view attach before it takes focus, and the flag is cleared
            // so a later bind does not steal focus again.
            if (postBody.isRequestFocus()) {
                // focus in editText
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setTextIsSelectable(true);
                        editText.requestFocus();
                        // Puts the cursor at the end of the text.
                        editText.setSelection(editText.length());
                    }
                }, 50);
                postBody.setRequestFocus(false);
            }
        }
    }

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Consume the long click only while the text has no focus.
            if (editText.hasFocus()) {
                return false;
            } else {
                return true;
            }
        }
    };

    @Override
    public boolean canDrag() {
        // No drag while the text has focus, so editing is not interrupted.
        if (editText.hasFocus()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean canDrop() {
        // The first item accepts a drop only when it has text.
        if (getAdapterPosition() != 0) {
            return true;
        } else if (getAdapterPosition() == 0 && editText.getText() != null && editText.getText().toString().length() != 0) {
            return true;
        }
        return false;
    }

    public void focusAndSelect() {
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
