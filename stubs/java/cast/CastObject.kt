// Stand-in for the DLNA cast library (not served): what can be cast to a TV. Kotlin, since the app's CastVideo overrides `position` as a property.
package cast

interface CastObject {
    fun getUri(): String
    fun getId(): String
    fun getName(): String

    interface ImageObject : CastObject {
        fun getSize(): Long
    }

    interface VideoObject : CastObject {
        /** Where playback starts, in ms. */
        var position: Long
        fun getSize(): Long
        fun getBitrate(): Long
    }
}
