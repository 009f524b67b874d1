package message

class EmptyCreateMessage protected constructor() : BaseMessage(null!!) {

    /**
     * Returns item type 1017; this class reads no payload fields.
     */
    override fun getItemType(): Int {
        return 1017
    }

}
