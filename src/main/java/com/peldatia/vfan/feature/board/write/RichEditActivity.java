package com.peldatia.vfan.feature.board.write;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.model.vfan.share.Board;
import com.naver.vapp.model.vfan.share.Category;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.RestrictedInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.Type;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.entity.board.PostUnknownTypeItem;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;
import com.peldatia.vfan.feature.board.PostParser;
import com.peldatia.vfan.feature.board.write.customview.AttachPopupWindow;
import com.peldatia.vfan.feature.board.write.customview.PostEditText;
import com.peldatia.vfan.feature.board.write.dragdrop.DragDropRecyclerView;
import com.peldatia.vfan.feature.board.write.dragdrop.DragDropRecyclerViewAdapter;
import com.peldatia.vfan.feature.board.write.dragdrop.DragDropViewHolderFactory;
import com.peldatia.vfan.feature.board.write.dragdrop.TouchDelegateListener;
import com.peldatia.vfan.feature.board.write.entity.DragDropItem;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.feature.board.write.entity.PostDummyItem;
import com.peldatia.vfan.feature.board.write.service.PostingHelper;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.ShareOptionsActivity;
import com.peldatia.vfan.feature.photopicker.LocalPhotoSeletorActivity;
import com.peldatia.vfan.feature.photopicker.VideoMultiSelectorActivity;
import com.peldatia.vfan.feature.toolbar.AttachCountToolbar;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.peldatia.vfan.helper.FileCacheHelper;
import com.peldatia.vfan.util.CurrentScreen;
import com.peldatia.vfan.util.KeyBoardDetector;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.util.StringUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.VfanActivityRichEditTextBinding;
import com.naver.vapp.databinding.VfanDialogFixedPeriodBinding;
import com.naver.vapp.utils.PreferenceManager;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.vlive.application.PostManager;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.home.RequestPermissionResultEvent;
import tv.vlive.util.ClipboardUtil;
import tv.vlive.util.Keyboard;
import tv.vlive.util.gson.GsonUtil;

public class RichEditActivity extends BaseToolBarActivity implements TouchDelegateListener, PostEditText.PostEditTextListener {

	static final String COACH_MARK_TAG = "RichEditCoachMark";

	private static final float FULL_ALPHA = 1.0f;
	private static final float HALF_ALPHA = 0.5f;

	public enum SaveDialog {
		SAVE, NONE
	}

	public static final int MAX_VIDEO_COUNT = 3;
	public static final int MAX_PHOTO_COUNT = 100;
	final static private int PERMISSION_REQUEST_PHOTO = 0;
	final static private int PERMISSION_REQUEST_VIDEO = 1;
	final static private int PERMISSION_REQUEST_NONE = -1;

	public enum AttachmentType {
		PHOTO(MAX_PHOTO_COUNT),
		VIDEO(MAX_VIDEO_COUNT);

		public final int maxCount;

		AttachmentType(int maxCount) {
			this.maxCount = maxCount;
		}
	}

	private static final Logger LOG = Logger.getLogger("RichEditActivity");

	@Retention(RetentionPolicy.SOURCE)
	@interface PermissionRequestType {
	}

	private RichEditViewModel viewModel;

	private VfanActivityRichEditTextBinding binding;
	private View spacerView;
	private DragDropRecyclerViewAdapter adapter;
	private AttachCountToolbar toolbar3;
	private AttachPopupWindow attachPopup;

	private SelectorFragment selectorFragment;
	private Disposable permissionEventDisposable;

	private PostEditText focusedEditText;
	private View focusedItemView;

	CharSequence textBeforeCursor;
	CharSequence textAfterCursor;

	private KeyBoardDetector keyboardDetector;

	private final int maxTextLength = 10000;

	@PermissionRequestType
	private int pendingPermissionType = PERMISSION_REQUEST_NONE;

