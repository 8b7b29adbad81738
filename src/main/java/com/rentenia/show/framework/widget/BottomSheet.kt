/*
 * Shows a bottom sheet in one of two modes chosen by layoutId: a grid of episodes with the current
 * one highlighted, or a panel of a movie's details. A caller configures it through setup or
 * showSheet, which store the context, width, list and position. onCreateLayoutView then inflates
 * the matching binding, and onViewCreated fills it. In the episode mode, tapping a different
 * episode hands its index to the listener registered with onSerialSelected and closes the sheet.
 * The detail mode reads the movie passed to setMovieInfo, which must be set before the view is
 * created.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.layoutmanagers.CustomGridLayoutManager
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.databinding.BottomDetailInfoBinding
import com.rentenia.show.databinding.SheetBottomBinding
import com.rentenia.show.framework.util.MovieUrlModel

class BottomSheet : Sheet() {

    /**
     * Only one of these two bindings is assigned, whichever onCreateLayoutView inflated; reading
     * the other one throws.
     */
    private lateinit var binding: SheetBottomBinding
    private lateinit var detailBinding: BottomDetailInfoBinding

    private var layoutId: Int = R.layout.sheet_bottom
    private var serials: MutableList<MovieUrlModel>? = null
    /**
     * Index of the episode shown as playing; the grid highlights it and ignores taps on it.
     */
    private var playingPosition = 0
    private var itemSelectListener: ((Int) -> Unit)? = null
    private lateinit var movie: Movie

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (layoutId) {
            R.layout.sheet_bottom -> initSerialList()
            R.layout.bottom_detail_info -> bindMovieInfo()
        }
    }

    /**
     * Any layoutId other than sheet_bottom inflates the detail layout, while onViewCreated fills
     * only the two known ids.
     */
    override fun onCreateLayoutView(): View = when (layoutId) {
        R.layout.sheet_bottom -> SheetBottomBinding.inflate(LayoutInflater.from(activity)).run {
            binding = this
            root
        }
        else -> BottomDetailInfoBinding.inflate(LayoutInflater.from(activity)).run {
            detailBinding = this
            root
        }
    }

    private fun bindMovieInfo() {
        detailBinding.apply {
            // The blurb may carry leftover HTML entity fragments; strip them before display
            moviePlotContent.text = if (movie.vodBlurb.isNullOrBlank().not()) {
                // For example, "A&amp;nbsp;B" becomes "Anbsp;B" and then "AB". A blank blurb falls
                // back to vodContent.
                movie.vodBlurb?.replace("&amp;", "")?.replace("nbsp;", "")
            } else {
                movie.vodContent
            }
            detailDerictor.text = movie.vodDirector
            detailActors.text = movie.vodActor
            detailType.text = movie.typeName
            detailArea.text = movie.vodArea
            detailTime.text = movie.vodPubdate
        }
    }

    private fun initSerialList() {
        val layoutManager = CustomGridLayoutManager(requireContext(), 4, true)
        binding.largeRecyclerView.layoutManager = layoutManager
        val adapter = object : BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(R.layout.item_detail_serial, serials) {
            override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
                holder.setText(R.id.serial_num, item.title)
                // The highlight follows the holder's adapter index, so with position 2 only the
                // third cell gets the accent color and the playing marker.
                if (playingPosition == holder.absoluteAdapterPosition) {
                    holder.setTextColorRes(R.id.serial_num, R.color.colorAccent)
                    holder.setVisible(R.id.serial_playing, true)
                } else {
                    holder.setTextColorRes(R.id.serial_num, R.color.black)
                    holder.setVisible(R.id.serial_playing, false)
                }
            }
        }.apply {
            setOnItemClickListener { a, v, p -> onSerialClick(a, v, p) }
        }
        binding.largeRecyclerView.adapter = adapter
        // Scrolls so that the playing episode is on screen when the sheet opens.
        layoutManager.scrollToPosition(playingPosition)
    }

    private fun onSerialClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the episode that is already playing leaves the sheet open and reports nothing.
        if (position != playingPosition) {
            itemSelectListener?.invoke(position)
            dismiss()
        }
    }

    fun onSerialSelected(listener: (Int) -> Unit) {
        itemSelectListener = listener
    }

    fun setMovieInfo(mv: Movie) {
        movie = mv
    }

    fun setup(
        ctx: Context,
        rLayoutId: Int = R.layout.sheet_bottom,
        list: MutableList<MovieUrlModel>? = null,
        position: Int = 0,
        width: Int? = null,
        func: (BottomSheet) -> Unit
    ): BottomSheet {
        windowContext = ctx
        this.width = width
        // func runs before the list, position and layout are stored, so any value it writes to
        // those fields is replaced by the arguments.
        func(this)
        this.serials = list
        this.playingPosition = position
        this.layoutId = rLayoutId
        return this
    }

    fun showSheet(
        ctx: Context,
        rLayoutId: Int = R.layout.sheet_bottom,
        list: MutableList<MovieUrlModel>? = null,
        position: Int = 0,
        width: Int? = null,
        func: BottomSheet.() -> Unit
    ): BottomSheet {
        windowContext = ctx
        this.width = width
        func(this)
        // Unlike setup, this shows the sheet and applies the bottom-sheet style before storing the
        // list, position and layout.
        show()
        style(SheetStyle.BOTTOM_SHEET)
        this.serials = list
        this.playingPosition = position
        this.layoutId = rLayoutId
        return this
    }
}
