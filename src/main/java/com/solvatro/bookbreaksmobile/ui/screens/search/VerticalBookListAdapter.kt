/*
 * Shows books in a RecyclerView through ListAdapter, which diffs submitted lists with
 * BookDiffCallback. While showLoading is set, the adapter reports a single spinner row of view
 * type 1 and hides the list; otherwise each book is bound to a book cell of type 0. Clicks reach
 * the listener through a weak reference, so the adapter does not keep it alive, and isOffline
 * changes how cells without saved chapters are drawn.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.databinding.CellSearchBinding
import com.solvatro.bookbreaksmobile.databinding.LoadingSpinnerBinding
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.Book
import java.lang.ref.WeakReference

/**
 * Adapter for a vertical list of books, showing a single loading cell while loading
*/
class VerticalBookListAdapter(private val bookListener:WeakReference<BookClickListener>?) :
    ListAdapter<Book, RecyclerView.ViewHolder>( BookDiffCallback() ) {

    interface BookClickListener {
        fun onBookClicked(book: Book)
    }

    /**
     * Rows count as the same book when bookId matches; contents are unchanged when compareTo
     * returns 0.
     */
    class BookDiffCallback : DiffUtil.ItemCallback<Book>() {

        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.bookId == newItem.bookId
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    }

    class BookViewHolder(private val binding: CellSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: Book, isOffline:Boolean) {
            binding.apply {
                clickListener = listener
                book = item

                lockedImage2.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
                binding.lockedOverlay2.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
                offlineImage2.visibility = View.GONE

                var noSavedContent = item.chapters == null || item.chapters.isEmpty()

                // Offline, an unlocked book with null or empty chapters is dimmed and marked with
                // the offline icon instead of the lock; a locked book keeps its lock icon.
                if (isOffline && noSavedContent && !item.isBookLocked) {
                    lockedImage2.visibility = View.GONE
                    binding.lockedOverlay2.visibility = View.VISIBLE
                    offlineImage2.visibility = View.VISIBLE
                }

                lockedOverlay2.setBackgroundColor(Color.BLACK)
                // A new loader is made on each bind, so a recycled cell starts loading the new
                // thumbnail into its image and progress views.
                binding.glideLoader = GlideImageLoader(imageView4, binding.imageProgress)
                binding.glideLoader?.load(item.thumbnailUrl)
                imageView4.background.alpha = 0
            }
        }
    }

    class LoadingHolder(private val binding: LoadingSpinnerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Volatile so a write from another thread is seen by getItemCount and getItemViewType; setting
     * it does not notify the RecyclerView by itself.
     */
    @Volatile var showLoading: Boolean = false
    var isOffline:Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1) {
            return LoadingHolder(LoadingSpinnerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            return BookViewHolder(CellSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showLoading) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            return
        }

        val curBook = getItem(position)
        val bookHolder = holder as BookViewHolder
        val listener = object: View.OnClickListener {
            override fun onClick(view: View?) {
                // If the listener has been collected, get returns null and the click does nothing.
                bookListener?.get()?.onBookClicked(curBook)
            }
        }

        bookHolder.bind(listener, curBook, isOffline)
    }

    override fun getItemCount(): Int {
        // The submitted list is kept while loading; for example with 40 books, the count is 1
        // while showLoading is true and 40 once it is false.
        return if (showLoading) {
            1
        } else {
            super.getItemCount()
        }
    }
}
