/*
 * Shows a sheet that lists DLNA devices found by DeviceManager and casts the chosen video to the
 * device the user taps. onCreate builds the adapter over the devices list. onViewCreated wires up
 * the recycler and registers a listener that adds or removes devices on the UI thread. It then
 * starts a device search two seconds later. setPlaybackSource must run before any tap, because
 * movie and uriList are lateinit; dismiss unregisters the listener.
 */
package com.rentenia.show.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.layoutmanagers.CustomGridLayoutManager
import com.maxkeppeler.sheets.core.SheetStyle
import com.rentenia.show.R
import com.rentenia.show.app.logic.CastObjectFactory
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.databinding.SheetTvshowBinding
import dlna.DeviceListener
import dlna.DeviceManager
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import org.fourthline.cling.model.meta.Device
import java.util.UUID

class TvShowSheet : Sheet() {
    lateinit var movie : Movie
    lateinit var binding : SheetTvshowBinding
    private var dismissListener: (() -> Unit)? = null
    lateinit var adapter : BaseQuickAdapter<Device<*, *, *>, BaseViewHolder>

    /**
     * Passed as the adapter's initial data; the listener then changes entries through
     * adapter.addData and adapter.remove.
     */
    var devices = mutableListOf<Device<*, *, *>>()
    /**
     * Index into uriList of the entry to cast; it must be in range when a device is tapped.
     */
    var  selectedIndex: Int = 0
    lateinit var  uriList : List<GSYVideoModel>
    lateinit var  deviceListener :DeviceListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists before onViewCreated attaches it in setupRecyclerView;
        // each row shows the device's friendly name.
        adapter =  object : BaseQuickAdapter<Device<*, *, *>, BaseViewHolder>(R.layout.item_device,devices){
            override fun convert(holder: BaseViewHolder, item: Device<*, *, *>) {
                holder.setText(R.id.device_name, item.details.friendlyName)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
    override fun onCreateLayoutView(): View {
        binding = SheetTvshowBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    /**
     * Config the sheet with sheet functions.
     */
    public fun configure(
        ctx: Context,
        width: Int? = null,
        func: TvShowSheet.() -> Unit
    ): TvShowSheet {
        // Stores the context and width and applies func to this sheet without showing it.
        windowContext = ctx
        this.width = width
        func.invoke(this)
        return this
    }

    private fun setupRecyclerView() {
        // Null when the fragment has no activity; otherwise a one-column grid.
        val layoutManager: RecyclerView.LayoutManager? =  activity?.let { CustomGridLayoutManager(
                it, 1, true) }

        // 1. 绑定布局管理器
        binding.tvShowRecycler.layoutManager = layoutManager
        binding.tvShowRecycler.adapter  = adapter
        deviceListener = object : DeviceListener {
            override fun onDeviceAdded(device: Device<*, *, *>?) {
                // Callbacks may come from another thread, so the list is changed and refreshed on
                // the UI thread; if there is no activity, nothing is changed.
                activity?.runOnUiThread {
                    device?.let {
                        adapter.addData(it)
                    }
                    adapter.notifyDataSetChanged()
                    // Only the add that takes the list from 0 to 1 entries swaps the tip for the
                    // list; for example, the second add sees size 2 and leaves visibility as it
                    // is.
                    if(adapter.data.size == 1 ){
                        binding.tvShowRecycler.visibility = View.VISIBLE
                        binding.tipLayout.visibility = View.GONE
                    }
                }
            }

            override fun onDeviceUpdated(device: Device<*, *, *>?) {

            }

            override fun onDeviceRemoved(device: Device<*, *, *>?) {
                activity?.runOnUiThread {
                    device?.let {
                        adapter.remove(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        }
        DeviceManager.getInstance().addDeviceListener(deviceListener)
        // A tap casts uriList[selectedIndex] to the tapped device with a fresh random UUID and a
        // "vodName:title" label; a null url casts nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            // 获取视频url
            val url = uriList[selectedIndex].url
            val device = adapter.data[position] as Device<*, *, *>
            // 推送至当前投影设备
            if(url != null) DeviceManager.getInstance().cast(device, CastObjectFactory.create(url, UUID.randomUUID().toString(), "${movie.vodName}:${uriList[selectedIndex].title}"))
        }
        // 延迟两秒后搜索设备
        Thread {
            // Runs on a separate thread so the 2000 ms wait does not block the UI; the search is
            // skipped if the activity is gone by then.
            Thread.sleep(2000)
            activity?.runOnUiThread { scanDevices() }
        }.start()
    }

    /**
     * Calls super, then the dismiss callback, then removes the listener so device events stop
     * reaching this sheet.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
        DeviceManager.getInstance().removeDeviceListener(deviceListener)
    }
    public fun setDismissListener(listener: () -> Unit){
        this.dismissListener = listener
    }
    /**
     * Fills the lateinit fields that the item click handler reads.
     */
    public fun setPlaybackSource(movie: Movie, uriList: MutableList<GSYVideoModel>, selectedIndex: Int){
        this.movie = movie
        this.uriList = uriList
        this.selectedIndex = selectedIndex
    }
    /**
     * Config the sheet with sheet functions and apply [SheetStyle.BOTTOM_SHEET].
     */
    public fun showAsBottomSheet(
        ctx: Context,
        width: Int? = null,
        func: TvShowSheet.() -> Unit
    ): TvShowSheet {
        // Same steps as configure, then applies show and the BOTTOM_SHEET style.
        windowContext = ctx
        this.width = width
        func.invoke(this)
        show()
        style(SheetStyle.BOTTOM_SHEET)
        return this
    }



    // 搜索设备
    private fun scanDevices() {
        // Device events from this search reach the sheet through deviceListener.
        DeviceManager.getInstance().search(null, 120)
    }

}
