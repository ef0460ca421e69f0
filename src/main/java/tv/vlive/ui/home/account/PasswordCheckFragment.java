package tv.vlive.ui.home.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPasswordCheckBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.model.PasswordCheckModel;
import tv.vlive.ui.error.EmailDuplicationException;
import tv.vlive.ui.error.InputPasswordBirthdayException;
import tv.vlive.ui.error.InputPasswordException;
import tv.vlive.ui.error.InputPasswordSameEmailException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.essential.EssentialEmailFragment;
import tv.vlive.util.Keyboard;

/**
 * Screen for setting a secondary password twice; on success it tells the parent via
 * onEmailPasswordDone.
 */
public class PasswordCheckFragment extends HomeFragment implements OnPassWordCheckListener {

	FragmentPasswordCheckBinding binding;
	OnEmailResultListener emailListener;

	/**
	 * Reason codes the server may return; only the first reason in the list is checked.
	 */
	protected static final String REASON_ILLEGAL_COMBINATION = "REASON_ILLEGAL_COMBINATION";
	protected static final String REASON_OVER_MAX_LENGTH = "REASON_OVER_MAX_LENGTH";
	protected static final String REASON_UNDER_MIN_LENGTH = "REASON_UNDER_MIN_LENGTH";
	protected static final String REASON_ONLY_NUMBER = "REASON_ONLY_NUMBER";
	protected static final String REASON_OVER5_CONTIGUOUS_CHAR = "REASON_OVER5_CONTIGUOUS_CHAR";
	protected static final String REASON_OVER5_REPEAT_CHAR = "REASON_OVER5_REPEAT_CHAR";
	protected static final String REASON_BAN_WORD_EMAIL = "REASON_BAN_WORD_EMAIL";
	protected static final String REASON_BAN_WORD_BIRTHDAY = "REASON_BAN_WORD_BIRTHDAY";

