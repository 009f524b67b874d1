/*
 * Holds the page title, host activity and view binding that notice presenters get on attach;
 * detach clears the activity and binding but keeps the title.
 */
package app.lantaren.notice

import app.binding.NoticeViewBinding

abstract class BaseLantaRenNoticePresenter {

    @JvmField
    var pageTitle: String? = null
    @JvmField
    var host: androidx.appcompat.app.AppCompatActivity? = null
    @JvmField
    var binding: NoticeViewBinding? = null

    open fun attach(host: androidx.appcompat.app.AppCompatActivity, binding: NoticeViewBinding?, pageTitle: String?) {
        this.pageTitle = pageTitle
        this.host = host
        this.binding = binding
    }

    open fun detach() {
        host = null
        binding = null
    }
}
