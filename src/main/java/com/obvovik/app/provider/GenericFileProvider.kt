package com.obvovik.app.provider

import fileprovider.BaseFileProvider

/**
 * Adds nothing to BaseFileProvider; all behaviour is inherited.
 */
class GenericFileProvider : BaseFileProvider()
