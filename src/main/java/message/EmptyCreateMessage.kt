/*
 * Chat item reporting view type 1017; its only constructor is protected.
 */
package message

class EmptyCreateMessage protected constructor() : BaseMessage(null!!) {

    override val itemType: Int get() {
        return 1017
    }

}
