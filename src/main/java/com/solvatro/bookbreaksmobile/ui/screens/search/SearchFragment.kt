/*
 * Runs a book search screen that switches between a filter menu and a paged list of results, both
 * backed by SearchViewModel. The filter menu holds a two-column grid of categories and four time
 * buttons. Picking a category or a time, or submitting a query, stores the filter through
 * setSearchArguments, shows it as one removable chip, and calls searchBooks, which restarts the
 * results at offset 0. Results and their total arrive as LiveData on the view model's appData and
 * go into VerticalBookListAdapter. An EndlessRecyclerViewScrollListener fetches further pages from
 * the current item count, and it is detached while a fresh search is loading. Network callbacks
 * show or hide an offline banner and set the adapter's offline flag.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TableRow
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.CellGridThemeBinding
import com.solvatro.bookbreaksmobile.databinding.ChipSearchCategoryBinding
import com.solvatro.bookbreaksmobile.databinding.FragmentSearchBinding
import com.solvatro.bookbreaksmobile.extensions.fromHtml
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Category
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.OfflineDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import java.lang.ref.WeakReference

/**
 * Implements both listener roles itself: the adapter reports book taps here, and UnlockDialog
 * reports an unlock through onUnlocked.
 */
class SearchFragment : BaseFragment(), VerticalBookListAdapter.BookClickListener, UnlockDialog.EmailSubmitListener {

    /**
     * Created lazily through a factory that takes the application's component. The first access
     * needs an attached activity whose application is a CustomApplication.
     */
    private val viewModel by viewModels<SearchViewModel> {
        SearchViewModelFactory((requireActivity().application as CustomApplication).component)
    }

    /**
     * Set to null in onDestroyView, and every use goes through ?., so a callback that runs after
     * the view is gone does nothing.
     */
    private var binding: FragmentSearchBinding? = null

    private var bookSearchAdapter: VerticalBookListAdapter? = null

    /**
     * Loaded once per view in onCreateView, then chosen by category id in buildCategoryList.
     */
    private var inspiredDrawable: Drawable? = null
    private var seducedDrawable: Drawable? = null
    private var edgeOfSeatDrawable: Drawable? = null
    private var fallInLoveDrawable: Drawable? = null
    private var walkDrawable: Drawable? = null
    private var tripDrawable: Drawable? = null
    private var rideOffDrawable: Drawable? = null

    /**
     * Shared by onCreateView, which first attaches it, and searchBooks, which detaches it and
     * attaches it again around each fresh search.
     */
    private var endlessListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument keys are used exactly as written. Missing arguments, or a missing key, give
        // 0.
        val curSearchCategory = arguments?.getInt("ADIOSFJAW90FJ320-UFG0-AW") ?: 0
        val curSearchTime = arguments?.getInt("ADJKSHFH1230H0AHD90GHJA") ?: 0

        // Set before the observers and the prefilled-filter check, so that check sees these
        // values. Only a new view model takes them: a view re-created from the back stack keeps
        // the filter the user picked.
        if (viewModel.curSearchTime.value == null) viewModel.setSearchArguments(curSearchCategory, curSearchTime)

        // Inflated with attachToParent false, because the fragment returns the root itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        setupNavBars(null, false, true)

        // setup top search bar
        val editText = binding?.searchView?.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        // Reaches the text field inside the appcompat SearchView through its internal id, to set
        // the font and size. The plate behind it is then made transparent.
        editText?.typeface = ResourcesCompat.getFont(requireContext(), R.font.mreaves_xl_mod_ot_book)
        editText?.textSize = 17f
        binding?.searchView?.findViewById<View>(R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)

        // setup category grid
        viewModel.appData.categories.observe(viewLifecycleOwner, Observer<List<Category>> { categoryList ->
            if (categoryList == null) {
                return@Observer
            }

            // The grid is rebuilt on every emission, because buildCategoryList clears the table
            // first. This observer is registered before the drawables below are loaded. LiveData
            // only delivers once the view lifecycle is started, which is after onCreateView
            // returns, so the icons are ready by then.
            buildCategoryList(binding, categoryList)
        })

