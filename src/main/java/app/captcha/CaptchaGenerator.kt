package app.captcha

import app.generator.ChallengeGenerator

/** A new captcha text for [difficulty] (the typing challenge's next round). */
object CaptchaGenerator {
    /**
     * Lets Java call CaptchaGenerator.generate without going through INSTANCE.
     */
    @JvmStatic
    fun generate(difficulty: Int): String = ChallengeGenerator.generateCaptcha(difficulty)
}
