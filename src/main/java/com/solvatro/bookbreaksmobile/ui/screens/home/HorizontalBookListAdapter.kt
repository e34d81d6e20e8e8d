/*
 * Shows a horizontal list of books in one of two cell sizes, chosen once at construction, with
 * ListAdapter diffing each new list through BookDiffCallback. onCreateViewHolder and
 * onBindViewHolder both branch on useLargeItems, so each holder can be cast to the type that was
 * created for it. Each bind sets the lock and offline overlays from the book and the adapter-wide
 * isOffline flag, then starts a thumbnail load. Clicks reach the listener through a WeakReference,
 * so the adapter does not keep it alive.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvatro.bookbreaksmobile.databinding.CellHorizontalLargeBookListItemBinding
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalSmallBookListItemBinding
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.Book

import java.lang.ref.WeakReference

class HorizontalBookListAdapter(
    private val useLargeItems: Boolean, private val bookListener: WeakReference<BookClickListener>?
) : ListAdapter<Book, RecyclerView.ViewHolder>(
    BookDiffCallback()
) {
    /**
     * Read only while binding, so a change affects rows bound afterwards; rows already on screen
     * keep their overlays until they are bound again.
     */
    var isOffline = false

    interface BookClickListener {
        fun onBookClicked(book: Book)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useLargeItems) {
            LargeItemViewHolder(
                CellHorizontalLargeBookListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            SmallItemViewHolder(
                CellHorizontalSmallBookListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click lambdas capture this book, so a click reports the item bound to the row rather
        // than whatever later sits at that position.
        val curBook = getItem(position)

        if (useLargeItems) {
            (holder as LargeItemViewHolder).bind(View.OnClickListener {
                // If no listener was given or it has already been collected, the click does
                // nothing.
                bookListener?.get()?.onBookClicked(curBook)
            }, curBook, isOffline)
        } else {
            (holder as SmallItemViewHolder).bind(View.OnClickListener {
                bookListener?.get()?.onBookClicked(curBook)
            }, curBook, isOffline)
        }
    }

    class LargeItemViewHolder(private val binding: CellHorizontalLargeBookListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: Book, isOffline: Boolean) {
            binding.apply {
                clickListener = listener
                book = item

                // Both visible and gone are set on every bind because a recycled holder keeps the
                // visibility left by its previous book.
                binding.lockedImage.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
                binding.lockedOverlay.visibility =
                    if (item.isBookLocked) View.VISIBLE else View.GONE

                binding.offlineImage.visibility = View.GONE

                // A book counts as downloaded only with at least one chapter; a null or empty
                // chapter list counts as not stored.
                var isbook_downloaded = true
                if (item.chapters == null || item.chapters.isEmpty()) {
                    isbook_downloaded = false
                }

                // Offline and no chapters stored: the book can't be opened
                if (isOffline && !isbook_downloaded && !item.isBookLocked) {
                    // The overlay is reused with the offline icon in place of the lock icon. For
                    // example, offline, unlocked and with no chapters gives lockedImage gone,
                    // overlay visible and offlineImage visible. A locked book skips this branch
                    // and keeps its lock icon.
                    binding.lockedImage.visibility = View.GONE
                    binding.lockedOverlay.visibility = View.VISIBLE
                    binding.offlineImage.visibility = View.VISIBLE
                }

                binding.lockedOverlay.setBackgroundColor(Color.BLACK)

                // A new loader is created on each bind and replaces the one left on the recycled
                // row before loading this book's thumbnail.
                binding.glideLoader = GlideImageLoader(binding.imageView, binding.imageProgress)
                binding.glideLoader?.load(item.thumbnailUrl)

                // An alpha of 0 out of 255 makes the image view's background fully transparent.
                binding.imageView.background.alpha = 0
            }
        }
    }

    /**
     * Applies the same lock, offline and thumbnail rules as LargeItemViewHolder; only the layout
     * binding differs.
     */
    class SmallItemViewHolder(private val binding: CellHorizontalSmallBookListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: Book, isOffline: Boolean) {
            binding.apply {
                clickListener = listener
                book = item

                binding.lockedImage.visibility = if (item.isBookLocked) View.VISIBLE else View.GONE
                binding.lockedOverlay.visibility =
                    if (item.isBookLocked) View.VISIBLE else View.GONE

                binding.offlineImage.visibility = View.GONE

                var isbook_downloaded = true
                if (item.chapters == null || item.chapters.isEmpty()) {
                    isbook_downloaded = false
                }

                // Offline and no chapters stored: the book can't be opened
                if (isOffline && !isbook_downloaded && !item.isBookLocked) {
                    binding.lockedImage.visibility = View.GONE
                    binding.lockedOverlay.visibility = View.VISIBLE
                    binding.offlineImage.visibility = View.VISIBLE
                }

                binding.lockedOverlay.setBackgroundColor(Color.BLACK)

                binding.glideLoader = GlideImageLoader(binding.imageView, binding.imageProgress)
                binding.glideLoader?.load(item.thumbnailUrl)

                binding.imageView.background.alpha = 0
            }
        }
    }

    class BookDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            // Identity is the bookId, so a book whose other fields change keeps its row and is
            // rebound in place rather than removed and inserted.
            return oldItem.bookId == newItem.bookId
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            // Contents count as unchanged only when Book.compareTo returns 0; any other result
            // makes the row rebind.
            return oldItem.compareTo(newItem) == 0
        }
    }
}
