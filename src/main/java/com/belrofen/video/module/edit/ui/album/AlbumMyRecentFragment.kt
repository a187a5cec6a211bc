/*
 * Builds a horizontally scrolling row of text items from the page of talking photos in its
 * arguments, one item per list entry, titled by the title or else the file id. A tap passes the
 * item and its index to the listener set through setOnItemClickListener.
 */
package com.belrofen.video.module.edit.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.belrofen.video.module.edit.models.TalkingPhotoPicturePageInfo

/**
 * The strip of the user's recent talking photos above the album; tapping one picks it.
 */
class AlbumMyRecentFragment : Fragment() {
    /**
     * Read when a row is tapped, not when it is built, so a listener set after the view exists
     * still works; with none set, taps do nothing.
     */
    private var onItemClick: ((TalkingPhotoPictureInfo, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (TalkingPhotoPictureInfo, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val row = LinearLayout(requireContext())
        val info = arguments?.getSerializable(ARG_INFO) as? TalkingPhotoPicturePageInfo
        info?.list.orEmpty().forEachIndexed { index, item ->
            row.addView(TextView(requireContext()).apply {
                text = item.title ?: item.fieldId
                // Padding is given in pixels.
                setPadding(24, 24, 24, 24)
                setOnClickListener { onItemClick?.invoke(item, index) }
            })
        }
        return HorizontalScrollView(requireContext()).apply { addView(row) }
    }

    companion object {
        private const val ARG_INFO = "ARG_INFO"

        fun newInstance(info: TalkingPhotoPicturePageInfo?) = AlbumMyRecentFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INFO, info) }
        }
    }
}
