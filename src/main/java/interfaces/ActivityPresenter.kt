package interfaces

/**
 * A screen's part in the ads flow: onComplete runs once consent or an ad has finished, and the
 * screen then loads its own ads.
 */
interface ActivityPresenter {
    fun onComplete()
}
