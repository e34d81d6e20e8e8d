/*
 * Shows the favourite books from FavouritesViewModel as a two-column grid and opens a book's
 * details screen on tap. onCreateView inflates the layout, sets up and titles the shared nav bars,
 * attaches a GridBookListAdapter, observes the view model's list and then asks it to load. Taps
 * come back through onBookClicked.
 */
package com.solvatro.bookbreaksmobile.ui.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.FragmentFavouritesBinding
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import java.lang.ref.WeakReference

class FavouritesFragment : BaseFragment(), GridBookListAdapter.GridBookClickListener {

    lateinit var gridAdapter: GridBookListAdapter

    private val viewModel: FavouritesViewModel by viewModels {
        FavouritesViewModelFactory((requireActivity().application as CustomApplication).component)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentFavouritesBinding.inflate(inflater, container, false)

        setupNavBars(
            binding.navBar,
            appBarVisible = true,
            botBarVisible = true,
            rootId = R.id.favourites_fragment
        )
        val title = binding.navBar.findViewById<AppCompatTextView>(R.id.navTitle)
        title.text = "Favorites"
        title.textSize = 22f


        val favouritesList = binding.favoritesList

        val gridManager = GridLayoutManager(requireContext(), 2)
        gridManager.spanCount = 2
        gridManager.orientation = RecyclerView.VERTICAL
        favouritesList.layoutManager = gridManager

        // The adapter holds this fragment only through a weak reference, so it does not keep the
        // fragment alive; once the fragment is collected, taps are ignored.
        gridAdapter = GridBookListAdapter(WeakReference(this))
        favouritesList.adapter = gridAdapter

        viewModel.favouriteBooks.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Clearing the recycled pool and calling notifyDataSetChanged makes every cell be
            // rebuilt and rebound, not only the rows the diff callback marks as changed.
            binding.favoritesList.recycledViewPool.clear()
            gridAdapter.submitList(it)
            gridAdapter.notifyDataSetChanged()
        }
        viewModel.getFavouriteBooks()

        return binding.root
    }

    override fun onBookClicked(book: Book) {

        // Once buttonClicked is set, further taps return here, so a quick double tap cannot
        // navigate twice.
        if (buttonClicked) {
            return
        }
        buttonClicked = true

        val args = Bundle()
        args.putInt("IOADUHFVOIUAWHF90H23", book.bookId)
        findNavController().navigate(R.id.action_fav_to_book_details, args)
    }
}
