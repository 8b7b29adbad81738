/*
 * Holds the bundle key under which TopbarFragment stores its classify argument.
 */
package com.rentenia.show.app.ui.fragment

object ClassifyKeys {
    const val CLASSIFY = "classify"
}
