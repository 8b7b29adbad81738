/*
 * Builds an info dialog as a Sheet subclass: setters only fill internal fields, and onViewCreated
 * applies them once the view exists. onCreateLayoutView inflates SheetsInfoBinding. onViewCreated
 * then either replaces the root's children with a custom view, or fills the content text and icon.
 * configure and showWith assign windowContext before running the caller's block, so setters that
 * resolve resources through windowContext belong inside that block or after configure. A custom
 * view and a layout resource exclude each other, as do an icon drawable and an icon resource, so
 * the last setter called wins.
 */
package com.maxkeppeler.sheets.info

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.info.databinding.SheetsInfoBinding
import com.maxkeppeler.sheets.core.utils.getIconColor

/** InfoSheet: Defines all required parameters for an [InfoSheet].
 *
 * Using the default constructor, all parameters will be initialized with default values!
 *
 * @see Sheet
 */
public class InfoSheet : Sheet() {

    /** Custom view layout of the sheet.
     * @see InfoSheet.setLayoutRes
     */
    @LayoutRes
    internal var layoutRes: Int? = null

    /** Custom view of the sheet.
     * @see InfoSheet.setCustomView
     */
    internal var customView: View? = null

    /**
     * Custom view listener of a [layoutRes] or [customView] to actively interact with the views.
     * @see InfoSheet.setLayoutRes
     * @see InfoSheet.setCustomView
     */
    internal var customViewListener: ((View) -> Unit)? = null

    /**
     * The content text of the sheet.
     * @see InfoSheet.setContent
     */
    internal var content: CharSequence? = null

    /**
     * The icon as drawable.
     * @see InfoSheet.setIcon
     */
    internal var icon: Drawable? = null

    /**
     * The icon resource.
     * @see InfoSheet.setIconRes
     */
    @DrawableRes
    internal var iconRes: Int? = null

    /**
     * The icon color.
     * @see InfoSheet.setIconColorRes
     */
    @ColorInt
    internal var iconColor: Int? = null

    /**
     * Whether the sheet is cancelable.
     * @see InfoSheet.setCancelable
     */
    private var cancelable: Boolean = true

