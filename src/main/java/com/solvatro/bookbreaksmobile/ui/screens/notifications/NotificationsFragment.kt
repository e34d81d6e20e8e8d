/*
 * Shows the user's notifications in a list and opens a book's details when a message is tapped. On
 * view creation it builds the list adapter, observes the view model's message list and
 * last-checked timestamp, and starts a download, so the list fills once the view model posts
 * results. Leaving the screen (onStop) records a new last-checked time through the view model. The
 * adapter reports taps back through NotificationClickedListener, and the unlock dialog reports a
 * submitted email through onUnlocked, which then shows a thanks dialog.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.FragmentNotificationsBinding
import com.solvatro.bookbreaksmobile.models.Message
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import java.lang.ref.WeakReference

class NotificationsFragment : BaseFragment(),
    NotificationListAdapter.NotificationClickedListener,
    UnlockDialog.EmailSubmitListener {
    /**
     * The factory gets the app-wide component by casting the application to CustomApplication, so
     * the view model can inject its use cases.
     */
    private val viewModel by viewModels<NotificationsViewModel> {
        NotificationsViewModelFactory(
            (requireActivity().application as CustomApplication).component
        )
    }
    private lateinit var notificationsAdapter: NotificationListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        setupNavBars(binding.navBar, true, true)
        binding.navBar.findViewById<AppCompatTextView>(R.id.navTitle).text =
            "Notifications"

        // The adapter reaches this fragment only through a WeakReference when it reports clicks.
        notificationsAdapter = NotificationListAdapter(WeakReference(this))
        binding.notificationsList.adapter = notificationsAdapter

        viewModel.messages.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            // Clearing the pool and calling notifyDataSetChanged makes every row rebind, including
            // rows whose items the list differ would treat as unchanged.
            binding.notificationsList.recycledViewPool.clear()
            notificationsAdapter.submitList(it)
            notificationsAdapter.notifyDataSetChanged()
        })
        viewModel.lastCheckedNotifications.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            // A new timestamp does not change the list itself, so all rows are rebound explicitly
            // to pick it up.
            notificationsAdapter.lastCheckedTime = it
            notificationsAdapter.notifyDataSetChanged()
        })

        viewModel.downloadNotifications()

        return binding.root
    }

    override fun onUnlocked() {
        ThanksDialog.show(parentFragmentManager)
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the screen stops, so the next download reports the moment the user last
        // left this screen.
        viewModel.updateLastCheckTime()
    }

    override fun onNotificationClicked(message: Message) {
        // The flag comes from BaseFragment: after the first tap, further taps do nothing until it
        // is cleared.
        if(buttonClicked) return
        buttonClicked = true
        // A message with no book id returns here with the flag already set.
        val id = message.bookId ?: return // TODO: handle this

        val args = Bundle()
        // The id string is parsed as a decimal Int, so "42" is passed as 42, while a non-numeric
        // id throws NumberFormatException.
        args.putInt("IOADUHFVOIUAWHF90H23", Integer.parseInt(id))

        findNavController().navigate(
            R.id.action_notifications_to_book_details,
            args
        )
    }
}
