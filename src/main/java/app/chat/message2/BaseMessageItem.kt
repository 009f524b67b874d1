/*
 * Common base for chat items; it adds nothing to ChatMessageItem itself.
 */
package app.chat.message2

import app.message.AppMessage

abstract class BaseMessageItem(message: AppMessage) : ChatMessageItem(message)
