/*
 * Shows one text label in a list row. createView inflates the binding and must run before
 * showData, which casts the item to LabelsEvent.TextLabel and shows its labelName.
 */
package app.user.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovik.app.event.user.label.LabelsEvent
import ek.BaseViewHolder2
import app.binding.ItemTempTagBinding

class LabelViewHolder : BaseViewHolder2<Any?>() {
    lateinit var viewBinding: ItemTempTagBinding

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        viewBinding = ItemTempTagBinding.inflate(layoutInflater, parent, false)
        return viewBinding.root
    }

    override fun showData(position: Int, data: Any?) {
        // Any other item type throws ClassCastException.
        data as LabelsEvent.TextLabel
        viewBinding.text.text = data.labelName
    }
}
