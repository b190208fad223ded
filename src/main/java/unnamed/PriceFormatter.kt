package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** A price in yuan with at most two decimals, trailing zeros dropped: 68.0 -> "68", 19.9 -> "19.9". */
object PriceFormatter {
    @JvmStatic
    fun format(price: Double): String =
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
