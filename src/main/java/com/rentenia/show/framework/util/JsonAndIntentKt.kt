/*
 * Reified-type shortcuts: Gson parsing into the full generic type, and starting an activity with
 * an Intent set up by block.
 */
package com.rentenia.show.framework.util

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

inline fun <reified T> startActivity(
    context: Context,
    block: Intent.() -> Unit
) {
    context.startActivity(Intent(context, T::class.java).apply(block))
}
