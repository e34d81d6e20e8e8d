/*
 * Shows categories in a horizontal RecyclerView list and gives each cell an image picked by its
 * categoryId. Seven drawables are loaded once when the adapter is built. Each view holder reaches
 * back to the adapter through a weak reference to read them. Clicks go to a weakly held listener
 * with the tapped Category, and DiffUtil matches rows by categoryId.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.CellHorizontalThemeBinding
import com.solvatro.bookbreaksmobile.models.Category
import java.lang.ref.WeakReference

class HorizontalCategoryListAdapter(context: Context, private val listener: WeakReference<CategoryClickListener>)
    : ListAdapter<Category, HorizontalCategoryListAdapter.CategoryViewHolder>(
    CategoryDiffCallback()) {

    /**
     * Loaded once here so every bind reuses the same Drawable objects. inspiredDrawable is the
     * fallback image for any categoryId outside 1 to 6.
     */
    var inspiredDrawable: Drawable? = context.resources.getDrawable(R.drawable.be_inspired)
    var seducedDrawable: Drawable? = context.resources.getDrawable(R.drawable.be_seduced)
    var edgeOfSeatDrawable: Drawable? = context.resources.getDrawable(R.drawable.sit_on_the_edge_of_my_seat)
    var fallInLoveDrawable: Drawable? = context.resources.getDrawable(R.drawable.fall_in_love)
    var rideOffDrawable: Drawable? = context.resources.getDrawable(R.drawable.ride_off_into_the_sunet)
    var tripDrawable: Drawable? = context.resources.getDrawable(R.drawable.take_a_trip_down_the_aisle)
    var walkDrawable: Drawable? = context.resources.getDrawable(R.drawable.walk_on_the_dark_side)


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val curCategory = getItem(position)

        // A new click listener is made on each bind and captures this row's Category. If the
        // weakly held listener has been collected, get() returns null and the tap does nothing.
        holder.bind(
            View.OnClickListener { listener.get()?.onCategoryClicked(curCategory) },
            curCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val cellThemeBinding = CellHorizontalThemeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // The holder keeps only a weak reference to this adapter. If the adapter is gone,
        // adapter.get() is null and setImageDrawable(null) leaves the image empty.
        return CategoryViewHolder(
            cellThemeBinding,
            WeakReference(this))
    }

    class CategoryViewHolder(private val binding: CellHorizontalThemeBinding,
                             private val adapter: WeakReference<HorizontalCategoryListAdapter>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, category: Category) {

            binding.clickListener = listener

            binding.category = category

            // Ids 1 to 6 each map to their own drawable. Any other id, for example 0 or 7, gets
            // inspiredDrawable.
            when(category.categoryId) {
                1 -> binding.themeImage.setImageDrawable(adapter.get()?.seducedDrawable)
                2 -> binding.themeImage.setImageDrawable(adapter.get()?.edgeOfSeatDrawable)
                3 -> binding.themeImage.setImageDrawable(adapter.get()?.fallInLoveDrawable)
                4 -> binding.themeImage.setImageDrawable(adapter.get()?.walkDrawable)
                5 -> binding.themeImage.setImageDrawable(adapter.get()?.rideOffDrawable)
                6 -> binding.themeImage.setImageDrawable(adapter.get()?.tripDrawable)
                else -> binding.themeImage.setImageDrawable(adapter.get()?.inspiredDrawable)
            }

        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {

        /**
         * Rows are matched by categoryId, so a category whose name changes keeps its row and is
         * only rebound.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.categoryId == newItem.categoryId

        /**
         * Only the name is compared, so a change in any other Category field does not rebind an
         * existing row.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.name == newItem.name
    }

    /**
     * Implemented by the owner of the list and passed in through the weak reference in the
     * constructor.
     */
    interface CategoryClickListener {
        fun onCategoryClicked(category: Category)
    }

}
