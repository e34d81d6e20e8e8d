/*
 * Shows a dialog with the given paid ebooks laid out in a two-column table. The companion show
 * turns the list into JSON in the arguments and keeps the listener behind a weak reference.
 * onCreateView runs Dagger injection before onViewCreated builds the table, because each cell's
 * click handler uses the injected analytics and URL use case. A cell tap logs an event and opens
 * that book's page, and any dismissal notifies the listener if it is still reachable.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.databinding.CellGridPaidBookListItemBinding
import com.solvatro.bookbreaksmobile.databinding.DialogFinishReadBinding
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.PaidBook
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase
import java.lang.ref.WeakReference
import javax.inject.Inject

class FinishReadDialog : DialogFragment() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var viewURLUC: ViewURLUseCase

    /**
     * Weak, so the dialog does not keep the listener alive; once it is collected, onDismiss
     * notifies nobody.
     */
    var listener: WeakReference<Listener>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogFinishReadBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Injection must finish here, before onViewCreated, or the cell click handlers would hit
        // uninitialised lateinit fields.
        DaggerUseCaseComponent.builder()
            .appComponent((requireActivity().application as CustomApplication).component)
            .useCaseModule(UseCaseModule())
            .build()
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tableLayout: TableLayout = view.findViewById(R.id.ebooksList)
        buildEbooksTable(tableLayout)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun buildEbooksTable(tableLayout: TableLayout) {
        // Clearing first means a rebuild replaces the rows instead of appending to them.
        tableLayout.removeAllViews()
        var tableRow: TableRow? = null
        // Without arguments nothing is built, and a JSON that parses to null leaves the table
        // empty and ebooks unchanged.
        arguments?.getString(ARG_EBOOKS, "")?.also { json ->
            val token = object : TypeToken<List<PaidBook>?>() {}.type
            GsonBuilder().create().fromJson<List<PaidBook>>(json, token)?.also { ebooks ->
                this.ebooks = ebooks
                for (paidBook in ebooks) {
                    // A new row starts for the first book and whenever the current row is full;
                    // five books give rows of 2, 2 and 1.
                    if (tableRow == null || tableRow?.childCount == 2) {
                        tableRow = TableRow(tableLayout.context)
                        tableLayout.addView(tableRow)
                    }
                    // Passing the row as parent without attaching gives the cell row layout
                    // params; it is added explicitly below.
                    val binding = CellGridPaidBookListItemBinding.inflate(LayoutInflater.from(tableRow!!.context), tableRow, false)
                    binding.paidBook = paidBook
                    binding.clickListener = View.OnClickListener {
                        val bundle = Bundle()
                        bundle.putString("book_title", paidBook.title)
                        bundle.putString("author_name", paidBook.authorString)
                        // The event carries the book's title and author and is logged before
                        // navigating.
                        firebaseAnalytics.logEvent("paid_ebook", bundle)
                        viewURLUC.goToGooglePlayBooksPage(paidBook.isbn ?: throw NullPointerException(), requireActivity())
                    }
                    binding.glideLoader = GlideImageLoader(binding.imageView, binding.imageProgress)
                    binding.glideLoader?.load(paidBook.image, null)

                    binding.imageView.background.alpha = 0
                    // Zero width with weight 0.5 splits each row into two equal halves whatever
                    // the cell content.
                    binding.root.layoutParams = TableRow.LayoutParams(0, MATCH_PARENT, 0.5f)
                    tableRow?.addView(binding.root)
                }
                // Pad an unfinished last row with an invisible cell to keep the column widths
                if (tableRow?.childCount == 1) {
                    // The padding cell reuses the cell layout without binding data, so it takes
                    // the same height and half the width.
                    val view = LayoutInflater.from(tableLayout.context).inflate(R.layout.cell_grid_paid_book_list_item, tableRow, false)
                    view.layoutParams = TableRow.LayoutParams(0, MATCH_PARENT, 0.5f)
                    view.visibility = View.INVISIBLE
                    tableRow?.addView(view)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, including the close button's.
        listener?.get()?.onFinishDialogClosed()
    }

    /**
     * Filled by buildEbooksTable with the parsed list; stays null until the view has been built.
     */
    var ebooks: List<PaidBook>? = null

    interface Listener {
        fun onFinishDialogClosed()
    }

    companion object {

        private const val ARG_EBOOKS = "ebooks"

        fun show(fragmentManager: FragmentManager, ebooks: List<PaidBook>?, listener: Listener?): FinishReadDialog {
            val dialog = FinishReadDialog()
            val gson = GsonBuilder().create()

            // A null list is stored as an empty JSON array, so the dialog then shows an empty
            // table.
            val ebooksJson = gson.toJson(
                ebooks ?: arrayListOf<PaidBook>()
            )

            val bundle = Bundle().apply {
                putString(ARG_EBOOKS, ebooksJson)
            }

            dialog.arguments = bundle
            // A null listener leaves the field null, and dismissal then notifies nothing.
            dialog.listener = if (listener != null) WeakReference(listener) else null
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
