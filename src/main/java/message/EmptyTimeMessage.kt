/*
 * Chat item reporting view type 1007; its only constructor is protected.
 */
package message

class EmptyTimeMessage protected constructor() : BaseMessage(null!!) {

    override val itemType: Int get() {
        return 1007
    }

}
