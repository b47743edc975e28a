package app.event.live

/** The single-delivery LiveData under the name its callers import. */
typealias LiveEvent<T> = com.hadilq.liveevent.LiveEvent<T>
