/*
 * Shows a user's monthly sign-in history as counters, a gold badge, treasure-box progress and a
 * calendar grid in which signed-in days show an avatar. The request sent at creation is answered
 * through the main-thread event handler, which stores signInDayMap and builds the grid for the
 * month held in year and month. Arrow clicks go through changeMonth to buildCalendarDays, which
 * switches year, month and calendar and recounts the badge, and then the title and arrows are
 * refreshed.
 */
package com.obvovik.app.user.signin

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import databinding.SignInHistoryBinding
import databinding.SignInHistoryItemBinding
import app.dispatch2.DevModeChecker
import logging.Logger
import com.bumptech.glide.Glide
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.events.user.signin.SignInHistoryJsonEvent
import com.obvovik.app.user.R
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import apiurls.ApiUrls as UserApiUrls
import app.util3.AppUtils
import app.util3.setGoneIf
import app.util3.setVisibleIf
import viewclick.setOnViewClickListener
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

class SignInHistoryActivity : BaseViewBindingActivity<SignInHistoryBinding>() {
    /**
     * Per-month day lists keyed by yyyyMM, where an empty entry counts as not signed in; it is
     * null until the history event arrives, and while it is null buildCalendarDays yields an empty
     * grid.
     */
    private var signInDayMap: Map<String, List<String>>? = null
    /**
     * Created anew on each history event; changeMonth uses it, so month switching relies on that
     * event having been handled.
     */
    private lateinit var calendarAdapter: CalendarAdapter
    /**
     * Starts at the current time; buildCalendarDays moves it to the first day of the shown month,
     * and updateMonthTitle reads its month.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Year and 0-based Calendar month of the shown page; only buildCalendarDays with init false
     * changes them.
     */
    private var year: Int = calendar[Calendar.YEAR]
    private var month: Int = calendar[Calendar.MONTH]

    /**
     * One grid cell; the no-argument form is a blank padding cell placed before day 1.
     */
    data class NormalDate(val day: String, val url: String?) {
        constructor() : this("", null)
    }

    class DayViewHolder(val binding: SignInHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var data: List<NormalDate>
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SignInHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return DayViewHolder(binding)
        }

        /**
         * The day label and the avatar are toggled in opposite senses by the same test, whether
         * url is non-empty; Glide only loads when url is non-null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = (holder as DayViewHolder)
            val day = data[position]
            viewHolder.binding.tvDate.text = day.day
            viewHolder.binding.tvDate.setGoneIf(day.url.isNullOrEmpty().not())
            viewHolder.binding.ivAvatar.setVisibleIf(day.url.isNullOrEmpty().not())
            val requestManager = Glide.with(viewHolder.binding.ivAvatar)
            day.url?.let {
                requestManager.load(it).into(viewHolder.binding.ivAvatar)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Failures are posted as events too, so the handler can clear the loading state and then check
     * isFailed.
     */
    override fun launchRequestWhenCreate() {
        super.launchRequestWhenCreate()
        showLoading(false)
        val request = JsonEventRequest(Any(), SignInHistoryJsonEvent::class.java)
        val requestData = request.requestData
        request.setPostEventWhenFail(true)
        requestData.requestUrl = UserApiUrls.signInHistoryUrl
        request.enqueue()
    }

    override fun setupViews() {
        super.setupViews()
        setTranslucent()
        setLightStatusBar()
        updateMonthTitle()

        // The page-enter event records the caller's "from" extra.
        val from = AppUtils.getStringExtraOrEmpty(intent, "from")
        AnalyticsTracker.getInstance().track(
            "all_page_enter",
            Bundle().apply {
                putString("from_scenes", "sign_in_history_record_page")
                putString("func_type", "sign_in")
                putString("from_entrance", from)
            }
        )
    }

