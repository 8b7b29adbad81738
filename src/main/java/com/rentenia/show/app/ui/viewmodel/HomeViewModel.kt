package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Category
import com.rentenia.show.app.logic.model.Movie
import m5.d1_2

class HomeViewModel : ViewModel() {

    val classifyLiveData = MutableLiveData<String>()
    val pageLiveData = MutableLiveData<Int>()

    val moviesLiveData: LiveData<d1_2<List<Movie>>> = Transformations.switchMap(classifyLiveData) {
        Repository.searchBanners(it)
    }
    /**
     * category is read when a page value arrives, not when category changes, so set category
     * before requestPage.
     */
    val categoriesLiveData: LiveData<d1_2<List<Category>>> = Transformations.switchMap(pageLiveData) {
        Repository.searchCategorys("caihong", category, it)
    }

    /**
     * The movies and categories lists are never filled in here. The caller keeps them.
     */
    var movies: List<Movie> = arrayListOf()
    var categories: List<Category> = emptyList<Category>()

    /**
     * Changing category or page alone starts no request; only requestClassify and requestPage do.
     */
    var category: String = ""
    var page: Int = 1

    fun requestClassify(classify: String) {
        classifyLiveData.value = classify
    }

    fun requestPage(cPage: Int) {
        pageLiveData.value = cPage
    }
}
