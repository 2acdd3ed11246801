package cz.jalmevel.cityguide.widgets

import android.view.View

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Renders a removable chip per string in list; mutators re-bind through the last bound holder so
 * the visible group follows list changes.
 */
class ChipsWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId = R.layout.widget_chips

    var lastHolder: MyDynamicWidget.DynamicViewHolder? = null

    var onClick: View.OnClickListener? = null
    var delegate: IChipsDelegate? = null

    var list: ArrayList<String>? = null


    /**
     * Duplicates are ignored, and nothing is added while list is null; the view refreshes only if
     * bind has run at least once.
     */
    fun addChip(s: String){
        this.list?.let {
            if(!it.contains(s)) it.add(s)
        }
        this.lastHolder?.let {
            bind(it)
        }
    }

    fun removeChip(s: String){
        this.list?.remove(s)
        this.lastHolder?.let {
            bind(it)
        }
    }

    fun replaceChips(list: List<String>){
        this.list = ArrayList(list)
        this.lastHolder?.let {
            bind(it)
        }
    }


    /**
     * Shows the tree's active filters as chips: a tap opens the tree's filter dialog, closing a chip
     * unchecks its filter.
     */
    fun update(tree: FilterTree) {
        val active = tree.activeFiltersGrouped.flatMap { it.second }
        onClick = View.OnClickListener { tree.showFilterDialog() }
        delegate = object : IChipsDelegate {
            override fun beforeChipsClosed(text: String, w: ChipsWidget) {
                active.firstOrNull { it.text == text }?.let { tree.setCheckedValue(it, false) }
            }
        }
        replaceChips(active.map { it.text })
    }

    override fun onViewRecycled(holder: MyDynamicWidget.DynamicViewHolder) {
        // The recycled view now belongs to another row, so the mutators no longer bind it.
        if (lastHolder === holder) lastHolder = null
        super.onViewRecycled(holder)
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        lastHolder = holder
        val viewHolder = holder.itemView
        // A null list leaves the group untouched, so chips from an earlier bind stay on screen.
        this.list?.let { listNonNull ->
            // Cleared before adding so repeated binds do not stack copies of every chip, and an
            // empty list shows none.
            viewHolder.findViewById<ChipGroup>(R.id.chipGroup).removeAllViews()
            if(listNonNull.isNotEmpty()){


                for (text in listNonNull) {
                    val chip = Chip(viewHolder.findViewById<ChipGroup>(R.id.chipGroup).context).apply {
                        this.text = text
                        isCloseIconVisible = true

                        setOnCloseIconClickListener {
                            // The delegate is told before the view is removed; closing only
                            // changes the group, so list still holds the text unless the delegate
                            // removes it.
                            delegate?.beforeChipsClosed(this.text.toString(), this@ChipsWidget)

                            // the last remaining chip is never removed from the group
                            if(viewHolder.findViewById<ChipGroup>(R.id.chipGroup).childCount>1) {
                                viewHolder.findViewById<ChipGroup>(R.id.chipGroup)
                                    .removeView(this)
                            }
                        }

                        // Every chip shares the widget's single click listener.
                        setOnClickListener(this@ChipsWidget.onClick)
                    }

                    viewHolder.findViewById<ChipGroup>(R.id.chipGroup).addView(chip)
                }

            }
        }
    }
}
