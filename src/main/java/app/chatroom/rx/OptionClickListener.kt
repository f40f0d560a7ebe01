/*
 * Runs the action paired with the clicked dialog option; the string label is not used here.
 */
package app.chatroom.rx

import android.content.DialogInterface

internal class OptionClickListener(private val options: Array<out Pair<String, () -> Unit>>) : DialogInterface.OnClickListener {
    /**
     * Example: with two options, a click on index 1 runs the second action; an index outside the
     * array throws.
     */
    override fun onClick(di: DialogInterface, i: Int) = options[i].second()
}
