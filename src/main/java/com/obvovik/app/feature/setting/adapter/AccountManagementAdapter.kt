/*
 * Keeps its own copy of the account list, which setData replaces wholesale before redrawing every
 * row. Each bind fills the row's views and wires both click targets to the account at that
 * position. Listener calls therefore carry the entity itself, not an index. While no listener is
 * set, taps do nothing.
 */
package com.obvovik.app.feature.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountManagementItemBinding
import com.obvovik.app.event.user.UnionUserJsonEvent
import image.ImageLoader

/**
 * Rows of the account management page, one per joined account (name, uid, avatar, a mark on the
 * signed-in one). Tapping a row switches to that account and the delete icon removes it; both go
 * to [actionListener].
 */
class AccountManagementAdapter : RecyclerView.Adapter<AccountManagementAdapter.Holder>() {

    interface AccountActionListener {
        fun onAccountConfirmed(account: UnionUserJsonEvent.AccountEntity)
        fun onAccountDelete(account: UnionUserJsonEvent.AccountEntity)
    }

    @JvmField
    var actionListener: AccountActionListener? = null

    private val accounts = ArrayList<UnionUserJsonEvent.AccountEntity>()

    /**
     * The entries are copied into the private list, so later changes to the caller's list don't
     * show until setData runs again. A null list clears all rows.
     */
    fun setData(list: List<UnionUserJsonEvent.AccountEntity>?) {
        accounts.clear()
        list?.let { accounts.addAll(it) }
        notifyDataSetChanged()
    }

    class Holder(val binding: AccountManagementItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AccountManagementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val account = accounts[position]
        holder.binding.tvName.text = account.name
        holder.binding.tvUid.text = account.uid
        ImageLoader.loadImage(holder.binding.imgAvatar, account.avatar)
        /**
         * GONE rather than INVISIBLE, so the mark takes no room on rows of other accounts.
         */
        holder.binding.ivSelf.visibility = if (account.current) View.VISIBLE else View.GONE
        /**
         * Both listeners are set again on every bind, so a recycled holder always reports the
         * account it currently shows.
         */
        holder.binding.root.setOnClickListener { actionListener?.onAccountConfirmed(account) }
        holder.binding.ivDel.setOnClickListener { actionListener?.onAccountDelete(account) }
    }

    override fun getItemCount() = accounts.size
}
