/*
 * Runs two separate request streams. A classify string triggers a banner search, and a page number
 * triggers a category search.
 */
package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Category
import com.rentenia.show.app.logic.model.Movie

class HomeViewModel : ViewModel() {

    val classifyLiveData = MutableLiveData<String>()
    val pageLiveData = MutableLiveData<Int>()

    val moviesLiveData: LiveData<Result<List<Movie>>> = classifyLiveData.switchMap {
        Repository.searchBanners(it)
    }
    val categoriesLiveData: LiveData<Result<List<Category>>> = pageLiveData.switchMap {
        // category is read when a page value arrives, not when category is assigned. Set category
        // before requestPage; for example, category "x" and then requestPage(2) searches page 2 of
        // "x".
        Repository.searchCategorys("caihong", category, it)
    }

    /**
     * These fields are plain state, and the LiveData streams in this class do not update them.
     */
    var movies: List<Movie> = arrayListOf()
    var categories: List<Category> = emptyList<Category>()

    var category: String = ""
    var page: Int = 1

    fun requestClassify(classify: String) {
        classifyLiveData.value = classify
    }

    fun requestPage(cPage: Int) {
        pageLiveData.value = cPage
    }
}
