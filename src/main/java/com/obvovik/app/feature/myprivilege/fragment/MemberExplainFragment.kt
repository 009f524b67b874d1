/*
 * Shows one privilege from a serializable PrivilegeBean, with its title, description, icon and top
 * background image. The bean comes from the "privilege" argument on first creation and from the
 * saved state after recreation. onSaveInstanceState writes it back under the same key so both
 * paths match. The binding is inflated lazily on first access, its root is returned from
 * onCreateView, and onViewCreated then fills the views.
 */
package com.obvovik.app.feature.myprivilege.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MemberExplainBinding
import com.bumptech.glide.Glide
import com.obvovik.app.event.myprivilege.data.bean.PrivilegeBean
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.app.util.extension.screenWidth
import app.fragment.LifecycleLoggingFragment
import image.BubbleLayout
import image.ImageLoader

open class MemberExplainFragment : LifecycleLoggingFragment() {
    private val mVipType: String? by lazy {
        arguments?.getString("vipType")
    }

    private val viewBinding by lazy {
        MemberExplainBinding.inflate(layoutInflater, container, false)
    }

    var privilege: PrivilegeBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the fragment was recreated, so the saved bean is
        // used; privilege is a public var, and the saved copy keeps later assignments.
        privilege = if (savedInstanceState == null) {
            arguments?.getSerializable("privilege") as PrivilegeBean
        } else {
            savedInstanceState.getSerializable("privilege") as PrivilegeBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("privilege", privilege)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        privilege?.let { temp ->
            if (!TextUtils.isEmpty(temp.title))
                viewBinding.tvTitle.text = temp.title
            if (!TextUtils.isEmpty(temp.desc))
                viewBinding.tvDesc.text = temp.desc
            // popIcon wins over icon; with popIcon empty and icon set, icon is loaded.
            val url = if (TextUtils.isEmpty(temp.popIcon)) {
                temp.icon
            } else {
                temp.popIcon
            }
            if (!TextUtils.isEmpty(url)) {
                // The icon is loaded only while an activity is attached.
                activity?.let {
                    Glide.with(it).load(url)
                        .into(viewBinding.ivIcon)
                }
            }
            // Unlike the icon, the background is requested even when topBackground is empty.
            ImageLoader.load(
                viewBinding.sdvTopBackground,
                BubbleLayout.Builder().apply {
                    // For example, a 1080 px screen at density 3 gives 1080 - 96 = 984 px.
                    width = screenWidth() - 32.dpToPx().toInt()
                    height = 240
                }.url(temp.topBackground).build()
            )
        }
    }

    companion object
}
