package com.naver.vapp.base.widget.vfan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.util.Keyboard;
import com.naver.vapp.base.util.MemberReferTagUtil;
import com.naver.vapp.base.util.keyboard.OnKeyBoardVisibilityChangeListener;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.sticker.StickerPane;
import com.naver.vapp.ui.comment.StickerPreview;
import com.naver.vapp.base.widget.vfan.span.MemberReferEditTextSpan;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.extension.TextViewExtentionsKt;
import com.naver.vapp.shared.extension.ViewExtensionsKt;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.home.GlobalViewModel;
import com.naver.vapp.ui.home.SoftInputState;
import com.naver.vapp.ui.home.SoftInputViewModel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class MessageWriteView extends RelativeLayout {

    private Logger logger = Logger.forTag("Chat.MessageWriteView");

    /**
     * A copy-on-write list lets a listener add or remove listeners while
     * notifyKeyboardVisibilityChanged is iterating.
     */
    private CopyOnWriteArrayList<OnKeyBoardVisibilityChangeListener> keyboardListeners = new CopyOnWriteArrayList<>();
    private Set<String> referredMemberIds = new HashSet<>();

    private boolean chatMode = false;
    private String profileImageUrl = "";
    private boolean inputEnabled = true;
    private boolean darkTheme = false;
    private boolean needAttachments;
    private boolean memberLimitReached = false;
    private boolean replyMode;

    private int maxInputLength = 500;

    private EditText inputEditText;
    private View inputPaddingView;
    private ProfileImageView profileImageView;
    private ProfileImageView attachProfileImageView;
    private Group attachmentGroup;
    private ImageView attachButton;
    private ImageView attachExtraButton;
    private ConstraintLayout inputContainer;
    private View stickerButton;
    private View sendButton;
    private View dummyKeyboardView;

    private StickerPane stickerPane;
    private StickerPreview stickerPreview;

    private MessageViewEditTextOnClickListener editTextClickListener;
    private MessageViewProfileImageOnClickListener profileImageClickListener;
    private MessageViewStickerOnClickListener stickerClickListener;
    private MessageViewStickerNavigateListener stickerNavigateListener;

    private StickerPaneListener stickerPaneListener;
    private MessageAttachmentListener attachmentListener;
    private MessageSendExecutor sendExecutor;

    private boolean keyboardRequested = false;
    private OnClickListener contentClickListener;
    private OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            handleBackPressed();
        }
    };
    private SoftInputViewModel softInputViewModel;
    private String className;
    private long objectId;
    private ObjectType objectType;

    public MessageWriteView(Context context) {
        this(context, null);
    }

    /**
     * Keeps the send button state, the no-newline rule, the referred-member set and the length
     * limit in step with every edit. Several steps here edit the Editable again, which re-enters
     * this watcher. Each step must therefore be harmless on a second pass.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // Length before the edit. Comparing it with the length after the edit tells a deletion
        // from an insertion.
        private int lastLength;
        // A member span that overlaps the edited range, or null. It is reset before every edit, so
        // a span found during an earlier edit is never reused.
        private MemberReferEditTextSpan lastSpan;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
            lastSpan = null;
            // Spans are read before the edit, over the range about to be replaced,
            // [start, start + count). A name deleted whole loses its span in the edit itself.
            MemberReferEditTextSpan[] targets = inputEditText.getText()
                    .getSpans(start, start + count, MemberReferEditTextSpan.class);
            if (targets != null && targets.length > 0) {
                lastSpan = targets[0];
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            sendButton.setEnabled(canSend());
            // 입력중에 개행을 허용하지 않는다.
            if (s.toString().contains("\n")) {
                // Replacing the whole text re-runs this watcher. On that pass no newline is left,
                // so the replacement happens only once per edit.
                CharSequence replaced = new SpannableStringBuilder(s.toString().replace("\n", " "));
                s.replace(0, s.length(), replaced);
            }
            // span 영역의 글자가 삭제되면 참조 멤버 목록에서 제거
            if (lastLength > s.length() && lastSpan != null) {
                referredMemberIds.remove(lastSpan.getMemberId());
            }

            if (isInputOverLimit()) {
                // Removes the one character at index maxInputLength. For example, with a limit of
                // 500 and a length of 501, index 500 is deleted and the length is back to 500.
                s.delete(maxInputLength, maxInputLength + 1);

                if (chatMode) {
                    String message = String.format(getContext().getString(R.string.vo), maxInputLength);

                    new VDialogBuilder(getContext())
                            .setMessageWrapper(message)
                            .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                } else {
                    // In non-chat mode the toast is shown only while the member-limit flag is
                    // unset. After enableMemberLimit, going over the length limit is trimmed
                    // silently.
                    if (!memberLimitReached) {
                        showMemberLimitToast();
                    }
                }
            }
        }
    };

    public MessageWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public MessageWriteView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, so every findViewById below resolves
        // against that layout; all later code assumes these views are non-null.
        LayoutInflater.from(context).inflate(R.layout.Bd, this);
        inputEditText = findViewById(R.id.edittext);
        profileImageView = findViewById(R.id.sK);
        attachProfileImageView = findViewById(R.id.rK);
        attachmentGroup = findViewById(R.id.groupAttachment);
        attachButton = (findViewById(R.id.ivAlbum));
        attachExtraButton = findViewById(R.id.ivRecord);
        inputContainer = findViewById(R.id.inputView);
        dummyKeyboardView = findViewById(R.id.dummyKeyboard);

        // The filter allows one character more than maxInputLength on purpose: that extra
        // character lets the text watcher see the overflow, warn the user, and then delete it.
        // With a filter of exactly maxInputLength, the over-limit branch could never run.
        inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxInputLength + 1) });
        inputEditText.addTextChangedListener(textWatcher);

        contentClickListener = (v) -> onContentClicked(v);
        inputContainer.setOnClickListener((v) -> onInputContainerClicked(v));
        // Returning false keeps the field's own touch handling, such as cursor placement. Focus
        // handling runs on ACTION_UP only after an ACTION_DOWN has been seen by this listener.
        inputEditText.setOnTouchListener(new OnTouchListener() {
            public boolean touchStarted = false;

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStarted = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP && touchStarted) {
                    handleInputFocus();
                }
                return false;
            }
        });
        inputEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        stickerButton = findViewById(R.id.stickerButton);
        stickerButton.setOnClickListener((v) -> onStickerButtonClicked(v));
        attachButton.setOnClickListener(v -> onAttachClicked(v));
        attachExtraButton.setOnClickListener(v -> onAttachExtraClicked(v));
        sendButton = findViewById(R.id.sendButton);
        sendButton.setOnClickListener((v) -> onSendClicked(v));

        inputPaddingView = findViewById(R.id.rightPadding);
        dummyKeyboardView = findViewById(R.id.dummyKeyboard);

        updateProfileImages();
    }

    /**
     * Exactly one of the attachment group and the plain profile image is shown, and the stored URL
     * is bound to the visible one.
     */
    private void updateProfileImages() {
        if (needAttachments) {
            attachmentGroup.setVisibility(VISIBLE);
            profileImageView.setVisibility(GONE);
            ProfileImageView.bindImageUrl(attachProfileImageView, profileImageUrl);
        } else {
            attachmentGroup.setVisibility(GONE);
            profileImageView.setVisibility(VISIBLE);
            ProfileImageView.bindImageUrl(profileImageView, profileImageUrl);
        }
    }

    private void bindProfileImageClicks() {
        profileImageView.setOnClickListener((v) -> onProfileImageClicked(v));
        attachProfileImageView.setOnClickListener((v) -> onAttachProfileImageClicked(v));
    }

    public void bindViewModel(GlobalViewModel globalViewModel, LifecycleOwner lifecycleOwner) {
        bindViewModelWithTag("unKnown", globalViewModel, lifecycleOwner);
    }

    /**
     * Must be called with a non-null view model before any keyboard or sticker method. Those
     * methods read softInputViewModel without a null check. The tag is used only as a prefix in
     * log lines.
     */
    public void bindViewModelWithTag(final String tag, GlobalViewModel globalViewModel, LifecycleOwner lifecycleOwner) {
        logger.debug("setViewLifecycleOwner");
        className = tag;
        Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
        // The back callback is tied to the lifecycle owner, so it is removed when that owner is
        // destroyed. It starts disabled and is enabled only while the sticker pane is shown.
        if (activity != null && backPressedCallback != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getOnBackPressedDispatcher().addCallback(lifecycleOwner, backPressedCallback);
        }
        if (globalViewModel == null) {
            return;
        }
        softInputViewModel = globalViewModel.getSoftInputViewModel();
        //상태값의 변화를 전달해 줍니다 .
        softInputViewModel.getSoftInputStateLiveData().observe(lifecycleOwner, (state) -> onSoftInputStateChanged(tag, state));
        //하드웨어 back 키로 software Keyboard 만 hide 된경우
        softInputViewModel.getKeyboardHiddenLiveData().observe(lifecycleOwner, (v) -> onKeyboardHiddenByBack(tag, v));
        softInputViewModel.getKeyboardHeightLiveData().observe(lifecycleOwner, (height) -> onKeyboardDetected(tag, height));
    }

    private void onSendClicked(final View v) {
        if (sendExecutor != null) {
            sendExecutor.execute();
        }
    }

    private void onAttachClicked(final View v) {
        attachmentListener.onAttachButtonClicked();
    }

    private void onAttachExtraClicked(final View v) {
        attachmentListener.onAttachExtraButtonClicked();
    }

    /**
     * When the sticker input is already showing, this button switches back to the keyboard and
     * skips the listener callbacks.
     */
    private void onStickerButtonClicked(final View v) {
        //스티커 입력 상태에서 스티커를 클릭하면 스티커창을 닫고 키보드를 띄운다.
        if (isStickerInputVisible()) {
            hideInputPanels();
            showKeyboard();
            return;
        }

        if (inputEnabled) {
            sendButton.setEnabled(canSend());
            //스티커 상태창 열기
            openStickerPane();
        }

        if (stickerClickListener != null) {
            if (inputEnabled) {
                stickerClickListener.onClickWhenEnabled();
            } else {
                stickerClickListener.onClickWhenDisabled(); // 입력 불가로 인한 리스너 호출.
            }
        }
    }

    private void onContentClicked(final View v) {
        if (editTextClickListener != null) {
            if (inputEditText.isFocusable()) {
                editTextClickListener.onClickWhenEnabled();
            } else {
                editTextClickListener.onClickWhenDisabled();
            }
        }
        hideInputPanels();
    }

    private void onInputContainerClicked(final View v) {
        handleInputFocus();
    }

    /**
     * Blank text returns false, so the input method's default handling runs. A done or send action
     * with content is always consumed, even when nothing is sent.
     */
    private boolean onEditorAction(final TextView targetView, int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
            if (StringUtils.isEmpty(inputEditText.getText().toString().trim())) {
                return false;
            }
            if (canSend() && sendExecutor != null) {
                sendExecutor.execute();
            }
            return true;
        }
        return false;
    }

    private void onProfileImageClicked(final View v) {
        if (profileImageClickListener != null) {
            if (inputEditText.isFocusable()) {
                profileImageClickListener.onClickWhenEnabled();
            } else {
                profileImageClickListener.onClickWhenDisabled();
            }
        }
    }

    private void onAttachProfileImageClicked(final View v) {
        if (profileImageClickListener != null) {
            if (inputEditText.isFocusable()) {
                profileImageClickListener.onClickWhenEnabled();
            } else {
                profileImageClickListener.onClickWhenDisabled();
            }
        }
    }

    private void onSoftInputStateChanged(final String tag, final SoftInputState softInputState) {
        logger.debug(tag + ":softInputState changed:" + softInputState.name());
        updateDummyKeyboardHeight();
        // 스티커나 키보드가 올라온 상태 (보여지는 상태의 전환은 여기서는 처리하지 않는다.)
        updateSendButton(softInputState != SoftInputState.SHOW_NOTHING);
    }

    private void onKeyboardHiddenByBack(final String tag, Unit unit) {
        logger.debug(tag + ":keyboardHidden by backButton");
        //키보드 혹은 스티커창이 백키로 인한 것이라면
        clearStickerPreview();
        hideKeyboard();
    }

    /**
     * Adjusts the spacer only when the keyboard state is active and its height differs from the
     * reported one, so repeated reports with the same height do nothing.
     */
    private void onKeyboardDetected(final String tag, final Integer detectedHeight) {
        logger.debug(tag + ":onKeyboardDetected");
        //키보드가 지금 나와 있는 상태에서 , 리얼한 키보드의 height 가 dummy view 와 맞지 않으면 => 다시 맞추어주자
        if (softInputViewModel.getSoftInputStateLiveData()
                .getValue() == SoftInputState.SHOW_KEYBOARD && dummyKeyboardView.getHeight() != detectedHeight) {
            updateDummyKeyboardHeight();
        }
    }

    /**
     * Built lazily on first use with the current object target. It stays cached until
     * setObjectTarget discards it.
     */
    private StickerPane getStickerPane() {
        if (stickerPane == null) {
            stickerPane = new StickerPane(getContext(), this, R.id.BM, (int) objectId, objectType);
            stickerPane.setStickerPaneListener(new StickerPane.StickerPaneListener() {
                // The pane leaves the navigation to its listener: its store button opens the
                // sticker store and its "my stickers" button the purchased list; either way the
                // input is reset first.
                private void onNavigate() {
                    resetInputState();
                    Keyboard.hideKeyboardFromActivity(ContextUtil.INSTANCE.findActivity(getContext()));
                    if (stickerNavigateListener != null) {
                        stickerNavigateListener.onNavigate();
                    }
                }

                @Override
                public void onStoreClick() {
                    onNavigate();
                    Keyboard.goStickerStore(getContext());
                }

                @Override
                public void onPaneClosed() {
                    onNavigate();
                    Keyboard.goStickerPurchasedList(getContext());
                }

                @Override
                public void onPackClick(int id) {
                }

                @Override
                public void onPackOpened(int id) {
                }

                @Override
                public void onButtonAction(int id, Object additionalInfo) {

                }

                // The pane hands over its own sticker type, converted here to the preview's model.
                @Override
                public void onStickerClick(Sticker clicked) {
                    if (clicked == null) {
                        return;
                    }
                    StickerModel sticker = new StickerModel(clicked.stickerSeq, clicked.animated);
                    sticker.setPackSeq(clicked.packSeq);
                    if (clicked.packCode != null) {
                        sticker.setPackCode(clicked.packCode);
                    }
                    onStickerSelected(sticker);
                }

                // A second tap on the sticker already shown in the preview sends it. Any other tap
                // shows that sticker in the preview and enables the send button.
                private void onStickerSelected(StickerModel sticker) {
                    if (stickerPreview == null) {
                        return;
                    }
                    //preview 상태(=시트 확인 가능 상태) & 같은 스티커 연속 누르면 전송
                    if (stickerPreview.isPreviewVisible() && stickerPreview.getSticker()
                            .equals(sticker) && sendExecutor != null) {
                        sendExecutor.execute();
                    } else {
                        stickerPreview.setSticker(sticker);
                        stickerPreview.showPreview();
                        sendButton.setEnabled(true);
                    }
                }

                @Override
                public void onStateChanged(StickerPane.StickerPaneState state) {

                }
            });
        }
        return stickerPane;
    }

    /**
     * The keyboard is hidden before the state changes to the sticker state. The pane's height
     * comes from the stored soft-input height, so it lines up with where the keyboard was.
     */
    private void showStickerPane() {
        // 스티커상태창 나오면 키보드를 숨기며 스티커상태로 전환
        if (softInputViewModel.isKeyboardShown()) {
            hideKeyboard();
        }
        StickerPane stickerPane = getStickerPane();
        stickerPane.setHeight(softInputViewModel.getSoftInputHeight());
        stickerPane.showPane(softInputViewModel.isKeyboardShown());
        softInputViewModel.setSoftInputState(SoftInputState.SHOW_STICKER);

        stickerButton.setSelected(true);

        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(true);
        }

        if (stickerPaneListener != null) {
            stickerPaneListener.onStickerPaneShown();
        }
    }

    private boolean isInputOverLimit() {
        return inputEditText.getText().length() > maxInputLength;
    }

    /**
     * The content click listener is called even when the field cannot take focus. That is how
     * disabled-state clicks reach the host.
     */
    private void handleInputFocus() {
        //포커싱 가능이면 포커싱 처리
        if (inputEditText.isFocusable()) {
            hideInputPanels();
            showKeyboard();
        }

        //포커싱 설정 유무와 상관없이 클릭 리스너가 설정되어 있으면 호출한다
        if (contentClickListener != null) {
            contentClickListener.onClick(inputEditText);
        }
    }

    /**
     * Listeners are told first. When the keyboard hides, focus is cleared and panels are closed
     * after them.
     */
    private void notifyKeyboardVisibilityChanged(final boolean isShowing) {
        for (OnKeyBoardVisibilityChangeListener listener : keyboardListeners) {
            listener.onVisibilityChanged(isShowing);
        }
        if (!isShowing) {
            inputEditText.clearFocus();
            hideInputPanels();
        }
    }

    private void updateSendButton(boolean show) {
        logger.debug("updateSendButton show:" + show);
        BindingAdapters.setVisible(sendButton, show);
        if (show) {
            sendButton.setEnabled(canSend());
        }
    }

    public void addKeyboardVisibilityListener(OnKeyBoardVisibilityChangeListener listener) {
        keyboardListeners.add(listener);
    }

    public void removeKeyboardVisibilityListener(OnKeyBoardVisibilityChangeListener listener) {
        keyboardListeners.remove(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only outside release builds, this logs input that is still showing when the view
        // detaches; listeners are cleared in every build.
        if (!V.Build.isRelease && isAnyInputVisible()) {
            logger.warn("SoftInput is showing - need hide");
        }
        keyboardListeners.clear();
    }

    public void applyCompactStyle() {
        View rootView = findViewById(R.id.inputArea);

        rootView.setBackgroundResource(0);
        int contentPadding = DimensionUtils.getDimenPixelSize(getContext(), R.dimen.z5);
        rootView.setPadding(contentPadding, 0, contentPadding, 0);

        View editContainer = findViewById(R.id.inputView);
        editContainer.setBackgroundResource(R.drawable.GE);

        EditText editText = findViewById(R.id.edittext);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public void applyDarkTheme() {
        View rootView = findViewById(R.id.inputArea);
        ViewExtensionsKt.setBackgroundColorResId(rootView, R.color.re);

        View editContainer = findViewById(R.id.inputView);
        editContainer.setBackgroundResource(R.drawable.JE);

        EditText editText = findViewById(R.id.edittext);
        TextViewExtentionsKt.setTextColorResId(editText, R.color.El);
        editText.setHintTextColor(ViewExtensionsKt.colorOf(editText, R.color.Kl));
        ViewExtensionsKt.setCursorDrawableResId(editText, R.drawable.Cb);

        ImageView stickerButton = findViewById(R.id.stickerButton);
        stickerButton.setImageResource(R.drawable.mG);

        ImageView sendButton = findViewById(R.id.sendButton);
        sendButton.setBackgroundResource(R.drawable.nG);

        dummyKeyboardView.setBackgroundResource(R.color.re);
        profileImageView.setDarkTheme(true);

        darkTheme = true;
    }

    /**
     * Sizes the spacer view under the input to the keyboard or sticker pane, and to 0 when neither
     * is shown. While the keyboard state holds a height of 0, the old height is kept.
     * onKeyboardDetected re-runs this once a real height arrives.
     */
    /**
     * Uses the given view as the stand-in for the soft keyboard's height.
     */
    public void setDummyKeyboardView(View dummyKeyboardView) {
        this.dummyKeyboardView = dummyKeyboardView;
    }

    private void updateDummyKeyboardHeight() {
        int keyboardHeight = 0;
        SoftInputState currentState = softInputViewModel.getSoftInputStateLiveData()
                .getValue();
        if (currentState == SoftInputState.SHOW_KEYBOARD) {
            keyboardHeight = softInputViewModel.getCurrentKeyboardHeight();
            if (keyboardHeight == 0) {
                logger.debug(className + ":updateDummyKeyboardHeight requestLater");
                return;
            }
        } else if (currentState == SoftInputState.SHOW_STICKER) {
            keyboardHeight = softInputViewModel.getSoftInputHeight();
        }
        logger.debug(className + ":updateDummyKeyboardHeight height:" + keyboardHeight);
        ViewGroup.LayoutParams params = dummyKeyboardView.getLayoutParams();
        params.height = keyboardHeight;
        dummyKeyboardView.setLayoutParams(params);
    }

    public void showKeyboardDelayed(long delayMillis) {
        inputEditText.postDelayed(() -> {
            showKeyboard();
        }, delayMillis);
    }

    public void showKeyboard() {
        // 키보드 보여지는 상태가 아니면 보여 줍시다.
        if (!isKeyboardInputVisible()) {
            Keyboard.showKeyboard(inputEditText);
            keyboardRequested = true;
            softInputViewModel.setSoftInputState(SoftInputState.SHOW_KEYBOARD);
        }
    }

    public void hideKeyboard() {
        // 키보드가 보여지는 상태면,
        if (isKeyboardInputVisible()) {
            Keyboard.hideKeyboard(inputEditText);
            keyboardRequested = false;
            softInputViewModel.setSoftInputState(SoftInputState.SHOW_NOTHING);
        }
    }

    public void hidePanels() {
        closeOpenPanels();
    }

    /**
     * Closes the preview first, so the send button falls back to depending on text alone. Then it
     * closes the sticker input and then the keyboard.
     */
    public void closeOpenPanels() {
        //스티커 프리뷰가 열려 있다면 닫는다
        if (stickerPreview != null && stickerPreview.isPreviewVisible()) {
            stickerPreview.hidePreviewAnimated();
            sendButton.setEnabled(hasTextInput());
        }
        // 스티커 인풋이면 닫는다.
        if (isStickerInputVisible()) {
            hideInputPanels();
        }
        // 키보드면 닫는다.
        if (isKeyboardInputVisible()) {
            hideKeyboard();
        }
    }

    /**
     * Does nothing until a pane has been built. The state is reset and the back callback disabled
     * only when the pane was actually visible.
     */
    private void hideInputPanels() {
        if (stickerPane != null) {
            if (isStickerInputVisible() || stickerPane.isShowing()) {
                stickerPane.hidePane(false);
                softInputViewModel.setSoftInputState(SoftInputState.SHOW_NOTHING);
                if (backPressedCallback != null) {
                    backPressedCallback.setEnabled(false);
                }
                if (stickerPaneListener != null) {
                    stickerPaneListener.onStickerPaneHidden();
                }
                stickerButton.setSelected(false);
            }
        }
    }

    /** True while the input box holds typed text. */
    public boolean hasInputText() {
        return hasTextInput();
    }

    private boolean hasTextInput() {
        return !TextUtils.isEmpty(inputEditText.getText()
                .toString()
                .trim());
    }

    private boolean isKeyboardInputVisible() {
        return softInputViewModel.isKeyboardShown();
    }

    private boolean isStickerInputVisible() {
        return softInputViewModel.isStickerShown();
    }

    public boolean isAnyInputVisible() {
        return isKeyboardInputVisible() || isStickerInputVisible();
    }

    /**
     * Uses the local keyboardRequested flag rather than the view model's keyboard state.
     */
    public boolean isInputActive() {
        return keyboardRequested || stickerPane != null && stickerPane.isShowing();
    }

    /**
     * The order matters: the sticker preview closes first, then the sticker pane, then the
     * keyboard. Each back press undoes one layer. Returning false lets the press fall through to
     * other handlers.
     */
    public boolean handleBackPressed() {
        //스티커 창이 있다면 hide & bottom button 상태 복귀시킴
        if (stickerPreview != null && stickerPreview.isPreviewVisible()) {
            stickerPreview.hidePreviewAnimated();
            sendButton.setEnabled(hasTextInput());
            return true;
        }
        if (isStickerInputVisible() || stickerPane != null && stickerPane.isShowing()) {
            hideInputPanels();
            return true;
        }
        if (isKeyboardInputVisible()) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    public void resetInputState() {
        hideInputPanels();
        hideKeyboard();
        clearStickerPreview();
    }

    public void enableMemberLimit() {
        this.memberLimitReached = true;
    }

    /**
     * Disables input and returns the previous hint text, so a caller can restore it later;
     * setHintResource re-enables input.
     */
    public String swapHintResource(int hintTextResId) {
        CharSequence prevHint = inputEditText.getHint();
        inputEditText.setHint(hintTextResId);
        setEnabled(false);
        return prevHint.toString();
    }

    public void setHintResource(int hintTextResId) {
        inputEditText.setHint(hintTextResId);
        setEnabled(true);
    }

    public void setHint(String hintText) {
        inputEditText.setHint(hintText);
    }

    public void setImeOptions(int imeOptions) {
        ViewExtensionsKt.setMultiLineCapSentencesAndImeAction(inputEditText, imeOptions);
    }

    @SuppressLint("ResourceType")
    public void setInputViewBgColorRes(@ColorRes int bgRes) {
        View rootView = findViewById(R.id.inputArea);
        if (bgRes > 0) {
            ViewExtensionsKt.setBackgroundColorResId(rootView, bgRes);
        } else {
            rootView.setBackgroundResource(0);
        }
    }

    @SuppressLint("ResourceType")
    public void setInputEditTextBackgroundResource(@DrawableRes int bgRes) {
        View editContainer = findViewById(R.id.inputView);
        if (bgRes > 0) {
            ViewExtensionsKt.setBackgroundDrawableResId(editContainer, bgRes);
        } else {
            editContainer.setBackgroundResource(0);
        }
    }

    /**
     * A width of 0 hides the padding view entirely; any other width makes it visible. A null
     * resource leaves the bottom margin as it is.
     */
    public void setInputPadding(int paddingValue, @DimenRes Integer bottomMarginRes) {
        if (inputPaddingView != null) {
            inputPaddingView.getLayoutParams().width = paddingValue;
            if (paddingValue == 0) {
                inputPaddingView.setVisibility(GONE);
            } else if (inputPaddingView.getVisibility() != VISIBLE) {
                inputPaddingView.setVisibility(VISIBLE);
            }
            inputPaddingView.requestLayout();
        }
        if (bottomMarginRes != null) {
            int bottonMargin = DimensionUtils.getDimenPixelSize(getContext(), bottomMarginRes);
            ConstraintLayout editContainer = (ConstraintLayout) findViewById(R.id.inputView);
            ((ConstraintLayout.LayoutParams) editContainer.getLayoutParams()).bottomMargin = bottonMargin;
            editContainer.requestLayout();
        }
    }

    public void setInputViewPadding(final int end) {
        setInputPadding(end, null);
    }

    /**
     * Keeps the filter one character over the limit, for the same overflow detection as in the
     * constructor.
     */
    public void setMaxInputLength(int maxLength) {
        this.maxInputLength = maxLength;
        inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxInputLength + 1) });
    }

    /**
     * Panels are closed and the cached pane is dropped, so the next getStickerPane builds a new
     * pane for the new target. The fields are assigned before the check, so they hold the rejected
     * values when the exception is thrown.
     */
    public void setObjectTarget(ObjectType objectType, long objectId) {
        // 키보드, 스티커, 기타 등등 모두 끈다.
        closeOpenPanels();

        if (stickerPane != null) {
            // 가지고 있던 스티커 pane을 버린다.
            stickerPane = null;
        }

        this.objectType = objectType;
        this.objectId = objectId;

        if (objectType == null || objectId <= 0) {
            throw new IllegalArgumentException("objectType: " + objectType + "or id:" + objectId + " is invalid");
        }
    }

    public boolean isReplyMode() {
        return replyMode;
    }

    public void setReplyMode(boolean replyMode) {
        this.replyMode = replyMode;
    }

    public void setChatMode(boolean chatMode) {
        this.chatMode = chatMode;
    }

    public void setSendButtonVisibie(boolean isVisible) {
        sendButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setProfileImageViewVisibility(boolean isVisible) {
        if (needAttachments) {
            attachProfileImageView.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.GONE);
        } else {
            profileImageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideProfileImage() {
        profileImageView.setVisibility(GONE);
    }

    public void setMessageSendExecutor(MessageSendExecutor executor) {
        this.sendExecutor = executor;
    }

    public void setMessageViewStickerNavigateListener(MessageViewStickerNavigateListener listener) {
        this.stickerNavigateListener = listener;
    }

    public void setStickerPaneListener(StickerPaneListener listener) {
        this.stickerPaneListener = listener;
    }

    public void setAttachmentListener(MessageAttachmentListener listener) {
        this.attachmentListener = listener;
    }

    /**
     * Sending is possible with non-blank text or with a shown sticker preview. Whitespace-only
     * text counts as empty.
     */
    public boolean canSend() {
        return hasTextInput() || (stickerPreview != null && stickerPreview.isPreviewVisible());
    }

    public void setMaxLines(int maxLines) {
        inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        inputEditText.setHorizontallyScrolling(false);
        inputEditText.setMaxLines(maxLines);
    }

    /**
     * Enabled state is kept in inputEnabled and applied only through focusability. The click
     * handlers use isFocusable to choose between the enabled and disabled callbacks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.inputEnabled = enabled;
        inputEditText.setFocusable(enabled);
        inputEditText.setFocusableInTouchMode(enabled);
    }

    /**
     * The URL is always stored, so updateProfileImages can use it later. It is bound right away
     * only when at least one of the two profile images is visible.
     */
    public void setProfileImageUrl(@NotNull String imageUrl) {
        this.profileImageUrl = imageUrl;
        // 사용자에게 보이는 상태에서만 업데이트 가능하도록.
        if (!(profileImageView.getVisibility() == GONE && attachProfileImageView.getVisibility() == GONE)) {
            ProfileImageView.bindImageUrl(profileImageView, imageUrl);
            ProfileImageView.bindImageUrl(attachProfileImageView, imageUrl);
        }
    }

    public void setNeedAttachments(boolean needAttachments) {
        this.needAttachments = needAttachments;
        updateProfileImages();
    }

    /**
     * Click handlers are attached only when the listener goes from null to set. Later calls just
     * replace the listener.
     */
    public void setMessageViewProfileImageOnClickListener(MessageViewProfileImageOnClickListener listener) {
        if (this.profileImageClickListener == null) {
            bindProfileImageClicks();
        }
        this.profileImageClickListener = listener;
    }

    public void setMessageViewEditTextOnClickListener(MessageViewEditTextOnClickListener listener) {
        this.editTextClickListener = listener;
    }

    public void setMessageViewStickerOnClickListener(MessageViewStickerOnClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    public void setStickerPreviewHolder(View holder) {
        attachStickerPreview(holder, 0);
    }

    /**
     * Does nothing unless the holder is a ViewGroup. The preview is added hidden, and a bgRes of 0
     * keeps its default background.
     */
    @SuppressLint("ResourceType")
    public void attachStickerPreview(final View rootView, @DrawableRes int bgRes) {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }

        stickerPreview = new StickerPreview(getContext());
        stickerPreview.setOnStickerClickListener(new StickerPreview.StickerPreviewListener() {
            @Override
            public void onClose() {
                stickerPreview.hidePreviewAnimated();
                //스티커 프리뷰 취소의 경우, 입력된 텍스트가 있는 경우에만 sendbutton 활성화
                sendButton.setEnabled(hasTextInput());
            }

            @Override
            public void onStickerClick(StickerModel sticker) {
            }
        });
        stickerPreview.setVisibility(GONE);
        ((ViewGroup) rootView).addView(stickerPreview);
        sendButton.setEnabled(hasTextInput());
        if (bgRes > 0) {
            stickerPreview.setBackgroundResource(bgRes);
        }
    }

    public CharSequence getMessage() {
        Editable text = inputEditText.getText();
        return MemberReferTagUtil.getInstance()
                .toPlainText(text);
    }

    @Override
    public boolean isEnabled() {
        return inputEnabled;
    }

    public void resetInput() {
        inputEditText.setText("");
        referredMemberIds.clear();
        if (stickerPreview != null) {
            stickerPreview.setSticker(null);
            stickerPreview.hidePreviewAnimated();
        }
        resetInputState();
    }

    /**
     * Returns a sticker only while the preview is shown and its image has loaded; otherwise it
     * returns null.
     */
    public StickerModel getVSticker() {
        if (stickerPreview != null) {
            if (stickerPreview.isPreviewVisible() && stickerPreview.hasSticker()) {
                return stickerPreview.getSticker();
            }
        }
        return null;
    }

    public int getExposedMemberCount() {
        return referredMemberIds.size();
    }

    public boolean isMemberReferred(String memberId) {
        return referredMemberIds.contains(memberId);
    }

    public void clearStickerPreview() {
        if (stickerPreview != null) {
            stickerPreview.setSticker(null);
            stickerPreview.hidePreviewAnimated();
        }
    }

    /**
     * Needs a target to have been set. An objectId that matches while no type is set returns
     * false.
     */
    public boolean isSameObject(long objectId) {
        return objectType != null && this.objectId >= 0 && this.objectId == objectId;
    }

    public void openStickerPane() {
        openStickerPaneWithPack(null);
    }

    /**
     * When input is disabled, only the disabled callback runs and no pane opens. A pack is
     * selected only after the pane has been shown.
     */
    public void openStickerPaneWithPack(String packCode) {
        if (!inputEnabled) {
            if (stickerClickListener != null) {
                stickerClickListener.onClickWhenDisabled();
            }
            return;
        }
        showStickerPane();
        if (!TextUtils.isEmpty(packCode)) {
            StickerPane stickerPane = getStickerPane();
            stickerPane.selectSticker(packCode);
        }
    }

    private void showMemberLimitToast() {
        int messageId = replyMode ? R.string.XW : R.string.TT;
        ToastUtil.show(messageId, Toast.LENGTH_SHORT);
    }

    /**
     * The insertion is posted to the field's message queue rather than run at once, so it happens
     * after the events that are already pending, such as layout.
     */
    public void mentionMember(String memberId, String nickName) {
        inputEditText.post(() -> {
            insertMemberReference(memberId, nickName);
        });
    }

    /**
     * Inserts the name followed by a space at the cursor. The span covers the name only, so the
     * trailing space stays plain text. For example, with the cursor at 3 and the name "abc", the
     * span covers 3..6 and the cursor moves to 7.
     */
    private void insertMemberReference(final String memberId, final String referString) {
        String referStringValue = referString;

        // The id is recorded before the text changes. The watcher removes it again only when a
        // later deletion touches the span.
        referredMemberIds.add(memberId);

        int selectStart = inputEditText.getSelectionStart();
        inputEditText.getText()
                .insert(selectStart, referStringValue + " ");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputEditText.getText());
        spannableStringBuilder.replace(selectStart, selectStart + referStringValue.length(), referStringValue);
        int selectEnd = selectStart + referStringValue.length();

        MemberReferEditTextSpan editSpan = new MemberReferEditTextSpan(memberId, referStringValue,
                inputEditText.getMeasuredWidth() - inputEditText.getPaddingLeft() - inputEditText.getPaddingRight());
        if (darkTheme) {
            editSpan.setDarkTheme(true);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the span, so the
        // span keeps covering just the name.
        spannableStringBuilder.setSpan(editSpan, selectStart, selectEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Setting the text re-enters the watcher. The text got longer, so no referred id is
        // removed on that pass.
        inputEditText.setText(spannableStringBuilder);

        // 멤버 입력 후 커서를 띄어쓰기 뒤로 옮긴다.
        inputEditText.setSelection(selectEnd + 1);

        hideInputPanels();
        showKeyboard();
    }

    public interface MessageViewEditTextOnClickListener {

        void onClickWhenDisabled();

        void onClickWhenEnabled();
    }

    public interface MessageViewProfileImageOnClickListener {

        void onClickWhenDisabled();

        void onClickWhenEnabled();
    }

    public interface MessageViewStickerOnClickListener {

        void onClickWhenDisabled();

        void onClickWhenEnabled();
    }

    public interface MessageSendExecutor {

        void execute();
    }

    public interface MessageViewStickerNavigateListener {

        void onPrepareNavigate();

        void onNavigate();

        void onNavigateFinished();
    }

    public interface StickerPaneListener {

        void onStickerPaneShown();

        void onStickerPaneHidden();
    }

    public interface MessageAttachmentListener {

        void onAttachButtonClicked();

        void onAttachExtraButtonClicked();
    }
}
