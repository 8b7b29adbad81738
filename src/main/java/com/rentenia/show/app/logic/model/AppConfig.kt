/*
 * Holds one configuration entry as a non-null key string and value string.
 */
package com.rentenia.show.app.logic.model

data class AppConfig(val configKey: String, val configValue: String)
