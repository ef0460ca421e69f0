package com.naver.vapp.shared.api.managers

import android.content.Context
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.env.FilterLanguage
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.squareup.moshi.Types
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust

@Keep
class AuthorLanguageFilterManager(context: Context) : Manager(context) {

    /**
     * Starts from the built-in list, so callers have languages to use before any remote fetch.
     */
    var authorLanguages: List<AuthorLanguage> = getDefaultLanguages()
        private set

    private fun getDefaultLanguages(): List<AuthorLanguage> {
        val defaultLanguages = mutableListOf<AuthorLanguage>()
        defaultLanguages.add(AuthorLanguage("en", "English"))
        defaultLanguages.add(AuthorLanguage("ko", "\ud55c\uad6d\uc5b4"))
        defaultLanguages.add(AuthorLanguage("vi", "Ti\u00ea\u0301ng Vi\u1eb9\u0302t"))
        defaultLanguages.add(AuthorLanguage("es", "espan\u0303ol"))
        defaultLanguages.add(AuthorLanguage("in", "Indonesia"))
        defaultLanguages.add(AuthorLanguage("zh-hans", "\u4e2d\u6587 (\u7b80\u4f53)"))
        defaultLanguages.add(AuthorLanguage("zh-hant", "\u4e2d\u6587 (\u7e41\u9ad4)"))
        defaultLanguages.add(AuthorLanguage("ja", "\u65e5\u672c\u8a9e"))
        defaultLanguages.add(AuthorLanguage("th", "\u0e44\u0e17\u0e22"))
        defaultLanguages.add(AuthorLanguage("pt-BR", "portugu\u00eas (BR)"))
        defaultLanguages.add(AuthorLanguage("tr", "T\u00fcrk\u00e7e"))
        defaultLanguages.add(AuthorLanguage("fr", "fran\u00e7ais"))
        defaultLanguages.add(AuthorLanguage("ru", "\u0440\u0443\u0441\u0441\u043a\u0438\u0439"))
        defaultLanguages.add(AuthorLanguage("ar", "\u0629\u06cc\u0628\u0631\u0639\u0644\u0627"))
        defaultLanguages.add(AuthorLanguage("de", "Deutsch"))
        return defaultLanguages
    }

    /**
     * Fetches the filter list, saves its JSON to preferences and replaces the current list. If the
     * response is empty, cannot be serialized or the call fails, it falls back to the local copy
     * and emits false, so a subscriber never sees an error.
     */
    private fun getLanguageFromRemote(): Single<Boolean> {
        val manager = ApiManager.from(context)
        return manager.getFanshipApi().getFilterLanguages("filterLanguages")
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .flatMap(object : Function<FilterLanguage, SingleSource<out Boolean>> {
                override fun apply(response: FilterLanguage): SingleSource<out Boolean> {
                    val filterLanguages = response.filterLanguages

                    if (filterLanguages != null) {
                        val listLanguages = MoshiUtil.toJson(filterLanguages)
                        if (listLanguages != null) {
                            // Saving comes before the assignment, so a later local fallback can
                            // read this list.
                            V.Preference.languageFilterListData.put(context, listLanguages)
                            authorLanguages = filterLanguages
                            return Single.just(true)
                        }
                    }
                    LogManager.fatal(TAG, "getLanguageFromRemote data is invalid")
                    // The fallback runs inside the stream, so authorLanguages is always replaced
                    // before false is emitted.
                    setLanguagesFromLocal()

                    return SingleJust(false)
                }
            })
            .onErrorReturn(object : Function<Throwable, Boolean> {
                override fun apply(it: Throwable): Boolean {
                    LogManager.e(TAG, "getLanguageFromRemote onErrorReturn ", it)
                    setLanguagesFromLocal()

                    return false
                }
            })
    }

    /**
     * An empty stored value or JSON that does not parse puts the built-in defaults back.
     */
    private fun setLanguagesFromLocal() {
        val localListData = V.Preference.languageFilterListData.get(context)
        if (localListData.isNotEmpty()) {
            val type = Types.newParameterizedType(MutableList::class.java, AuthorLanguage::class.java)
            val serializedList = MoshiUtil.fromJson<MutableList<AuthorLanguage>>(localListData, type)
            if (serializedList != null) {
                authorLanguages = serializedList
            } else {
                authorLanguages = getDefaultLanguages()
            }
        } else {
            authorLanguages = getDefaultLanguages()
        }
    }

    fun getCboxLanguages(): List<AuthorLanguage> {
        val languages = mutableListOf<AuthorLanguage>()
        for (language in authorLanguages) {
            // The chat list needs the lowercase form "pt-br". The copy leaves the shared list
            // unchanged.
            val cboxAuthorLanguage = if (language.languageCode == "pt-BR") language.copy(languageCode = "pt-br") else language
            languages.add(cboxAuthorLanguage)
        }
        return languages
    }

    @JvmOverloads
    fun getLanguageFilter(languages: List<AuthorLanguage> = authorLanguages, languageCode: String): AuthorLanguage? {
        for (language in languages) {
            if (language.languageCode == languageCode)
                return language
        }
        return null
    }

    companion object {
        private const val TAG = "AuthorLanguageFilterManager"
        @JvmStatic
        fun from(context: Context): AuthorLanguageFilterManager {
            // Throws here if reflective construction failed and getManager returned null.
            return ManagerHelper.getManager(context, AuthorLanguageFilterManager::class.java)!!
        }
    }

    fun updateAuthorLanguageFilterData(): Single<Boolean>? {
        return getLanguageFromRemote()
    }
}
