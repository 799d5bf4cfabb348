/*
 * Publishes the canonical names of two types as static string fields.
 */
package app.classnames

import types.FirstType
import types.SecondType

object ClassNames {
    /**
     * Java reads this as a field rather than through a getter.
     */
    @JvmField
    val firstClassName = FirstType::class.java.canonicalName as String

    @JvmField
    val secondClassName = SecondType::class.java.canonicalName as String
}
