/*
 * Tests the notifications flow in the main activity, and the list adapter on its own. The first
 * test waits for the bell badge on home, opens the list, and checks the first row's text, bold
 * style and time format. It then taps the row to reach book details, checks that a check time was
 * stored in shared preferences, and checks that the badge is gone back on home. The second test
 * binds NotificationListAdapter rows by hand to check the empty-list text, and that only messages
 * created after lastCheckedTime are bold.
 */
package com.solvatro.bookbreaksmobile.notifications

import android.content.Context
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.models.Message
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.notifications.NotificationListAdapter
import java.lang.ref.WeakReference
import java.util.Date
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * The shown screen is the nav host's primary navigation fragment; it changes with each
     * navigation, so it is looked up on every call.
     */
    private fun screen(a: MainActivity) =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun bellBadgeListTapToBookAndLeavingStoresCheckTime() {
        val activity = TestSupport.launchMain().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Null until the current screen has a view with a badge, so waitUntil can keep polling it
        // across navigation.
        val badge = { screen(activity).view?.findViewById<View>(R.id.badge)?.visibility }
        waitUntil { badge() == View.VISIBLE }
        screen(activity).requireView().findViewById<View>(R.id.notificationsButton).performClick()
        waitUntil { nav.currentDestination?.id == R.id.notifications_fragment }
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.notificationsList)
        // Waits for both the three items and a laid-out row, since getChildAt(0) needs a bound
        // view.
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val row = list.getChildAt(0)
        val body = row.findViewById<TextView>(R.id.notificationBody)
        assertEquals("A new chapter of A Compass Made of Glass is out now!", body.text)
        assertEquals(Typeface.BOLD, body.typeface.style)
        // The time label starts with a newline, followed by a three-letter month, the day, a
        // four-digit year and a 12-hour time with AM or PM.
        assertTrue(Regex("\n\\w{3} \\d{1,2}, \\d{4} \\d{1,2}:\\d{2} [AP]M").matches(row.findViewById<TextView>(R.id.timeLabel).text))
        row.performClick()
        waitUntil { nav.currentDestination?.id == R.id.book_details_fragment }
        // The book id arrives as an Int argument under that key.
        assertEquals(4, screen(activity).requireArguments().getInt("IOADUHFVOIUAWHF90H23"))
        val checked = activity.getSharedPreferences("bookBreaksPrefs", Context.MODE_PRIVATE).getLong("daioufha0ds9f90230-ju0-aejug", 0)
        // The stored check time must have been written within the last minute, which rules out the
        // default of 0 and any older value.
        assertTrue(checked > System.currentTimeMillis() - 60_000)
        activity.onSupportNavigateUp()
        waitUntil { nav.currentDestination?.id == R.id.notifications_fragment }
        activity.onSupportNavigateUp()
        // Two navigate-ups lead back to home, where the badge is hidden once the check time has
        // been stored.
        waitUntil { nav.currentDestination?.id == R.id.home_fragment && badge() == View.GONE }
    }

    @Test
    fun rowBoldOnlyWhenCreatedAfterCheckTimeAndEmptyListShowsText() {
        // A themed parent, so the row layouts can resolve theme attributes when they are inflated.
        val parent = FrameLayout(ContextThemeWrapper(TestSupport.context, R.style.AppTheme))
        // The adapter gets an empty WeakReference; these rows are only bound and never tapped.
        val adapter = NotificationListAdapter(WeakReference(null))
        // Creates and binds the row for position i as a RecyclerView would, using that position's
        // view type.
        fun row(i: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        // With no list submitted, position 0 is the empty-state row.
        assertEquals("There are currently no notifications.", row(0).findViewById<TextView>(R.id.emptyText).text)
        val check = System.currentTimeMillis()
        adapter.lastCheckedTime = check
        // One message is created exactly at the check time and one a millisecond later; only the
        // later one is bold, so an equal time counts as already seen.
        adapter.submitList(listOf(check, check + 1).map { Message().apply { createdDate = Date(it) } })
        assertEquals(listOf(Typeface.NORMAL, Typeface.BOLD), (0..1).map { row(it).findViewById<TextView>(R.id.notificationBody).typeface.style })
    }
}
