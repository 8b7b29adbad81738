/*
 * Holds filter fields and a page counter that callers set directly. Nothing is fetched until
 * applyFilter copies them into FilterParams, and switchMap turns that snapshot into a repository
 * filter search.
 */
package com.rentenia.show.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.rentenia.show.app.logic.Repository
import com.rentenia.show.app.logic.model.Movie

class FilterViewModel : ViewModel() {

    /**
     * The pg default of 1 applies only when FilterParams is built without a page.
     */
    inner class FilterParams(val classifyId: Int?, val parentId: Int?, val area: String?, val year: String?, val pg: Int = 1)

    val info = MutableLiveData<FilterParams>()
    val moviesLiveData: LiveData<Result<List<Movie>>> = info.switchMap {
        Repository.searchResourceForFilter(it.classifyId, it.parentId, it.area, it.year, it.pg)
    }

    var classifyId: Int? = null
    var parentId: Int? = null

    var area: String? = null
    var year: String? = null
    /**
     * page is read only inside applyFilter. A typical sequence is resetPage and applyFilter for
     * page 1, then nextPage and applyFilter for page 2.
     */
    var page: Int = 1

    fun isFirstPage() = page == 1

    fun nextPage() {
        page++
    }

    fun resetPage() {
        page = 1
    }

    fun applyFilter() {
        info.value = FilterParams(classifyId, parentId, area, year, page)
    }
}
