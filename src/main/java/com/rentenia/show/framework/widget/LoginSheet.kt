package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.n_2
import com.rentenia.show.databinding.SheetLoginBinding

class LoginSheet:Sheet() {
    lateinit var binding: SheetLoginBinding
    private var positiveListener: ((Int) -> Unit)?=null
    /**
     * Same setup as show, without the G and H calls.
     */
    fun configure(
        ctx: Context,
        width: Int? = null,
        func: LoginSheet.() -> Unit
    ): LoginSheet {
        this.C(ctx)
        this.B(width)
        func.invoke(this)
        return this
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setPositiveListener(positiveListener: (Int) -> Unit){
        this.positiveListener=positiveListener
    }

    fun show(
        ctx: Context,
        width: Int? = null,
        func: LoginSheet.() -> Unit
    ): LoginSheet {
        this.C(ctx)
        this.B(width)
        func.invoke(this)
        this.G()
        this.H(n_2.BOTTOM_SHEET)
        return this
    }
    override fun p0(): View {
        // binding is assigned only here, so it is unusable before p0 runs.
        binding = SheetLoginBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
