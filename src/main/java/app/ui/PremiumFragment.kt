/*
 * Shows a premium purchase dialog with three plan cards, a confetti burst and a Lottie animation.
 * selectPlan stores the chosen plan in selectedPlan and highlights its card and radio, and
 * onCreateView starts with the annual plan chosen. Prices come from the activity's product lists.
 * If any lookup fails, the error is reported to metrics, and the price container and purchase
 * button are left as the layout has them. Card and icon clicks go to DialogClickListener2 with
 * action codes, and the purchase button goes to PurchaseClickListener.
 */
package app.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.yandex.metrica.YandexMetrica
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import java.util.concurrent.TimeUnit
import app.binding.ConfettiChoiceBinding

class PremiumFragment : DialogFragment() {
    lateinit var binding: ConfettiChoiceBinding
    /**
     * Starts as the lifetime plan, but onCreateView switches to annual before the user picks.
     */
    var selectedPlan: Any = LifeTimePlan.INSTANCE
    fun selectPlan(plan: Any) {
        binding.run {
            val radios = listOf(optionThreeRadio, optionOneRadio, optionTwoRadio)
            val cards = listOf(optionThreeCard, optionOneCard, optionTwoCard)
            selectedPlan = plan
            // Every border and radio is cleared first, so exactly one card ends up with a width-5
            // stroke and one radio checked.
            cards.forEach { it.strokeWidth = 0 }
            radios.forEach { it.isChecked = false }
            val selectedCard = when (plan) {
                SubscriptionMonthly.INSTANCE -> {
                    optionThreeCard.strokeWidth = 5
                    optionThreeRadio
                }

                AnnualSubscriptionPlan.INSTANCE -> {
                    optionOneCard.strokeWidth = 5
                    optionOneRadio
                }

                LifeTimePlan.INSTANCE -> {
                    optionTwoCard.strokeWidth = 5
                    optionTwoRadio
                }

                else -> throw NoWhenBranchMatchedException()
            }
            selectedCard.isChecked = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = ConfettiChoiceBinding.inflate(inflater, container, false)
        this.binding.run {
            animationView.setSpeed(2f)
            animationView.addAnimatorListener(
                ScaleAnimatorListener(this@PremiumFragment, 1)
            )
            // requireDialog throws IllegalStateException if the fragment is not shown as a dialog,
            // and window!! throws if the dialog has no window.
            requireDialog().window!!.setWindowAnimations(R.style.dialog_animation_fade)
            val shapes = listOf(Shape.Circle, Shape.Square)
            val colorList = listOf(
                0xfa9b24,
                0xfa9b24,
                0xfa9b24,
                0xf8841a
            )
            // Particles leave from the horizontal middle, 20% of the height above the top edge,
            // and the emitter releases at most 60 of them over its duration.
            val confettiConfig = Party(
                angle = 90,
                spread = 180,
                speed = 45f,
                maxSpeed = 45f,
                shapes = shapes,
                colors = colorList,
                timeToLive = 2500L,
                position = Position.Relative(0.5, -0.2),
                rotation = Rotation(),
                emitter = Emitter(40100L, TimeUnit.MILLISECONDS).max(60)
            )
            confetti.start(confettiConfig)
            selectPlan(AnnualSubscriptionPlan.INSTANCE)
            optionOneIcon.setOnClickListener(
                DialogClickListener2(this@PremiumFragment, 0)
            )
            // Premium users keep the dialog but lose the header, the plan options, the purchase
            // button and the footer animation.
            if ((requireActivity() as MainActivity).premium) {
                lottieHeader.visibility = View.GONE
                optionGroup.visibility = View.GONE
                purchaseButton.visibility = View.GONE
                lottieFooter.visibility = View.GONE
            }
            footerText.text = SpannableString(getString(R.string.restore_purchase)).apply {
                // The underline spans the whole restore text, though the footer is hidden just
                // after.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            footerText.visibility = View.GONE
            optionThreeCard.setOnClickListener(
                DialogClickListener2(this@PremiumFragment, 1)
            )
            optionTwoIcon.setOnClickListener(
                DialogClickListener2(this@PremiumFragment, 2)
            )
            optionOneCard.setOnClickListener(
                DialogClickListener2(this@PremiumFragment, 3)
            )
            optionTwoCard.setOnClickListener(
                DialogClickListener2(this@PremiumFragment, 4)
            )
            try {
                val mainFragment = requireActivity() as MainActivity
                // Products are matched by a substring of productId. Each !! throws
                // NullPointerException when a list, product or offer is missing, and
                // pricingPhaseList[0] throws on an empty list; all of these land in the catch
                // below.
                val monthly = mainFragment.subscriptions?.firstOrNull { it.productId.contains("month") }!!
                val annual = mainFragment.subscriptions?.firstOrNull { it.productId.contains("annually") }!!
                val lifetime = mainFragment.inAppProducts?.firstOrNull { it.productId.contains("life") }!!
                val monthlyOffer = monthly.subscriptionOfferDetails?.firstOrNull()
                val annualOffer = annual.subscriptionOfferDetails?.firstOrNull()
                val monthlyPhase = monthlyOffer!!.pricingPhases.pricingPhaseList[0]
                val annualPhase = annualOffer!!.pricingPhases.pricingPhaseList[0]
                val lifetimeOffer = lifetime.oneTimePurchaseOfferDetails!!
                val lifetimePrice = lifetimeOffer.formattedPrice
                // Card One is the annual plan and card Three the monthly one (see selectPlan).
                optionOneTitle.text = annualPhase.formattedPrice
                optionThreeSubtitle.text = monthlyPhase.formattedPrice
                optionTwoTitle.text = lifetimePrice
                priceContainer.visibility = View.VISIBLE
                purchaseButton.setOnClickListener(
                    PurchaseClickListener(this@PremiumFragment, monthly, annual, lifetime, mainFragment, monthlyOffer, annualOffer)
                )
            } catch (e: Exception) {
                // Only the exception message is reported; the listener above is never set, so the
                // purchase button does nothing.
                YandexMetrica.reportError("Purchase Error PF55", e.message)
            }
            return this@PremiumFragment.binding.root
        }
    }

    companion object {
        const val DEFAULT_TAB: Int = 0
    }
}
