package cz.jalmevel.cityguide.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Rows swiped left or right are handed to onSwiped; nothing is moved by dragging. */
class SwipeToDeleteCallback(private val onSwiped: (RecyclerView.ViewHolder, Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * A drag never moves a row; no drag directions are given anyway.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * direction is ItemTouchHelper.LEFT or RIGHT. The row stays swiped away until the caller
     * updates the adapter.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped.invoke(viewHolder, direction)
}
