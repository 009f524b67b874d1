/*
 * Holds a float buffer whose length is the product of the given dimensions, computed at
 * construction by one shared ProductCalculator.
 */
package app.util4

class IntProductReducer(var values: IntArray) {
    var size: Int = reducer.product(values)
    var buffer = FloatArray(size)

    class ProductCalculator {
        // Example: [2, 3, 4] gives 24; an empty array throws, so construction fails; Int
        // multiplication wraps on overflow.
        fun product(values: IntArray) = when (values.size) {
            0 -> throw UnsupportedOperationException("Empty array can't be reduced.")
            1 -> values[0]
            else -> {
                var product = values[0]
                for (i in 1..(values.size - 1)) {
                    product *= values[i]
                }
                product
            }
        }
    }

    companion object {
        val reducer = ProductCalculator()
    }
}
