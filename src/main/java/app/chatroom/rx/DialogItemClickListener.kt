/*
 * Runs the action paired with the tapped dialog item, picked by the item's index in items.
 */
package app.chatroom.rx

import android.content.DialogInterface

class DialogItemClickListener(private val items: Array<Pair<*, () -> Unit>>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = items[which].second()
}