    /**
     * Runs on the main thread for each history event; a failed event only clears the loading
     * state.
     */
    override fun setupEventHandler(): SimpleEventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: SignInHistoryJsonEvent) {
            dismissLoading()
            if (event.isFailed) {
                return
            }
            val binding = getViewBinding() ?: return
            signInDayMap = event.signInDayMap
            binding.tvSignInDays.text = "${event.thisMonthSignInDays}"
            binding.tvSignInProgress.text = "${event.thisMonthSignInDays}/${event.nextLevelSignInDays}"
            binding.tvSignedInDays.text = String.format(
                getString(R.string.user_sign_in_historical_signed_in_days),
                event.thisMonthSignInDays
            )
            // Badge tier by monthly count: above 14 uses the fourteen image, above 7 the eight
            // image, and otherwise ivGold keeps its image while tvGoldOne shows the count; for
            // example, 10 days picks tvGoldEight.
            var view = if (event.thisMonthSignInDays > 14) {
                binding.ivGold.setImageResource(R.drawable.ic_user_sign_in_history_gold_fourteen)
                binding.tvGoldFourteen
            } else if (event.thisMonthSignInDays > 7) {
                binding.ivGold.setImageResource(R.drawable.ic_user_sign_in_history_gold_eight)
                binding.tvGoldEight
            } else {
                binding.tvGoldOne
            }
            AppUtils.makeVisible(view)
            view.text = event.thisMonthSignInDays.toString()
            // Exactly three thresholds are needed; in dev mode a wrong size throws, otherwise it
            // is logged and only the box section is skipped.
            if (event.treasureDays.size != 3) {
                if (DevModeChecker.isDevMode()) {
                    throw IllegalArgumentException("Invalid treasureDays size: ${event.treasureDays.size}")
                }
                Logger.log("warning", "Invalid treasureDays size: ${event.treasureDays.size}")
            } else {
                if (event.thisMonthSignInDays < event.treasureDays[0]) {
                    // Below the first threshold, the first bar is measured against
                    // nextLevelSignInDays: 3 of 7 gives 42.
                    binding.progressSeven.progress = ((event.thisMonthSignInDays * 1.0f) / event.nextLevelSignInDays * 100.0f).toInt()
                } else if (event.thisMonthSignInDays < event.treasureDays[1]) {
                    binding.ivStatusSeven.openTreasureBox(true)
                    // This is the share of the way from the first to the second threshold; with
                    // thresholds 7 and 14 and 10 days, 3/7*100 truncates to 42.
                    val progress = (((event.thisMonthSignInDays - event.treasureDays[0]) * 1.0f) / (event.treasureDays[1] - event.treasureDays[0]) * 100.0f).toInt()
                    binding.progressSeven.progress = 100
                    binding.progressFourteen.progress = progress
                } else {
                    binding.ivStatusSeven.openTreasureBox(true)
                    binding.ivStatusFourteen.openTreasureBox(true)
                    // The last box opens once the count reaches the final threshold.
                    binding.ivStatusThirty.openTreasureBox(event.thisMonthSignInDays >= event.treasureDays[2])
                    // With thresholds 14 and 30 and 20 days, 6/16*100 gives 37; at or past the
                    // last threshold the value is 100 or more.
                    val progress = (((event.thisMonthSignInDays - event.treasureDays[1]) * 1.0f) / (event.treasureDays[2] - event.treasureDays[1]) * 100.0f).toInt()
                    binding.progressSeven.progress = 100
                    binding.progressFourteen.progress = 100
                    binding.progressThirty.progress = progress
                }
                binding.tvStatusSevenDays.text = event.treasureDays[0].toString()
                binding.tvStatusFourteenDays.text = event.treasureDays[1].toString()
                binding.tvStatusThirtyDays.text = event.treasureDays[2].toString()
            }
            // init stays true, so this builds the grid for the held month without changing month
            // state or the badge.
            calendarAdapter = CalendarAdapter()
            binding.rvCalendar.adapter = calendarAdapter
            calendarAdapter.data = buildCalendarDays()
            calendarAdapter.notifyDataSetChanged()
            updateArrowVisibility()
        }
    }

    override fun setupViewsClickListener() {
        super.setupViewsClickListener()
        val binding = requireViewBinding()
        binding.ivMonthNext.setOnViewClickListener {
            changeMonth(1)
        }
        binding.ivMonthPre.setOnViewClickListener {
            changeMonth(-1)
        }
    }

    /**
     * This only sets the open image; false leaves the current image as it is.
     */
    private fun ImageView.openTreasureBox(isOpen: Boolean) {
        if (isOpen) {
            this.setImageResource(R.drawable.ic_user_sign_in_history_box_open)
        }
    }

    /**
     * Arrows are hidden toward months without data; for a missing month buildCalendarDays returns
     * an empty list before year and month change.
     */
    private fun changeMonth(monthOffset: Int) {
        calendarAdapter.data = buildCalendarDays(monthOffset, init = false)
        calendarAdapter.notifyDataSetChanged()
        updateMonthTitle()
        updateArrowVisibility()
    }

    /**
     * Probes the neighbouring months with init true, so nothing changes; an arrow turns INVISIBLE
     * when that month has no entry or the map is still null.
     */
    private fun updateArrowVisibility() {
        val binding = getViewBinding() ?: return
        binding.ivMonthNext.visibility = if (buildCalendarDays(1).isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.ivMonthPre.visibility = if (buildCalendarDays(-1).isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateMonthTitle() {
        val binding = getViewBinding() ?: return
        // The month name comes from calendar and the year from the year field, which
        // buildCalendarDays keeps in step; names are in English whatever the locale.
        val monthDate = calendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        binding.tvMonth.text = "${monthDate.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)} $year"
    }

    // With init set only the days are built; otherwise the shown month and its header are switched too.
    @SuppressLint("SimpleDateFormat")
    private fun buildCalendarDays(skipMonth: Int = 0, init: Boolean = true): List<NormalDate> {
        // Wraps one-step offsets across the year: month 0 with -1 gives month 11 of the previous
        // year, and month 11 with +1 gives month 0 of the next year.
        val monthDate = month + skipMonth
        var yearDate = year
        var monthCorrected: Int
        if (monthDate < 0) {
            monthCorrected = 11
            yearDate--
        }
        else if (monthDate > 11) {
            monthCorrected = 0
            yearDate++
        }
        else {
            monthCorrected = monthDate
        }
        val queryCalendar = Calendar.getInstance()
        queryCalendar.set(Calendar.YEAR, yearDate)
        queryCalendar.set(Calendar.MONTH, monthCorrected)
        queryCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // MM is 1-based, so Calendar month 0 becomes the key suffix 01.
        val queryMonth = SimpleDateFormat("yyyyMM").format(queryCalendar.time)
        val monthDayUrls = signInDayMap?.get(queryMonth) ?: return mutableListOf()
        val result = mutableListOf<NormalDate>()
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so a month that starts on a Wednesday (4) gets
        // three blank cells before day 1.
        val firstDayWeekIndex = queryCalendar[Calendar.DAY_OF_WEEK]
        for (index in 1..<firstDayWeekIndex) {
            result.add(NormalDate())
        }
        var signInDays = 0
        // The list length sets how many days are shown, and only non-empty entries count as signed
        // in.
        for (index in monthDayUrls.indices) {
            result.add(NormalDate((index + 1).toString(), monthDayUrls[index]))
            if (monthDayUrls[index].isNotEmpty()) {
                signInDays++
            }
        }
        // With init, the list is returned here without side effects.
        if (!init) {
            month = monthCorrected
            year = yearDate
        }
        else {
            return result
        }
        // Moves calendar so that updateMonthTitle, which changeMonth calls afterwards, shows the
        // new month.
        calendar[Calendar.YEAR] = yearDate
        calendar[Calendar.MONTH] = monthCorrected
        calendar[Calendar.DAY_OF_MONTH] = 1
        val binding = getViewBinding() ?: return result
        // All three counters are hidden first, since onEvent may have shown any one of them.
        AppUtils.makeGone(binding.tvGoldOne)
        AppUtils.makeGone(binding.tvGoldEight)
        AppUtils.makeGone(binding.tvGoldFourteen)
        binding.tvSignedInDays.text = String.format(
            getString(R.string.user_sign_in_historical_signed_in_days),
            signInDays
        )
        // Uses the same tiers as onEvent, but counts this month's non-empty entries, and the
        // lowest tier here also sets the one-day image.
        val view = if (signInDays > 14) {
            binding.ivGold.setImageResource(R.drawable.ic_user_sign_in_history_gold_fourteen)
            binding.tvGoldFourteen
        } else if (signInDays > 7) {
            binding.ivGold.setImageResource(R.drawable.ic_user_sign_in_history_gold_eight)
            binding.tvGoldEight
        } else {
            binding.ivGold.setImageResource(R.drawable.ic_user_sign_in_history_gold_one)
            binding.tvGoldOne
        }
        AppUtils.makeVisible(view)
        view.text = signInDays.toString()
        return result
    }
}
