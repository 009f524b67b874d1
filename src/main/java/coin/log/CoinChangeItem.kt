/*
 * Turns one coin-change record from JSON into a list row with date, description, signed amount and
 * balance after the change, all under a single view type.
 */
package coin.log

import adapter.ViewTypeItem
import com.srain.cube.request.JsonData
import app.listadapter.ListItem
import app.util3.AppUtils

class CoinChangeItem(jsonData: JsonData) : ListItem, ViewTypeItem {

    val id: Int = jsonData.optInt("id")

    val lastCoin: Int = jsonData.optInt("lastCoin")

    val modifyCoin: Int = jsonData.optInt("modifyCoin")

    val desc: String = jsonData.optString("desc")

    val createTime: String = jsonData.optString("createTime")

    override fun dateText(): String {
        return createTime
    }

    override fun description(): String {
        return desc
    }

    override fun amountText(): String {
        // The sign is added by hand around a formatted magnitude: -250 gives "-" plus the
        // formatted "250". Zero takes the else branch, so it shows as "-" plus the formatted "0".
        // Positive amounts get no plus sign.
        return if (modifyCoin > 0)
            AppUtils.formatFloorTwoDecimals(modifyCoin.toString()) else
            "-${AppUtils.formatFloorTwoDecimals((-modifyCoin).toString())}"
    }

    override fun afterCoinText(): String {
        // The balance after the change uses the same floor-to-two-decimals formatting as the
        // amount.
        return AppUtils.formatFloorTwoDecimals(lastCoin.toString())
    }

    override fun getViewType(): Int {
        return 0
    }
}
