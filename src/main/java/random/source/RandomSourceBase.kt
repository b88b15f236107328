package random.source

import app.exceptions.SourceProvider
import java.io.Serializable

abstract class RandomSourceBase {

  /**
   * Generates a random 32-bit value.
   */
  abstract fun nextInt(): Int

  /**
   * Default random source that delegates to the platform-provided instance.
   */
  companion object DefaultRandomSource : RandomSourceBase(), Serializable {
    /**
     * Created once, when the companion is first initialized; every call to the companion's nextInt
     * forwards to it.
     */
    val instance: RandomSourceBase =
      SourceProvider.source.createRandomSource()

    override fun nextInt(): Int = instance.nextInt()
  }
}
