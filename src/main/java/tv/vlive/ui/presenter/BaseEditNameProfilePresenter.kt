package tv.vlive.ui.presenter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.naver.support.presenteradapter.StubPresenter
import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogHelper
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.databinding.EditprofileNameContentBinding
import com.naver.vapp.model.ModelManager
import com.navercorp.vlive.uisupport.utils.PatternUtils
import com.navercorp.vlive.uisupport.utils.TrimmedMaxLengthCallbackInputLength
import tv.vlive.model.AuthenticationForPurchase
import tv.vlive.ui.home.account.EditProfileModel
import tv.vlive.ui.home.account.OnNameResultListener
import tv.vlive.ui.home.account.ProfileCallback
import tv.vlive.ui.home.account.ProfileItem
import tv.vlive.ui.model.PersonalTerms
import tv.vlive.util.Keyboard

/**
 * Base class for `TYPE_NICKNAME` & `TYPE_NAME` profile.
 */
abstract class BaseEditNameProfilePresenter(
        name: String?,
        private val profileItem: ProfileItem,
        private val listener: OnNameResultListener,
        fromFanshipRequired: Boolean)
    : StubPresenter<EditprofileNameContentBinding, EditProfileModel>(EditProfileModel::class.java) {

    private lateinit var viewHolder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>
    protected lateinit var binder: EditprofileNameContentBinding
    private var inputMethodManager: InputMethodManager? = null
    private var realNameVerified = false
    private val initialName: String? = name
    private val fromFanship: Boolean = fromFanshipRequired
    private var firstBind = true

    private val context: Context
        get() = viewHolder.context

    override fun onCreate(viewHolder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>) {
        this.viewHolder = viewHolder
        binder = viewHolder.binder

        val model = LoginManager.getPersonalInfo()
        realNameVerified = model?.authenticatedType == AuthenticationForPurchase.REAL_NAME
        binder.edit_text.setText(initialName)
        binder.edit_text.setHintTextColor(ContextCompat.getColor(context, R.color.black_opa40))
        // The personal-terms dialog applies only to the real-name field, only when terms are not
        // yet accepted, and never when opened from the fanship flow. Declining or a failed dialog
        // reports code 0 with the unchanged name to the listener, and the views are never set up.
        if (profileItem == ProfileItem.NAME && !isPersonalTermsAccepted && !fromFanship) {
            VDialogHelper.showPersonalTermsDialog(viewHolder.context, object: ProfileCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    if (result == true) {
                        updateViews()
                    } else {
                        listener.onNameResult(0, initialName)
                    }
                }

                override fun onFailure(reason: Any) {
                    listener.onNameResult(0, initialName)
                }
            }, PersonalTerms.DEFAULT)
        } else {
            updateViews()
        }
    }

    private fun updateViews() {
        binder.text_length.text = (initialName?.length ?: 0).toString()
        binder.edit_text.isEnabled = true
        binder.text_length.setTextColor(ContextCompat.getColor(context, R.color.edit_text_base))
        binder.edit_text.requestFocus()
        binder.save_button.isEnabled = false

        if (initialName.isNullOrEmpty()) {
            binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context,
                    profileItem.getIcon(false)))
            binder.edit_clear.visibility = View.GONE
        } else {
            binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context,
                    profileItem.getIcon(true)))
            binder.edit_clear.visibility = View.VISIBLE
            binder.edit_text.isEnabled = true
        }

        // An authenticated user keeps the name visible but cannot click or focus it to edit.
        if (profileItem == ProfileItem.NAME && isAuthenticated()) {
            binder.edit_text.isClickable = false
            binder.edit_text.isFocusable = false
        }
    }

    private val isPersonalTermsAccepted: Boolean
        get() {
            val model = ModelManager.INSTANCE.initModel
            // Terms acceptance is required only for Korea; everywhere else, or with no init model,
            // it counts as accepted. A missing personal info counts as not accepted.
            if (model?.isKorea() == true) {
                val personalInfo = LoginManager.getPersonalInfo()
                return personalInfo?.personalTerms ?: false
            }
            return true
        }

    private fun isAuthenticated(): Boolean {
        return LoginManager.getPersonalInfo()?.authenticated == true
    }

    private fun showNormalState() {
        binder.edit_clear.visibility = View.VISIBLE
        binder.text_length.setTextColor(ContextCompat.getColor(context, R.color.edit_text_base))
        binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context,
                profileItem.getIcon(true)))
    }

    private fun showMaxLengthState() {
        binder.edit_clear.visibility = View.VISIBLE
        binder.text_length.setTextColor(ContextCompat.getColor(context, R.color.delete_account))
        binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context,
                profileItem.getIcon(true)))
        binder.save_button.isEnabled = true
        binder.save_button.alpha = 1f
        // Called from the length filter's callback, so this runs while a too-long edit is being
        // filtered; trimming here frees room taken by leading or trailing spaces.
        trimText()
        showErrorMessage(String.format(context.getString(R.string.input_max), maxNameLength))
    }

    private fun trimText() {
        val currentText: CharSequence = binder.edit_text.text
        val trimmedText = currentText.trim()
        // Returning early when nothing would change matters: setText re-runs the input filter and
        // watchers, so trimming unchanged text would loop through showMaxLengthState again.
        if (trimmedText.toString() == currentText.toString()) {
            return
        }
        val selectionStart = binder.edit_text.selectionStart
        // setText replaces the whole content and resets the cursor, so the old selectionStart is
        // read first.
        binder.edit_text.setText(trimmedText)
        // index of the first character that is not a space, -1 if there is none
        val firstNonSpace = currentText.indexOfFirst { it.toString() != " " }
        // If the cursor sat inside the leading spaces that were cut, it moves to the start;
        // otherwise to the end of the trimmed text. For "  ab" with the cursor at 1, firstNonSpace
        // is 2 and the cursor lands at 0.
        if (firstNonSpace >= selectionStart) {
            binder.edit_text.setSelection(0)
        } else {
            binder.edit_text.setSelection(trimmedText.length)
        }
    }

    private fun clearErrorMessage(changedName: String) {
        hideErrorMessage(changedName)
    }

    private fun bindNickNameLayout(holder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>,
                                   filters: Array<InputFilter?>) {
        holder.binder.edit_text.setHint(holder.context.getString(R.string.nickname_hint))
        holder.binder.edit_text.addTextChangedListener(NickNameTextWatcher())
        // The filter caps input at maxNameLength (30) and calls showMaxLengthState when an edit
        // would pass it; it replaces whatever filters the EditText had, as filters holds only this
        // one.
        filters[0] = TrimmedMaxLengthCallbackInputLength(maxNameLength, { showMaxLengthState() })
        holder.binder.edit_text.filters = filters
        holder.binder.error_message_text.text = String.format(holder.context.getString(R.string.input_max),
                maxNameLength)
    }

    override fun onBind(viewHolder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>,
                        editProfileModel: EditProfileModel) {
        this.viewHolder = viewHolder
        // A fresh one-slot array on every bind; slot 0 is filled by bindNickNameLayout or
        // bindNameLayout. For any other position it stays null and bindInputLayout leaves the
        // filters untouched.
        var filters: Array<InputFilter?> = arrayOfNulls(1)
        // The listener gets the InputMethodManager before the delayed block below has set it, so
        // on the first bind it receives null.
        if (firstBind) {
            listener.onKeyboardHidden(inputMethodManager)
            listener.onNameFieldReady(viewHolder.binder.edit_text)
            firstBind = false
        }

        // A verified real name cannot be edited, so the keyboard is only raised for other cases.
        if (!realNameVerified || editProfileModel.position != TYPE_NAME) {
            viewHolder.binder.edit_text.isFocusable = true
            // The soft keyboard is shown after 500 ms, giving the view time to be attached and
            // focused; showSoftInput is ignored for a view that is not yet ready.
            binder.edit_text.postDelayed({
                inputMethodManager = viewHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                inputMethodManager?.showSoftInput(viewHolder.binder.edit_text, 0)
            }, 500)
        }

        bindInputLayout(editProfileModel, viewHolder, filters, initialName)
        viewHolder.binder.edit_clear.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // a verified real name must not be cleared
                if (realNameVerified && editProfileModel.position == TYPE_NAME) {
                    return
                }

                if (binder.error_message_text.visibility == View.VISIBLE) {
                    binder.error_message_text.visibility = View.GONE
                    binder.message_text.visibility = View.VISIBLE
                }
                viewHolder.binder.edit_text.setText("")
                viewHolder.binder.edit_clear.visibility = View.GONE
            }
        })
        viewHolder.binder.save_button.setOnClickListener { v ->
            val changedName = viewHolder.binder.edit_text.text.toString().trim { it <= ' ' }
            // validateName returns true on failure, after it has shown its own error, so the
            // keyboard stays open for correction. Nicknames skip these checks.
            if (profileItem == ProfileItem.NAME && validateName(changedName)) {
                return@setOnClickListener
            }
            Keyboard.hideActivityKeyboard(viewHolder.context as Activity)
            clearErrorMessage(changedName)
        }
    }

    fun showErrorMessage(message: String = context.getString(R.string.nickname_invalid)) {
        binder.message_text.visibility = View.GONE
        binder.error_message_text.visibility = View.VISIBLE
        binder.error_message_text.text = message
    }

    private fun bindInputLayout(model: EditProfileModel,
                                holder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>,
                                filters: Array<InputFilter?>, text: String?) {
        when (model.position) {
            TYPE_NICKNAME -> bindNickNameLayout(holder, filters)
            TYPE_NAME -> bindNameLayout(holder, filters)
        }

        // Colours the counter red when the starting name already fills or exceeds the 30-char
        // limit; a null name counts as empty.
        if (text != null && text.length >= maxNameLength) {
            binder.text_length.setTextColor(ContextCompat.getColor(holder.context, R.color.delete_account))
        } else {
            binder.text_length.setTextColor(ContextCompat.getColor(holder.context, R.color.edit_text_base))
        }
    }

    private fun validateName(changedName: String): Boolean {
        // Checked in order so the most general fault is reported first: foreign characters, then
        // mixed Latin and Hangul, then Hangul that is not whole syllables (lone jamo).
        if (!PatternUtils.isAlphabeticOrHangul(changedName)) {
            showErrorMessage(context.getString(R.string.alert_name_unsupported_characters))
            return true
        }

        if (!PatternUtils.isAlphabeticIgnoringSeparators(changedName)
                && !PatternUtils.isHangulLetters(changedName)) {
            showErrorMessage(context.getString(R.string.alert_name_unsupported_characters_mix))
            return true
        }

        if (PatternUtils.isHangulLetters(changedName) && !PatternUtils.isHangulSyllables(changedName)) {
            showErrorMessage(context.getString(R.string.alert_name_unsupported))
            return true
        }
        return false
    }

    private fun bindNameLayout(holder: ViewHolder<EditprofileNameContentBinding, EditProfileModel>,
                               filters: Array<InputFilter?>) {
        holder.binder.edit_text.setHint(holder.context.getString(R.string.name_hint))
        filters[0] = TrimmedMaxLengthCallbackInputLength(maxNameLength, { showMaxLengthState() })

        holder.binder.edit_text.filters = filters
        holder.binder.max_text_length.text = maxNameLength.toString()
        holder.binder.error_message_text.text = String.format(holder.context.getString(R.string.input_max),
                maxNameLength)
        if (realNameVerified) {
            holder.binder.edit_text.isEnabled = false
            holder.binder.edit_text.clearFocus()
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(holder.context,
                    ProfileItem.NAME.getIcon(false)))
            holder.binder.edit_text.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40))
            holder.binder.message_text.setText(R.string.verify_name_noedit)
            holder.binder.message_text.visibility = View.VISIBLE
            holder.binder.edit_clear.visibility = View.GONE
        } else {
            // Filters were already set above, so setting them again here does not change them.
            holder.binder.edit_text.filters = filters
            holder.binder.edit_text.addTextChangedListener(NameTextWatcher())
            holder.binder.message_text.setText(R.string.set_name_explain)
            holder.binder.message_text.visibility = View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.editprofile_name_content
    }

    /**
     * Called with the trimmed name once it has passed validation; hides the error message.
     * @param changedName the trimmed name
     */
    protected open fun hideErrorMessage(changedName: String) {
        binder.error_message_text.visibility = View.GONE
    }

    companion object {
        private const val maxNameLength = 30
        const val TYPE_NICKNAME = 0
        const val TYPE_NAME = 1
    }

    private inner class NickNameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val input = s.toString().trim { it <= ' ' }
            // Runs before the edit with the old text, so the red counter reflects the length at 30
            // or more just before the change.
            if (input.length >= maxNameLength) {
                binder.text_length.setTextColor(
                    ContextCompat.getColor(context, R.color.delete_account))
            } else {
                binder.text_length.setTextColor(
                    ContextCompat.getColor(context, R.color.edit_text_base))
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val input = s.toString().trim { it <= ' ' }
            if (binder.error_message_text.visibility == View.VISIBLE) {
                binder.error_message_text.visibility = View.GONE
            }
            if (input.isEmpty()) {
                // decline the edit & done button
                binder.save_button.isEnabled = false
                binder.save_button.alpha = 0.5f
            } else {
                // enable the edit / done button
                binder.save_button.isEnabled = true
                binder.save_button.alpha = 1f
            }
            binder.text_length.text = input.length.toString()
            val length = input.length
            // Lengths 1 to 29 restore the normal look; at 30 the max-length state set by the
            // filter is kept, and at 0 the clear icon state is left as it was.
            if (length in 1 until maxNameLength) {
                showNormalState()
                binder.error_message_text.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val input = s.toString().trim { it <= ' ' }
            if (input.length >= maxNameLength) {
                binder.text_length.setTextColor(
                    ContextCompat.getColor(context, R.color.delete_account))
            } else {
                binder.text_length.setTextColor(
                    ContextCompat.getColor(context, R.color.edit_text_base))
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val input = s.toString().trim { it <= ' ' }
            // The done button also stays off when the trimmed input equals the starting name, so
            // an unchanged name cannot be submitted.
            if (input == initialName || input.isEmpty()) {
                // decline the edit & done button
                binder.save_button.isEnabled = false
                binder.save_button.alpha = 0.5f
            } else {
                // enable the edit / done button
                binder.save_button.isEnabled = true
                binder.save_button.alpha = 1f
            }
            binder.text_length.text = input.length.toString()
            val length = input.length
            if (length in 1 until maxNameLength) {
                showNormalState()
                binder.error_message_text.visibility = View.GONE
                binder.message_text.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
