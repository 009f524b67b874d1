/*
 * Shows the room's mic waiting list without the logged-in user and lets the user accept or refuse
 * each member. onViewCreated asks the view model to load the queue, shows its current value and
 * then observes micQueue for updates. Row taps go through handleItemChildClick, which sends enable
 * or disable for that member's uid. Owners also see reviewedText, a toggle that turns queue mode
 * on or off. Its selected state follows both micMode and the room's roomInfo.micMode, whichever
 * changed last.
 */
package com.obvovik.app.feature.lantaren.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import ds.MicQueueAdapter
import app.binding.LantaRenMicQueueFragmentBinding
import userdata.UserData
import app.util3.makeVisible
import ui.onClick

/**
 *  Mic Queue/等麦列表
 */
class LantaRenMicQueueFragment: BaseViewBindingFragment<LantaRenMicQueueFragmentBinding> {

    /**
     * The no-arg constructor (the system's, when it restores the fragment) leaves roomViewModel
     * unset; onViewCreated then takes the room activity's view model.
     */
    constructor() : super()

    constructor(roomViewModel: RoomViewModel) : super() {
        this.roomViewModel = roomViewModel
    }

    private lateinit var roomViewModel: RoomViewModel
    /**
     * Built together with the fragment; the listener passes this adapter and the fragment to
     * handleItemChildClick, which does the work.
     */
    private val adapter: MicQueueAdapter = MicQueueAdapter().apply {
        setOnItemChildClickListener { baseAdapter, view, position ->
            handleItemChildClick(this, this@LantaRenMicQueueFragment, baseAdapter, view, position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::roomViewModel.isInitialized) roomViewModel = ViewModelProvider(requireActivity())[RoomViewModel::class.java]
        // Requested on every view creation, before the current value is shown and the observer is
        // attached.
        roomViewModel.loadMicQueue()
        binding?.apply {


            recyclerView.apply {
                layoutManager =  LinearLayoutManager(this@LantaRenMicQueueFragment.context)
                adapter = this@LantaRenMicQueueFragment.adapter
            }

            adapter.setEmptyView(R.layout.voice_room_empty_mic_queue)
            // Only owners get makeVisible; for anyone else the view keeps the visibility it was
            // inflated with.
            if(roomViewModel.isOwner) reviewedText.makeVisible()
            reviewedText.onClick {
                // Flips the mode: when micMode is MIC_MODE_QUEUE this passes false, and for any
                // other value, including null, it passes true.
                roomViewModel.setMicQueueMode(roomViewModel.micMode.value != "MIC_MODE_QUEUE")
            }
            // Sets the initial state; the room and micMode observers below overwrite it each time
            // they emit.
            reviewedText.isSelected = roomViewModel.micMode.value == "MIC_MODE_QUEUE"


            roomViewModel.micQueue.value?.let { micQueue ->
                val list = mutableListOf<RoomQueue.MicQueueMember>()
                micQueue.waitList.forEach{
                    // Members whose uid equals the UserData uid are left out; for a waitList of A,
                    // self and B, the adapter gets A and B.
                    if(it.user.uid != UserData.instance.uid){
                        list.add(it)
                    }
                }
                adapter.setList(list)
            }
            roomViewModel.micQueue.observe(viewLifecycleOwner) {
                val list = mutableListOf<RoomQueue.MicQueueMember>()
                it.waitList.forEach{ item ->
                    if(item.user.uid != UserData.instance.uid){
                        list.add(item)
                    }
                }
                adapter.setList(list)
            }

            roomViewModel.room.observe(viewLifecycleOwner){
                // A null room or roomInfo counts as not being in queue mode and clears the
                // selection.
                reviewedText.isSelected = it?.roomInfo?.micMode == "MIC_MODE_QUEUE"
            }

            roomViewModel.micMode.observe(viewLifecycleOwner){
                reviewedText.isSelected = it == "MIC_MODE_QUEUE"
            }

        }
    }

    companion object{
        private const val  NO_VALUE = 0
        /**
         * Reads the row from queueAdapter and casts it to MicQueueMember. tv_yes sends enable and
         * tv_no sends disable for that uid, and other view ids do nothing. The companion can reach
         * the private lateinit roomViewModel, and reading it throws if it was never set.
         */
        fun handleItemChildClick(queueAdapter: MicQueueAdapter, fragment: LantaRenMicQueueFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            queueAdapter.getItem(position).let {
                val queueMember = it as RoomQueue.MicQueueMember

                when(view.id){
                    R.id.tv_yes -> fragment.roomViewModel.miMicQueue("enable",queueMember.user.uid)
                    R.id.tv_no -> fragment.roomViewModel.miMicQueue("disable",queueMember.user.uid)
                }
            }
        }
    }
}
