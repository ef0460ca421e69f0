package com.peldatia.vfan.feature.board.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.feature.toolbar.AttachCountToolbar;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.KeyBoardDetector;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.StickerImageView;
import com.naver.vapp.ui.sticker.StickerPane;
import com.naver.vapp.utils.DimenCalculator;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;

public class CommentEditActivity extends BaseToolBarActivity
{
    public static final String EXTRA_COMMENT = "comment_obj";

    private Channel channel;
    private Comment comment;
    private boolean isReply;
    private MyInfo myInfo;
    private Sticker selectedSticker;

    private AttachCountToolbar toolbar2;
    private EditText editText;
    private View dummyKeyboard;
    private AtomicBoolean canSubmit = new AtomicBoolean(false);

    // 스티커
    private KeyBoardDetector           keyBoardDetector; // keyboard height detector
    private StickerPane stickerPane; // sticker pane container
    private View stickerAttachImageView; // sticker attach button
    private View stickerAttachLayout; // sticker attach button container
    private View footerLayout;
    private View previewLayout; // preview sticker container.
    private StickerImageView previewImageView;
    private View closeButton; // preview close button

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        readIntent();

        // All three extras are needed by later steps, so the screen closes rather than opening
        // half-bound.
        if (channel == null || comment == null || myInfo == null) {
            Toast.makeText(this, R.string.error_tryagain, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setContentView(R.layout.vfan_activity_comment_edit);

        setupToolbar();

        setupViews();

        bindComment(comment);
    }

    private void bindComment(Comment comment) {
        editText.setText(StringUtility.unescapeHtml(
                MemberReferTagUtil.getInstance().buildEditSpans(comment.getBody(),
                        DimenCalculator.getDisplayWidthPixels() - editText.getPaddingLeft() - editText.getPaddingRight())));
        // Puts the cursor at the end of the existing text.
        editText.setSelection(editText.length());

        if (comment.getSticker() != null && comment.getSticker().getVSticker() != null) {
            selectedSticker = comment.getSticker().getVSticker();
            previewImageView.setUrl(selectedSticker.getUrl(), selectedSticker.animated, false);
            // The tag holds the animated flag. The preview click uses it to decide whether to
            // replay, and updateSubmitState treats a non-null tag as an attached sticker.
            previewImageView.setTag(selectedSticker.animated);
            stickerAttachLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
        } else {
            stickerAttachLayout.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.GONE);
        }

        updateSubmitState();
    }

