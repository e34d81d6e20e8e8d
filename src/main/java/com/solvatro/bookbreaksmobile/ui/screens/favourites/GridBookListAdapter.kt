/*
 * Binds a list of Book items into grid cells for a RecyclerView, using ListAdapter with the diff
 * callback from HorizontalBookListAdapter. onCreateViewHolder inflates one data-bound cell.
 * onBindViewHolder pairs each cell with a click listener for the book at that position, and the
 * view holder fills the cell. Clicks reach the GridBookClickListener through a WeakReference.
 */
package com.solvatro.bookbreaksmobile.ui.screens.favourites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.databinding.CellGridSmallBookListItemBinding
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.ui.screens.home.HorizontalBookListAdapter
import java.lang.ref.WeakReference

class GridBookListAdapter(private val bookListener: WeakReference<GridBookClickListener>)
    : ListAdapter<Book, GridBookListAdapter.GridBookViewHolder>(HorizontalBookListAdapter.BookDiffCallback()) {

    interface GridBookClickListener {
        fun onBookClicked(book: Book)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridBookViewHolder {
        return GridBookViewHolder(
            CellGridSmallBookListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GridBookViewHolder, position: Int) {
        val curBook = getItem(position)
        // The listener captures this book at bind time. get() returns null once the listener has
        // been collected, and in that case the tap is ignored.
        val listener = View.OnClickListener { bookListener.get()?.onBookClicked(curBook) }
        holder.bind(listener, curBook)
    }

    class GridBookViewHolder(private val binding: CellGridSmallBookListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: Book) {
            binding.clickListener = listener
            binding.book = item

            // Both the lock icon and its overlay follow isBookLocked. Setting GONE as well as
            // VISIBLE matters because a recycled cell may still show the previous book's lock.
            binding.lockedImage.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
            binding.lockedOverlay.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
            binding.lockedOverlay.setBackgroundColor(Color.BLACK)

            binding.glideLoader = GlideImageLoader(binding.imageView, binding.imageProgress)
            binding.glideLoader?.load(item.thumbnailUrl)
            binding.imageView.background.alpha = 0
        }
    }
}
