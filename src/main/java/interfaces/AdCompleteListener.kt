package interfaces

/**
 * Told when an ad has completed.
 */
interface AdCompleteListener {
    fun onComplete()
}
