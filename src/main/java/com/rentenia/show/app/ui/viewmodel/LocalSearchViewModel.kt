/*
 * Each search call wraps a keyword and the current page in SearchParams. switchMap then runs a
 * keyword search and exposes only the latest request's result.
 */
package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Movie

class LocalSearchViewModel : ViewModel() {

    inner class SearchParams(val keyword: String, val page: Int = 1)

    val keywords = MutableLiveData<SearchParams>()
    val moviesLiveData: LiveData<Result<List<Movie>>> = keywords.switchMap {
        Repository.searchResourceByKeyword(it.keyword, it.page)
    }

    var page: Int = 1

    fun isFirstPage() = page == 1

    fun nextPage() {
        page++
    }

    fun resetPage() {
        page = 1
    }

    fun search(keyword: String) {
        // The page is captured when search is called, so nextPage must come before search to fetch
        // the following page, and resetPage returns to page 1.
        keywords.value = SearchParams(keyword, page)
    }
}
