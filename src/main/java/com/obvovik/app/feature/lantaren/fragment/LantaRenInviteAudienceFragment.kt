/*
 * Shows the room's bench members, minus the current user, as a list from which audience members
 * can be invited to the mic. The adapter is built lazily with an InviteAudienceClickListener bound
 * to this fragment, which reads roomViewModel and scene and stores its re-enable countdown in
 * countdownJob. onViewCreated first fills the list from the current bench value, then observes
 * benchMembers for later changes. Both paths drop the user whose uid matches the room's self info.
 * The countdown is cancelled when the view is destroyed or a new bench list arrives.
 */
package com.obvovik.app.feature.lantaren.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import ds.InviteAudienceAdapter
import app.binding.LantaRenInviteAudienceFragmentBinding
import app.lantaren.RoomUserItem
import kotlinx.coroutines.Job

/**
 * The no-arg constructor (the system's, when it restores the fragment) leaves roomViewModel and
 * scene unset; onViewCreated then takes the room activity's view model.
 */
class LantaRenInviteAudienceFragment : BaseViewBindingFragment<LantaRenInviteAudienceFragmentBinding> {

    constructor() : super()

    constructor(roomViewModel: RoomViewModel, scene: String) : super() {
        this.roomViewModel = roomViewModel
        this.scene = scene
    }
    lateinit var roomViewModel: RoomViewModel
    lateinit var scene: String

    /**
     * Set by InviteAudienceClickListener for the subscribe-icon cooldown; cancelled in
     * onDestroyView and in the bench observer.
     */
    var countdownJob: Job? = null

    private val adapter by lazy {
        InviteAudienceAdapter(arrayListOf()).apply {
            setOnItemChildClickListener(InviteAudienceClickListener(this@LantaRenInviteAudienceFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call must run first because binding is read right after it; the !! throws if
        // binding is still null.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the second constructor supplied no view model, the activity-scoped RoomViewModel is
        // used, so state is shared with everything else using that activity's view model.
        if (!::roomViewModel.isInitialized) roomViewModel = ViewModelProvider(requireActivity())[RoomViewModel::class.java]

        // With no bench members yet, the list starts empty and the observer fills it once they load.
        val data = roomViewModel.benchMembers.value

        // The list is filled only when roomEvent is present; for bench users A, B and self, the
        // adapter gets A and B.
        roomViewModel.roomEvent?.let { roomEvent ->
            val selfUId = roomEvent.room.selfInfo.user?.uid

            val dataList = ArrayList<RoomUserItem>() // 过滤掉自己

            data?.users?.let {
                for (roomUserItem in it){
                    if (roomUserItem.user.uid != selfUId){
                        dataList.add(roomUserItem)
                    }
                }
            }

            adapter.setList(dataList)
        }


        binding?.let { binding ->
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(binding.recyclerView.context)
                adapter = this@LantaRenInviteAudienceFragment.adapter
            }
        }

        // The empty-queue layout is shown whenever the list has no items.
        adapter.setEmptyView(R.layout.voice_room_empty_mic_queue)

        roomViewModel.benchMembers.observe(viewLifecycleOwner) { benchUser ->
            countdownJob?.cancel()

            roomViewModel.roomEvent?.let { roomEvent ->
                val selfUId = roomEvent.room.selfInfo.user?.uid

                val dataList = ArrayList<RoomUserItem>() // 过滤掉自己

                benchUser.users.let {
                    for (roomUserItem in it){
                        if (roomUserItem.user.uid != selfUId){
                            dataList.add(roomUserItem)
                        }
                    }
                }

                adapter.setList(dataList)
            }

        }

    }

    companion object {
        private const val NO_VALUE = 0
    }
}
