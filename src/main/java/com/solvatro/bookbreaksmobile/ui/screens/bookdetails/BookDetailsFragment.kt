/*
 * Shows the detail screen for one book. onCreateView reads a book id from the arguments and asks
 * BookDetailsViewModel to load it. On success, setupUI fills in the text, cover and excerpt, wires
 * the favourite, read and share buttons, and observes the view model's release date, similar
 * reads, ebooks and chapters. updateLockedUI and disableRead restyle the read button and overlay
 * from the selected book's lock state and connectivity, and run again after unlocking, load
 * failures and network changes. Similar-book, paid-book and chapter taps share the buttonClicked
 * flag, so only the first tap acts.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.User
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.databinding.FragmentBookDetailsBinding
import com.solvatro.bookbreaksmobile.databinding.ViewWhiteButtonBinding
import com.solvatro.bookbreaksmobile.extensions.loadWithCustomFontForWebView
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Chapter
import com.solvatro.bookbreaksmobile.models.PaidBook
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import com.solvatro.bookbreaksmobile.ui.screens.home.HorizontalBookListAdapter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date

class BookDetailsFragment : BaseFragment(), HorizontalBookListAdapter.BookClickListener,
    HorizontalPaidBookListAdapter.PaidBookClickListener, UnlockDialog.EmailSubmitListener {

    /**
     * The factory lambda runs only on first access, and it casts the activity's application to
     * CustomApplication to reach the component the factory needs.
     */
    private val viewModel: BookDetailsViewModel by viewModels {
        val component = (requireActivity().application as CustomApplication).component
        BookDetailsViewModelFactory(component)
    }

    /**
     * Nullable, so every use goes through safe calls; setupUI receives it as a parameter and
     * returns at once when it is null.
     */
    private var binding: FragmentBookDetailsBinding? = null
    private var glideImageLoader: GlideImageLoader? = null
    /**
     * Assigned only inside setupUI, so onUnlocked, which calls notifyDataSetChanged on both
     * adapters, needs setupUI to have run first.
     */
    private lateinit var similarBooksAdapter: HorizontalBookListAdapter
    private lateinit var eBooksAdapter: HorizontalPaidBookListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookDetailsBinding.inflate(inflater, container, false)
        // Bound to the cover image and its progress view; setupUI later calls load with the book's
        // thumbnail URL.
        glideImageLoader = GlideImageLoader(binding?.imageView, binding?.imageProgress)
        setupNavBars(
            binding?.navBar,
            logoVisible = true,
            shareButtonVisible = true,
            appBarVisible = true,
            botBarVisible = true,
            background = R.drawable.book_details_gradient1
        )
        // Without arguments no book is loaded and the inflated view is returned as it is.
        val args = arguments ?: return binding?.root
        val bookId = args.getInt("IOADUHFVOIUAWHF90H23")
        // The callbacks can arrive after the view is gone, when viewLifecycleOwner or
        // requireContext inside setupUI throws IllegalStateException; that case is only logged. On
        // failure, updateLockedUI returns early if no book was selected.
        viewModel.loadBook(bookId,
            success = {
                try {
                    setupUI(binding)
                } catch (ex: IllegalStateException) {
                    Log.e("Details", "Update ignored because we have navigated away.")
                }
            },
            failure = {
                updateLockedUI()
            })
        // Stays hidden until the ebookReads observer in setupUI sees a non-empty list.
        binding?.ebooksLabel?.visibility = GONE
        return binding?.root
    }

    /**
     * Called from UnlockDialog once an email is submitted. It redraws both lists, shows the thanks
     * dialog and reapplies the lock styling.
     */
    override fun onUnlocked() {
        eBooksAdapter.notifyDataSetChanged()
        similarBooksAdapter.notifyDataSetChanged()
        ThanksDialog.show(parentFragmentManager)
        updateLockedUI()
    }

    /***********************************/
    /** Similar Reads Event Listeners */
    /***********************************/

    override fun onBookClicked(book: Book) {
        // The first tap sets the flag; later taps return here, so one tap triggers one navigation.
        if (buttonClicked) return
        buttonClicked = true
        val bundle = Bundle()
        // Uses the same key that onCreateView reads the book id from.
        bundle.putInt("IOADUHFVOIUAWHF90H23", book.bookId)
        findNavController().navigate(R.id.action_similar_reads, bundle)
    }

    /********************************/
    /** Book List Event Listeners */
    /********************************/

    override fun onPaidBookClicked(book: PaidBook) {
        if (buttonClicked) return
        buttonClicked = true
        viewModel.onPaidBookClicked(book, requireActivity())
    }

    /************************/
    /** Network Connection **/
    /************************/

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        val book = viewModel.selectedBook
        // Reloads the current book by id; selectedBook may be null, so a null id can be passed.
        // Failure is ignored because onNetworkDisconnected already applied the offline state.
        viewModel.loadBook(book?.bookId,
            success = {
                try {
                    setupUI(binding)
                } catch (ex: IllegalStateException) {
                    Log.e("Details", "Update ignored because we have navigated away.")
                }
            },
            failure = { })
        binding?.similarReadsLabel?.visibility = VISIBLE
        binding?.similarReadsList?.visibility = VISIBLE
        // As in the ebookReads observer, the label shows only over a non-empty list.
        binding?.ebooksLabel?.visibility = if (viewModel.appData.ebookReads.value.isNullOrEmpty()) GONE else VISIBLE
        binding?.ebooksList?.visibility = VISIBLE
    }

    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        // updateLockedUI shows the offline image when isConnected is false and the book has no
        // chapters, but only if the book is unlocked.
        updateLockedUI()
        binding?.similarReadsLabel?.visibility = GONE
        binding?.similarReadsList?.visibility = GONE
        binding?.ebooksLabel?.visibility = GONE
        binding?.ebooksList?.visibility = GONE
    }

    /****************/
    /** UI SETUP   **/
    /****************/

    private fun setupUI(binding: FragmentBookDetailsBinding?) {
        if (binding == null) return
        // Every later `!!` on selectedBook relies on this check and on nothing clearing it while
        // the screen is shown.
        if (viewModel.selectedBook == null) return
        binding.lockedOverlay.setBackgroundColor(Color.BLACK)
        glideImageLoader?.load(viewModel.selectedBook!!.thumbnailUrl)
        val background: Drawable = binding.imageView.background
        background.alpha = 0

        binding.titleText.text = viewModel.selectedBook!!.title
        binding.authorText.text = viewModel.selectedBook!!.authorName
        // The label is hidden on each emission so that a stale date never stays visible. It shows
        // only for a future date: a date one day ahead makes Date().before true. The text comes
        // from the book's nextChapterDateString, not from the observed date.
        viewModel.nextReleaseDate.observe(viewLifecycleOwner) { date ->
            binding.nextChapterDateLabel.visibility = GONE
            if (date == null) return@observe
            if (Date().before(date)) {
                binding.nextChapterDateLabel.visibility = VISIBLE
                binding.nextChapterDateLabel.text = "Next chapter will be released on %s".format(
                    viewModel.selectedBook!!.nextChapterDateString
                )
            }
        }
        val excerpts = viewModel.selectedBook!!.excerpts
        if (excerpts.isNotEmpty()) {
            binding.summaryLabel.visibility = VISIBLE
            binding.webView.visibility = VISIBLE
            // Renders the excerpt text in a WebView using the named font asset at size 16.
            binding.webView.loadWithCustomFontForWebView("mreaves_xl_mod_ot_reg.otf", 16, excerpts)
        } else {
            binding.summaryLabel.visibility = GONE
            binding.webView.visibility = GONE
        }
        binding.readButton.buttonText.text = "Read"
        updateFavoriteButton(binding.favouriteButton)
        // Favouriting needs a stored User whose email is non-empty; only the first record is
        // checked. Otherwise the unlock dialog asks for an email, with this fragment as its
        // listener.
        binding.favouriteButton.buttonClick.setOnClickListener {
            if (viewModel.selectedBook == null) return@setOnClickListener
            val users = User.listAll(User::class.java)
            if (users.size == 0 || users[0].email == null || users[0].email.isEmpty()) {
                UnlockDialog.show(parentFragmentManager, this)
            } else {
                viewModel.onFavouriteClicked()
                // onFavouriteClicked toggles onMyList, so the confirmation shows only when the
                // book was added.
                if (viewModel.selectedBook!!.onMyList) {
                    showFavouriteAdded()
                }
                updateFavoriteButton(binding.favouriteButton)
            }
        }

        // set up similar reads
        similarBooksAdapter = HorizontalBookListAdapter(false, WeakReference(this))
        eBooksAdapter = HorizontalPaidBookListAdapter(WeakReference(this))

        binding.similarReadsList.adapter = similarBooksAdapter
        binding.ebooksList.adapter = eBooksAdapter

        val adapter =
            ArrayAdapter<String>(
                requireContext(),
                R.layout.my_spinner_style,
                ArrayList()
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        viewModel.appData.similarReads.observe(viewLifecycleOwner) { similarReads ->
            if (similarReads == null) return@observe
            // Drops cached row views and forces every row to rebind to the new list.
            binding.similarReadsList.recycledViewPool.clear()
            similarBooksAdapter.submitList(similarReads)
            similarBooksAdapter.notifyDataSetChanged()
        }
        viewModel.appData.ebookReads.observe(viewLifecycleOwner) { ebooks ->
            if (ebooks == null) return@observe
            binding.ebooksLabel.visibility = if (ebooks.isNotEmpty()) VISIBLE else GONE
            binding.ebooksList.recycledViewPool.clear()
            eBooksAdapter.submitList(ebooks)
            eBooksAdapter.notifyDataSetChanged()
        }
        updateLockedUI()
        // Gray with a spinner until selectedChapters holds chapters: the observer below then calls
        // updateLockedUI again, at once when they are already loaded.
        disableRead()
        // The click listener is cleared on every emission and restored only for a non-empty list,
        // so Read does nothing while chapters are missing.
        viewModel.appData.selectedChapters.observe(viewLifecycleOwner) { chapters ->
            binding.readButton.clickView.setOnClickListener(null)
            if (chapters == null || chapters.isEmpty()) return@observe
            viewModel.queueBookIfNeeded()
            updateLockedUI()
            binding.readButton.clickView.setOnClickListener {
                onRead()
            }
        }
        // Starts at offset 0; results arrive through the similarReads observer, so the callback is
        // empty.
        viewModel.getSimilarReads(viewModel.selectedBook!!, 0, { })

        // The share button belongs to the nav bar layout, so it is looked up by id rather than
        // through the binding.
        binding.navBar.findViewById<ImageView>(R.id.shareButton).setOnClickListener {
            viewModel.onBookShare(requireActivity())
        }
    }

    /**
     * A locked book opens the unlock dialog instead. Example: with chapters 1 to 3 released and
     * currentChapter 2, chapter 2 opens. If currentChapter is 4 and chapter 4 is unreleased,
     * chapter 1 opens. If chapter 1 is unreleased too, nothing happens.
     */
    fun onRead() {
        val book = viewModel.selectedBook!!
        if (book.isBookLocked) {
            UnlockDialog.show(parentFragmentManager, this)
            return
        }
        val selectedChapters = viewModel.appData.selectedChapters.value ?: return
        val releasedChapters = selectedChapters.filter { it.isReleased() }
        // resume the current chapter, otherwise start from the first one
        val chapter = releasedChapters.firstOrNull { it.book.currentChapter == it.chapterNumber }
            ?: releasedChapters.firstOrNull { it.chapterNumber == 1 }
            ?: return
        onChapterSelected(chapter)
    }

    private fun onChapterSelected(chapter: Chapter) {
        if (buttonClicked) return
        buttonClicked = true
        // The view model is told separately when a reader starts from chapter 1.
        if (chapter.chapterNumber == 1) viewModel.onFirstChapterSelected()
        // requireContext throws IllegalStateException when the fragment is detached; only the
        // preference write is skipped, and navigation continues.
        try {
            Utilities.markReadPref(requireContext())
        } catch (ex: IllegalStateException) {
        }
        viewModel.queueBookIfNeeded()
        val bundle = Bundle()
        // The reader receives the whole book as a Serializable plus the chapter number, each under
        // its own key.
        bundle.putSerializable(
            "DFG23ADSFASDF2T34QGADFG",
            viewModel.selectedBook!!
        )
        bundle.putInt("ADIOFH0AWHF9032R29", chapter.chapterNumber)
        findNavController().navigate(R.id.action_read_chapter, bundle)
    }

    /**
     * The label and icon follow onMyList, so this runs again after each toggle.
     */
    private fun updateFavoriteButton(favouriteButton: ViewWhiteButtonBinding) {
        if (viewModel.selectedBook!!.onMyList) {
            favouriteButton.buttonText.text = "Remove from Favorites"
            favouriteButton.buttonIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.favorites_redmdpi,
                    null
                )
            )
        } else {
            favouriteButton.buttonText.text = "Add to Favorites"
            favouriteButton.buttonIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.favorites_stroke_blackmdpi,
                    null
                )
            )
        }
    }

    /**
     * Locked books get a visible overlay and lock image, a grey card, black text and the regular
     * font. Unlocked books get a red card, white text and the ultra font.
     */
    fun updateLockedUI() {
        val book = viewModel.selectedBook ?: return
        binding?.lockedOverlay?.visibility =
            if (book.isBookLocked) VISIBLE else GONE
        binding?.lockedImage?.visibility =
            if (book.isBookLocked) VISIBLE else GONE
        binding?.readButton?.lockIcon?.visibility =
            if (book.isBookLocked) VISIBLE else GONE
        binding?.readButton?.buttonText?.setTextColor(
            if (book.isBookLocked) Color.BLACK else Color.WHITE
        )
        binding?.readButton?.progressIcon?.visibility = GONE
        binding?.offlineImage?.visibility = GONE
        // The resource and asset lookups throw when the fragment is detached or an asset is
        // missing; such failures leave the previous colours and font in place.
        try {
            binding?.readButton?.cardView?.setCardBackgroundColor(
                if (book.isBookLocked) ResourcesCompat.getColor(
                    resources,
                    R.color.divider_gray, null
                ) else ResourcesCompat.getColor(
                    resources,
                    R.color.cardinal_red_color, null
                )
            )
            val custom_font = Typeface.createFromAsset(
                requireContext().assets,
                if (book.isBookLocked) "mreaves_xl_mod_ot_reg.otf" else "mreaves_xl_mod_ot_ultra.otf"
            )
            binding?.readButton?.buttonText?.typeface = custom_font
        } catch (ex: Exception) {
        }
        val chapters = book.chapters
        // Example: when offline and book.chapters is null or empty, an unlocked book shows the
        // overlay with the offline image instead of the lock. Read loses its listener and turns
        // grey without a spinner. A locked book keeps the lock visuals.
        if (isConnected || (chapters != null && !chapters.isEmpty())) return
        if (!book.isBookLocked) {
            binding?.lockedOverlay?.visibility = VISIBLE
            binding?.lockedImage?.visibility = GONE
            binding?.offlineImage?.visibility = VISIBLE
            binding?.readButton?.clickView?.setOnClickListener(null)
            disableRead(false)
        }
    }

    /**
     * Shows a grey card, no lock icon and black regular text, plus a spinner unless showLoading is
     * false. setupUI calls it with the spinner while chapters load, and the offline branch calls
     * it without.
     */
    private fun disableRead(showLoading: Boolean = true) {
        try {
            binding?.readButton?.cardView?.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.divider_gray,
                    null
                )
            )
            binding?.readButton?.lockIcon?.visibility =
                GONE
            binding?.readButton?.progressIcon?.visibility =
                if (showLoading) VISIBLE else GONE
            binding?.readButton?.buttonText?.setTextColor(Color.BLACK)
            val custom_font = Typeface.createFromAsset(
                requireContext().assets,
                "mreaves_xl_mod_ot_reg.otf"
            )
            binding?.readButton?.buttonText?.typeface = custom_font
        } catch (ex: Exception) {
        }
    }

}
