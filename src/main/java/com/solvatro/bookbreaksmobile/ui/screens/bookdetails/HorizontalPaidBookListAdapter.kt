/*
 * Shows paid books in a RecyclerView as data-bound cells. As a ListAdapter, it diffs each
 * submitted list through PaidBookDiffCallback. Each cell gets a click listener and a Glide image
 * load when it is bound. Clicks reach the listener through a WeakReference, so the adapter does
 * not keep it alive. Once the listener is cleared, clicks do nothing.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvatro.bookbreaksmobile.databinding.CellHorizontalPaidBookListItemBinding
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.PaidBook

import java.lang.ref.WeakReference

class HorizontalPaidBookListAdapter(private val bookListener: WeakReference<PaidBookClickListener>)
    : ListAdapter<PaidBook, HorizontalPaidBookListAdapter.PaidBookViewHolder>(PaidBookDiffCallback()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidBookViewHolder {
        val binding: CellHorizontalPaidBookListItemBinding = CellHorizontalPaidBookListItemBinding
            .inflate(
                LayoutInflater.from(parent.context), parent, false)
        return PaidBookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaidBookViewHolder, position: Int) {
        // The item is captured when bound, so a click reports the book that was shown at bind
        // time.
        val curBook = getItem(position)
        holder.bind(View.OnClickListener {
            val listener = bookListener.get() ?: return@OnClickListener
            listener.onPaidBookClicked(curBook)
        }, curBook)
    }

    class PaidBookViewHolder(private val binding: CellHorizontalPaidBookListItemBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind(listener: View.OnClickListener, item: PaidBook){

            binding.clickListener = listener
            binding.paidBook = item
            // Each bind creates a new loader tied to this cell's image and progress views.
            binding.glideLoader = GlideImageLoader(binding.imageView, binding.imageProgress)
            binding.glideLoader?.load(item.image)
            // Makes the image view's background drawable fully transparent, where alpha runs from
            // 0 to 255.
            binding.imageView.background.alpha = 0
        }
    }

    class PaidBookDiffCallback: DiffUtil.ItemCallback<PaidBook>(){
        override fun areItemsTheSame(oldItem: PaidBook, newItem: PaidBook): Boolean {
            // Items are matched by ISBN, so two books that both have a null ISBN count as the same
            // item.
            return oldItem.isbn == newItem.isbn
        }

        override fun areContentsTheSame(oldItem: PaidBook, newItem: PaidBook): Boolean {
            // Only the title is compared, so a change to any other field does not rebind the cell.
            return oldItem.title == newItem.title
        }

    }

    interface PaidBookClickListener {

        fun onPaidBookClicked(book: PaidBook)
    }
}
