/*
 * Lists notification messages and shows one placeholder row when the list is empty. The empty case
 * is handled by getItemCount, getItemViewType and onBindViewHolder together: the count reports one
 * row, the type marks it as empty, and the bind fills in fixed text. A message is drawn in bold
 * when Message.hasUnread returns true for lastCheckedTime. Taps are forwarded with the message to
 * a weakly held listener.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.databinding.CellNotificationBinding
import com.solvatro.bookbreaksmobile.databinding.EmptyViewBinding
import com.solvatro.bookbreaksmobile.models.Message
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class NotificationListAdapter(private val clickListener: WeakReference<NotificationClickedListener>)
    : ListAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * Passed to Message.hasUnread on each bind and starts at 0. Setting it does not notify the
     * adapter, so rows that are already bound keep their style until they are bound again.
     */
    var lastCheckedTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType == VIEW_TYPE_EMPTY) {
            val emptyViewBinding = EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(emptyViewBinding)
        } else {
            val cellNotificationBinding = CellNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NotificationViewHolder(cellNotificationBinding)
        }
    }

    /**
     * The type depends on the whole list, not the position. An empty list makes every position the
     * empty type, and only position 0 exists in that case.
     */
    override fun getItemViewType(position: Int): Int {
        return if(this.currentList.isNullOrEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * For example, an empty list gives 1 row for the placeholder, and three messages give 3 rows.
     */
    override fun getItemCount(): Int {
        return if(this.currentList.isNullOrEmpty()) {
            1
        } else {
            super.getItemCount()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The early return is needed because calling getItem(0) on an empty list would throw.
        if(getItemViewType(position) == VIEW_TYPE_EMPTY) {
            (holder as EmptyViewHolder).bind("There are currently no notifications.")
            return
        }

        val curNotification = getItem(position)

        (holder as NotificationViewHolder).bind(
            View.OnClickListener { clickListener.get()?.onNotificationClicked(curNotification) },
            curNotification,
            lastCheckedTime)
    }

    class NotificationViewHolder(private val binding: CellNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: View.OnClickListener, message: Message, lastCheckTime: Long) {

            binding.clickView.setOnClickListener(clickListener)

            binding.notificationBody.text = message.content

            // The else branch resets the style to normal because a recycled view may still be bold
            // from a message it showed before.
            if(message.hasUnread(lastCheckTime)) {
                binding.notificationBody.setTypeface(binding.notificationBody.typeface, Typeface.BOLD)
                binding.timeLabel.setTypeface(binding.timeLabel.typeface, Typeface.BOLD)
            } else {
                binding.notificationBody.setTypeface(Typeface.create(binding.notificationBody.typeface, Typeface.NORMAL))
                binding.timeLabel.setTypeface(Typeface.create(binding.timeLabel.typeface, Typeface.NORMAL))
            }

            // The arrow is shown only for messages that carry a bookId.
            binding.arrow.visibility = if(message.bookId == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The leading newline moves the time onto its own line. A null sendDate is shown as
            // the current time, formatted in the default locale.
            binding.timeLabel.text = "\n${SimpleDateFormat("MMM d, yyyy h:mm a").format(message.sendDate ?: Date())}"

        }
    }

    class EmptyViewHolder(private val binding: EmptyViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(emptyString: String) {
            binding.emptyText.text = emptyString
        }
    }


    class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {

        /**
         * Messages are matched by id.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.id == newItem.id

        /**
         * Only content is compared, so a change in sendDate or bookId alone does not rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.content == newItem.content
    }

    interface NotificationClickedListener {
        fun onNotificationClicked(message: Message)
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
}
