/*
 * Shows the room's seat list as a three-column grid of game items. The list comes from the
 * activity-scoped RoomViewModel, so this fragment shares room state with its host activity and
 * sibling fragments. Each roomLiveData update submits the new seat list to the adapter.
 */
package com.obvovik.app.feature.lantaren.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.fragment.LazyLoadFragment
import callbacks.GameItemClickListener
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import databinding.RoomCommonGameBinding
import games.RoomGameAdapter

class RoomCommonGameFragment : LazyLoadFragment() {

    /**
     * Inflated on first access without a parent view; onCreateView returns this same root.
     */
    private val binding by lazy { RoomCommonGameBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(RoomViewModel::class.java) }

    private val gameAdapter by lazy {
        RoomGameAdapter().apply {
            setOnItemClickListener(GameItemClickListener(this, this@RoomCommonGameFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager =
                GridLayoutManager(this@RoomCommonGameFragment.context, 3)
            // No item animator, so resubmitted lists redraw without change animations; up to eight
            // offscreen item views are cached.
            itemAnimator = null
            setItemViewCacheSize(8)
            adapter = gameAdapter
        }

        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.roomLiveData.observe(viewLifecycleOwner) {
            gameAdapter.submitList(it.seatList)
        }
    }
}
