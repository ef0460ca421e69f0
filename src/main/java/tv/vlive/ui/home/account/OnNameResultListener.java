package tv.vlive.ui.home.account;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

/**
 * Name result plus hooks for keyboard hiding and the ready field.
 */
public interface OnNameResultListener {
	void onNameResult(int result, @Nullable Object object);
	void onKeyboardHidden(InputMethodManager inputMethodManager);
	void onNameFieldReady(EditText nameEditText);
}
