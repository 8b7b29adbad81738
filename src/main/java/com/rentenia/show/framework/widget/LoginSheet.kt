/*
 * Shows a bottom sheet holding the login layout, set up through a lambda run on the sheet. show
 * displays it and applies the bottom-sheet style, while configure only stores the context and
 * width and runs the lambda. setPositiveListener stores a callback that takes an Int.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.show.databinding.SheetLoginBinding

class LoginSheet:Sheet() {
    lateinit var binding: SheetLoginBinding
    private var loginListener: ((Int) -> Unit)?=null
    /**
     * Same setup as show, without showing it or setting the style.
     */
    fun configure(
        ctx: Context,
        width: Int? = null,
        func: LoginSheet.() -> Unit
    ): LoginSheet {
        this.windowContext = ctx
        this.width = width
        func.invoke(this)
        return this
    }

    fun setPositiveListener(positiveListener: (Int) -> Unit){
        this.loginListener=positiveListener
    }

    fun show(
        ctx: Context,
        width: Int? = null,
        func: LoginSheet.() -> Unit
    ): LoginSheet {
        this.windowContext = ctx
        this.width = width
        // func runs before show(), so listeners set inside it are in place when the sheet appears.
        func.invoke(this)
        this.show()
        this.style(SheetStyle.BOTTOM_SHEET)
        return this
    }
    override fun onCreateLayoutView(): View {
        // binding is assigned only here, so it is unusable before onCreateLayoutView runs.
        binding = SheetLoginBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
