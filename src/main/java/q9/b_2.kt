package q9

import java.util.NoSuchElementException

/**
 * Values are produced lazily: the seed comes from c.c(), and each later value from c.b(previous);
 * a null result ends the sequence for good.
 */
internal class b_2<T : Any>(private val c: c_2<T>) : MutableIterator<T> {
    private var a: T? = null
    // -2: initial value not computed yet, -1: next value not computed yet, 0: no more values, 1: a value is ready
    private var b = -2

    private fun a() {
        a = if (b == -2)
            c.c()
        else
            c.b(a!!)
        // A null from either supplier moves the state to 0, after which hasNext() stays false and
        // next() always throws.
        b = if (a == null) 0 else 1
    }

    override fun next(): T {
        // hasNext() may already have computed the value, so it is only computed here when the
        // state is negative.
        if (b < 0) {
            a()
        }
        if (b == 0) {
            throw NoSuchElementException()
        }
        val result = a
        // the value is kept because the next one is computed from it
        b = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        if (b < 0) {
            a()
        }
        return b == 1
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
