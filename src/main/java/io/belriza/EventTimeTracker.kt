/*
 * Times the span between paired user events, such as a level or quest start and its finish or
 * fail. Open spans are kept in SharedPreferences, so they outlive this object. For a start event,
 * measure stores a TrackedEntry under a key built from the event and its sorted dimension values.
 * A matching stop event rebuilds that key, closes and deletes the entry, and returns its
 * accumulated time. stop and start pause or resume every stored entry, so time while stopped is
 * not counted, and -1.0 means no duration was measured.
 */
package io.belriza

import android.content.Context
import android.content.SharedPreferences
import io.belriza.core.loadPrefs
import io.belriza.core.withIO
import kotlinx.coroutines.runBlocking

/**
 * Utility class for measuring event durations
 */
internal class EventTimeTracker(context: Context, private val timeSource: TimeSource) : EventMetric {

    /**
     * With the wall clock, all stored times and measured durations are in milliseconds.
     */
    constructor(context: Context) : this(context, SystemTimeSource())

    private val preferences: SharedPreferences = loadPrefs(context, "belriza-event-time-tracker", 0)

    /**
     * Maps each registered start or stop event to its rule; measure ignores events missing here.
     */
    private val rulesByEvent = HashMap<EventDetails, EventRule>();

    init {
        // level events
        registerRules(
            arrayOf(UserEvent.PROGRESSION_LEVEL_START),
            arrayOf(UserEvent.PROGRESSION_LEVEL_FINISH, UserEvent.PROGRESSION_LEVEL_FAIL),
            arrayOf(ParameterKey.ELEMENT_NAME, ParameterKey.ELEMENT_ID))

        // quest events
        registerRules(
            arrayOf(UserEvent.PROGRESSION_QUEST_START),
            arrayOf(UserEvent.PROGRESSION_QUEST_FINISH, UserEvent.PROGRESSION_QUEST_FAIL),
            arrayOf(ParameterKey.ELEMENT_NAME, ParameterKey.ELEMENT_ID))
    }

    /**
     * Pausing adds each entry's running time to its total before it is re-saved.
     */
    override fun stop() {
        forEachEntry { entry, timeSource -> entry.pause(timeSource) }
    }

    override fun start() {
        forEachEntry { entry, timeSource -> entry.resume(timeSource) }
    }

    /**
     * Returns the active time for a stop event whose start was stored. Start events, unregistered
     * events and stop events with no stored start give -1.0.
     */
    override fun measure(event: PublishableUserEvent): Double {
        return runBlocking {
            val rule = rulesByEvent[event.name] ?: return@runBlocking -1.0

            if (rule.stopFor == null) {
                // this is a start event - save in persistent memory
                saveEvent(event, rule.relevantDimensions, preferences)
                -1.0
            } else {
                // this is a stop event - try to find start event
                findElapsed(event, rule.stopFor, rule.relevantDimensions, preferences)
            }
        }
    }

    /**
     * Sorting by ordinal changes the caller's array in place and makes keys independent of the
     * listed order, so the start and stop rules sharing this array build identical keys.
     */
    private fun registerRules(startEvents: Array<EventDetails>, stopEvents: Array<EventDetails>, dimensions: Array<ParameterKey>) {
        // sort dimensions for consistency
        dimensions.sortWith { p1, p2 -> p1.ordinal - p2.ordinal }

        val startRule = EventRule(dimensions)
        // The stop rule carries its start events, so findElapsed knows which keys to look up.
        val stopRule = EventRule(startEvents, dimensions)

        // put value to mapping

        for (event in startEvents) {
            rulesByEvent[event] = startRule
        }
        for (event in stopEvents) {
            rulesByEvent[event] = stopRule
        }
    }

    /**
     * Tries the start event types in order and closes only the first stored entry found. For
     * example, an entry created at 1000 and never paused, stopped at 4000, returns 3000.
     */
    private fun findElapsed(event: PublishableUserEvent, startEvents: Array<EventDetails>, dimensions: Array<ParameterKey>, preferences: SharedPreferences): Double {
        for (eventType in startEvents) {
            val key = buildKey(eventType, event.dimensions, dimensions)
            val trackedEntry = TrackedEntry.load(key, preferences, timeSource)
            if (trackedEntry != null) {
                trackedEntry.pause(timeSource)
                preferences.withIO { edit().remove(key).apply() }
                return trackedEntry.totalTime.toDouble()
            }
        }

        return -1.0
    }

    /**
     * A repeated start with the same dimension values overwrites the stored entry, restarting its
     * clock.
     */
    private fun saveEvent(event: PublishableUserEvent, dimensions: Array<ParameterKey>, preferences: SharedPreferences) {
        preferences.withIO {
            val editor = edit()
            val key = buildKey(event.name, event.dimensions, dimensions)
            val trackedEntry = TrackedEntry(key, timeSource)
            trackedEntry.save(editor)
            editor.apply()
        }
    }

