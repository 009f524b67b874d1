/*
 * An event tagged with a session tag, with no other data.
 */
package com.obvovik.im.event

import com.obvovik.base.event.BaseEventWithTag
import session.NimSessionTag

class NimLantaRenReEnterEvent(chatToken: NimSessionTag) : BaseEventWithTag(chatToken)
