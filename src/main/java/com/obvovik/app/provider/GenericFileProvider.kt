package com.obvovik.app.provider

import androidx.core.content.FileProvider

/**
 * Adds nothing to FileProvider; all behaviour is inherited.
 */
class GenericFileProvider : FileProvider()
