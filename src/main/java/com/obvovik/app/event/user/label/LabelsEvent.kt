/*
 * Parses a JSON response into groups of labels for list display. Each TitleLabel holds a type, its
 * name and its TextLabels. Both classes implement ListItem, so a list differ can tell whether two
 * entries are the same row (by type or by id) and whether their content changed.
 */
package com.obvovik.app.event.user.label

import android.text.TextUtils
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import adapter.ListItem
import java.io.Serializable
import jsonutil.transformJsonList
import java.util.Objects

class LabelsEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    /**
     * Built from the labels array, keeping its order.
     */
    val labels : List<TitleLabel> = transformJsonList(jsonData.optJson("labels"), { TitleLabel(it) })

    class TitleLabel(jsonData: JsonData) : ListItem<TitleLabel> {
        val type : String
        val typeName : String
        val personalityLabels : List<TextLabel>

        init {
            type = jsonData.optString("type")
            typeName = jsonData.optString("typeName")

            personalityLabels = transformJsonList(
                jsonData.optJson("personalityLabels"),
                { TextLabel(it) }
            )
        }

        override fun isSameItem(other : TitleLabel) : Boolean {
            return TextUtils.equals(this.type, other.type)
        }

        override fun isSameItemContent(other : TitleLabel) : Boolean {
            val typeNameSame = TextUtils.equals(typeName, other.typeName)
            if (!typeNameSame) {
                return false
            }

            if (personalityLabels.size != other.personalityLabels.size) {
                return false
            }

            // Labels are compared pairwise by position, so the same labels in another order count
            // as changed. For example, [a, b] against [b, a] fails at index 0.
            for (index in 0 until personalityLabels.size) {
                if (!personalityLabels[index].isSameItem(other.personalityLabels[index])) {
                    return false
                }

                if (!personalityLabels[index].isSameItemContent(other.personalityLabels[index])) {
                    return false
                }
            }

            return true
        }

        override fun getViewType() = 0
    }

    class TextLabel(jsonData: JsonData) : ListItem<TextLabel?>, Serializable {
        val id : String
        val labelName : String
        /**
         * isSelect is not read from JSON and can change. It counts in isSameItemContent but not in
         * equals or hashCode.
         */
        var isSelect = false

        init {
            id = jsonData.optString("id")
            labelName = jsonData.optString("labelName")
        }

        override fun getViewType(): Int {
            return 0
        }

        /**
         * Equality and hashCode use only id, so two labels with the same id but different names or
         * selection are equal in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TextLabel) {
                return false
            }

            val target: TextLabel = other
            return this.id == target.id
        }

        override fun isSameItem(label: TextLabel?) : Boolean {
            return TextUtils.equals(this.id, label?.id)
        }

        override fun isSameItemContent(label: TextLabel?) : Boolean {
            return TextUtils.equals(this.labelName, label?.labelName)
                    && this.isSelect == label?.isSelect
        }

        override fun hashCode(): Int {
            return Objects.hash(id)
        }

    }
}
