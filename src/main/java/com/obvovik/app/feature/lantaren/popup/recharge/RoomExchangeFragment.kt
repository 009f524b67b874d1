/*
 * Lets the user move an amount between the coin balance and the game-coin balance inside a room.
 * Balances arrive as CoinChargeEvent on the app event bus and are kept in coinChargeEvent. The
 * direction toggle, the percentage buttons and the input watcher all read from this field. The
 * toggle swaps the icons and titles. The percentage buttons and typed input produce an amount that
 * is clamped to the source balance. The exchange button sends that amount with a direction string,
 * waits for the callback, then posts ExchangeGameCoinEvent and resets the input.
 */
package com.obvovik.app.feature.lantaren.popup.recharge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import apiurls.ApiUrls
import app.network.callback.ExchangeResultCallback
import com.lxj.xpopup.core.BasePopupView
import com.obvovik.amo.R
import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.feature.lantaren.entity.ExchangeGameCoinEvent
import com.obvovik.app.feature.lantaren.popup.LantaRenDiamondDetailsPopup
import com.obvovik.app.util.extension._request
import com.obvovik.app.util.extension.runMain
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import app.binding.RoomExchangeBinding
import app.fragment.LazyLoadFragment
import mh.e_2
import app.net.JsonRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.EventTracker
import ui.ViewUtils
import ext.formatFloorTwoDecimals
import kotlin.coroutines.suspendCoroutine

class RoomExchangeFragment : LazyLoadFragment() {
    /**
     * Created on first access, so onCreateView always returns the same inflated root.
     */
    private val binding by lazy { RoomExchangeBinding.inflate(layoutInflater, container, false) }
    //数据监控
    private var coinChargeEvent: CoinChargeEvent? = null

    /**
     * False means the source is coinBalance and the request type is "coin2game". True means the
     * source is gameCoinBalance and the type is "game2coin".
     */
    private var isGameMode = false

    /**
     * The amount last written by fillExchangeAmount. afterTextChanged compares against it to tell
     * a percentage fill from a manual edit.
     */
    private var inputText: String = ""

    /**
     * Used only in the click-tracking bundle.
     */
    private val roomId by lazy { arguments?.getString("type_room_id") ?: "" }//房间id

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        //切换兑换或者游戏币
        ViewUtils.onClick(binding.ivExchangeTransition) {
            // Until the first CoinChargeEvent arrives there are no balances, so the toggle does
            // nothing.
            if (coinChargeEvent == null) return@onClick
            isGameMode = !isGameMode
            if (isGameMode) {
                // In game mode the left slot shows the diamonds icon and title, so the two sides
                // trade labels.
                binding.ivIconCoin.setImageResource(R.drawable.voice_room_ic_diamonds)
                binding.tvCoinsTitle.text = getString(R.string.voice_room_exchange_diamonds)
                binding.ivIconDiamonds.setImageResource(R.drawable.voice_room_ic_coins)
                binding.tvDiamondsTitle.text = getString(R.string.voice_room_exchange_coins)
            } else {
                binding.ivIconCoin.setImageResource(R.drawable.voice_room_ic_coins)
                binding.tvCoinsTitle.text = getString(R.string.voice_room_exchange_coins)
                binding.ivIconDiamonds.setImageResource(R.drawable.voice_room_ic_diamonds)
                binding.tvDiamondsTitle.text = getString(R.string.voice_room_exchange_diamonds)
            }
            // Re-renders both balances for the new mode and clears any typed amount.
            updateBalances(coinChargeEvent!!)
        }
        //兑换金额 10%
        ViewUtils.onClick(binding.tvTenPercent) {
            binding.tvTenPercent.isSelected = true
            binding.tvFiftyPercent.isSelected = false
            binding.tvHundredPercent.isSelected = false
            // Example: a source balance of 257 fills 25, because 25.7 is truncated.
            fillExchangeAmount(10)
        }

        //兑换金额 50%
        ViewUtils.onClick(binding.tvFiftyPercent) {
            binding.tvTenPercent.isSelected = false
            binding.tvFiftyPercent.isSelected = true
            binding.tvHundredPercent.isSelected = false
            fillExchangeAmount(50)
        }

        //兑换金额 100%
        ViewUtils.onClick(binding.tvHundredPercent) {
            binding.tvTenPercent.isSelected = false
            binding.tvFiftyPercent.isSelected = false
            binding.tvHundredPercent.isSelected = true
            fillExchangeAmount(100)
        }

        //兑换输入框
        binding.etExchangeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-numeric text, text too large for Int, or a null coinChargeEvent all throw
                // here. The exception is swallowed and tvExchangeValue keeps its previous text.
                try {
                    if (s.toString().isEmpty()) {
                        binding.tvExchangeValue.text = ""
                    } else {
                        // The source balance depends on the direction and is truncated to a whole
                        // number.
                        val totalExchangeAmount = if (!isGameMode) {
                            coinChargeEvent!!.coinBalance.toInt()
                        } else {
                            coinChargeEvent!!.gameCoinBalance.toInt()
                        }

                        // 输入超过余额时回填为余额
                        if (s.toString().toInt() > totalExchangeAmount) {
                            binding.etExchangeInput.setText(totalExchangeAmount.toString())
                            // Keeps the cursor after the replaced digits.
                            binding.etExchangeInput.setSelection(totalExchangeAmount.toString().length)
                            binding.tvExchangeValue.text = totalExchangeAmount.toString().formatFloorTwoDecimals()
                        } else {
                            binding.tvExchangeValue.text = s.toString().formatFloorTwoDecimals()
                        }
                    }
                } catch (_: Exception) {

                }

