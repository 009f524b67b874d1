package message

class EmptyTimeMessage protected constructor() : BaseMessage(null!!) {

    /**
     * Returns item type 1007; this class reads no payload fields.
     */
    override fun getItemType(): Int {
        return 1007
    }

}
