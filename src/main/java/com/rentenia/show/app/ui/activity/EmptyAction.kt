package com.rentenia.show.app.ui.activity

/**
 * A single shared instance is enough because it holds no state.
 */
object EmptyAction : () -> Unit {
    override fun invoke() { /* nothing to do */
    }
}
