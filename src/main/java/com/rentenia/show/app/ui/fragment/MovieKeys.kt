/*
 * Holds the single string key used for a movie type value.
 */
package com.rentenia.show.app.ui.fragment

object MovieKeys {
    const val MOVIE_TYPE = "movie_type"
}
