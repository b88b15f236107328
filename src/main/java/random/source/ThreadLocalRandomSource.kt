/*
 * Supplies a Random, fetched from a RandomHolder on each read of the random property.
 */
package random.source

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
  private val randomStorage = RandomHolder()
  override val random: Random
    get() = randomStorage.get()
}