                // Any text other than the last percentage fill counts as a manual edit and clears
                // all three highlights. fillExchangeAmount sets inputText before calling setText,
                // so its own change keeps the highlight.
                if (s.toString() != inputText) {
                    binding.tvTenPercent.isSelected = false
                    binding.tvFiftyPercent.isSelected = false
                    binding.tvHundredPercent.isSelected = false
                }
            }
        })
        // 获得焦点时光标移到末尾
        binding.etExchangeInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && v is EditText) {
                // Focusing the field places the cursor at the end of the current text.
                v.setSelection(v.text.length)
            }
        }

        //兑换点击
        ViewUtils.onClick(binding.tvExchange) {
            val exchangeText = binding.etExchangeInput.text.toString().trim()
            if (exchangeText.isNotEmpty()) {
                val exchangeInt = try {
                    exchangeText.toInt()
                } catch (_: Exception) {
                    0
                }
                // Zero, negative or unparsable amounts return here, which also skips the tracking
                // event below. Empty text skips only the request.
                if (exchangeInt <= 0) return@onClick
                lifecycleScope._request({
                    val exchangeType = if (!isGameMode) "coin2game" else "game2coin"
                    // Suspends until ExchangeResultCallback resumes the continuation. The event
                    // post and the input reset only run after that.
                    suspendCoroutine<Any?> { continuation ->
                        val url = ApiUrls.EXCHANGE_COIN_URL
                        val request = JsonRequest.forClass(Boolean::class.javaObjectType)
                        // The request's url is set only when the constant is non-null, but
                        // setRequestUrl always receives it.
                        if (url != null) {
                            request.url(url)
                        }
                        request.requestData.setRequestUrl(url)
                        // The amount is sent as the whole number parsed from the field, not the
                        // two-decimal display value.
                        request.requestData.addQueryData("exchangeCount", exchangeInt)
                        request.requestData.addQueryData("exchangeType", exchangeType)
                        request.request.setRequestHandler(ExchangeResultCallback(continuation))
                        request.enqueue()
                    }
                    // Tells other listeners which direction was exchanged.
                    ExchangeGameCoinEvent(exchangeType).post()

                    // Clears the amount and all percentage highlights once the request has
                    // resumed.
                    runMain {
                        binding.etExchangeInput.setText("")
                        binding.tvTenPercent.isSelected = false
                        binding.tvFiftyPercent.isSelected = false
                        binding.tvHundredPercent.isSelected = false
                    }
                })
            }
            // Logs the button click together with the room id.
            val bundle = Bundle()
            bundle.putString("page_type", "exchange")
            bundle.putString("btn_type", "exchange_btn")
            bundle.putString("func_type", "voice_room_share")
            bundle.putString("room_id", roomId)
            EventTracker.getInstance().logEvent("all_page_btn_click", bundle)
        }

        //钻石明细
        ViewUtils.onClick(binding.tvDiamondDetails) {
            // Does nothing when the fragment has no context.
            context?.let {
                val popupInfo = e_2()
                popupInfo.l = true
                popupInfo.k = false
                popupInfo.i = false
                val popupView: BasePopupView = LantaRenDiamondDetailsPopup(it)
                popupView.a_5 = popupInfo
                popupView.t()
            }
        }

        // The handler is bound to this fragment and runs on the main thread. Each CoinChargeEvent
        // replaces the stored snapshot and redraws the balances.
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onCoinChareEvent(event: CoinChargeEvent) {
                coinChargeEvent = event
                updateBalances(event)
            }
        })
    }

    companion object{

    }
    //更新余额
    private fun updateBalances(event: CoinChargeEvent) {
        // tvCoins always shows the source balance and tvDiamonds the target, so the two values
        // swap with the mode.
        if (!isGameMode) {
            binding.tvCoins.text = getString(R.string.voice_room_exchange_balance_value) + event.coinBalance.formatFloorTwoDecimals()
            binding.tvDiamonds.text = getString(R.string.voice_room_exchange_balance_value) + event.gameCoinBalance.formatFloorTwoDecimals()
        } else {
            binding.tvCoins.text = getString(R.string.voice_room_exchange_balance_value) + event.gameCoinBalance.formatFloorTwoDecimals()
            binding.tvDiamonds.text = getString(R.string.voice_room_exchange_balance_value) + event.coinBalance.formatFloorTwoDecimals()
        }
        // Any refresh or toggle discards the typed amount, because that amount was measured
        // against the old balances.
        binding.etExchangeInput.setText("")
    }
    /**
     * Fills the input with rate percent of the current source balance. inputText is reset first,
     * so a failed computation leaves both the marker and the field empty.
     */
    private fun fillExchangeAmount(rate: Int) {
        if (coinChargeEvent == null) return
        var amount = ""
        inputText = ""
        val exchangeInputEdit = binding.etExchangeInput
        try {
            val totalAmount = if (!isGameMode) {
                coinChargeEvent!!.coinBalance.toInt()
            } else {
                coinChargeEvent!!.gameCoinBalance.toInt()
            }
            // The percentage is computed in Double and then truncated. Example: 100 gives the
            // whole balance, and 50 of 7 gives 3.
            amount = (totalAmount * (rate * 0.01)).toInt().toString()
        } catch (_: Exception) {
        }
        inputText = amount
        exchangeInputEdit.setText(amount)
    }
}
