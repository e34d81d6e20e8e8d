/*
 * Shows one chapter of a book in a WebView and runs chapter navigation, ad offers and the
 * end-of-book flow. The book and starting chapter come from the arguments and go to the view
 * model. Its selectedChapter LiveData then drives updateToCurrentChapter, which reloads the text,
 * resets the scroll and swaps the bottom bar between next and finish. Reaching the end of the last
 * chapter, by scrolling or by text that fits the screen, reports completion through setFinished.
 * Button and menu actions go through the view model and may open AdDialog, NextChapterDialog or
 * FinishReadDialog, whose close callbacks navigate up.
 */
package com.solvatro.bookbreaksmobile.ui.screens.readchapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.FragmentReadChapterBinding
import com.solvatro.bookbreaksmobile.extensions.loadWithCustomFontForWebView
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Chapter
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.AdDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.FinishReadDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.NextChapterDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import java.lang.ref.WeakReference

class ReadChapterFragment: BaseFragment(), FinishReadDialog.Listener, NextChapterDialog.Listener {

    /**
     * Set once by setFinished so completion is reported a single time per fragment; the finish
     * paths also pass it to onFinishedReading to say whether the end was actually reached.
     */
    var hasFinished = false

    /**
     * The factory reads the application from requireActivity, so the first access must happen
     * while attached, as it does in onCreateView.
     */
    val viewModel: ReadChapterViewModel by viewModels {
        ReadChapterViewModelFactory((requireActivity().application as CustomApplication).component)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReadChapterBinding.inflate(inflater, container, false)

        viewModel.setCurrentBook(arguments?.getSerializable("DFG23ADSFASDF2T34QGADFG") as? Book)
        // With no arguments bundle at all the chapter falls back to 0, which
        // updateToCurrentChapter titles "Summary".
        viewModel.setCurrentChapter(arguments?.getInt("ADIOFH0AWHF9032R29") ?: 0)

        setupNavBars(binding.navBar, true, botBarVisible = false)

        // Dialogs re-created with the activity keep their arguments but not their listeners: the
        // re-created reader hands them on again.
        parentFragmentManager.fragments.forEach { dialog ->
            if (dialog is AdDialog) dialog.onAdClickedCallback = { dialog.adModel?.let { viewModel.onAdClicked(it) } }
            // Only a weak reference is handed to the dialog, so a shown dialog does not keep this
            // fragment alive.
            if (dialog is NextChapterDialog) dialog.listener = WeakReference(this)
            if (dialog is FinishReadDialog) dialog.listener = WeakReference(this)
        }

        binding.botBar.selectChapterButton.setOnClickListener {
            buildReadPopup(it)
        }

        viewModel.selectedChapter.observe(
            viewLifecycleOwner,
            Observer<Int> {
                it ?: return@Observer

                // Posting runs the reload on a later main-thread pass instead of inside the
                // observer callback.
                Handler(Looper.getMainLooper()).post {
                    updateToCurrentChapter(binding)
                }
            }
        )

        binding.botBar.nextChapterButton.setOnClickListener {

            // An unreleased next chapter shows the release-date modal instead of an ad. Otherwise
            // an ad is offered unless this is the last chapter.
            viewModel.goNextChapter { isLastChapter, isNextChapterUnreleased ->
                if (isNextChapterUnreleased) {
                    displayNextUnreleasedModal()
                } else if (!isLastChapter) {
                    displayAd()
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true keeps the WebView from loading mailto and tel links; every other
                // URL loads inside it.
                return url.startsWith("mailto") || url.startsWith("tel")
            }
        }

        binding.botBar.finishText.setOnClickListener {
            // On the finish button only the last-chapter case acts; offline or with no ebook reads
            // the reader reports and leaves directly, otherwise the finish dialog reports and
            // opens.
            viewModel.goNextChapter { isLastChapter, isNextChapterUnreleased ->
                val hasNoEbookReads = viewModel.appData.ebookReads.value.isNullOrEmpty()

                if (isLastChapter) {
                    if (!isConnected)
                    {
                        /*
                        if offline
                        - pop back stack without overlay
                         */
                        viewModel.onFinishedReading(hasFinished)
                        (requireActivity() as MainActivity).onSupportNavigateUp()
                        return@goNextChapter
                    } else if (hasNoEbookReads)
                    {
                        /*
                        - online without ebook reads
                        pop back stack without overlay
                         */
                        viewModel.onFinishedReading(hasFinished)
                        (requireActivity() as MainActivity).onSupportNavigateUp()
                        return@goNextChapter
                    }

                    /*
                    - online with ebook reads
                        show the finish dialog
                     */
                    displayFinishDialog()
                }
            }
        }

        binding.botBar.previousChapterButton.setOnClickListener {
            viewModel.goPreviousChapter()
            // The ad offer comes after the move back, so it is shown over the previous chapter.
            displayAd()
        }

        return binding.root
    }

    private fun buildReadPopup(view: View){

        // Only released chapters are listed, each labelled by getSpinnerValue; building the labels
        // needs a selected book.
        val chapters = viewModel.appData.selectedChapters.value?.filter { it.isReleased() } ?.map { it.getSpinnerValue(viewModel.selectedBook!!) } ?: listOf()

        val popupMenu = PopupMenu(requireContext(), view)

        chapters.forEach {
            popupMenu.menu.add(it)
        }

        popupMenu.setOnMenuItemClickListener { item ->

            viewModel.appData.selectedChapters.value!!.forEach { possibleChapter ->
                if (item.title == possibleChapter.getSpinnerValue(viewModel.selectedBook!!)) {
                    this.onChapterSelected(possibleChapter)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }

        popupMenu.show()
    }

    private fun onChapterSelected(chapter: Chapter) {
        viewModel.setCurrentChapter(chapter.chapterNumber)
        displayAd()
    }


    fun displayAd() {
        viewModel.shouldDisplayAd {
            // If the fragment is detached when the view model answers, requireActivity throws and
            // the ad is dropped silently.
            try {
                requireActivity().runOnUiThread {
                    AdDialog.show(parentFragmentManager, it) {
                        viewModel.onAdClicked(it)
                    }
                }
            } catch (exception: IllegalStateException) {

            }
        }
    }

    fun displayNextUnreleasedModal() {

        // Without a next-chapter date string neither the modal nor the log call happens.
        viewModel.selectedBook?.nextChapterDateString?.let {
            try {
                NextChapterDialog.show(parentFragmentManager, this, it)
                viewModel.logUnreleasedOverlay()
            } catch (exception: IllegalStateException) {

            }
        }
    }

    fun updateToCurrentChapter(binding: FragmentReadChapterBinding) {

        // A missing value is treated as chapter 1, so the title block shows.
        val selectedChapter = viewModel.selectedChapter.value ?: 1

        // For example 0 gives "Summary" and 3 gives "Chapter 3".
        binding.navBar.findViewById<AppCompatTextView>(R.id.navTitle).text = if (selectedChapter == 0) "Summary" else "Chapter ${selectedChapter}"


        binding.titleLayout.visibility = if (selectedChapter == 1) View.VISIBLE else View.GONE
        binding.titleText.text = viewModel.selectedBook?.title.toString()
        binding.authorText.text = "by ${viewModel.selectedBook?.authorName}"
        binding.webView.loadWithCustomFontForWebView("mreaves_xl_mod_ot_reg.otf", 16, viewModel.getSelectedChapterText())
        // Resetting the scroll makes each new chapter start at its top.
        binding.scrollView.scrollTo(0, 0)

        // Content that fits the screen counts as read once laid out
        Handler(Looper.getMainLooper()).postDelayed({
            val view = binding.scrollView.getChildAt(0)
            // For example content bottom 1500 in a scroll view 1800 high gives diff -300, so the
            // chapter counts as finished without scrolling.
            val diff: Int = view.bottom - binding.scrollView.height
            if (diff <= 0 && !viewModel.isNextUnreleased() && viewModel.isLastChapter()) {
                // Finished

                setFinished()
            }
        }, 1000)

        // The listener is replaced on every chapter update. Example: scrollY 2100, height 800 and
        // content bottom 3000 give 2900/3000 ≈ 0.967, which passes 0.95; scrollY 2000 gives 0.933
        // and does not.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = binding.scrollView.getChildAt(0)

            // If we are near the bottom of the scrollview
            if (((scrollY + v.height).toFloat()/view.bottom) >= 0.95f && !viewModel.isNextUnreleased() && viewModel.isLastChapter()) {
                // Finished
                setFinished()
            }
        }

        // The bar is reset to its defaults on every update before the first- and last-chapter
        // cases override it, so no state carries over from the previous chapter.
        binding.botBar.previousChapterButton.visibility = View.VISIBLE
        binding.botBar.nextChapterButton.visibility = View.VISIBLE
        binding.botBar.nextChapterButton.isClickable = true
        binding.botBar.finishText.visibility = View.GONE
        binding.botBar.finishText.isClickable = false

        if (viewModel.isFirstChapter())
        {
            binding.botBar.previousChapterButton.visibility = View.GONE
        }

        // The finish text replaces the next button only on the last chapter with no unreleased
        // chapter after it.
        if (!viewModel.isNextUnreleased() && viewModel.isLastChapter())
        {
            binding.botBar.nextChapterButton.visibility = View.GONE
            binding.botBar.nextChapterButton.isClickable = false
            binding.botBar.finishText.visibility = View.VISIBLE
            binding.botBar.finishText.isClickable = true
        }

    }

    fun displayFinishDialog() {
        // Completion is reported before the dialog opens, passing the current ebook reads to it.
        viewModel.onFinishedReading(hasFinished)
        FinishReadDialog.show(parentFragmentManager, viewModel.appData.ebookReads.value, this)
    }

    /**
     * Closing the unreleased-chapter modal leaves the reader; when detached, requireActivity
     * throws and nothing happens.
     */
    override fun onNextChapterDialogClosed() {
        try {
            (requireActivity() as MainActivity).onSupportNavigateUp()
        } catch (exception: IllegalStateException) {

        }
    }

    /**
     * Closing the finish dialog leaves the reader the same way, ignoring a detached fragment.
     */
    override fun onFinishDialogClosed() {
        try {
            (requireActivity() as MainActivity).onSupportNavigateUp()
        } catch (exception: IllegalStateException) {

        }
    }

    private fun setFinished() {
        // Later scroll events near the bottom return here without reporting again.
        if (hasFinished) return
        hasFinished = true
        viewModel.onFinishedReading(hasFinished)

    }

}
