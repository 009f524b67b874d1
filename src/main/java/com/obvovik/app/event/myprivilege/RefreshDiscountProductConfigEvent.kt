/*
 * Empty BaseEvent subclass with no fields; only its type carries meaning.
 */
package com.obvovik.app.event.myprivilege

import com.obvovik.base.event.BaseEvent

class RefreshDiscountProductConfigEvent : BaseEvent() {
}
