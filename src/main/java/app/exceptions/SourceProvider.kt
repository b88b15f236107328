package app.exceptions

/**
 * The one SuppressedExceptions the platform helpers go through (the default random source is
 * created by it).
 */
object SourceProvider {
    val source = SuppressedExceptions()
}
