/*
 * Shows a top bar whose search, history, download and collection controls each start their own
 * activity. The fragment is built through newInstance, which puts the classify string into the
 * arguments, and onCreate reads it back. onViewCreated calls initViews first, which shows the
 * avatar area and wires search, and then wires the three buttons. Each listener is its own
 * anonymous object with its own lastTime, so the 1500 ms tap guard works per control and not
 * across the whole bar.
 */
package com.rentenia.show.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.rentenia.show.R
import com.rentenia.show.app.ui.activity.CollectHistoryActivity
import com.rentenia.show.app.ui.activity.DownloadManageActivity
import com.rentenia.show.app.ui.activity.LocalSearchActivity
import com.rentenia.show.app.ui.activity.WatchHistoryActivity
import com.rentenia.show.databinding.FragmentTopbarBinding

class TopbarFragment : Fragment() {

    /**
     * Storing classify in the arguments bundle lets the framework restore it when it recreates the
     * fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(classify: String): TopbarFragment {
            val fragment = TopbarFragment()
            val bundle = Bundle()
            bundle.putString(ClassifyKeys.CLASSIFY, classify)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The delegate builds FragmentTopbarBinding for this fragment's view, and onCreateView
     * inflates R.layout.fragment_topbar, so the two must name the same layout.
     */
    private val binding: FragmentTopbarBinding by FragmentViewBinding(FragmentTopbarBinding::class.java, this)

    private var classify: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without arguments, classify stays null.
        arguments?.let {
            classify = it.getString(ClassifyKeys.CLASSIFY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_topbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        binding?.apply {
            binding?.topBtnHistory?.setOnClickListener(object : View.OnClickListener {
                // lastTime starts at 0, so the first tap always passes: the current time minus 0
                // is far above 1500.
                private var lastTime = 0L
                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val timeInterval = now - lastTime
                    // lastTime is updated before the check, so an ignored tap also restarts the
                    // window. For example, taps at t, t+1000 and t+2000 open one screen, because
                    // each gap is 1000 ms. A tap at t+3600 would also open it, since it comes 1600
                    // ms after the tap at t+2000.
                    lastTime = System.currentTimeMillis()
                    if (timeInterval < 1500) {
                        return
                    }
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, unlike the activity?.let used for search.
                    val activity = requireActivity()
                    val intent = Intent(activity, WatchHistoryActivity::class.java)
                    intent.putExtra("title", getString(R.string.set_history))
                    activity.startActivity(intent)
                }
            })
            // This uses the same per-button 1500 ms guard as the history button, and it opens
            // DownloadManageActivity with the download title.
            binding?.topBtnDownload?.setOnClickListener(object : View.OnClickListener {
                private var lastTime = 0L
                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val timeInterval = now - lastTime
                    lastTime = System.currentTimeMillis()
                    if (timeInterval < 1500) {
                        return
                    }
                    val activity = requireActivity()
                    val intent = Intent(activity, DownloadManageActivity::class.java)
                    intent.putExtra("title", getString(R.string.set_download))
                    activity.startActivity(intent)
                }
            })
            // This uses the same per-button 1500 ms guard, and it opens CollectHistoryActivity
            // with the collection title.
            binding?.topBtnCollection?.setOnClickListener(object : View.OnClickListener {
                private var lastTime = 0L
                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val timeInterval = now - lastTime
                    lastTime = System.currentTimeMillis()
                    if (timeInterval < 1500) {
                        return
                    }
                    val activity = requireActivity()
                    val intent = Intent(activity, CollectHistoryActivity::class.java)
                    intent.putExtra("title", getString(R.string.set_collect))
                    activity.startActivity(intent)
                }
            })
        }
    }

    private fun initViews() {
        binding?.apply {
            // avaterLayout is nullable in the binding, so it is made visible only where the layout
            // has that view.
            avaterLayout?.visibility = View.VISIBLE

            // Clicks within 1.5 s of the previous one are ignored
            searchLayout.setOnClickListener(object : View.OnClickListener {
                private var lastTime = 0L
                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    val timeInterval = now - lastTime
                    lastTime = System.currentTimeMillis()
                    if (timeInterval < 1500) {
                        return
                    }
                    // If the fragment is detached, the safe call skips the launch and throws
                    // nothing.
                    activity?.let {
                        val intent = Intent(it, LocalSearchActivity::class.java)
                        // A fixed keyword is passed as the keywords extra for LocalSearchActivity.
                        intent.putExtra("keywords", "神探")
                        it.startActivity(intent)
                    }
                }
            })
        }
    }
}
