package com.rentenia.show.framework.util

/**
 * value defaults to an empty string, so an entry can be built from name and id alone.
 */
class NamedValue(val name: String, val id: Int, val value: String = "")