    private fun forEachEntry(action: (TrackedEntry, TimeSource) -> kotlin.Unit) {
        preferences.withIO {
            // Starting from a cleared editor means that entries not re-saved below are removed
            // when applied: expired, unparseable or non-string ones.
            val editor = edit().clear()

            for ((key, value) in all) {
                if (value is String) {
                    try {
                        val entry = TrackedEntry.parse(key, value, timeSource)

                        // ignore expired events
                        if (!entry.isExpired(timeSource)) {
                            // do action (start or stop entry)
                            action(entry, timeSource)

                            // save entry to new editor
                            entry.save(editor)
                        }
                    } catch (_: Throwable) {
                        // ignore parsing errors
                    }
                }
            }
            // Applying once replaces the whole stored set with the surviving entries.
            editor.apply()
        }
    }

    /**
     * Builds "name:category:element:action", then ":key:value" for each dimension. A missing value
     * leaves an empty segment, so a stop event lacking a dimension still matches a start that
     * lacked it too.
     */
    private fun buildKey(details: EventDetails, map: Map<ParameterKey, String>, dimensions: Array<ParameterKey>): String {
        val builder = StringBuilder()

        builder.append(details.name)
        builder.append(':')
        builder.append(details.category)
        builder.append(':')
        builder.append(details.element)
        builder.append(':')
        builder.append(details.action)

        for (key in dimensions) {
            val value = map[key] ?: ""
            builder.append(':')
            builder.append(key.toString())
            builder.append(':')
            builder.append(value)
        }

        return builder.toString()
    }

    /**
     * A null stopFor marks a start rule; otherwise it lists the start events that a stop event
     * closes.
     */
    internal class EventRule {
        val stopFor: Array<EventDetails>?
        val relevantDimensions: Array<ParameterKey>

        constructor(relevantDimensions: Array<ParameterKey>) {
            stopFor = null
            this.relevantDimensions = relevantDimensions
        }

        constructor(stopFor: Array<EventDetails>, relevantDimensions: Array<ParameterKey>) {
            this.stopFor = stopFor
            this.relevantDimensions = relevantDimensions
        }
    }

    /**
     * Every timestamp in stored entries comes from this source, so stored and current values must
     * share its unit.
     */
    interface TimeSource {
        fun now(): Long
    }

    class SystemTimeSource : TimeSource {
        override fun now(): Long {
            return System.currentTimeMillis()
        }
    }

    /**
     * A new entry counts as running from its creation time, and an activeSince of 0 marks it
     * paused.
     */
    class TrackedEntry(private val key: String, timeSource: EventTimeTracker.TimeSource) {
        var totalTime: Long = 0
        private var activeSince: Long
        private var createdAt: Long = timeSource.now()

        init {
            activeSince = createdAt
        }

        fun isExpired(timeSource: EventTimeTracker.TimeSource): Boolean {
            // An entry expires once created more than 30 days before now, which is 2,592,000,000
            // ms with the system clock.
            return createdAt < timeSource.now() - 1000L * 60 * 60 * 24 * 30L
        }

        fun pause(timeSource: EventTimeTracker.TimeSource) {
            // This check keeps a second pause on an already paused entry from adding time again.
            if (activeSince > 0) {
                totalTime += timeSource.now() - activeSince
            }

            activeSince = 0
        }

        /**
         * Starts a new running interval from now.
         */
        fun resume(timeSource: EventTimeTracker.TimeSource) {
            activeSince = timeSource.now()
        }

        fun save(editor: SharedPreferences.Editor) {
            // The stored form is "createdAt:totalTime:activeSince", for example "1000:3000:0" for
            // a paused entry, which parse reads back.
            val value = "$createdAt:$totalTime:$activeSince"
            editor.putString(key, value)
        }

        companion object EntryFactory {
            /**
             * Returns null when the key is absent or its value cannot be parsed, and deletes an
             * unparseable value.
             */
            fun load(key: String, preferences: SharedPreferences, timeSource: EventTimeTracker.TimeSource): TrackedEntry? {
                return preferences.withIO {
                    val data = preferences.getString(key, null) ?: return@withIO null

                    try {
                        parse(key, data, timeSource)
                    } catch (e: Throwable) {
                        edit().remove(key).apply()
                        null
                    }
                }
            }

            fun parse(key: String, data: String, timeSource: EventTimeTracker.TimeSource): TrackedEntry {
                // Fewer than three parts or non-numeric text throws here; load and forEachEntry
                // catch it.
                val parts = data.split(":".toRegex(), limit = 3).toTypedArray()

                val result = TrackedEntry(key, timeSource)
                result.createdAt = parts[0].toLong()
                result.totalTime = parts[1].toLong()
                result.activeSince = parts[2].toLong()

                return result
            }
        }
    }
}
