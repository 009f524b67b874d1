package com.obvovik.app.feature.web.activity

/**
 * Second entry to the web page (Router.openWeb2); same page as WebActivity for the "url" extra.
 */
class Web2Activity : WebActivity()