	private final ChannelApis channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);

	// 첨부 카운트 관리자
	AttachCountManager attachCountManager = new AttachCountManager();

	// 아이템 삭제 리스너
	DragDropViewHolderFactory.ItemDismissListener itemDismissListener = new DragDropViewHolderFactory.ItemDismissListener();

	// 첨부 버튼 클릭 리스너
	private View.OnClickListener attachClickListener = v -> {
		int id = v.getId();

		// Any attach tap marks the draft as edited and saves the cursor split before focus is
		// cleared, because clearing focus moves the pending insert index.
		viewModel.setDraftLoaded(true);

		saveCursorSplit();

		if (focusedEditText != null && focusedEditText.hasFocus()) {
			focusedEditText.clearFocus();
		} else {
			// With no focused body, -1 makes media go to the end.
			viewModel.setPendingCategory(-1);
		}

		if (id == R.id.photo_image_view) {
			if (attachCountManager.canAttach(AttachmentType.PHOTO)) {
				// 권한 체크 후 PermissionManager callback 안에서 사진 선택 화면이 열림
				pendingPermissionType = PERMISSION_REQUEST_PHOTO;
				// The callback runs when permission is already granted. Otherwise
				// handlePermissionResult opens the picker once the result event arrives.
				PermissionManager.checkAndRequest(this, PermissionGroup.Camera, () -> {
					// 권한이 부여되었을 때
					dismissAttachPopup();
					openPhotoPicker();
					pendingPermissionType = PERMISSION_REQUEST_NONE;
				});
			} else {
				(new VDialogBuilder(this)).setMessage(R.string.vfan_write_photoalbum_maximum_dialog).setPositiveButton2(R.string.vfan_common_confirm, (dialog, which) -> {
					dialog.dismiss();
				}).show();
			}
		} else if (id == R.id.video_image_view) {
			if (attachCountManager.canAttach(AttachmentType.VIDEO)) {
				pendingPermissionType = PERMISSION_REQUEST_VIDEO;
				PermissionManager.checkAndRequest(this, PermissionGroup.Camera, () -> {
					dismissAttachPopup();
					launchAttachment(AttachmentType.VIDEO);
					pendingPermissionType = PERMISSION_REQUEST_NONE;
				});
			} else {
				(new VDialogBuilder(this)).setMessage(R.string.vfan_write_video_maximum_dialog).setPositiveButton2(R.string.vfan_common_confirm, (dialog, which) -> {
					dialog.dismiss();
				}).show();
			}
		}
	};

	/**
	 * Text changes are copied into the item at the focused view's adapter position. Views no
	 * longer bound, with a negative position, are ignored.
	 */
	TextWatcher bodyTextWatcher = new TextWatcher() {
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		collapseAppBarIfCovered();

		if (focusedItemView == null)
			return;

		int position = binding.richEditRecyclerView.getChildViewHolder(focusedItemView).getAdapterPosition();
		if (position < 0)
			return;

		DragDropItem item = adapter.getItem(position);
		if (item instanceof PostBody) {
			PostBody postBody = (PostBody) item;
			postBody.setText(s);
			viewModel.setDraftLoaded(true);
		}

		updateRightAction(hasContent());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
};

	DragDropViewHolderFactory.OnDragDropEditTextListener editTextListener = new DragDropViewHolderFactory.OnDragDropEditTextListener() {
		// The merge on backspace turns this off around its own clearFocus(), so the keyboard stays
		// up while focus moves to the previous body.
		private boolean hideKeyboardOnLostFocus = true; // 다른 아이템에 포커스가 갔을 때는 키보드 감추면 안됨. 본문 아이템에서 포커스 아웃된 경우에만 내려야 함.

		@Override
		public void onEditTextFocusLost(EditText editText, int position) {
			if (position < 0)
				return;

			DragDropItem item = adapter.getItem(position);

			String text = editText.getText().toString();
			CharSequence hint = editText.getHint();

			if (text.trim().length() == 0 && (position > 0 || hint == null || hint.toString().trim().length() == 0)) {
				// 빈 아이템 본문이 있으면 해당 아이템 삭제

				if (item instanceof PostBody) {
					((PostBody) item).setText("");
				}

				// The removal is posted so it runs after the focus change finishes, not while the
				// RecyclerView is still dispatching this callback.
				binding.richEditRecyclerView.post(() -> adapter.removeItemAt(position));
			} else if (editText.getSelectionStart() > 0 || (editText.getSelectionStart() == 0 && editText.getHint() != null && editText.getHint().toString().trim().length() > 0)) {
				viewModel.setPendingCategory(position + 1);
			} else {
				viewModel.setPendingCategory(position);
			}

			if (editText instanceof PostEditText) {
				PostEditText postEditText = (PostEditText) editText;
				postEditText.setPostEditTextListener(null);
				postEditText.removeTextChangedListener(bodyTextWatcher);

				if (hideKeyboardOnLostFocus)
					hideKeyboard(RichEditActivity.this, postEditText);
			}

			if (item instanceof PostBody) {
				((PostBody) item).setText(editText.getText());
			}
		}

		@Override
		public void onEditTextFocused(EditText editText, int position, View view) {
			if (attachPopup != null && attachPopup.isShowing()) {
				// 포커스가 어디로 들어오든 첨부 팝업을 닫기 위함
				attachPopup.dismiss();
			}

			viewModel.setPendingCategory(position);

			if (editText instanceof PostEditText) {
				focusedItemView = view;
				focusedEditText = (PostEditText) editText;
				focusedEditText.setPostEditTextListener(RichEditActivity.this);

				// The watcher and listener are attached only while focused and removed on focus
				// loss, so only one body feeds bodyTextWatcher.
				focusedEditText.addTextChangedListener(bodyTextWatcher);

				showKeyboardDelayed(RichEditActivity.this, focusedEditText, 100);
			}
		}

		@Override
		public void onEditTextTouched(EditText editText) {
			if (editText.hasFocus())
				showKeyboardNow(RichEditActivity.this, editText);

			if (attachPopup != null && attachPopup.isShowing())
				attachPopup.dismiss();
		}


		@Override
		public boolean onEditTextKey(EditText editText, int keyCode, KeyEvent event, int position) {
			// Backspace at the very start of a non-blank body joins its text onto the previous
			// body. This only happens when that body is a text item with a bound view holder.
			if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
				if (position < 1)
					return false;

				if (editText.getText().toString().trim().length() == 0)
					return false;

				if (editText.getSelectionStart() != 0) // 커서가 맨 앞에 있을 경우에만 처리
					return false;

				int nPrevPosition = position - 1;
				DragDropItem prevItem = adapter.getItem(nPrevPosition);
				if (!(prevItem instanceof PostBody))
					return false;

				RecyclerView.ViewHolder prevHolder = binding.richEditRecyclerView.findViewHolderForAdapterPosition(nPrevPosition);
				if (!(prevHolder instanceof DragDropViewHolderFactory.DragDropEditTextViewHolder))
					return false;

				DragDropViewHolderFactory.DragDropEditTextViewHolder holder = (DragDropViewHolderFactory.DragDropEditTextViewHolder) prevHolder;
				PostEditText prevEditText = holder.editText;

				Editable prevText = prevEditText.getText();
				String prevString = prevText == null ? "" : prevText.toString();

				// For example, "Hello" + "World" becomes "Hello World"-less "HelloWorld", and the
				// cursor is put at 5, the old end of the previous text.
				String newText = prevString + editText.getText().toString();

				prevEditText.setText(newText);
				((PostBody)prevItem).setText(newText);
				// This is cleared before clearFocus() so the focus-lost callback fired by it does
				// not hide the keyboard. It is restored right after.
				hideKeyboardOnLostFocus = false;

				editText.setText("");
				editText.clearFocus();
				hideKeyboardOnLostFocus = true;

				try {
					prevEditText.setTextIsSelectable(true);
					prevEditText.requestFocus();
					prevEditText.setSelection(prevString.length());
				} catch (Exception e) {
					LOG.logInfo("drag drop listener on key setselection : " + e.toString());
				}

				// This returns false even after merging, so the key event is not marked as
				// consumed.
				return false;
			}

			return false;
		}

	};

	DragDropRecyclerViewAdapter.OnDragDropItemClickListener itemClickListener = new DragDropRecyclerViewAdapter.OnDragDropItemClickListener() {
		@Override
		public void onItemHolderClick(RecyclerView.ViewHolder viewHolder, int position) {
			DragDropItem item = adapter != null ? adapter.getItem(position) : null;
			showItemMenu(item, viewHolder);
		}

		@Override
		public void onItemClick(View view, int position) {
			focusItemAt(position);
		}

		@Override
		public void onSelectionChanged(boolean isSelected, int position) {
			if (attachPopup != null && attachPopup.isShowing()) {
				// 포커스가 어디로 들어오든 첨부 팝업을 닫기 위함
				if (focusedEditText != null)
					focusedEditText.clearFocus();

				attachPopup.dismiss();

				return;
			}

			// Selecting an item opens editing only when the keyboard is hidden. Otherwise a
			// selection change just drops focus.
			if (isSelected && !keyboardDetector.isKeyboardVisible()) {
				focusItemAt(position);
			} else {
				if (focusedEditText != null)
					focusedEditText.clearFocus();
			}
		}

		@Override
		public void onEmptyAreaClick() {
			// Tapping empty space offers to paste the clipboard. Empty clipboard text does
			// nothing.
			final CharSequence clipText = ClipboardUtil.getClipboardText();

			if (TextUtils.isEmpty(clipText))
				return;

			new VDialogBuilder(RichEditActivity.this)
					.setMessage(R.string.vfan_dialog_desc_post_write_copy)
					.setPositiveButton2(R.string.vfan_dialog_yes, (dialog, which) -> {
						if (focusedEditText != null && focusedEditText.isFocused()) {
							try {
								int index = focusedEditText.getSelectionStart();
								// The paste goes in at the cursor. If that fails, the text is
								// appended at the end instead.
								focusedEditText.getEditableText().insert(index, clipText);
								focusedEditText.setSelection(focusedEditText.length());
							} catch (Exception e) {
								LOG.logThrowable(e);

								focusedEditText.getEditableText().append(clipText);
								focusedEditText.setSelection(focusedEditText.length());
							}
						} else {
							// With no focused body, the pasted text becomes a new body at the
							// pending insert index.
							addTextBody(clipText, false, -1);
						}

						dialog.dismiss();
					})
					.setNegativeButton(R.string.vfan_dialog_no, (dialog, which) -> dialog.dismiss())
					.show();
		}
	};

	private class RichEditToolbarClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The right action runs only when content exists, which updateRightAction keeps in
			// step.
			if (!viewModel.isPendingUpdate())
				return;

			if (focusedEditText != null)
				focusedEditText.clearFocus();

			Keyboard.hideActivityKeyboard(RichEditActivity.this);

			String bandTags = buildBandTags();

			if (StringUtility.isNotEmpty(bandTags)) {
				// The limit applies to the joined body text, band tags plus one space per body,
				// and not to the visible text.
				if (bandTags.length() > maxTextLength) {
					Resources resources = getResources();
					String message = resources.getString(R.string.vfan_write_maximum_count_words, String.valueOf(bandTags.length()));

					new VDialogBuilder(RichEditActivity.this)
							.setMessage(message)
							.setPositiveButton2(R.string.vfan_common_confirm, (dialog, which) -> dialog.dismiss())
							.show();

					return;
				}
			}

			RestrictedInfo restrictedInfo = viewModel.getRestrictedInfo();
			if (restrictedInfo != null) {
				new VDialogBuilder(RichEditActivity.this)
						.setMessage(restrictedInfo.getWriteContent())
						.setPositiveButton2(R.string.vfan_common_confirm, (dialog, which) -> dialog.dismiss())
						.show();

				return;
			}

			// Celeb-level roles skip the server word check. In single mode they go on to share
			// options, and otherwise they post at once.
			if (viewModel.getRole().isAboveCeleb()) {
				if (viewModel.isSingleMode()) {
					openShareOptions();
				} else {
					submitPost();
				}

				return;
			}

			if (viewModel.getChannel() == null) {
				return;
			}

			// Other roles post only after the server accepts the words. The callback is dropped if
			// the activity is finishing.
			channelApis.checkPostWords(viewModel.getChannel().getChannelSeq(), new WordsCheckParam(bandTags))
					.enqueue(new ApiCallbackForProgress<WordsCheckResult>(RichEditActivity.this) {
						@Override
						public void onSuccess(WordsCheckResult result) {
							if (isFinishing())
								return;

							if (result.getResult()) {
								submitPost();
							} else {
								new VDialogBuilder(RichEditActivity.this)
										.setMessage(result.getMessage())
										.setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										})
										.show();
							}
						}
					});
		}

		/**
		 * Only text bodies are joined, each followed by a space, so a blank draft gives a string
		 * of spaces.
		 */
		private String buildBandTags() {
			final StringBuilder sb = new StringBuilder();
			for (DragDropItem item : adapter.getItems()) {
				if (item.getEditViewType() != DragDropItemViewType.POST_CONTENT) {
					continue;
				}

				if (!(item instanceof PostBody)) {
					continue;
				}

				PostBody postBody = (PostBody) item;
				sb.append(postBody.convertToBandTag()).append(" ");
			}
			return sb.toString();
		}
	}

	private void loadChannelHeader() {
		if (!viewModel.hasPostBoardIds())
			return;

		String boardIdsParam = buildBoardIdsParam(viewModel.getPost().getBoardIds());
		channelApis.getSearchChannelsByBoardIds(boardIdsParam).enqueue(new ApiCallbackForUiThread<Pageable<MicroChannel>>() {
			@Override
			public void onSuccess(Pageable<MicroChannel> pageable) {
				if (isFinishing())
					return;

				List<MicroChannel> microChannels = pageable.getItems();
				boolean isPlusChannel = hasPlusChannel(microChannels);
				String titleText = collectTitles(microChannels);

				if (StringUtility.isEmpty((CharSequence) titleText)) {
					setHeaderTitle("", isPlusChannel);
				} else {
					setHeaderTitle(titleText, isPlusChannel);
					// The header is measured unbounded to get the full height the animation grows
					// it to over 300 ms.
					binding.updateHeaderTv.measure(0, 0);

					ValueAnimator va = ValueAnimator.ofInt(0, binding.updateHeaderTv.getMeasuredHeight());
					int duration = 300;

					va.setDuration(duration);
					va.addUpdateListener(animation -> {
						Integer value = (Integer) animation.getAnimatedValue();
						binding.updateHeaderTv.setHeight(value);
						binding.updateHeaderTv.requestLayout();

					});

					va.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation) {
							super.onAnimationStart(animation);
							binding.updateHeaderTv.setVisibility(View.VISIBLE);
							binding.updateHeaderTv.setSingleLine(true);
							binding.updateHeaderTv.setEllipsize(TextUtils.TruncateAt.END);
						}
					});

					va.start();
				}
			}

			private boolean hasPlusChannel(List<MicroChannel> microChannels) {
				if (microChannels == null || microChannels.isEmpty())
					return false;

				for (MicroChannel microChannel : microChannels) {
					if (microChannel.isPlusChannel()) {
						return true;
					}
				}

				return false;
			}

			private String collectTitles(List<MicroChannel> microChannels) {
				if (microChannels == null || microChannels.isEmpty())
					return "";

				List<String> titles = new ArrayList<>();
				for (MicroChannel microChannel : microChannels) {
					if (microChannel.getRequestedBoard() != null && !TextUtils.isEmpty(microChannel.getRequestedBoard().getTitle())) {
						titles.add(microChannel.getRequestedBoard().getTitle());
					}
				}

				return StringUtils.join(titles, ", ");
			}
		});
	}

	private void openPhotoPicker() {
		Intent intent = new Intent(RichEditActivity.this, LocalPhotoSeletorActivity.class);

		// The picker gets the photo limit and the current count so it can cap how many more can be
		// chosen.
		int photoMaxCount = AttachmentType.PHOTO.maxCount;

		if (photoMaxCount > 0)
			intent.putExtra("photo_attach_max_count", photoMaxCount);

		if (attachCountManager.getCurrentCount(AttachmentType.PHOTO) > 0)
			intent.putExtra("photo_attach_selected_count", attachCountManager.getCurrentCount(AttachmentType.PHOTO));

		intent.putExtra("photo_attach_selected_gif_count", 0);
		intent.putExtra("board_id", 1);
		intent.putExtra("photo_attach_max_gif_count", -1);
		intent.putExtra("enable_gif_import", true);
		intent.putExtra("photo_find_video", false);
		RichEditActivity.this.startActivityForResult(intent, 213);
	}

	private void collapseAppBarIfCovered() {
		if (viewModel.isUpdateMode()) {
			if (focusedEditText == null)
				return;

			if (keyboardDetector == null)
				return;

			if (!binding.updateHeaderAppBar.isExpanded())
				return;

			// This compares the cursor line's bottom with the space the keyboard leaves below the
			// app bar. In landscape the bar is always collapsed.
			int offset = focusedEditText.getOffsetY(focusedEditText.getSelectionStart()) + focusedEditText.getLineHeight();
			boolean covered = offset >= (keyboardDetector.getKeyboardHeight() - binding.updateHeaderAppBar.getHeight());
			if (covered || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				binding.updateHeaderAppBar.setExpanded(false, true);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 210 is the video picker, 213 is the photo picker, and 1001 is share options.
		// These match the codes passed to startActivityForResult.
		if (requestCode == 210) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				ArrayList<String> videos = data.getStringArrayListExtra("video_attach_selected_list");
				if (videos != null && !videos.isEmpty()) {
					int zIndex = -1;

					for (String video : videos) {
						if (video != null && video.trim().length() > 0) {
							zIndex = addVideoFromPath(video, true);
						}
					}

					// zIndex is the position of the last added video, so any text after the cursor
					// is placed right after it. If nothing was added, this is -1 + 1 = 0.
					restoreCursorSplit(zIndex + 1);
				}
			}
		} else if (requestCode == 213) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				String videoPath = data.getStringExtra("image_attach_video");
				String[] photoUrls = data.getStringArrayExtra("result");

				// A video returned from the photo picker is inserted before the photos, but only
				// the photos' last index drives the cursor split.
				if (videoPath != null && videoPath.trim().length() > 0)
					addVideoFromPath(videoPath, true);

				int zIndex = -1;

				if (photoUrls != null && photoUrls.length > 0 && adapter != null) {
					for (String photoUrl : photoUrls) {
						zIndex = addPhotoFromUrl(photoUrl, true);
					}
					restoreCursorSplit(zIndex + 1);
				}
			}
		} else if (requestCode == 1001) {
			// A cancelled share-options screen hands back its edited posting data so the choices
			// are kept when it is reopened.
			if (resultCode == Activity.RESULT_CANCELED && data != null) {
				PostingObject postingObject = data.getParcelableExtra("postingData");
				viewModel.setPostingObject(postingObject);
			} else if (resultCode == Activity.RESULT_OK) {
				Intent returnIntent = new Intent();
				viewModel.setDraftLoaded(false);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
			}
		}
	}

	/**
	 * The back button closes the topmost overlay first, the category selector and then the attach
	 * popup, before any exit prompt.
	 */
	@Override
	public void onBackPressed() {
		if (selectorFragment != null) {
			selectorFragment.hide();
			selectorFragment = null;
			return;
		}

		if (attachPopup != null && attachPopup.isShowing()) {
			attachPopup.dismiss();
			return;
		}

		if (focusedEditText != null) {
			focusedEditText.clearFocus();
		}

		// Update mode only asks whether to discard changes. Create mode offers to keep a draft
		// whenever there is content.
		if(viewModel.isUpdateMode()) {
			new VDialogBuilder(RichEditActivity.this)
					.setMessage(R.string.vfan_write_modify_confirm_content)
					.setPositiveButton2(R.string.vfan_dialog_yes, (dialog, which) -> {
						dialog.dismiss();
						finish();
					})
					.setNegativeButton(R.string.vfan_dialog_no, (dialog, which) -> dialog.dismiss()).show();
		} else {
			SaveDialog type = getSaveDialogType();

			if (SaveDialog.SAVE.equals(type)) {
				new VDialogBuilder(RichEditActivity.this)
						.setMessage(R.string.temporary_save)
						.setPositiveButton2(R.string.save_post, (dialog, which) -> {
							cacheUnsentPost();
							dialog.dismiss();
							finish();
						})
						.setNegativeButton(R.string.delete, (dialog, which) -> {
							deleteUnsentText();
							dialog.dismiss();
							finish();
						})
						.show();
			} else {
				// With nothing to save, a stale cached draft is deleted before leaving.
				SpannableStringBuilder spannableStringBuilder = buildEditorText();
				if (StringUtility.isEmpty((CharSequence) spannableStringBuilder.toString())) {
					deleteUnsentText();
				}

				super.onBackPressed();
			}
		}
	}

	private SaveDialog getSaveDialogType() {
		if (!hasContent()) {
			return SaveDialog.NONE;
		} else {
			return SaveDialog.SAVE;
		}
	}

	private void deleteUnsentText() {
		String key = viewModel.getUnsentPostKey();
		FileCacheHelper.delete(CacheStorageType.UNSENT_TEXT, key);
	}

	/**
	 * State is read first, and the activity quits without a channel, user info or an allowed role.
	 * Views, and with them the adapter, must exist before items are restored.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new RichEditViewModel();
		binding = DataBindingUtil.setContentView(this, R.layout.vfan_activity_rich_edit_text);
		binding.setViewModel(viewModel);

		if (savedInstanceState == null) {
			readIntentExtras();
		} else {
			restoreSavedState(savedInstanceState);
		}

		if (viewModel.getChannel() == null
				|| viewModel.getMyInfo() == null
				|| viewModel.getRole() == Role.NOT_ALLOWED) {
			Toast.makeText(this, R.string.vfan_common_error_internal, Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		viewModel.setChannelType(viewModel.getChannel().isPlusChannel() ? Type.CHANNEL_PLUS : Type.CHANNEL);
		viewModel.refreshPlusState();

		setupViews();

		subscribePermissionEvents();

		// After recreation, the items come from the saved bundle. On a fresh create, the cached
		// draft is used when no post is given.
		if (savedInstanceState == null) {
			if (viewModel.isCreateMode()) {
				if (viewModel.getPost() == null) {
					restoreUnsentText();
				} else {
					restorePostItems();
				}
			} else {
				loadChannelHeader();
				restorePostItems();
			}
		}

		showKeyboardNow(getApplicationContext(), binding.rootLayout);

		logWriteScreenEnter();
	}

	private void submitPost() {
		if (adapter == null)
			return;

		final List<DragDropItem> editItems = adapter.getItems();

		if (editItems == null) {
			return;
		}

		if (!hasContent()) {
			return;
		}

		// The result is set before finishing, and the edited post is announced so other screens
		// can refresh it.
		PostingObject postingObject = viewModel.applyDragDropItems(editItems, binding.checkBox.isChecked());
		Intent returnIntent = new Intent();
		PostingHelper.startPosting(this, postingObject);
		viewModel.setDraftLoaded(false);
		setResult(Activity.RESULT_OK, returnIntent);

		Post post = viewModel.getPost();
		if (post != null && StringUtility.isNotEmpty((CharSequence) post.getPostId())) {
			PostManager.from(this).notifyUpdated(post.getPostId());
		}

		logWriteConfirm();

		finish();
	}

	private boolean shouldShowCoachMark() {
		return viewModel.getChannelType() == Type.CHANNEL_PLUS
				&& viewModel.getPlusSelectable().get()
				&& !PreferenceManager.getBoolean(getApplicationContext(), COACH_MARK_TAG, false);
	}

	/**
	 * A negative pending index means append at the last position, and the pending index is left as
	 * it is. An index past the end is clamped to the last position.
	 */
	private int getInsertIndex() {
		int index = viewModel.getPendingCategory();

		if (adapter == null) {
			return index;
		}

		// 지정된 index 가 없으면 맨 마지막 index 를 반환
		if (index < 0) {
			return adapter.getLastPosition();
		}

		if (index > adapter.getLastPosition()) {
			index = adapter.getLastPosition();// 맨 마지막에 삽입
		}

		// The pending index is moved forward so that consecutive inserts keep their order. For
		// example, pending 2 and three photos gives positions 2, 3 and 4.
		viewModel.setPendingCategory(index + 1);
		return index;
	}

	private void openShareOptions() {
		PostingObject postingObject = viewModel.applyDragDropItems(adapter.getItems(), binding.checkBox.isChecked());
		Intent intent = new Intent(this, ShareOptionsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("postingData", postingObject);
		intent.putExtra("channel", viewModel.getChannel());
		this.startActivityForResult(intent, 1001);
	}

	private void restoreUnsentText() {
		try {
			if (viewModel.isUpdateMode()) {
				return;
			}

			String unSentPost = FileCacheHelper.read(CacheStorageType.UNSENT_TEXT,
					viewModel.getUnsentPostKey());
			if (unSentPost != null) {
				restoreFromJson(unSentPost);
			} else {
				addHintBody();
			}

		} catch (Exception e) {
			LOG.logThrowable(e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (focusedEditText != null)
			focusedEditText.clearFocus();

		hideKeyboard(this, binding.rootLayout);
	}

	/**
	 * Every key here is read back in restoreSavedState. writeMode is stored by name for
	 * WriteMode.valueOf.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("channel", viewModel.getChannel());
		outState.putParcelable("my_information", viewModel.getMyInfo());
		outState.putParcelable("post_obj", viewModel.getPost());
		outState.putInt("board_id", viewModel.getBoardId());
		outState.putInt("from_board_type", viewModel.getPostMode());
		outState.putString("writeMode", viewModel.getWriteMode().toString());
		outState.putBoolean("isEdited", viewModel.isDraftLoaded());
		outState.putBoolean("writeEnable", viewModel.isPendingUpdate());
		outState.putInt("itemInsertIndex", viewModel.getPendingCategory());
		outState.putParcelable("attachCountManager", attachCountManager);
		outState.putParcelableArrayList("datas", adapter.getItems());
		super.onSaveInstanceState(outState);
	}

	private void restorePostItems() {
		loadPostItems();
	}

	private void addHintBody() {
		addTextBody("", true, 0, true);
	}

	@SuppressLint("CheckResult")
	private void showCategorySelector() {
		Board board = viewModel.getCurrentBoard();
		if (!viewModel.hasPostCategories(board))
			return;

		final List<SelectorFragment.Item> categoryItems = new ArrayList<>();

		for (Category category : board.getPostCategories()) {
			SelectorFragment.Item item = new SelectorFragment.Item();
			item.text = category.getName();
			item.selected = viewModel.getSelectedCategorySeq() == category.getPostCategorySeq();
			categoryItems.add(item);
		}

		SelectorFragment.Item noCategory = new SelectorFragment.Item();
		noCategory.text = getString(R.string.post_cate_nocate);
		noCategory.selected = viewModel.getSelectedCategorySeq() == -1;
		categoryItems.add(noCategory);

		selectorFragment = SelectorFragment.newInstance(categoryItems);
		selectorFragment.selects()
				.takeUntil(lifecycle().destroyEvent())
				.subscribe(position -> {
					binding.categoryNameTv.setText(categoryItems.get(position).text);
					viewModel.selectCategory(position);
					selectorFragment.hide();
					selectorFragment = null;
				});
		selectorFragment.outsideTouches()
				.takeUntil(lifecycle().destroyEvent())
				.subscribe(o -> {
					selectorFragment.hide();
					selectorFragment = null;
				});
		SelectorFragment.show(this, binding.rootLayout.getId(), true, selectorFragment);
	}

	private void setupCategory() {
		if (!viewModel.getCategoryRequired().get()) {
			return;
		}

		String categoryName = viewModel.getSelectedCategoryName();
		binding.categoryNameTv.setText(TextUtils.isEmpty(categoryName) ? getString(R.string.post_cate_nocate) : categoryName);
		binding.contentLayout.setOnClickListener(v -> {
			hideKeyboard(RichEditActivity.this, v);
			showCategorySelector();
		});
	}

	private void setupNoticeToggle() {
		if (viewModel.isUpdateMode() && viewModel.getPost() != null) {
			setNoticeChecked(viewModel.getPost().isNoticeStatus());
		}

		binding.checkBox.setOnClickListener((view) -> {
			if (!binding.checkBox.isChecked()) {
				setNoticeAlpha(false);
			} else {
				setNoticeAlpha(true);
				hideKeyboard(getApplicationContext(), view);
				showNoticeDialog();
			}
		});
	}

	private void addDummyItem() {
		if (adapter == null)
			return;

		DragDropItem itemOfType = adapter.findItemOfType(DragDropItemViewType.POST_DUMMY);

		if (itemOfType == null) {
			itemOfType = new PostDummyItem();
			adapter.addItem(itemOfType);
		}
	}

	private void setupKeyboardDetector() {
		keyboardDetector = new KeyBoardDetector();
		keyboardDetector.setVisibilityChangeListener(visible -> {
			if (!visible && attachPopup != null && attachPopup.isShowing()) {
				showSpacer();
			} else {
				hideSpacer();
			}
		});
		keyboardDetector.attachToView(binding.rootLayout);
	}

	private void subscribePermissionEvents() {
		this.disposeOnDestroy(permissionEventDisposable = RxBus.observe(this)
				.filter(o -> o instanceof RequestPermissionResultEvent)
				.cast(RequestPermissionResultEvent.class)
				.subscribe(event -> handlePermissionResult(event)));
	}

	private void readIntentExtras() {
		Intent intent = getIntent();

		// A missing mode defaults to CREATE. Update mode also needs a post, or the screen closes.
		WriteMode writeMode = (WriteMode) intent.getSerializableExtra("write_mode_edit");
		if (writeMode == null) {
			writeMode = WriteMode.CREATE;
		}
		viewModel.setWriteMode(writeMode);

		viewModel.setBoardId(intent.getIntExtra("board_id", 0));
		viewModel.setChannel((Channel) intent.getParcelableExtra("channel"));
		viewModel.setMyInfo((MyInfo) intent.getParcelableExtra("my_information"));

		readPostCategoryMap(intent);

		if (viewModel.isUpdateMode()) {
			viewModel.setPost((Post) intent.getParcelableExtra("post_obj"));
			if (viewModel.getPost() == null) {
				Toast.makeText(this, R.string.vfan_common_error_internal, Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			viewModel.setSelectedBoardIds(viewModel.getPost().getBoardIds());
		} else {
			viewModel.setAutoSave(intent.getBooleanExtra("is_subscribe", false));
		}
		viewModel.setPostMode(intent.getIntExtra("from_board_type", 0));

	}

	private void setupAdapter() {
		if (adapter == null) {
			adapter = new DragDropRecyclerViewAdapter(binding.richEditRecyclerView);
		}

		adapter.setItemClickListener(itemClickListener);
		adapter.setItemViewDecorator(itemViewDecorator);

		binding.richEditRecyclerView.setAdapter(adapter);
		binding.richEditRecyclerView.setOnDragDropCallbackListener(new DragDropRecyclerView.OnDragDropCallbackListener() {
			@Override
			public void onDragStart() {
				// The attach area is hidden while dragging, and the app bar collapses without
				// animation.
				hideAttachArea();
				// drag start
				if (binding.updateHeaderAppBar.isExpanded()) {
					binding.updateHeaderAppBar.setExpanded(false, false);
				}
			}

			@Override
			public void onDragEnd() {
				showAttachArea();
			}

		});
		binding.richEditRecyclerView.setTouchDelegateListener(this);
		// Tapping the list itself adds an empty focused body at the last position.
		binding.richEditRecyclerView.setOnClickListener(view -> addTextBody("", true, adapter.getLastPosition()));
	}

	private void setupToolbar() {
		toolbar3 = (AttachCountToolbar) initToolbar(viewModel.getToolbarType());
		toolbar3.setTitleOnClick(viewModel.getWriteMode().titleRes(), v -> binding.richEditRecyclerView.smoothScrollToPosition(0));
		toolbar3.setSubtitle(getChannelTitle(viewModel.getChannel(), viewModel.isSingleMode()));
		toolbar3.setLeftActionText(R.string.cancel, v -> RichEditActivity.this.onBackPressed());

		int writeButtonTitleResId = viewModel.isSingleMode() ? R.string.vfan_write_next : R.string.vfan_write_done;
		toolbar3.setRightActionText(writeButtonTitleResId, new RichEditToolbarClickListener());
		toolbar3.setRightActionTextViewEnabled(viewModel.isPendingUpdate());
	}

	private void setupViews() {
		setupToolbar();
		setupAdapter();
		setAttachClickListeners();
		setupKeyboardDetector();
		addDummyItem();
		setupNoticeToggle();
		setupCategory();
		showCoachMarkIfNeeded();

		// The initial list height is the root minus the attach area and toolbar height. This uses
		// sizes measured at that point.
		binding.richEditRecyclerView.setInitHeight(binding.rootLayout.getMeasuredHeight()
				- binding.attachAreaLayout.getMeasuredHeight()
				- getExtraOffset());
		binding.richEditRecyclerView.setupPaddingForScaling(binding.recyclerViewLayout);
	}

	@NonNull
	private String getChannelTitle(Channel channel, boolean isSingleMode) {
		if (channel == null || viewModel.isUpdateMode()) {
			return "";
		}

		String channelName;
		if (channel.isPlusChannel()) {
			List<Board> boards;
			if (isSingleMode) {
				boards = channel.getCelebBoards();
			} else {
				boards = channel.getFanBoards();
			}

			// In a plus channel the subtitle lists only boards whose id matches the current board,
			// taken from celeb boards in single mode and fan boards otherwise.
			List<String> titles = new ArrayList<>(boards.size());
			for (Board board : boards) {
				if (board.getBoardId() == viewModel.getBoardId()) {
					titles.add(board.getTitle());
				}
			}
			channelName = StringUtils.join(titles, ", ");
		} else {
			channelName = channel.getChannelName();
		}

		return TextUtils.isEmpty(channelName) ? "" : channelName;
	}

	private void showCoachMarkIfNeeded() {
		if (shouldShowCoachMark()) {
			RichEditCoachMarkDialog.getOrCreateInstance().show(getSupportFragmentManager(), RichEditActivity.COACH_MARK_TAG);
		}
	}

	private void setAttachClickListeners() {
		binding.photoImageView.setOnClickListener(attachClickListener);
		binding.videoImageView.setOnClickListener(attachClickListener);
	}

	private void hideSpacer() {
		if (spacerView != null) {
			ViewGroup.LayoutParams params = spacerView.getLayoutParams();
			params.height = 0;
			spacerView.setLayoutParams(params);
		}
	}

	private void showSpacer() {
		if (spacerView != null) {
			ViewGroup.LayoutParams params = spacerView.getLayoutParams();
			params.height = keyboardDetector.getKeyboardHeight();
			spacerView.setLayoutParams(params);
		}
	}

	private VfanDialogFixedPeriodBinding inflateFixedPeriodDialog() {
		VfanDialogFixedPeriodBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),
				R.layout.vfan_dialog_fixed_period, null, false);
		dialogBinding.radioGroup.check(viewModel.getExpirationRadioId());
		return dialogBinding;
	}

	private void showNoticeDialog() {
		VfanDialogFixedPeriodBinding dialogBinding = inflateFixedPeriodDialog();
		VDialogBuilder dialogBuilder = new VDialogBuilder(RichEditActivity.this);
		dialogBuilder.setCustomView(dialogBinding.getRoot())
				.setCancelable(false)
				.setNegativeButton(R.string.cancel, (dialog, which) -> {
					setNoticeChecked(false);
					dialog.dismiss();
				})
				.setPositiveButton2(R.string.ok, (dialog, which) -> {
					viewModel.setExpirationFromRadioId(dialogBinding.radioGroup.getCheckedRadioButtonId());
					setNoticeChecked(true);
					dialog.dismiss();
				})
				.show();
	}

	/**
	 * The last position is the count before the trailing item. More than one item there always
	 * counts as content. A single item counts unless it is a text body whose text and focused text
	 * are both blank.
	 */
	private boolean hasContent() {
		if (adapter == null) {
			return false;
		}

		if (adapter.getLastPosition() > 1) {
			return true;
		} else if (adapter.getLastPosition() == 1) {
			if (adapter.getItem(0) instanceof PostBody) {
				// The focused text is checked as well, because the body item may not yet hold text
				// typed since the watcher last ran.
				String firstBody = ((PostBody) adapter.getItem(0)).getText().toString().trim();
				String focusedText = "";
				if (focusedEditText != null
						&& focusedEditText.getText() != null) {
					focusedText = focusedEditText.getText().toString().trim();
				}
				return firstBody.length() > 0 || focusedText.length() > 0;
			}

			return true;
		}

		return false;
	}

	public SpannableStringBuilder buildEditorText() {
		final SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
		// The item at the last position is left out. Newlines are added only once the builder
		// holds more than one character.
		for (int i = 0; i < adapter.getLastPosition(); ++i) {
			DragDropItem dragDropItem = adapter.getItem(i);

			if (dragDropItem instanceof PostBody) {
				PostBody postBody = (PostBody) dragDropItem;
				if (StringUtility.isNotEmpty(postBody.getText())) {
					if (messageBuilder.length() > 1) {
						messageBuilder.append("\n");
					}

					messageBuilder.append(postBody.getText().toString().trim());
				}
			}
		}

		return messageBuilder;
	}

	public void hideAttachArea() {
		binding.attachAreaLayout.setVisibility(View.GONE);
	}

	public void showAttachArea() {
		binding.attachAreaLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * For example, [3, 7] becomes "board.3,board.7". Null or empty input returns null.
	 */
	private String buildBoardIdsParam(List<Integer> boardIds) {
		if (boardIds == null || boardIds.size() < 1) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < boardIds.size(); i++) {
			if (i != 0)
				sb.append(",");
			sb.append(String.format("board.%s", boardIds.get(i)));
		}

		return sb.toString();
	}

	private void setHeaderTitle(String titleText, boolean isPlusChannel) {
		binding.updateHeaderTv.setText(getResources().getString(R.string.vfan_write_edit_mode_header_title, titleText));
		String writeTitleText = (isPlusChannel || viewModel.isUpdateMode()) ? "" : titleText;
		toolbar3.setSubtitle(writeTitleText);
	}

	/**
	 * Items are re-added through the insert helpers so keys and attachment counts are rebuilt.
	 */
	private void rebuildPostItems(final boolean addHint) {
		List<? extends DragDropItem> postItems = PostParser.getInstance().parseItems(viewModel.getPost(), viewModel.isCreateMode());
		// An empty body is removed unless it is the first item and still shows a non-blank hint,
		// so the hinted first body always survives losing focus.
		for (DragDropItem item : postItems) {
			switch (item.getEditViewType()) {
			case POST_CONTENT:
				addTextBody(((PostBody) item).getText(), true, -1);
				break;
			case POST_VIDEO:
				insertVideo((Video) item, false);
				break;
			case POST_PHOTO:
				insertPhoto((Photo) item, false);
				break;
			case POST_UNKNOWN:
				addUnknownItem((PostUnknownTypeItem) item);
				break;
			default:
				break;
			}
		}

		if(addHint) {
			// When asked, a hinted body is put first if the post does not start with text.
			if (adapter != null && adapter.getItemCount() > 0 && !(adapter.getItem(0) instanceof PostBody)) {
				addTextBody("", true, 0, true);
			}
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	// Notice
	private void setNoticeAlpha(final boolean isChecked) {
		binding.autoResizeTextView.setAlpha(isChecked ? FULL_ALPHA : HALF_ALPHA);
	}

	private void updateRightAction(final boolean checked) {
		viewModel.setPendingUpdate(checked);

		if (toolbar3 == null) {
			return;
		}

		toolbar3.setRightActionTextViewEnabled(viewModel.isPendingUpdate());
	}

	private void setNoticeChecked(final boolean isChecked) {
		binding.checkBox.setChecked(isChecked);
		setNoticeAlpha(isChecked);
	}

	// Request Permission

	private void handlePermissionResult(RequestPermissionResultEvent event) {
		if (!areAllNonNegative(event.getGrantResults()))
			return;

		if (event.getRequestCode() != PermissionGroup.Camera.getRequestCode()) {
			return;
		}

		// Whichever attachment was pending when the permission was granted is opened. The pending
		// type is reset in every case, so a later unrelated grant opens nothing.
		if (pendingPermissionType == PERMISSION_REQUEST_PHOTO) {
			dismissAttachPopup();
			openPhotoPicker();
		} else if (pendingPermissionType == PERMISSION_REQUEST_VIDEO) {
			dismissAttachPopup();
			launchAttachment(AttachmentType.VIDEO);
		}
		pendingPermissionType = PERMISSION_REQUEST_NONE;
	}

	@Override
	public int getExtraOffset() {
		return CurrentScreen.getInstance().dpToPx(VfanBaseToolbar.defaultHeight);
	}

	@Override
	public boolean shouldAdjust() {
		return false;
	}

	@Override
	public void onFinish() {
	}

	private void dismissAttachPopup() {
		if (attachPopup != null)
			attachPopup.dismiss();

		hideSpacer();
	}

	@Override
	public void onDragStart() {
		if (attachPopup != null && attachPopup.isShowing()) {
			// 포커스가 어디로 들어오든 첨부 팝업을 닫기 위함
			if (keyboardDetector.isKeyboardVisible() && focusedEditText != null) {
				hideKeyboard(this, focusedEditText);
			}

			attachPopup.dismiss();

			return;
		}

		// 드래그 시작, 키보드가 올라와 있으면 감춤
		if (keyboardDetector.isKeyboardVisible() && focusedEditText != null) {
			hideKeyboard(this, focusedEditText);
		} else {
			focusItemAt(-1);
		}
	}

	@Override
	public void onDragMoved(View view, int x, int y) {
		// A drag with no view under it is handled as a tap on empty space.
		if (view == null) {
			if (itemClickListener != null) {
				itemClickListener.onEmptyAreaClick();
			}

			return;
		}

		viewModel.setDraftLoaded(true);

		dismissAttachPopup();
		Keyboard.hideActivityKeyboard(this);
	}

	public void showKeyboardNow(Context context, View view) {
		showKeyboardDelayed(context, view, 0);
	}

	/**
	 * The focused body is cut back to the text before the cursor, and the rest becomes a new body
	 * at zIndex, just after the last inserted media. Both halves must be non-blank. The saved
	 * halves are always cleared.
	 */
	private void restoreCursorSplit(int zIndex) {
		if (textAfterCursor != null && textAfterCursor.toString().trim().length() > 0
				&& textBeforeCursor != null && textBeforeCursor.toString().trim().length() > 0) {
			focusedEditText.setText(textBeforeCursor);

			int position = adapter.indexOfItem((DragDropItem) focusedItemView.getTag());
			DragDropItem item = adapter.getItem(position);
			if (item instanceof PostBody) {
				((PostBody) item).setText(textBeforeCursor);
			}

			addTextBody(textAfterCursor, false, zIndex);
		}

		textBeforeCursor = null;
		textAfterCursor = null;
	}

	private int addVideoFromPath(final String path, final boolean scroll) {
		if (adapter == null) {
			return -1;
		}
		return insertVideo(new Video(path, viewModel.getUploadType()), scroll);
	}

	/**
	 * An empty result array, from an interrupted request, counts as not granted.
	 */
	private boolean areAllNonNegative(@NonNull int[] grantResults) {
		for(int value : grantResults) {
			if(value < 0) {
				return false;
			}
		}

		return grantResults.length > 0;
	}

	private void restoreFromJson(final String json) {
		final Post post = GsonUtil.fromJson(json, Post.class);
		if (post != null) {
			viewModel.setPost(post);
			rebuildPostItems(true);
		} else {
			addHintBody();
		}
	}

	/**
	 * A negative position means the end. Position 0 already on a text body is left alone. The body
	 * just before the position is focused if it exists, and otherwise a new body is added there.
	 */
	private void focusItemAt(int position) {
		if (position < 0) {
			position = adapter.getLastPosition();
		} else if (position == 0) {
			RecyclerView.ViewHolder viewHolder = binding.richEditRecyclerView.findViewHolderForAdapterPosition(position);
			if (viewHolder instanceof DragDropViewHolderFactory.DragDropEditTextViewHolder) {
				return;
			}
		}

		int focusPosition = -1;

		if (position - 1 >= 0) {
			RecyclerView.ViewHolder viewHolder = binding.richEditRecyclerView.findViewHolderForAdapterPosition(position - 1);
			if (viewHolder instanceof DragDropViewHolderFactory.DragDropEditTextViewHolder) {
				DragDropViewHolderFactory.DragDropEditTextViewHolder dragDropEditTextViewHolder = (DragDropViewHolderFactory.DragDropEditTextViewHolder) viewHolder;
				dragDropEditTextViewHolder.requestFocusDelayed();
				showKeyboardDelayed(RichEditActivity.this, dragDropEditTextViewHolder.editText, 0);
				focusPosition = position;
			}
		}

		if (focusPosition == -1) {
			addTextBody("", true, position);
			if (position == 0) {
				binding.richEditRecyclerView.scrollToPosition(0);
			}

			showKeyboardNow(RichEditActivity.this, focusedEditText);
		}
	}

	public void showKeyboardDelayed(final Context context, final View view, long uptime) {
		if (context == null || view == null) {
			return;
		}

		// Nothing is requested when the keyboard is already up. The receiver collapses the app bar
		// once the keyboard shows.
		if (keyboardDetector.isKeyboardVisible())
			return;

		try {
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(view, InputMethodManager.SHOW_FORCED, resultReceiver);
				}
			}, uptime);
		} catch (Exception e) {
		}
	}

	private ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);

			// 키보드가 보일 때 Appbar cover check
			if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN) {
				collapseAppBarIfCovered();
			}
		}
	};

	public void hideKeyboard(final Context context, final View view) {
		if (context == null || view == null) {
			return;
		}

		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void finish() {
		if (focusedEditText != null)
			focusedEditText.clearFocus();

		super.finish();
	}

	/**
	 * This is the top of the focused body's view. It is 0 when that view is not a text holder.
	 */
	@Override
	public int getTopOffset() {
		RecyclerView.ViewHolder currentViewHolder = binding.richEditRecyclerView.getChildViewHolder(focusedItemView);
		if (currentViewHolder instanceof DragDropViewHolderFactory.DragDropEditTextViewHolder) {
			return currentViewHolder.itemView.getTop();
		}
		return 0;
	}

	public void addUnknownItem(PostUnknownTypeItem item) {
		if (adapter != null) {
			adapter.addItem(item);
		}
	}

	private void readPostCategoryMap(Intent intent) {
		if (!intent.hasExtra("postCategoryMap"))
			return;

		Serializable serializable = intent.getSerializableExtra("postCategoryMap");
		if (!(serializable instanceof Map))
			return;

		Map categoryMap = (Map) serializable;
		viewModel.setCategorySeqMap(categoryMap);
	}

	private void scrollToItem(int position) {
		if (position < 0) {
			return;
		}

		LinearLayoutManager layoutManager = (LinearLayoutManager) binding.richEditRecyclerView.getLayoutManager();
		// Scrolling happens only for inserts near the end, and jumps to the very last item.
		if (position >= adapter.getLastPosition() - 1 && layoutManager != null) {
			layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
		}
	}

	private void restoreSavedState(final Bundle savedInstanceState) {
		viewModel.setChannel((Channel) savedInstanceState.getParcelable("channel"));
		viewModel.setMyInfo((MyInfo) savedInstanceState.getParcelable("my_information"));
		viewModel.setPost((Post) savedInstanceState.getParcelable("post_obj"));
		viewModel.setBoardId(savedInstanceState.getInt("board_id"));
		viewModel.setPostMode(savedInstanceState.getInt("from_board_type", 0));
		viewModel.setWriteMode(WriteMode.valueOf(savedInstanceState.getString("writeMode")));
		viewModel.setDraftLoaded(savedInstanceState.getBoolean("isEdited"));
		viewModel.setPendingUpdate(savedInstanceState.getBoolean("writeEnable"));
		viewModel.setPendingCategory(savedInstanceState.getInt("itemInsertIndex"));
		attachCountManager = (AttachCountManager) savedInstanceState.getParcelable("attachCountManager");

		ArrayList<DragDropItem> items = savedInstanceState.getParcelableArrayList("datas");

		if (adapter == null) {
			adapter = new DragDropRecyclerViewAdapter(binding.richEditRecyclerView);
		}

		// Restored bodies lose their listener when saved, so it is attached again before they are
		// added.
		if(items != null)  {
			for (DragDropItem item : items) {
				if (item instanceof PostBody) {
					((PostBody) item).setOnDragDropEditTextListener(editTextListener);
				}

				adapter.addItem(item);
			}
		}
	}

	/**
	 * For example, a 1080 px wide screen at 3x density gives 1080 - 72 = 1008 for the top padding.
	 * Landscape or tablet gives 504. The bottom padding is the top times 16:9, so 1008 gives 1791.
	 */
	DragDropRecyclerViewAdapter.ItemViewDecorator itemViewDecorator = new DragDropRecyclerViewAdapter.ItemViewDecorator() {
		private static final float ASPECT_RATIO = 1.7777778f;
		private static final int SIDE_MARGIN_DP = 24;

		@Override
		public int getTopPadding() {
			CurrentScreen screen = CurrentScreen.getInstance();
			int sizeForLandscape = screen.getScreenSize().x - screen.dpToPx(SIDE_MARGIN_DP);
			if (screen.isLandscape() || screen.isTablet()) {
				return sizeForLandscape / 2;
			}

			return sizeForLandscape;
		}

		@Override
		public int getBottomPadding() {
			return (int) (getTopPadding() * ASPECT_RATIO);
		}
	};

	private void showItemMenu(final DragDropItem item, final RecyclerView.ViewHolder viewHolder) {
		Keyboard.hideKeyboard(focusedEditText);

		if (item == null) {
			return;
		}

		if (focusedEditText != null) {
			focusedEditText.clearFocus();
		}

		itemDismissListener.setViewHolder(viewHolder);

		final List<SelectorFragment.Item> listItem = new ArrayList<>();
		listItem.add(SelectorFragment.DELETE);
		final SelectorFragment fragment = SelectorFragment.newInstance(listItem, false);
		SelectorFragment.show(this, R.id.front_overlay, true, fragment);
		// The only menu entry is delete, and removing an item lowers its attachment count.
		disposeOnDestroy(fragment.selects()
				.subscribe(position -> {
					if (listItem.get(position) == SelectorFragment.DELETE) {
						removeItem(item, item.getEditViewType());
						fragment.hide();
					}
				}));
		disposeOnDestroy(fragment.outsideTouches()
				.subscribe(o -> fragment.hide()));
	}

	private void removeItem(DragDropItem item, final DragDropItemViewType itemType) {
		if (adapter == null) {
			return;
		}

		viewModel.setDraftLoaded(true);

		if (item == null) {
			adapter.removeItemOfType(itemType);
		} else {
			adapter.removeItem(item);
		}

		switch (itemType) {
		case POST_VIDEO:
			attachCountManager.decrementCount(AttachmentType.VIDEO);
			break;
		case POST_PHOTO:
			attachCountManager.decrementCount(AttachmentType.PHOTO);
			break;
		default:
			break;
		}

		updateRightAction(hasContent());
	}

	/**
	 * Each item gets a fresh sequence key and raises its type's count. It returns where the item
	 * was placed.
	 */
	private int insertVideo(final Video video, final boolean scroll) {
		if (adapter == null) {
			return -1;
		}

		int zIndex = getInsertIndex();
		final int key = attachCountManager.nextSequence();
		video.setKey(String.valueOf(key));
		adapter.insertItem(zIndex, video);
		attachCountManager.incrementCount(AttachmentType.VIDEO);
		updateRightAction(hasContent());
		if (scroll) {
			scrollToItem(zIndex);
		}
		return zIndex;
	}

	private int insertPhoto(final Photo photo, final boolean scroll) {
		if (adapter == null) {
			return -1;
		}

		int zIndex = getInsertIndex();
		final int key = attachCountManager.nextSequence();
		photo.setKey(String.valueOf(key));
		adapter.insertItem(zIndex, photo);
		attachCountManager.incrementCount(AttachmentType.PHOTO);
		updateRightAction(hasContent());
		if (scroll) {
			scrollToItem(zIndex);
		}
		return zIndex;
	}

	/**
	 * Inserts a text body without hint at the given index.
	 */
	private void addTextBody(CharSequence text, boolean enabledFocusWhenCreated, int zIndex) {
		addTextBody(text, enabledFocusWhenCreated, zIndex, false);
	}

	/**
	 * Inserts a text body to the given index.
	 *
	 * @param text                   body content
	 * @param enabledFocusWhenCreate insert text focus
	 * @param zIndex                 the index to be inserted, if negative, the pending insert index is used
	 * @param hint                   whether the hint text is shown
	 */
	private void addTextBody(CharSequence text, boolean enabledFocusWhenCreate, int zIndex, boolean hint) {
		if (adapter == null) {
			return;
		}

		if (zIndex < 0) {
			zIndex = getInsertIndex();
		}

		final PostBody bodyItem = new PostBody(text, editTextListener, enabledFocusWhenCreate);
		bodyItem.setShowHindText(hint);

		// In single mode, hinted bodies get the update hint text.
		if (hint) {
			if (viewModel.isSingleMode()) {
				bodyItem.setHintText(getResources().getString(R.string.vfan_write_hint_by_update));
			}
		}

		adapter.insertItem(zIndex, bodyItem);
		updateRightAction(hasContent());
	}

	/**
	 * 지정된 타입(AttachmentType)의 미디어 선택 화면을 연다.
	 */
	private void launchAttachment(AttachmentType attachmentType) {
		launchVideoPicker(attachmentType, null);
	}

	private void launchVideoPicker(AttachmentType attachmentType, DragDropItem item) {
		if (attachmentType == AttachmentType.VIDEO) {
			Intent intent = new Intent(RichEditActivity.this, VideoMultiSelectorActivity.class);

			if (!viewModel.isUpdateMode()) {
				intent.putExtra("board_id", 0);
			}
			// This passes the number of videos still allowed. For example, 3 - 1 = 2 with one
			// video already attached.
			intent.putExtra("video_attach_selected_count", MAX_VIDEO_COUNT - attachCountManager.getCurrentCount(AttachmentType.VIDEO));

			RichEditActivity.this.startActivityForResult(intent, 210);
		}
	}

	private int addPhotoFromUrl(final String url, final boolean scroll) {
		if (adapter == null) {
			return -1;
		}

		Photo photo = new Photo();
		photo.setUrl(url);
		return insertPhoto(photo, scroll);
	}

	private void cacheUnsentPost() {
		final Post post = buildPostFromEditor();
		final String stringify = GsonUtil.getGson().toJson(post);
		FileCacheHelper.putAsync(CacheStorageType.UNSENT_TEXT, viewModel.getUnsentPostKey(), stringify, null);
	}

	private Post buildPostFromEditor() {
		final List<DragDropItem> editItems = adapter.getItems();

		final PostingObject postingObject = viewModel.applyDragDropItems(editItems, binding.checkBox.isChecked());
		return viewModel.toPost(postingObject);
	}

	/**
	 * The split is kept only when the cursor lies strictly inside the text. For "abcdef" with the
	 * cursor at 2, this gives "ab" and "cdef". A cursor at 0 or at the end keeps nothing.
	 */
	private void saveCursorSplit() {
		textBeforeCursor = null;
		textAfterCursor = null;

		if (focusedEditText == null || focusedEditText.getText() == null)
			return;

		int cursorIndex = focusedEditText.getSelectionStart();
		Editable text = focusedEditText.getText();

		if (text.length() <= 0 || cursorIndex < 0 || cursorIndex >= text.length())
			return;

		textBeforeCursor = text.subSequence(0, cursorIndex);
		textAfterCursor = text.subSequence(cursorIndex, text.length());
	}

	private void loadPostItems() {
		rebuildPostItems(false);
	}

	private void logWriteScreenEnter() {
		if (viewModel.isUpdateMode())
			return;

		final MicroChannel channel = viewModel.getChannel();

		if (viewModel.isSingleMode()) {
			new BALog()
					.setSceneId("channel_home_post_write")
					.setAction(BAAction.SCENE_ENTER)
					.setClassifier("channel_home_post_write")
					.putExtra("channel_id", channel != null ? Integer.valueOf(channel.getChannelSeq()) : null)
					.send();
		} else {
			new BALog()
					.setSceneId("channel_home_fan_write")
					.setAction(BAAction.SCENE_ENTER)
					.setClassifier("channel_home_fan_write")
					.putExtra("channel_id", channel != null ? Integer.valueOf(channel.getChannelSeq()) : null)
					.putExtra("is_subscriber", Boolean.valueOf(viewModel.isAutoSave()))
					.send();
		}
	}

	private void logWriteConfirm() {
		if (viewModel.isUpdateMode())
			return;

		final PostingObject postingObject = viewModel.getPostingObject();
		if (viewModel.isSingleMode()) {
			new BALog()
					.setSceneId("channel_home_post_write")
					.setAction(BAAction.CLICK)
					.setClassifier("post_write_confirm")
					.putExtra("channel_id", postingObject != null ? Integer.valueOf(postingObject.getChannelSeq()) : null)
					.send();
		} else {
			new BALog()
					.setSceneId("channel_home_fan_write")
					.setAction(BAAction.CLICK)
					.setClassifier("fan_write_confirm")
					.putExtra("channel_id", postingObject != null ? Integer.valueOf(postingObject.getChannelSeq()) : null)
					.putExtra("is_subscriber", Boolean.valueOf(viewModel.isAutoSave()))
					.send();
		}
	}

}
