/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.rentenia.show.app.ui.fragment;

public final class PlaceholderFragment {
}
