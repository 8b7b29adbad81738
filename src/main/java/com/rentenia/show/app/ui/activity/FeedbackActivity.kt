/*
 * Displays the activity_feedback layout on creation and adds no behaviour of its own.
 */
package com.rentenia.show.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rentenia.show.R

class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
    }
}
