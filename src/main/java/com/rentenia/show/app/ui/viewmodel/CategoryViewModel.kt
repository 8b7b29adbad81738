/*
 * Turns each category string passed to setCategory into a topic-id search. switchMap drops the
 * previous query's LiveData, so only the latest category's result reaches moviesLiveData.
 */
package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Movie

class CategoryViewModel : ViewModel() {

    val infoLiveData = MutableLiveData<String>()
    val moviesLiveData: LiveData<Result<List<Movie>>> = infoLiveData.switchMap {
        Repository.searchMoviesByTopicId(it)
    }

    fun setCategory(category: String) {
        infoLiveData.value = category
    }
}
