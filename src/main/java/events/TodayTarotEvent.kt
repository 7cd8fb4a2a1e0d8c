package events

import com.torreno.tarot.tarot.bean.TodayResult

/** Posted when today's reading has been drawn and stored. */
class TodayTarotEvent(val result: TodayResult)
