package interfaces

/**
 * A screen told when an ad has completed; the call itself is ActivityPresenter.onComplete.
 */
interface AdCompleteListener
