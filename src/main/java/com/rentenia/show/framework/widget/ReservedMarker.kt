/*
 * Declares an empty class with no members, state or behavior.
 */
package com.rentenia.show.framework.widget

class ReservedMarker
