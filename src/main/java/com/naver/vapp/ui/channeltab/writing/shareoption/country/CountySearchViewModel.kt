package com.naver.vapp.ui.channeltab.writing.shareoption.country

import android.content.Context
import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.peldatia.vfan.util.FileUtility
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie.CountrySearchResultItem
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo
import java.util.Collections
import java.util.Locale

class CountySearchViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
) : DisposableViewModel() {

    lateinit var openType: PostingCountryType

    private lateinit var countryCacheManager: CountryCachedManager

    private val countryInfoList: MutableList<CountryInfo> = arrayListOf()

    var alreadySelectedCountries: ArrayList<String> = arrayListOf()

    private val initialSelectedCountries: ArrayList<String> = arrayListOf()

    var allowedCountries: ArrayList<String> = arrayListOf()

    private val searchQuery = MutableLiveData<String?>()

    val cachedCountries: MutableList<String> = arrayListOf()

    val selectEvent = SingleLiveEvent<String>()
    val removeEvent = SingleLiveEvent<String>()

    val searchResults: LiveData<List<CountrySearchResultItem>> =
        Transformations.switchMap(searchQuery) {
            buildResults(filterByQuery(it))
        }

    private fun filterByQuery(query: String?): List<CountryInfo> {
        val filteredCountries = arrayListOf<CountryInfo>()
        // A null or blank query gives an empty result list rather than every country.
        if (query.isNullOrBlank()) {
            return filteredCountries
        }
        val keyword = query.lowercase(Locale.getDefault())
        countryInfoList.forEach {
            // Countries with an empty name are never matched.
            if (StringUtils.isEmpty(it.name)) return@forEach
            val countryName = it.name.lowercase(Locale.getDefault())
            if (countryName.contains(keyword)) filteredCountries.add(it)
        }
        if (filteredCountries.isNotEmpty()) {
            // 키워드로 시작하는 국가명을 최상단으로 정렬
            Collections.sort(filteredCountries) { lhs: CountryInfo, rhs: CountryInfo ->
                val name0 = lhs.name.lowercase(Locale.getDefault())
                val name1 = rhs.name.lowercase(Locale.getDefault())
                /**
                 * 근접한 단어가 앞(시작)에 위치한 경우 앞으로 정렬
                 * 1. keyword:'kim', name0:'kimeiluc', name1:'hakimal' => -1
                 * 2. keyword:'kim', name0:'kimcymer', name1:'alkimco' => -1
                 * 3. keyword:'kim', name0:'hkimcu', name1:'kimcuc' => 1
                 * 4. keyword:'kim', name0:'jakimcu', name1:'kimcuk' => 1
                 */
                when {
                    /** name0 시작이 일치 */
                    name0.startsWith(keyword) -> {
                        when {
                            /** name1 도 시작 일치 */
                            name1.startsWith(keyword) -> name0.compareTo(name1)
                            else -> -1
                        }
                    }
                    /** name1만 시작 일치 */
                    name1.startsWith(keyword) -> 1
                    /** 둘다 미일치 */
                    else -> name0.compareTo(name1)
                }
            }
        }
        return filteredCountries
    }

    private fun buildResults(result: List<CountryInfo>): MutableLiveData<List<CountrySearchResultItem>> {

        val items = arrayListOf<CountrySearchResultItem>()
        result.forEach { country ->
            val previouslySelected = alreadySelectedCountries.any { it == country.name }
            items.add(
                CountrySearchResultItem(
                    country,
                    openType,
                    isAllowed(country.name),
                    { item: CountryInfo, checked: Boolean ->
                        if (checked) selectEvent.value = item.name else removeEvent.value = item.name
                    },
                    previouslySelected
                )
            )
        }
        return MutableLiveData(items)
    }

    fun isAllowed(countryName: String): Boolean {
        // Only INCLUDED restricts choices; an empty allowed list permits every country.
        return if (openType == PostingCountryType.INCLUDED) {
            if (allowedCountries.isEmpty()) true else {
                allowedCountries.contains(countryName)
            }
        } else true
    }

    fun isNotExcluded(countryName: String): Boolean {
        // For EXCLUDED, the countries in allowedCountries are the excluded ones; an empty list
        // excludes none.
        return if (openType == PostingCountryType.EXCLUDED) {
            if (allowedCountries.isEmpty()) true else {
                allowedCountries.contains(countryName).not()
            }
        } else true
    }

    /**
     * Order matters: openType must be set before initCountryCache, whose cache manager is built
     * with it, and before any search, since buildResults reads it.
     */
    fun init(context: Context, args: Bundle) {
        //국가 목록 카운트리 정보 로딩
        loadCountryList(context)

        // 공개 타입값 로딩
        initOpenType(args)

        // 사용자가 자주 사용하는 국가 정보를 로딩
        initCountryCache(context)

        // 이미 선택 또는 허용된 국가 정보를 준비
        initSelectedCountries(args)
    }

    private fun initCountryCache(context: Context) {
        countryCacheManager = CountryCachedManager(context, openType)
        cachedCountries.addAll(countryCacheManager.getCountries())
    }

    private fun loadCountryList(context: Context) {
        // Loaded only once, so calling init again does not duplicate entries.
        if (countryInfoList.isNotEmpty()) return
        countryInfoList.addAll(FileUtility.getCountryList(context))
    }

    private fun initOpenType(args: Bundle) {
        // Repeated init keeps the first openType.
        if (!this::openType.isInitialized) {
            // The stored int is used as an ordinal of PostingCountryType; a missing key yields 0,
            // the first constant, and an out-of-range value throws.
            openType = PostingCountryType.values()[args.getInt("country_select_type")]
        }
    }

    private fun initSelectedCountries(args: Bundle) {

        args.getStringArray("country_list_already_selected")?.asList()?.let { countries ->
            alreadySelectedCountries.addAll(countries)
        }

        args.getStringArray("country_list_allowed")?.asList()?.let { countries ->
            allowedCountries.addAll(countries)
        }

        // Snapshot taken after the arguments are read, used by hasSelectionChanged.
        initialSelectedCountries.addAll(alreadySelectedCountries)
    }

    /**
     * Selected countries are merged into the cache without duplicates, then saved. This needs init
     * to have run, since countryCacheManager is lateinit.
     */
    override fun onCleared() {
        alreadySelectedCountries.forEach { country ->
            if (cachedCountries.contains(country).not()) cachedCountries.add(country)
        }
        countryCacheManager.saveCountries(cachedCountries)
        super.onCleared()
    }

    fun hasSelectionChanged(): Boolean {
        /** 선택국가 변경여부 */
        var selectionChanged = false

        if (initialSelectedCountries.size != alreadySelectedCountries.size) {
            selectionChanged = true
        } else {
            // Comparison is by position, so the same countries in a different order count as
            // changed.
            initialSelectedCountries.forEachIndexed { index, country ->
                if (alreadySelectedCountries[index] != country) {
                    selectionChanged = true
                    // This only moves on to the next element; the flag is already true, so the
                    // result is unchanged.
                    return@forEachIndexed
                }
            }
        }
        return selectionChanged
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }
}
