/*
 * Builds its views in code: a black FrameLayout holding a ViewPager2, a counter at the bottom
 * centre and, optionally, a close button at the top end. The photos, the chosen photo id and the
 * close flag are read only from the arguments bundle that newInstance fills, and with no arguments
 * the pager is empty. The adapter loads each page with Glide. The counter is set once at the start
 * and then kept current by the page callback.
 */
package cz.jalmevel.et_gallery

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import cz.jalmevel.et_kutils.getDp
import java.io.Serializable

/**
 * A full-screen photo pager: the photos side by side on black, opened at the chosen one, with
 * "n / count" under them and, when asked for, a close button that goes back.
 */
class PhotoPagerFragment : Fragment() {

    /** One photo: a local file [path] is shown rather than the [url]; [id] picks the first photo shown. */
    class Photo : Serializable {
        /**
         * Compared with the selected id to find the page the pager opens on.
         */
        var id: Long? = null
        var url: String? = null
        var path: String? = null
    }

    /**
     * The list is read once, on first use, from the arguments. A missing list, or one of another
     * type, gives an empty pager.
     */
    @Suppress("UNCHECKED_CAST")
    private val photos: List<Photo> by lazy {
        (arguments?.getSerializable(PHOTOS) as? ArrayList<Photo>) ?: arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }

        val counter = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(0, 0, 0, getDp(16))
        }
        val pager = ViewPager2(context).apply {
            adapter = PhotoAdapter(photos)
            // onPageSelected keeps the counter in step with swipes. position counts from 0, so the
            // first page shows "1 / n".
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    counter.text = "${position + 1} / ${photos.size}"
                }
            })
        }
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(counter, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        // The button is added only when newInstance got showCloseButton true. Its click pops the
        // back stack of the fragment manager that holds this fragment.
        if (arguments?.getBoolean(SHOW_CLOSE) == true) {
            val close = ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setBackgroundColor(Color.TRANSPARENT)
                contentDescription = "Zavřít"
                setOnClickListener { parentFragmentManager.popBackStack() }
            }
            // The button is added after the pager, so FrameLayout draws it on top, as a 48dp
            // square in the top end corner.
            root.addView(close, FrameLayout.LayoutParams(getDp(48), getDp(48), Gravity.TOP or Gravity.END))
        }

        val selectedId = arguments?.getLong(SELECTED_ID)
        // indexOfFirst gives -1 when no id matches, and coerceAtLeast turns that into 0, the first
        // photo. For example, ids 5, 7 and 9 with 7 selected start at index 1 and show "2 / 3".
        val start = photos.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
        // The counter is set directly so it is right from the start. An empty list shows nothing
        // instead of "1 / 0".
        counter.text = if (photos.isEmpty()) "" else "${start + 1} / ${photos.size}"
        // Passing false jumps to the page without a scroll animation.
        pager.setCurrentItem(start, false)
        return root
    }

    /**
     * Each page is a plain ImageView that fills the pager and fits the whole photo inside it.
     */
    private class PhotoAdapter(private val photos: List<Photo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            // The cast holds because every holder wraps the ImageView made in onCreateViewHolder.
            val image = holder.itemView as ImageView
            // Glide takes a local path and a URL alike
            Glide.with(image).load(photo.path ?: photo.url).into(image)
        }

        override fun getItemCount(): Int = photos.size
    }

    companion object {
        private const val PHOTOS = "photos"
        private const val SELECTED_ID = "selected_id"
        private const val SHOW_CLOSE = "show_close"

        /** The pager of [photos], opened at the one with [selectedPhotoId] (else the first). */
        fun newInstance(photos: ArrayList<Photo>, selectedPhotoId: Long, showCloseButton: Boolean): PhotoPagerFragment =
            PhotoPagerFragment().apply {
                // The photos go in as a Serializable ArrayList, which is why Photo implements
                // Serializable. The keys are the same ones the fragment reads back above.
                arguments = Bundle().apply {
                    putSerializable(PHOTOS, photos)
                    putLong(SELECTED_ID, selectedPhotoId)
                    putBoolean(SHOW_CLOSE, showCloseButton)
                }
            }
    }
}
