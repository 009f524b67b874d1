/*
 * Loads a user's intimacy info in a coroutine tied to the view model. On success it shows loading,
 * stores the server answer in intimacyInfoLiveData, then hides loading. Any exception calls
 * showError instead.
 */
package com.obvovik.app.feature.chat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import com.obvovik.app.service.ChatService
import kotlinx.coroutines.launch

/**
 * Loads the intimacy info with one user for the reach-intimacy page.
 */
class ReachIntimacyViewModel : BaseViewModel() {

    val intimacyInfoLiveData = MutableLiveData<IntimacyInfoJsonEvent>()

    fun getIntimacyInfo(toUid: String) {
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch {
            showLoading()
            try {
                intimacyInfoLiveData.value = ChatService.queryIntimacyInfoSuspend(toUid)
                hideLoading()
            } catch (e: Exception) {
                // On failure intimacyInfoLiveData keeps its previous value.
                showError()
            }
        }
    }
}
