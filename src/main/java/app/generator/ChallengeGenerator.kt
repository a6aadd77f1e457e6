package app.generator

import kotlin.random.Random

/**
 * Content of the typing and math wake-up challenges, harder with the difficulty (0 = very easy ..
 * 4 = very hard).
 */
object ChallengeGenerator {
    // No look-alike characters (0/O, 1/l/I), so a typed answer is never ambiguous.
    private const val CAPTCHA_CHARS = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"

    /** A random text to type: 4 characters at difficulty 0, two more per level. */
    @JvmStatic
    fun generateCaptcha(difficulty: Int): String {
        // Out-of-range difficulties are clamped. For example, -1 gives 4 characters and 9 gives 12
        // (4 + 2 × 4).
        val length = 4 + 2 * difficulty.coerceIn(0, 4)
        return (1..length).map { CAPTCHA_CHARS[Random.nextInt(CAPTCHA_CHARS.length)] }.joinToString("")
    }

    /**
     * A sum as "question=answer", e.g. "12 + 7=19". The answer is never negative, since the keypad
     * has only digits.
     */
    @JvmStatic
    fun generateMathProblem(difficulty: Int): String {
        val question: String
        val answer: Int
        // Uses the same clamp as the captcha, so any difficulty above 4 gets the hardest problem.
        when (difficulty.coerceIn(0, 4)) {
            0 -> {
                val a = Random.nextInt(1, 10); val b = Random.nextInt(1, 10)
                question = "$a + $b"; answer = a + b
            }
            1 -> {
                val a = Random.nextInt(10, 100); val b = Random.nextInt(1, 10)
                question = "$a + $b"; answer = a + b
            }
            2 -> {
                val a = Random.nextInt(10, 100); val b = Random.nextInt(10, 100)
                // The subtraction puts the larger number first, so 23 and 58 give "58 - 23=35" and
                // never a negative answer.
                if (Random.nextBoolean()) { question = "$a + $b"; answer = a + b }
                else { question = "${maxOf(a, b)} - ${minOf(a, b)}"; answer = maxOf(a, b) - minOf(a, b) }
            }
            3 -> {
                // Since b is at most 9, the largest answer is 99 × 9 + 99 = 990.
                val a = Random.nextInt(10, 100); val b = Random.nextInt(2, 10); val c = Random.nextInt(10, 100)
                question = "$a × $b + $c"; answer = a * b + c
            }
            else -> {
                // The largest answer here is 99 × 99 + 999 = 10800, which has five digits.
                val a = Random.nextInt(10, 100); val b = Random.nextInt(10, 100); val c = Random.nextInt(100, 1000)
                question = "$a × $b + $c"; answer = a * b + c
            }
        }
        // The answer follows the "=", and no question contains one.
        return "$question=$answer"
    }
}
