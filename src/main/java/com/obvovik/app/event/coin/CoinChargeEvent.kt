package com.obvovik.app.event.coin

import app.util3.AppUtils
import com.srain.cube.request.JsonData
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.base.event.BaseJsonEvent

/**
 * 获取金币充值列表
 */
class CoinChargeEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    //我的金币额度
    val coinBalance: String = jsonData.optString("coinBalance");
    //我的游戏币额度
    val gameCoinBalance: String = jsonData.optString("gameCoinBalance");
    //金币兑换说明
    val exchangeRateNotice: String = jsonData.optString("exchangeRateNotice");
    //商品列表
    val productList = AppUtils.convertToList(jsonData.optJson("productList")) { itemData -> ProductBean(itemData) }
    //是否展示首充弹框
    val showFirstChargeDialog = jsonData.optBoolean("showFirstChargeDialog")
    //同意协议跳转链接
    val agreeUrl: String = jsonData.optString("agreeUrl")

}
