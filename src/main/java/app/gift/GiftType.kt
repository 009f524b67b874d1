/*
 * Closed set of gift categories; GiftListUtils.storeFor maps each one to its own store.
 */
package app.gift

sealed interface GiftType {

    /**
     * 普通礼物
     */
    object CommonGiftType : GiftType

    /**
     * 贵族礼物
     */
    object VipGiftType : GiftType

    /**
     * 背包礼物
     */
    object BackpackGiftType : GiftType
}