    private void setupToolbar() {
        if (channel.isPlusChannel()) {
            toolbar2 = (AttachCountToolbar) initToolbarWithLine(VfanBaseToolbar.ToolbarType.CHANNEL_PLUS, false);
        }
        else {
            toolbar2 = (AttachCountToolbar) initToolbarWithLine(VfanBaseToolbar.ToolbarType.CHANNEL, true);
        }

        toolbar2.setTitle(isReply ? R.string.vfan_reply_action_menu_edit : R.string.vfan_comment_edit_title);
        toolbar2.setSubtitle(channel.getChannelName());
        toolbar2.setLeftActionText(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                finish();
            }
        });
        toolbar2.setRightActionText(R.string.done, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (canSubmit.get()) {
                    submitEdit();
                }
            }
        });
    }

    private void setupViews() {
        // Comment EditText
        editText = (EditText) findViewById(R.id.edittext);
        editText.requestFocus();
        // The limit is 501, one above the real limit of 500, so afterTextChanged can see an
        // overflow and warn about it.
        editText.setFilters(new InputFilter[]
                { new InputFilter.LengthFilter(501) });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateSubmitState();

                if (isOverMaxLength()) {
                    // Deleting index 500 trims the text back to exactly 500 characters. That edit
                    // fires afterTextChanged again, but the length is then 500, so there is no
                    // loop.
                    s.delete(500,501);
                    showLengthExceededDialog();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                closeStickerPane();
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                closeStickerPane();
                // Returning false lets the EditText still handle the touch, so cursor placement
                // and the keyboard keep working.
                return false;
            }
        });

        dummyKeyboard = findViewById(R.id.dummy_keyboard);

        keyBoardDetector = new KeyBoardDetector();
        keyBoardDetector.attachToView(findViewById(R.id.root_view));
        keyBoardDetector.setVisibilityChangeListener(new KeyBoardDetector.OnKeyBoardVisibilityChangeListener() {
            @Override
            public void onKeyBoardVisibilityChanged(boolean keyboardVisible)
            {
                // The sticker pane and the keyboard share the same space, so the pane closes when
                // the keyboard goes away.
                if (!keyboardVisible) {
                    closeStickerPane();
                }
            }
        });

        // Footer
        footerLayout = findViewById(R.id.footer_layout);
        stickerAttachLayout = footerLayout.findViewById(R.id.sticker_attach_layout);
        stickerAttachImageView = stickerAttachLayout.findViewById(R.id.sticker_attach_image_view);
        stickerAttachImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (stickerPane == null || !stickerPane.isShowing()) {
                    openStickerPane();
                } else {
                    closeStickerPane();
                }
            }
        });

        previewLayout = footerLayout.findViewById(R.id.preview_layout);
        previewImageView = previewLayout.findViewById(R.id.preview_image_view);
        previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof Boolean && (Boolean)view.getTag()) {
                    previewImageView.playAnimation(true);
                }
            }
        });

        closeButton = previewLayout.findViewById(R.id.close_image_view);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview tag is kept here. Hiding previewLayout is what makes
                // updateSubmitState count no sticker.
                selectedSticker = null;
                previewLayout.setVisibility(View.GONE);
                stickerAttachLayout.setVisibility(View.VISIBLE);
                updateSubmitState();
            }
        });
    }

    private boolean isOverMaxLength() {
        return editText.getText().length() > 500;
    }

    private void showLengthExceededDialog() {
        new VDialogBuilder(this)
                .setMessage(R.string.vfan_comment_length_is_over_max)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton2(R.string.vfan_dialog_confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showKeyboard() {
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideKeyboard() {
        // The keyboard is hidden only if the EditText can take focus.
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private StickerPane getStickerPane()
    {
        if (stickerPane == null) {
            // The pane is created on first use only. It is placed inside the footer, positioned
            // relative to the sticker attach button.
            stickerPane = new StickerPane(this, (RelativeLayout) footerLayout, stickerAttachLayout.getId(), channel.getChannelSeq(), ObjectType.CHANNEL);
            stickerPane.setStickerPaneListener(new StickerPane.StickerPaneListener() {
                @Override
                public void onStateChanged(StickerPane.StickerPaneState state) {
                }

                @Override
                public void onStickerClick(Sticker sticker) {
                    previewLayout.setVisibility(View.VISIBLE);
                    stickerAttachLayout.setVisibility(View.GONE);

                    if (previewImageView != null) {
                        selectedSticker = sticker;
                        previewImageView.setTag(sticker.animated);
                        previewImageView.setUrl(sticker.getUrl(), sticker.animated, sticker.local);
                    }
                    closeStickerPane();
                    updateSubmitState();
                }

                @Override
                public void onPaneClosed() {
                    hideKeyboard();
                    Screen.Purchases.openModalWithBundle(CommentEditActivity.this, PurchasesFragment.createArguments(3, false));
                }

                @Override
                public void onButtonAction(int action, Object data) {
                }

                @Override
                public void onPackClick(int packSeq) {
                    hideKeyboard();
                    Screen.Sticker.openModalWithBundle(CommentEditActivity.this, StickerFragment.createArgsBySeq(packSeq));
                    AnalyticsLogger.getInstance().logStickerPackClick("CommentEditActivity");
                }

                @Override
                public void onStoreClick() {
                    hideKeyboard();
                    VStore.show(CommentEditActivity.this, Tab.Code.STICKER);
                }

                @Override
                public void onPackOpened(int packSeq) {
                }
            });
        }
        return stickerPane;
    }

    private void openStickerPane() {
        StickerPane pane = getStickerPane();
        pane.showPane(true);
        // The pane takes the keyboard's height, so switching between the two does not move the
        // layout.
        pane.setHeight(keyBoardDetector.getKeyboardHeight());
        // If the keyboard is showing, it already takes up the space, so the placeholder stays at
        // 0. Otherwise the placeholder reserves the keyboard's height for the pane.
        if (keyBoardDetector.isKeyboardVisible()) {
            // close keyboard and show sticker
            setKeyboardPlaceholderHeight(0);
        } else {
            // open sticker pane directly. no keyboard state
            setKeyboardPlaceholderHeight(keyBoardDetector.getKeyboardHeight());
        }
    }

    private void closeStickerPane() {
        if (stickerPane != null && stickerPane.isShowing()) {
            stickerPane.hidePane(true);
            setKeyboardPlaceholderHeight(0);
        }
    }

    private void setKeyboardPlaceholderHeight(int height) {
        if (dummyKeyboard == null) return;
        ViewGroup.LayoutParams lp = dummyKeyboard.getLayoutParams();
        lp.height = height;
        dummyKeyboard.setLayoutParams(lp);
    }

    private void updateSubmitState() {
        boolean hasText = !TextUtils.isEmpty(editText.getText());
        // A sticker counts only while its preview is visible, so removing it through the close
        // button turns this false.
        boolean hasSticker = previewLayout.getVisibility() == View.VISIBLE && previewImageView.getTag() != null;
        // Done is enabled when there is text or a sticker. A comment may therefore be a sticker
        // alone.
        canSubmit.set(hasText || hasSticker);
        toolbar2.setRightActionTextViewEnabled(canSubmit.get());
    }

    private void submitEdit()
    {
        // Restricted users get the restriction message and no request is sent.
        if (myInfo.getRestricted() != null)
        {
            new VDialogBuilder(this)
                    .setMessage(myInfo.getRestricted().getWriteContent())
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .show();

            return;
        }

        String commentBody;
        commentBody = StringUtility.trimTrailingWhitespace(editText.getText().toString());
        commentBody = StringUtility.escapeHtml(commentBody);

        // Mention spans are turned into plain text before sending. The same text is written back
        // into the comment when the edit succeeds.
        final CommentParam param = new CommentParam(MemberReferTagUtil.getInstance().toPlainText(commentBody), channel.getChannelSeq());
        param.setSticker(selectedSticker == null ? null : new com.peldatia.vfan.entity.board.Sticker(selectedSticker));
        ApiCaller.getInstance().createApi(CommentApis.class).editComment(comment.getCommentId(), param).enqueue(new ApiCallbackForProgress<Void>(CommentEditActivity.this)
        {
            @Override
            public void onPreExecute()
            {
                hideKeyboard();
            }

            @Override
            public void onError(ApiError caught)
            {
                super.onError(caught);
                ToastHelper.show(caught.getErrorMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onPostExecute(boolean result)
            {
                super.onPostExecute(result);

                if (result)
                {
                    ToastHelper.show(R.string.vfan_comment_action_edit_success, Toast.LENGTH_SHORT);
                    // The local comment changes only after the server accepts the edit, so a
                    // failed edit leaves the caller's copy as it was.
                    comment.setBody(param.getBody());
                    comment.setSticker(param.getSticker());

                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_COMMENT, comment);
                    // The caller gets result code 30 and the updated comment under EXTRA_COMMENT.
                    setResult(30, intent);
                    finish();
                }
            }
        });

    }

    private void readIntent() {
        Intent intent = getIntent();
        channel   = intent.getParcelableExtra("channel");
        comment   = intent.getParcelableExtra(EXTRA_COMMENT);
        myInfo    = intent.getParcelableExtra("my_information");
        isReply   = intent.getBooleanExtra("is_reply", false);
    }

    /**
     * Back closes the sticker pane first, then the keyboard, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (stickerPane != null && stickerPane.isShowing()) {
            closeStickerPane();
        }
        else if (keyBoardDetector.isKeyboardVisible()){
            hideKeyboard();
        }
        else {
            super.onBackPressed();
        }
    }
}
