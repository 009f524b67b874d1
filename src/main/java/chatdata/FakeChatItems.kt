package chatdata

/*
 * Rows of the demo chat that the guide screens show (the fake_item_chat_* and item_fake_chat_*
 * layouts): each names what its holder shows.
 */

/** A system notice from the admin; [text] is shown as it is. */
class AdminMessageItem(val text: CharSequence?)

/** A text that the other user sent. */
class ReceiveTextItem(val text: CharSequence?)

/** A text that the current user sent. */
class SendTextItem(val text: CharSequence?)

/** A gift that the other user sent; its layout shows it as drawn. */
class ReceiveGiftItem

/** A gift that the current user sent; the holder shows the current user's avatar. */
class SendGiftItem

/** The deep-relationship card; the holder shows the current user's avatar. */
class DeepRelationshipCardItem
