package ontime

import io.reactivex.Flowable

/** Runs the work on the IO scheduler and delivers results on the main thread. */
fun <T> Flowable<T>.applySchedulers(): Flowable<T> = AppUtils.applySchedulers(this)
