/*
 * Binds each SettingModel to a row in the caller-chosen layout, putting displayName into textView
 * and the drawable iconResId into imageView.
 */
package com.rentenia.show.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenia.show.R
import com.rentenia.show.framework.util.SettingModel

/**
 * 设置列表adapter
 */
class SettingRecyclerViewAdapter(layoutResId: Int, data: MutableList<SettingModel>) :
    BaseQuickAdapter<SettingModel, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: SettingModel) {
        holder.setText(R.id.textView, item.displayName)
        holder.setImageResource(R.id.imageView, item.iconResId)


    }
}
