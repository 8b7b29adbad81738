/*
 * loadDetail packs class id, area and old resource id into DetailParams. switchMap turns each new
 * value into a related-resource search, whose result is exposed through moviesLiveData.
 */
package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Movie

class DetailModel : ViewModel() {

    inner class DetailParams(val classifyId: Long, val area: String, val oldResId: Long)

    val info = MutableLiveData<DetailParams>()
    val moviesLiveData: LiveData<Result<List<Movie>>> = info.switchMap {
        Repository.searchRelatedResource(it.classifyId, it.area, it.oldResId)
    }

    /**
     * This area field is separate from the rArea argument of loadDetail, and setting it starts no
     * search.
     */
    var area: String = ""

    fun loadDetail(classifyId: Long, rArea: String, oldResId: Long) {
        info.value = DetailParams(classifyId, rArea, oldResId)
    }
}
