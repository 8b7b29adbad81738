/*
 * Holds two constant string keys, TYPE and NET_CONNECT, for shared use.
 */
package com.rentenia.show.app.ui.fragment

object NetworkKeys {
    const val TYPE = "type"
    const val NET_CONNECT = "net_connect"
}