	/**
	 * Not cancelable, so the listener call and back-stack pop happen only via OK.
	 */
	private void showSuccessDialog() {
		VDialogBuilder builder = new VDialogBuilder(getActivity());
		builder.setMessage(R.string.secondary_pw_done)
			.setCancelable(false)
			.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					emailListener.onEmailPasswordDone(true);
					getFragmentManager().popBackStack();
				}
			})
			.show();
	}

	/**
	 * Despite its name, this wires up all input, clear and confirm handlers.
	 */
	private void trackScreen() {
		binding.titleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
				InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});

		// Both fields mask every character with '*' instead of the platform dot.
		binding.password1.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.password1.editText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
		binding.password1.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateInputState(binding.password1.editText, binding.password1.background, binding.password1.clearButton, s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		binding.password2.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.password2.editText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
		binding.password2.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateInputState(binding.password2.editText, binding.password2.background, binding.password2.clearButton, s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		binding.password1.clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				binding.password1.editText.setText("");
				binding.password1.background.setEnabled(false);
				binding.password1.clearButton.setVisibility(View.GONE);
			}
		});

		binding.password2.clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				binding.password2.editText.setText("");
				binding.password2.background.setEnabled(false);
				binding.password2.clearButton.setVisibility(View.GONE);
			}
		});

		binding.password1.background.setEnabled(false);
		binding.password2.background.setEnabled(false);
		binding.password1.clearButton.setVisibility(View.GONE);
		binding.password2.clearButton.setVisibility(View.GONE);

		// Stays disabled until both fields have text; see updateInputState.
		binding.titleBar.getButton().setEnabled(false);
		binding.titleBar.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(binding.titleBar.getButton().isEnabled()) {
					Keyboard.hideActivityKeyboard(getActivity());
					requestPasswordCheck();
				}
			}
		});
	}

	/**
	 * Mismatched entries are rejected locally without any network call.
	 */
	private void requestPasswordCheck() {
		if(binding.password1.editText.getText().toString().equals(binding.password2.editText.getText().toString())) {
			NetworkUtil.observeNetworkAvailable()
				.doOnNext(isAvailable -> {
					binding.loadingView.setVisibility(View.VISIBLE);
				})
				.flatMap(isAvailable -> ApiManager.from(getActivity()).getContentService()
					.putAuthPassword(binding.password1.editText.getText().toString())
					.subscribeOn(RxSchedulers.backgroundScheduler())
					.observeOn(RxSchedulers.mainThreadScheduler())
					.takeUntil(lifecycle().destroyEvents()))
				.doOnNext(passwordCheckResponse -> {
					// Rejecting a password equal to the login email happens before the response
					// body is inspected.
					if(LoginManager.getEmailAddress().equals(binding.password1.editText.getText().toString())) {
						throw new InputPasswordSameEmailException();
					} else {
						if(passwordCheckResponse != null) {
							if(passwordCheckResponse.data == null) {
								throw new InputPasswordException();
							}
						}
						// A not-updated password that does not belong to this id is treated as a
						// duplicated email and opens the unlink dialog.
						if(!passwordCheckResponse.data.isUpdatedPassword && !passwordCheckResponse.data.isMyid){
							throw new EmailDuplicationException();
						}
					}
				})
				.doOnNext(passwordCheckResponse -> {
					// Runs only after the previous check passed, so data is non-null here; an
					// empty reason list falls through to success.
					if(!passwordCheckResponse.data.isUpdatedPassword && passwordCheckResponse.data.reason.size() > 0) {
						switch(passwordCheckResponse.data.reason.get(0)) {
							case PasswordCheckFragment.REASON_BAN_WORD_EMAIL:
								throw new InputPasswordSameEmailException();
							case PasswordCheckFragment.REASON_BAN_WORD_BIRTHDAY:
								throw new InputPasswordBirthdayException();
							case PasswordCheckFragment.REASON_ILLEGAL_COMBINATION:
							case PasswordCheckFragment.REASON_OVER_MAX_LENGTH:
							case PasswordCheckFragment.REASON_UNDER_MIN_LENGTH:
							case PasswordCheckFragment.REASON_ONLY_NUMBER:
							case PasswordCheckFragment.REASON_OVER5_CONTIGUOUS_CHAR:
							case PasswordCheckFragment.REASON_OVER5_REPEAT_CHAR:
							// Every other listed or unknown reason maps to the generic password
							// error.
							default:
								throw new InputPasswordException();
						}
					}
				})
				.subscribe(passwordCheckResponse -> {
					showSuccessDialog();
					binding.loadingView.setVisibility(View.GONE);
				}, e -> {
					binding.loadingView.setVisibility(View.GONE);
					binding.alertMessage.setVisibility(View.VISIBLE);
					if(e instanceof InputPasswordException) {
						binding.alertMessage.setText(getString(R.string.secondary_pw_error_01));

					} else if (e instanceof InputPasswordSameEmailException){
						binding.alertMessage.setText(getString(R.string.secondary_pw_error_03));

					} else if (e instanceof InputPasswordBirthdayException){
						binding.alertMessage.setText(getString(R.string.secondary_pw_error_04));

					} else if (e instanceof EmailDuplicationException){
						// Confirming deletes the current auth id, marks email as unlinked and
						// opens the email entry screen in this fragment's container.
						VDialogBuilder builder = new VDialogBuilder(getActivity());
						builder.setTitle(getString(R.string.empw_invalid_popup_title))
							.setMessage((CharSequence) getString(R.string.empw_invalid_8))
							.setPositiveButton(getString(R.string.empw_invalid_popup_button), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									NetworkUtil.observeNetworkAvailable()
										.doOnNext(isAvailable -> {
											binding.loadingView.setVisibility(View.VISIBLE);
										})
										.flatMap(isAvailable -> ApiManager.from(getActivity()).getContentService()
											.deleteAuthId()
											.subscribeOn(RxSchedulers.backgroundScheduler())
											.observeOn(RxSchedulers.mainThreadScheduler())
											.takeUntil(lifecycle().destroyEvents()))
										.subscribe(deleteResponse -> {
											emailListener.onEmailStatusChanged(false);
											binding.loadingView.setVisibility(View.GONE);
											EssentialEmailFragment essentialEmailFragment = new EssentialEmailFragment();
											// The transaction can throw if the fragment state is
											// already saved; the error is only logged.
											try {
												getChildFragmentManager().beginTransaction()
													.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left
														, R.anim.slide_in_left, R.anim.slide_out_right)
													.replace(binding.container.getId(), essentialEmailFragment)
													.addToBackStack(null).commit();
											} catch (Exception e) {
												LogManager.error("FragmentTransactionError", "PasswordCheckFragment.onClick", e);
											}
										}, deleteException -> {
											binding.loadingView.setVisibility(View.GONE);
										});
								}
							})
							.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.setOnCancelListener((DialogInterface.OnCancelListener) DialogInterface::dismiss)
							.show();

					} else {
						binding.alertMessage.setText(getString(R.string.error_temporary));
					}

					// Inline errors hide after 3000 ms; the duplicate-email case still schedules
					// this, although it shows a dialog.
					binding.alertMessage.postDelayed(new Runnable() {
						@Override
						public void run() {
							binding.alertMessage.setVisibility(View.GONE);
						}
					}, 3000);
				});

		} else {
			binding.alertMessage.setVisibility(View.VISIBLE);
			binding.alertMessage.setText(getString(R.string.secondary_pw_error_02));
			binding.alertMessage.postDelayed(new Runnable() {
				@Override
				public void run() {
					binding.alertMessage.setVisibility(View.GONE);
				}
			}, 3000);
		}
	}

	/**
	 * Shows each character as '*' while length and subSequence still reflect the real text.
	 */
	public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return new PasswordCharSequence(source);
		}

		private class PasswordCharSequence implements CharSequence {
			private CharSequence text;

			public PasswordCharSequence(CharSequence source) {
				text = source;
			}

			@Override
			public int length() {
				return text.length();
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				return text.subSequence(start, end);
			}

			@Override
			public char charAt(int index) {
				return '*';
			}
		}
	}

	/**
	 * The toggle and clear button follow the field being edited, but the confirm button depends on
	 * both fields.
	 */
	private void updateInputState(EditText editText, View toggle,
		ImageView deleteButton, String text) {
		boolean hasText = !TextUtils.isEmpty(text);
		if (hasText) {
			toggle.setEnabled(hasText);
			deleteButton.setVisibility(View.VISIBLE);

		} else {
			toggle.setEnabled(hasText);
			deleteButton.setVisibility(View.GONE);
		}

		if(binding.password1.editText.getText().toString().length() == 0
			|| binding.password2.editText.getText().toString().length() == 0) {
			binding.titleBar.getButton().setEnabled(false);
			binding.titleBar.getButton().setAlpha(0.5f);
		} else{
			binding.titleBar.getButton().setEnabled(true);
			binding.titleBar.getButton().setAlpha(1f);
		}
	}

	@Override
	public void onPasswordChecked(boolean isPasswordChecked) {
		if(isPasswordChecked) {
			emailListener.onEmailStatusChanged(isPasswordChecked);
			getFragmentManager().popBackStack();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the parent fragment to implement OnEmailResultListener, otherwise the cast
		// throws.
		emailListener = (OnEmailResultListener) getParentFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding =  FragmentPasswordCheckBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		trackScreen();
	}
}