    /**
     * Inflates with the activity as context. binding is lateinit, so everything in onViewCreated
     * depends on this having run first.
     */
    override fun onCreateLayoutView(): View {
        binding = SheetsInfoBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    private val sheetTag: String = "InfoSheet"

    /**
     * Returns the constant "InfoSheet" held in sheetTag.
     */
    override val dialogTag: String get() = sheetTag

    /**
     * Assigned only in onCreateLayoutView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SheetsInfoBinding

    /** Set the positive action of the sheet with button text, drawable and action. */
    public fun setPositiveButtonWithDrawable(positiveText: String, drawable: Drawable, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        positiveButtonDrawable = drawable
        this.positiveListener = positiveListener
    }

    /**
     * The text is resolved immediately through windowContext, which must already hold a context,
     * for example inside the configure block.
     */
    public fun setPositiveButtonResWithDrawable(@StringRes positiveTextRes: Int, drawable: Drawable, positiveListener: (() -> Unit)? = null) {
        positiveText = windowContext.getString(positiveTextRes)
        positiveButtonDrawable = drawable
        this.positiveListener = positiveListener
    }

    /** Set the positive action of the sheet with button text and optional action. */
    public fun setPositiveButton(positiveText: String, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    /** Set the positive action of the sheet with button text res and optional action. */
    public fun setPositiveButtonRes(@StringRes positiveTextRes: Int, positiveListener: (() -> Unit)? = null) {
        positiveText = windowContext.getString(positiveTextRes)
        this.positiveListener = positiveListener
    }

    /**
     * JvmName makes Java callers see setPositiveAction. Only the listener is replaced, and the
     * earlier text and drawable are kept.
     */
    @JvmName("setPositiveAction")
    public fun setPositiveListener(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    /** Set the positive action of the sheet with button text, drawable res and optional action. */
    public fun setPositiveButtonWithIconRes(positiveText: String, @DrawableRes positiveIconRes: Int, positiveListener: (() -> Unit)? = null) {
        this.positiveText = positiveText
        // The drawable is resolved at call time against windowContext, not when the view is built.
        positiveButtonDrawable = ContextCompat.getDrawable(windowContext, positiveIconRes)
        this.positiveListener = positiveListener
    }

    /** Set the positive action of the sheet with button text res, drawable res and optional action. */
    public fun setPositiveButtonWithIconRes(@StringRes positiveTextRes: Int, @DrawableRes positiveIconRes: Int, positiveListener: (() -> Unit)? = null) {
        positiveText = windowContext.getString(positiveTextRes)
        positiveButtonDrawable = ContextCompat.getDrawable(windowContext, positiveIconRes)
        this.positiveListener = positiveListener
    }


    /** Show an instance of your sheet with a given context and sheet configuration. */
    public fun showWith(
        ctx: Context,
        width: Int? = null,
        func: InfoSheet.() -> Unit
    ): InfoSheet {
        // Shows the same instance that configure filled in and returns it, so the caller can keep
        // a handle to the displayed sheet.
        return configure(ctx, width, func).also {
            it.show()
        }
    }

    /** Configure the current sheet instance with the constructor. */
    public fun configure(ctx: Context, width: Int? = null, func: (InfoSheet) -> Unit): InfoSheet {
        // Set before func runs so that resource-based setters called inside func can resolve
        // strings, drawables and colors. width is stored even when null, replacing any earlier
        // value.
        windowContext = ctx
        this.width = width
        func(this)
        return this
    }

    /**
     * The order here matters: a custom view takes priority, and only when there is none are the
     * text and icon applied to the default layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set cancelable
        super.setCancelable(cancelable)
        // A custom view replaces the default content
        ((customView) ?: layoutRes?.let {
            // Inflated only when customView is null. With no parent no layout params are attached,
            // so explicit MATCH_PARENT by WRAP_CONTENT params are given when adding it below.
            LayoutInflater.from(requireContext()).inflate(it, null, false)
        })?.let { customView ->
            binding.root.removeAllViews()
            // The listener runs after the default children are removed but before the view is
            // attached to the root.
            customViewListener?.invoke(customView)
            binding.root.addView(
                customView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } ?: run {
            // Show info text
            content?.let { binding.content.text = it }
            // Show icon
            if (iconRes != null || icon != null) {
                // A drawable set through setIcon wins over iconRes, though each setter already
                // clears the other.
                binding.icon.setImageDrawable((icon ?: iconRes?.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }))
                // Without setIconColorRes the tint falls back to getIconColor for the current
                // context. ImageView.setColorFilter(int) tints with SRC_ATOP.
                binding.icon.setColorFilter(
                    iconColor ?: getIconColor(requireContext())
                )
                // The icon is made visible only when one of the two sources is set.
                binding.icon.visibility = View.VISIBLE
            }
        }
    }

    /** Optional custom view for the info sheet. */
    public fun setCustomView(
        view: View,
        customViewListener: ((View) -> Unit)? = null
    ) {
        this.customView = view
        this.customViewListener = customViewListener
        // Clearing layoutRes lets this call override an earlier setLayoutRes.
        this.layoutRes = null
    }

    /** Optional custom view resource for the info sheet. */
    public fun setLayoutRes(
        @LayoutRes layoutRes: Int,
        customViewListener: ((View) -> Unit)? = null
    ) {
        this.layoutRes = layoutRes
        this.customViewListener = customViewListener
        // Clearing customView lets this call override an earlier setCustomView.
        this.customView = null
    }

    /** Optional custom content resource for the info sheet content text. */
    public fun setContentRes(@StringRes contentRes: Int) {
        // The string is resolved eagerly, so later locale changes don't affect the stored content.
        this.content = windowContext.getString(contentRes)
    }

    /** Optional custom formatted content resource for the info sheet content text. */
    public fun setContentFormatted(@StringRes contentRes: Int, vararg formatArgs: Any) {
        // getString formats the resource with formatArgs the same way String.format does.
        this.content = windowContext.getString(contentRes, *formatArgs)
    }

    /** Optional custom string content for the info sheet content text. */
    public fun setContent(content: CharSequence) {
        this.content = content
    }

    /** Optional icon as drawable. */
    public fun setIcon(drawable: Drawable) {
        // Clears iconRes so onViewCreated uses only this drawable.
        this.icon = drawable
        this.iconRes = null
    }

    /** Optional icon resource. */
    public fun setIconRes(@DrawableRes drawableRes: Int) {
        this.iconRes = drawableRes
        this.icon = null
    }

    /** Optional icon color resource. */
    public fun setIconColorRes(@ColorRes colorRes: Int) {
        // Converts the resource to a resolved ColorInt at call time using windowContext.
        this.iconColor = ContextCompat.getColor(windowContext, colorRes)
    }

    /** Set whether the sheet is cancelable. */
    public override fun setCancelable(cancelable: Boolean) {
        // Only stores the flag. It reaches the dialog through super.setCancelable in
        // onViewCreated.
        this.cancelable = cancelable
    }


}
