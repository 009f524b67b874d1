/*
 * Turns one coin log entry from JSON into the same list row contract as CoinChangeItem, but reads
 * different keys and keeps the balance after the change as an unformatted string.
 */
package coin.log

import adapter.ViewTypeItem
import com.srain.cube.request.JsonData
import app.listadapter.ListItem
import app.util3.AppUtils

class CoinLogItem(jsonData: JsonData) : ListItem, ViewTypeItem {

    val id: String = jsonData.optString("id")

    val amount: Int = jsonData.optInt("occurAmount")

    val logTime: String = jsonData.optString("logTime")

    val memo: String = jsonData.optString("memo")

    val afterCoin: String = jsonData.optString("afterCoin")

    val day: String = jsonData.optString("day")

    override fun dateText(): String {
        // Joins day and logTime with one space, so if both are empty the result is a single space.
        return "$day $logTime"
    }

    override fun description(): String {
        return memo
    }

    override fun amountText(): String {
        // The amount goes to formatDecimal with its own sign, rather than being split into sign
        // and magnitude as in CoinChangeItem.
        return AppUtils.formatDecimal(amount.toString())
    }

    override fun afterCoinText(): String {
        return afterCoin
    }

    override fun getViewType(): Int {
        return 0
    }
}
