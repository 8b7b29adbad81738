/*
 * Inflates ItemRankingBinding in the app's theme and checks that its itemRankingTitle field is the
 * same view findViewById returns for R.id.item_ranking_title, so the binding and the R ids agree.
 */
package com.rentenia.show.databinding

import android.view.LayoutInflater
import com.rentenia.show.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutTest {
    @Test fun bindingInflatesItsLayoutWithRJavaIds() {
        // The theme is set before inflating, so theme attributes used by the layout resolve.
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val binding = ItemRankingBinding.inflate(LayoutInflater.from(context))
        assertEquals(binding.itemRankingTitle, binding.root.findViewById(R.id.item_ranking_title))
    }
}
