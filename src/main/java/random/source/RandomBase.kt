package random.source

import java.util.Random

/**
 * A RandomSourceBase that draws from a java.util.Random supplied by the subclass.
 */
abstract class RandomBase : RandomSourceBase() {
  abstract val random: Random

  override fun nextInt(): Int = random.nextInt()
}
