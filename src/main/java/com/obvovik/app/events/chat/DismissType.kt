package com.obvovik.app.events.chat

/** How a pay dialog was closed; SUCCESS once its purchase went through. */
enum class DismissType {
    SUCCESS
}
