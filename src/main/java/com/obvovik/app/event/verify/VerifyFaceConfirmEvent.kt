/*
 * Event that carries a face picture result string, with no request tag.
 */
package com.obvovik.app.event.verify

import com.obvovik.base.event.BaseEvent

class VerifyFaceConfirmEvent(val pictureResult: String) : BaseEvent()
