package com.naver.vapp.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import androidx.core.content.ContextCompat;

import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.base.util.ImageUtil;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.v.ModelLoadListener;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.UserInfoModel;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

@SuppressLint("SetTextI18n") public class EditProfileActivity extends BaseProfileActivity {

	private static final long NAME_WARN_DELAY_MS = TimeUnit.SECONDS.toMillis(3);

	private Handler handler;

	private String savedProfileUrl;
	private String pendingProfileUrl;

	private View doneButton;
	private TextView errorText;
	private Button retryButton;
	private ImageView profileImage;
	private View warnView;
	private TextView maxLengthView;
	private TextView textLengthView;
	private TextView messageView;
	private EditText nicknameEdit;
	private String maxNameMessage;
	private View contentView;
	private View errorContent;
	private View profileView;
	private ImageButton nicknameClear;
	private String originalNickname;
	private boolean saving;
	private boolean editPhotoMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The base class may already have finished the activity; no views are set up then.
		if (isFinishing()) {
			return;
		}

		Intent intent = getIntent();
		this.editPhotoMode = intent != null ? intent.getBooleanExtra("INTENT_EXTRA_EDIT_PHOTO", false) : false;

		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				handleMessage2(msg);
				return true;
			}
		});

		setContentView(R.layout.activity_editprofile);
		maxNameMessage = getString(R.string.max_name);

		doneButton = findViewById(R.id.editprofile_done);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});

		profileView = findViewById(R.id.editprofile_profile);
		profileView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPhotoEditor(pendingProfileUrl);
			}
		});

		int maxLength = getMaxNameLength();
		profileImage = (ImageView) findViewById(R.id.editprofile_profile_image);
		textLengthView = (TextView) findViewById(R.id.editprofile_text_length);
		maxLengthView = (TextView) findViewById(R.id.editprofile_max_text_length);
		maxLengthView.setText("/" + maxLength);
		nicknameEdit = (EditText) findViewById(R.id.editprofile_nickname);
		nicknameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Any pending keyboard request is dropped on each focus change so a quick focus
				// loss does not reopen it.
				handler.removeMessages(2);
				if (hasFocus) {
					// The keyboard is shown through message 2 on the next loop pass instead of
					// directly in the focus callback.
					handler.sendEmptyMessage(2);
				} else {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(nicknameEdit.getWindowToken(), 0);
					}
				}
			}
		});
		// The filter caps raw input at 30 characters, spaces included, while the counter and
		// warning use the trimmed length.
		InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(maxLength) };
		nicknameEdit.setFilters(filters);
		nicknameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onNicknameChanged();
			}

			@Override
			public void afterTextChanged(Editable s) { }
		});

		nicknameClear = (ImageButton) findViewById(R.id.editprofile_nickname_clear);
		nicknameClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nicknameEdit.setText("");
			}
		});
		nicknameClear.setAlpha(0);
		nicknameClear.setVisibility(View.GONE);

		warnView = findViewById(R.id.editprofile_warn);
		warnView.setAlpha(0);
		messageView = (TextView) findViewById(R.id.editprofile_message);

		contentView = findViewById(R.id.content);
		contentView.setVisibility(View.GONE);
		errorContent = findViewById(R.id.error_content);
		errorText = (TextView) findViewById(R.id.error_text);

		retryButton = (Button) findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retry();
			}
		});
		errorContent.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void save() {
		// Blocks a second save while one is in flight; the flag is cleared on both success and
		// error.
		if (saving) {
			return;
		}

		String text = nicknameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			showWarning(getString(R.string.enter_name));
			return;
		}

		// Nothing changed, so the screen just closes without any request.
		if (!hasChanges()) {
			finish();
			return;
		}

		saving = true;
		showProgress();
		saveChanges(new Callback<Boolean>() {
			@Override
			public void onSuccess(Boolean result) {
				saving = false;
				hideProgress();
				if (result) {
					Toast.makeText(EditProfileActivity.this, getString(R.string.save_complete_name), Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onError(Object error) {
				saving = false;
				hideProgress();
				showError(EditProfileActivity.this);
			}
		});

	}

	private boolean hasChanges() {
		String nickname = nicknameEdit.getText().toString().trim();
		if (nickname.isEmpty()) {
			return false;
		}

		return (!StringUtility.isEqual(originalNickname, nickname)
				|| !StringUtility.isEqual(savedProfileUrl, pendingProfileUrl));
	}

	private void saveChanges(final Callback<Boolean> callback) {
		final String nickname = nicknameEdit.getText().toString().trim();
		if (nickname.isEmpty()) {
			return;
		}

		// Each step runs the next one from the queue once it has succeeded
		final Queue<Runnable> tasks = new LinkedList<Runnable>();
		if (!StringUtility.isEqual(originalNickname, nickname)) {
			tasks.add(new Runnable() {
				@Override
				public void run() {
					saveNickname(nickname, new Callback<Boolean>() {
						@Override
						public void onSuccess(Boolean result) {
							if (!result) {
								callback.onSuccess(result);
								return;
							}

							// The next step starts before the local nickname is updated; the
							// update still follows only a successful save.
							tasks.poll().run();
							addDisposables(LoginManager.refreshUser().subscribe(() -> { }, e -> { }));
						}

						@Override
						public void onError(Object error) {
							callback.onError(error);
						}
					});
				}
			});
		}

		if (!StringUtility.isEqual(savedProfileUrl, pendingProfileUrl)) {
			final String url = pendingProfileUrl;
			tasks.add(new Runnable() {
				@Override
				public void run() {
					uploadProfileImage(url, new Callback<String>() {
						@Override
						public void onSuccess(String imageUrl) {
							// The returned image URL is not used; only success moves the chain on.
							tasks.poll().run();
						}

						@Override
						public void onError(Object error) {
							callback.onError(error);
						}
					});
				}
			});
		}

		tasks.add(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(true);
			}
		});

		// The queue always holds at least the final step, so this poll is never null.
		tasks.poll().run();
	}

	private void saveNickname(String nickname, final Callback<Boolean> callback) {
		ChemiApi.updateNickname(nickname, new ModelLoadListener() {
			@Override
			public void onLoadModel(ModelResult response, ApiResponseModel error) {
				handleResponse(response, (VResponseModel) error);
			}

			@Override
			public void onLoadModel(ModelResult response, VResponseModel content) {
				handleResponse(response, content);
			}

			public void handleResponse(ModelResult response, VResponseModel content) {
				// With no callback the response is dropped.
				if (callback == null) {
					return;
				}
				if (content != null) {
					VResponseModel.VCode code = content.code;
					if (code == VResponseModel.VCode.SUCCESS) {
						callback.onSuccess(true);
					} else if (code == VResponseModel.VCode.EXCEED_NICKNAME_LIMIT) {
						showWarning(maxNameMessage);
						callback.onSuccess(false);
					} else if (code == VResponseModel.VCode.INVALID_NICKNAME) {
						showWarning(getResources().getString(R.string.not_available_name));
						callback.onSuccess(false);
					} else {
						callback.onError(null);
					}

				} else {
					callback.onError(null);
				}
			}
		});
	}

	private int getMaxNameLength() {
		return 30;
	}

	private void loadProfileImage(String url) {
		// Half of the radius dimension, rounded; e.g. 25px gives 12.5, rounded to 13.
		int cornerRadius = Math.round((float) getResources().getDimensionPixelSize(R.dimen.myhome_info_profile_radius) / 2.0f);
		ImageUtil.loadImageWithDrawable(url, profileImage, ContextCompat.getDrawable(this, R.drawable.starhome_starinfo_noimg), cornerRadius, ImageUtil.ImageType.AUTO_DETECT_MEDIUM);
	}

	@Override
	public void onBackPressed() {
		String nickname = nicknameEdit.getText().toString().trim();
		boolean modified = false;
		boolean nicknameChanged = !StringUtility.isEqual(originalNickname, nickname);
		boolean photoChanged = !StringUtility.isEqual(savedProfileUrl, pendingProfileUrl);

		// An emptied nickname is not treated as a change, matching save(), which refuses an empty
		// name.
		if (!TextUtils.isEmpty(nickname)) {
			modified |= nicknameChanged;
		}

		modified |= photoChanged;

		if (!modified) {
			super.onBackPressed();
			return;
		}

		new VDialogBuilder(this).setMessage(R.string.no_save_fail)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).show();
	}

	@Override
	protected void onPhotoSelected(String url) {
		this.pendingProfileUrl = url;
		this.loadProfileImage(pendingProfileUrl);
	}

	@Override
	protected void onProfileImageLoaded(String smallUrl, String mediumUrl) {
		loadProfileImage(mediumUrl == null ? smallUrl : mediumUrl);
	}

	@Override
	protected void onUserInfoLoaded(UserInfoModel user) {
		contentView.setVisibility(View.VISIBLE);
		// Content starts transparent and fades in over 200ms; focus or the photo editor starts
		// only after the fade ends.
		contentView.setAlpha(0);
		savedProfileUrl = LoginManager.getProfileImage();
		pendingProfileUrl = savedProfileUrl;
		loadProfileImage(savedProfileUrl);

		originalNickname = user.getNickname();
		if (TextUtils.isEmpty(originalNickname)) {
			// A missing nickname becomes "" so later comparisons with the trimmed input work on a
			// string.
			originalNickname = "";
		} else {
			nicknameEdit.setText(originalNickname);
			try {
				nicknameEdit.setSelection(originalNickname.length());
			} catch (Exception ignored) { }
		}

		ObjectAnimator anim = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1).setDuration(200);
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animation.removeListener(this);
				if (editPhotoMode) {
					editPhoto();
				} else {
					nicknameEdit.requestFocus();
				}
			}
		});
		anim.start();
	}

	@Override
	protected void onUserInfoFailed(int code) {
		contentView.setVisibility(View.GONE);
		// 404 shows the network error text; any other code shows the temporary error.
		errorText.setText(code == 404 ? R.string.error_network : R.string.error_temporary);
		if (errorContent.getVisibility() != View.VISIBLE) {
			errorContent.setVisibility(View.VISIBLE);
			errorContent.setAlpha(0);
			ObjectAnimator.ofFloat(errorContent, "alpha", 0, 1).setDuration(200).start();
		}
	}

	private void showWarning(CharSequence message) {
		messageView.setText(message);
		float alpha = warnView.getAlpha();
		// The fade starts from the current alpha so a warning already fading keeps going from
		// where it is.
		if (alpha < 1) {
			ObjectAnimator.ofFloat(warnView, "alpha", alpha, 1).setDuration(300).start();
		}
		handler.removeMessages(3);
		// Each new warning restarts the 3-second auto-hide timer.
		handler.sendEmptyMessageDelayed(3, NAME_WARN_DELAY_MS);
	}

	private void hideWarning() {
		handler.removeMessages(3);
		float alpha = warnView.getAlpha();
		if (alpha > 0) {
			ObjectAnimator.ofFloat(warnView, "alpha", alpha, 0).setDuration(300).start();
		}
	}

	private void onNicknameChanged() {
		String text = nicknameEdit.getText().toString();
		String trimmed = text.trim();
		textLengthView.setText("" + trimmed.length());
		int maxLength = getMaxNameLength();
		// The warning appears once the trimmed name reaches 30, the most the filter allows.
		if (trimmed.length() >= maxLength) {
			showWarning(maxNameMessage);
		} else {
			hideWarning();
		}

		// The clear button follows the raw text, so a name of only spaces still shows it.
		if (text.isEmpty()) {
			AnimationUtils.fadeOut(nicknameClear, 300);
		} else {
			AnimationUtils.fadeIn(nicknameClear, 300);
		}
	}

	private void showKeyboard() {
		if (isFinishing()) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(nicknameEdit, 0);
		}
	}

	private void handleMessage2(Message msg) {
		switch (msg.what) {
			case 2:
				showKeyboard();
				break;

			case 3: {
				hideWarning();
				break;
			}
		}
	}

}
