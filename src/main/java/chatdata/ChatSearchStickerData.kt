package chatdata

import apiurls.ApiUrls
import com.obvovik.app.event.chat.ChatSearchStickerEvent
import com.obvovik.app.feature.chat.data.ChatSearchStickerDataDoQueryData1
import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.JsonData
import listdata.ItemAdapter

/**
 * The chat page's sticker search: pages of the stickers that the server finds for keyword, each
 * read by ChatSearchStickerDataDoQueryData1, which posts a ChatSearchStickerEvent tagged with
 * extraData (the page's request tag).
 */
class ChatSearchStickerData(val extraData: Any) : ItemAdapter<ChatSearchStickerItem, Any>(extraData) {

    var keyword = ""

    /** The page being fetched, the results so far and whether the server has more. */
    val registry: PageData<ChatSearchStickerItem>
        get() = pageData

    /** Searches from the first page. */
    fun search(keyword: String) {
        this.keyword = keyword
        refresh()
    }

    fun appendResults(response: JsonData, items: List<ChatSearchStickerItem>) {
        onPageLoaded(registry.page, items, response.optBoolean("hasMore"))
    }

    override fun requestPage(page: Int) {
        registry.page = page
        val request = RequestWithJsonDataReturn<ChatSearchStickerEvent>()
        request.requestData.setRequestUrl(ApiUrls.host + SEARCH_PATH)
            .addQueryData("keyword", keyword)
            .addQueryData("page", page)
        request.setRequestHandler(ChatSearchStickerDataDoQueryData1(this))
        request.enqueue()
    }

    companion object {
        const val SEARCH_PATH = "/api/polaris/chat/search-sticker"
    }
}
