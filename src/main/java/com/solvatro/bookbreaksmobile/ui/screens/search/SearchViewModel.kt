/*
 * Holds the search screen's filters (category, time, term) and whether the search options should
 * show as LiveData, and runs book searches through an injected use case. setSearchArguments fills
 * category and time; searchForBooks logs analytics for each filter that is set, then requests
 * books at the given offset. Both end in updateShowListState, which shows the options only while
 * no filter is set.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.Category
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import com.orm.SugarRecord
import javax.inject.Inject

/**
 *
 * ViewModel for the [SearchFragment].
 * Uses use cases to request API data.
 *
 */
class SearchViewModel(appComponent: AppComponent) : ViewModel() {
    @Inject lateinit var appData: AppData
    @Inject lateinit var getBooksUC: GetBooksUseCase
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    var curSearchCategory: MutableLiveData<Category> = MutableLiveData()
    var curSearchTime: MutableLiveData<Int> = MutableLiveData()
    var showSearchOptions: MutableLiveData<Boolean> = MutableLiveData()
    var curSearchTerm: MutableLiveData<String> = MutableLiveData()

    /**
     * Injection must happen here, before any access to the lateinit fields, or they throw on first
     * use.
     */
    init {
        DaggerUseCaseComponent.builder()
            .appComponent(appComponent)
            .useCaseModule(UseCaseModule())
            .build().inject(this)

        curSearchTerm.value = ""
    }

    fun setSearchArguments(catId: Int, searchTime: Int) {
        if (catId != 0) {
            // The id is turned into a string for the query argument; if no row matches,
            // firstOrNull yields null, so an unknown id behaves like catId 0.
            curSearchCategory.value = SugarRecord.find(Category::class.java, "category_id = ?", "" + catId).firstOrNull()
        } else {
            curSearchCategory.value = null
        }
        curSearchTime.value = searchTime
        updateShowListState()
    }

    @Synchronized fun searchForOfflineBooks(offset:Int, onSuccess:(()->Unit)?, onError:((msg:String)->Unit)?) {
    }

    @Synchronized fun searchForBooks(offset:Int, onSuccess:(()->Unit)?, onError:((msg:String)->Unit)?) {

        // send analytics event
        curSearchCategory.value?.let {
            val bundle = Bundle()
            bundle.putString("category_name", it.name)
            firebaseAnalytics.logEvent("category_searched", bundle)
        }
        if (curSearchTime.value != 0) {
            val bundle = Bundle()
            bundle.putString("time", curSearchTime.value.toString())
            firebaseAnalytics.logEvent("time_searched", bundle)
        }
        curSearchTerm.value?.let {
            if (it.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("search_term", curSearchTerm.value.toString())
                firebaseAnalytics.logEvent("term_searched", bundle)
            }
        }

        // A missing time is sent as 0; on success the caller's callback runs first, then the
        // options visibility is recomputed from the current filters.
        getBooksUC.searchForBook(curSearchCategory.value, curSearchTime.value ?: 0, curSearchTerm.value, offset, 20, {
            onSuccess?.invoke()
            updateShowListState()
        })
    }

    /**
     * Ends true only when category is null, the term is null or empty, and time is exactly 0; for
     * example term "" and time 0 with no category gives true, while time 30 gives false.
     */
    fun updateShowListState() {
        showSearchOptions.value = true

        if (curSearchCategory.value != null) {
            showSearchOptions.value = false
        }
        curSearchTerm.value?.let {
            if (it.isNotEmpty()) {
                showSearchOptions.value = false
            }
        }
        if (curSearchTime.value != 0) {
            showSearchOptions.value = false
        }
    }
}
