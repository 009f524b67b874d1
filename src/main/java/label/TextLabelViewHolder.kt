/*
 * Binds a label chip: createView inflates the tag layout and keeps its binding, which showData
 * then fills with each label's name.
 */
package label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemTempTagBinding
import com.obvovik.app.event.user.label.LabelsEvent
import ek.BaseViewHolder2

/** A profile label chip showing the label's name. */
class TextLabelViewHolder : BaseViewHolder2<LabelsEvent.TextLabel>() {
    /**
     * Set only in createView; showData running first would throw on the uninitialized lateinit.
     */
    private lateinit var viewBinding: ItemTempTagBinding

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        viewBinding = ItemTempTagBinding.inflate(layoutInflater, parent, false)
        return viewBinding.rootView
    }

    override fun showData(position: Int, itemData: LabelsEvent.TextLabel) {
        viewBinding.text.text = itemData.labelName
    }
}