        // setup grid icons
        inspiredDrawable = ResourcesCompat.getDrawable(resources, R.drawable.be_inspired, null)
        seducedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.be_seduced, null)
        edgeOfSeatDrawable = ResourcesCompat.getDrawable(resources, R.drawable.sit_on_the_edge_of_my_seat, null)
        fallInLoveDrawable = ResourcesCompat.getDrawable(resources, R.drawable.fall_in_love, null)
        rideOffDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ride_off_into_the_sunet, null)
        tripDrawable = ResourcesCompat.getDrawable(resources, R.drawable.take_a_trip_down_the_aisle, null)
        walkDrawable = ResourcesCompat.getDrawable(resources, R.drawable.walk_on_the_dark_side, null)

        // setup time sections
        binding?.thirtyMin?.timeText?.text = "30 minutes"
        // The labels match the chip text that buildTimeChip produces for each value, except that
        // the infinite label here does not come from a number.
        binding?.fortyFiveMin?.timeText?.text = "45 minutes"
        binding?.sixtyMin?.timeText?.text = "60 minutes"
        binding?.infiniteMin?.timeText?.text = "Infinite"

        binding?.thirtyMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.thirty_min))
        binding?.fortyFiveMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.forty_five_min))
        binding?.sixtyMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.sixty_min))
        binding?.infiniteMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.infinite_min))

        // The values are minutes. -1 marks the infinite option, and buildTimeChip shows it as
        // "Infinite".
        binding?.thirtyMin?.clickView?.setOnClickListener { onTimeClicked(30) }
        binding?.fortyFiveMin?.clickView?.setOnClickListener { onTimeClicked(45) }
        binding?.sixtyMin?.clickView?.setOnClickListener { onTimeClicked(60) }
        binding?.infiniteMin?.clickView?.setOnClickListener { onTimeClicked(-1) }

        // toggle between search options and results
        viewModel.showSearchOptions.observe(viewLifecycleOwner, Observer { show ->
            showSearchOptions(show)
        })

        // setup search
        binding?.searchView?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting stores the term and starts a fresh search from offset 0. A null query
                // is stored as an empty string.
                viewModel.curSearchTerm.value = query ?: ""
                searchBooks()
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each edit only stores the term and calls updateShowListState, which is the only
                // code here that feeds showSearchOptions. No search runs until submit.
                viewModel.curSearchTerm.value = newText ?: ""
                viewModel.updateShowListState()
                return true
            }
        })

        // setup endless scrolling
        val scrollLayoutManager = binding?.searchResultsList?.layoutManager as LinearLayoutManager
        endlessListener = object: EndlessRecyclerViewScrollListener(scrollLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // The loaded item count becomes the next offset. For example, with 20 rows loaded
                // the next request starts at 20. Both callbacks are left empty.
                viewModel.searchForBooks(totalItemsCount, {
                    // ignore, handle with loading animation instead
                }) {
                    // ignore, handle with loading animation instead
                }
            }
        }
        // Attached here once. searchBooks removes it while a fresh search loads and adds it back
        // from either callback.
        binding?.searchResultsList?.addOnScrollListener(endlessListener!!)

        // setup search results recycler view
        bookSearchAdapter = VerticalBookListAdapter(WeakReference(this))
        binding?.searchResultsList?.adapter = bookSearchAdapter

        // setup search observer
        viewModel.appData.searchedBooks.observe(viewLifecycleOwner, Observer<List<Book>> { bookList ->
            if (bookList == null) {
                return@Observer
            }

            // Clears the recycled view pool, so old holders are not reused for the new list. The
            // list is then submitted, and a full redraw follows because showLoading changed.
            binding?.searchResultsList?.recycledViewPool?.clear()
            binding?.searchResultsText?.text = "SEARCH RESULTS (${bookList.size})"
            bookSearchAdapter?.submitList(bookList)
            bookSearchAdapter?.showLoading = false
            bookSearchAdapter?.notifyDataSetChanged()
        })

        // Writes to the same heading as the list observer. Whichever observer fires last sets it.
        // For example, with 20 rows loaded and a total of 57, the heading reads 57 if the total
        // arrives after the list.
        viewModel.appData.searchedBooksTotal.observe(viewLifecycleOwner, Observer<Int> { total ->
            if (total == null) {
                return@Observer
            }
            binding?.searchResultsText?.text = "SEARCH RESULTS ($total)"
        })

        // check for prefilled search options
        viewModel.curSearchCategory.value?.let {
            buildFilterChip(binding?.chipGroup, it)
            searchBooks()
        } ?: run {
            if (viewModel.curSearchTime.value != 0) {
                buildTimeChip(binding?.chipGroup, viewModel.curSearchTime.value!!)
                searchBooks()
            }
        }

        // offline banner
        binding?.offlineBanner?.noWifiText?.text = getString(R.string.not_connected_msg).fromHtml()
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.GONE
        binding?.offlineBanner?.learnMoreButton?.setOnClickListener {
            OfflineDialog.show(parentFragmentManager)
        }
        binding?.offlineBanner?.reconnectButton?.setOnClickListener {
            // Opens the system Wi-Fi settings screen.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        return binding?.root
    }

    /**
     * Redraws every row so the adapter can reflect the unlock, then shows the thanks dialog.
     */
    override fun onUnlocked() {
        bookSearchAdapter?.notifyDataSetChanged()
        ThanksDialog.show(parentFragmentManager)
    }

    override fun onBookClicked(book: Book) {
        val bundle = Bundle()
        // The book id goes into the bundle under the key exactly as written, for the book details
        // destination.
        bundle.putSerializable("IOADUHFVOIUAWHF90H23", book.bookId)
        findNavController().navigate(R.id.action_search_to_book_details, bundle)
    }

    /**
     * Calls super first, then hides the banner and redraws all rows with the offline flag cleared.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.GONE
        bookSearchAdapter?.isOffline = false
        bookSearchAdapter?.notifyDataSetChanged()
    }

    /**
     * Mirrors onNetworkConnected: shows the banner and redraws the rows as offline.
     */
    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.VISIBLE
        bookSearchAdapter?.isOffline = true
        bookSearchAdapter?.notifyDataSetChanged()
    }

    /**
     * Lays categories out two per TableRow, starting a new row when there is none yet or the
     * current one holds two cells. For example, 5 categories give the rows [1,2], [3,4] and [5,
     * placeholder]. The table is emptied first, so calling this again replaces the grid.
     */
    private fun buildCategoryList(binding: FragmentSearchBinding?, categoryList: List<Category>) {
        var row: TableRow? = null
        binding?.tableLayout?.removeAllViews()

        for(cat in categoryList) {
            if (row == null || row.childCount == 2) {
                row = TableRow(binding?.tableLayout?.context)
                binding?.tableLayout?.addView(row)
            }

            // Inside the loop, binding is the cell's binding and hides the parameter of the same
            // name. Uses of the table must happen outside this scope.
            val binding = CellGridThemeBinding.inflate(LayoutInflater.from(row.context), row, false)
            binding.category = cat
            binding.clickListener = View.OnClickListener { onCategoryClicked(cat) }

            // Ids 1 to 6 each get their own icon. Any other id, including unknown ones, gets the
            // inspired icon.
            when(cat.categoryId) {
                1 -> binding.themeImage.setImageDrawable(seducedDrawable)
                2 -> binding.themeImage.setImageDrawable(edgeOfSeatDrawable)
                3 -> binding.themeImage.setImageDrawable(fallInLoveDrawable)
                4 -> binding.themeImage.setImageDrawable(walkDrawable)
                5 -> binding.themeImage.setImageDrawable(rideOffDrawable)
                6 -> binding.themeImage.setImageDrawable(tripDrawable)
                else -> binding.themeImage.setImageDrawable(inspiredDrawable)
            }

            // A width of 0 with a weight of 0.5 gives each cell half the row, whatever its
            // content.
            binding.root.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.5F)
            row.addView(binding.root)
        }

        // An odd count leaves one cell in the last row. An INVISIBLE cell still takes its half of
        // the row, so the last real cell stays at half width instead of stretching.
        if(row != null && row.childCount == 1) {
            // add a final dummy item to fill the grid
            val view = LayoutInflater.from(binding?.tableLayout?.context)
                .inflate(R.layout.cell_grid_theme, row, false)
            view.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.5F)
            view.visibility = View.INVISIBLE
            row.addView(view)
        }
    }

    /**
     * Sets the category with a time of 0, so only one filter is active at a time. The chip group
     * is also reduced to this one chip.
     */
    private fun onCategoryClicked(category: Category) {
        Log.d("SEARCH", "Category clicked: ${category.name}")
        buildFilterChip(requireView().findViewById<ChipGroup>(R.id.chipGroup), category)
        viewModel.setSearchArguments(category.categoryId, 0)
        searchBooks()
    }

    /**
     * Sets the time with a category of 0, which clears any category filter.
     */
    private fun onTimeClicked(time: Int) {
        Log.d("SEARCH", "Time clicked: $time")
        buildTimeChip(requireView().findViewById<ChipGroup>(R.id.chipGroup), time)
        viewModel.setSearchArguments(0, time)
        searchBooks()
    }

    /**
     * The two containers are always shown one at a time: options or results.
     */
    private fun showSearchOptions(show: Boolean) {
        val filterLayout = requireView().findViewById<ScrollView>(R.id.searchMenuContainer)
        filterLayout.visibility = if(show) View.VISIBLE else View.GONE
        val bookLayout = requireView().findViewById<ConstraintLayout>(R.id.searchResultsContainer)
        bookLayout.visibility = if(show) View.GONE else View.VISIBLE
    }

    /**
     * Keeps at most one chip, because the group is cleared first. Ids 2 and 4 get white text and a
     * white close icon. The other known ids get black. Any other id uses the inspired colors.
     */
    private fun buildFilterChip(chipGroup: ChipGroup?, category: Category) {
        if(chipGroup == null) {
            return
        }

        chipGroup.removeAllViews()

        val binding = ChipSearchCategoryBinding.inflate(LayoutInflater.from(chipGroup.context), chipGroup, false)
        binding.chip.text = category.name

        val bgColor: ColorStateList
        val containerColor: ColorStateList
        val textColor: Int
        when (category.categoryId) {
            1 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.seduced))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
                textColor = ResourcesCompat.getColor(resources, R.color.black, null)
            }
            2 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.edge_of_seat))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                textColor = ResourcesCompat.getColor(resources, R.color.white, null)
            }
            3 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.in_love))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
                textColor = ResourcesCompat.getColor(resources, R.color.black, null)
            }
            4 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_side))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                textColor = ResourcesCompat.getColor(resources, R.color.white, null)
            }
            5 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.sunset))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
                textColor = ResourcesCompat.getColor(resources, R.color.black, null)
            }
            6 -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.take_a_trip))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
                textColor = ResourcesCompat.getColor(resources, R.color.black, null)
            }
            else -> {
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.inspired))
                containerColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
                textColor = ResourcesCompat.getColor(resources, R.color.black, null)
            }
        }

        binding.chip.chipBackgroundColor = bgColor
        binding.chip.closeIconTint = containerColor
        binding.chip.setTextColor(textColor)

        // Tapping either the chip body or its close icon clears both filters. A search runs again
        // only when a term is present. Otherwise the current results stay as they are, and only
        // the chip is removed.
        val listener = { _: View? ->
            viewModel.setSearchArguments(0, 0)

            // re-search if there is a query
            if (!viewModel.curSearchTerm.value.isNullOrEmpty()) {
                searchBooks()
            }

            chipGroup.removeAllViews()
        }

        binding.chip.setOnCloseIconClickListener(listener)
        binding.chip.setOnClickListener(listener)

        chipGroup.addView(binding.root)
    }

    /**
     * Works like buildFilterChip for a time value, using one neutral chip layout instead of colors
     * per category.
     */
    private fun buildTimeChip(chipGroup: ChipGroup?, time: Int) {
        if(chipGroup == null) {
            return
        }

        chipGroup.removeAllViews()

        val view = LayoutInflater.from(chipGroup.context).inflate(R.layout.chip_search_time, chipGroup, false)
        // For example, 45 becomes "45 minutes" and -1 becomes "Infinite".
        view.findViewById<Chip>(R.id.chip).text = if(time == -1) "Infinite" else "$time minutes"

        // Same behavior as the category chip listener: both filters reset, and a new search runs
        // only when a term is set.
        val listener = { _: View? ->
            viewModel.setSearchArguments(0, 0)

            // re-search if there is a query
            if (!viewModel.curSearchTerm.value.isNullOrEmpty()) {
                searchBooks()
            }

            chipGroup.removeAllViews()
        }

        view.findViewById<Chip>(R.id.chip).setOnCloseIconClickListener(listener)
        view.findViewById<Chip>(R.id.chip).setOnClickListener(listener)

        chipGroup.addView(view)
    }

    /**
     * Removes the scroll listener first, so scrolling during a fresh load cannot call onLoadMore
     * with a stale item count. The listener's state is then reset, and the adapter shows its
     * loading row until a callback arrives.
     */
    private fun searchBooks() {
        // wait until loading finishes to resume endless scroll
        if(endlessListener != null && binding?.searchResultsList != null) {
            binding?.searchResultsList?.removeOnScrollListener(endlessListener!!)
        }
        endlessListener?.resetState()

        bookSearchAdapter?.showLoading = true
        bookSearchAdapter?.notifyDataSetChanged()

        // Offset 0 restarts the result set. Either callback clears the loading row.
        viewModel.searchForBooks(0, {
            bookSearchAdapter?.showLoading = false
            bookSearchAdapter?.notifyDataSetChanged()
            if(endlessListener != null && binding?.searchResultsList != null) {
                binding?.searchResultsList?.addOnScrollListener(endlessListener!!)
            }
        }) {
            bookSearchAdapter?.showLoading = false
            bookSearchAdapter?.notifyDataSetChanged()
            if(endlessListener != null && binding?.searchResultsList != null) {
                binding?.searchResultsList?.addOnScrollListener(endlessListener!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets later async callbacks see null and skip their view
        // updates.
        binding = null
    }
}
