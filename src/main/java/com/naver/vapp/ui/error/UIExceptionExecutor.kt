package com.naver.vapp.ui.error

import android.view.View
import androidx.fragment.app.FragmentManager
import com.naver.vapp.base.store.IabError
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.ServiceException
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.log.LogManager

class UIExceptionExecutor @JvmOverloads constructor(
    private val fm: FragmentManager,
    private val errorView: View,
    private val sceneId: String? = null,
    private val darkTheme: Boolean = false
) {
    /**
     * Last exception shown; cleared by dismiss.
     */
    var uiException: UIException? = null
        private set

    /**
     * Showing means some fragment occupies the error view's container.
     */
    val isShowing: Boolean
        get() = fm.findFragmentById(errorView.id) != null

    fun dismiss() {
        fm.findFragmentById(errorView.id)?.let {
            fm.beginTransaction().run {
                remove(it)
                // Removal allows state loss so dismiss works even after state is saved.
                commitAllowingStateLoss()
            }
        }
        uiException = null
    }

    fun handleException(throwable: Throwable?) {
        // Maps known errors to UI exceptions; unmatched codes fall through to the generic choice
        // below.
        val uiException = when (throwable) {
            is UIException -> throwable
            is IabError -> {
                val responseCode = throwable.result.responseCode
                // Either response code means Google Play login is needed.
                if (responseCode == -1012 || responseCode == 3) {
                    GooglePlayLoginException()
                } else {
                    null
                }
            }
            is VApiException -> {
                // API codes select login, store fanship or followship screens.
                when (throwable.code) {
                    3001 -> {
                        LoginRequiredException()
                    }
                    9101 -> {
                        NoStoreFanshipException()
                    }
                    9202 -> {
                        NoFollowShipException()
                    }
                    else -> null
                }
            }
            is FanshipApiException -> {
                // Fanship error codes pick the matching screen, passing the API error for its
                // message.
                when (throwable.apiErrorCode) {
                    6012 -> {
                        CountryBannedException(throwable.apiError)
                    }
                    701 -> {
                        MemberLevelException(throwable.apiError)
                    }
                    702 -> {
                        NoPurchasesException(throwable.apiError, sceneId)
                    }
                    403 -> {
                        NoAutorityException(throwable.apiError)
                    }
                    703 -> {
                        PostBlindException(throwable.apiError)
                    }
                    404 -> {
                        PostNotFoundException()
                    }
                    704 -> {
                        ProfileDeniedException(
                            throwable.apiError
                        )
                    }
                    700 -> {
                        ChannelPermissionException(throwable.apiError, sceneId)
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        } ?: if (throwable is ServiceException) {
            ServiceUIException()
        } else {
            UnknownException()
        }

        try {
            // Any earlier error screen is removed first so only one shows.
            dismiss()
            // The executor's theme overrides the exception's own flag.
            uiException.darkTheme = darkTheme
            uiException.showError(fm, errorView.id)
        } catch (cx: Exception) {
            // A failure to show is logged and not rethrown, so the caller keeps running.
            LogManager.e("UIException", "uiException.handle", cx)
        }

        // Stored even if showing failed.
        this.uiException = uiException
    }
}
