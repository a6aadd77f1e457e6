/*
 * Handles clicks for many screens through one listener. The integer tag picks the action, and the
 * target is cast to whatever type that action needs. Actions include clearing or masking text
 * fields, dismissing dialogs, saving a widget's alarm choice, sending a recheck broadcast,
 * clicking buttons inside list rows, checking captcha answers round by round, and replaying a
 * stored pattern. A tag paired with the wrong target fails with ClassCastException only when the
 * view is clicked. Tag 13 is attached by ResponseDispatcher after a wrong pattern is drawn.
 */
package app.ui.clicks2

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AlarmViewHolder
import app.todo.ItemViewHolder
import app.adapters.PremiumViewHolder
import app.captcha.CaptchaGenerator
import app.challenges.AddCellAction
import app.challenge.CaptchaChallengeFragment
import app.challenge.PatternChallengeFragment
import app.screens.PatternAnimator
import app.ui.AlarmUtils as AppUtils
import app.screens.DeferredAction
import app.screens.InfoDialogFragment
import app.widget.WidgetUpdater
import com.sellefen.deLate.app.NextAlarmWidgetConfigureActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RecheckActivity
import com.sellefen.deLate.app.finishChallenge
import com.sellefen.deLate.app.getBinding
import com.sellefen.deLate.app.refreshChallenge
import com.sellefen.deLate.app.resetIdleTimer
import com.sellefen.deLate.app.infrastructure.Receiver
import com.sellefen.deLate.app.tools.LogActivity
import com.sellefen.deLate.app.tools.PatternLockView
import app.ui.clicks2.e_2
import app.ui.clicks2.l_2
import app.ui.clicks2.v_2

class ClickDispatcher(
    private val target: Any?,
    private val tag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val delegate = target as e_2
                val editText = delegate.i
                // Nothing happens when no text field is bound.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            1 -> {
                (target as l_2).u()
            }
            2 -> {
                val delegate = target as v_2
                val field = delegate.f
                if (field != null) {
                    // The cursor position is read before the transformation changes and restored
                    // afterwards, so toggling the mask keeps the cursor where it was.
                    val selectionEnd = field.selectionEnd
                    val current = delegate.f
                    // This is a toggle. When the password method is active it is removed to show
                    // plain text, otherwise the field is masked.
                    val hidden = current != null && current.transformationMethod is PasswordTransformationMethod
                    delegate.f.transformationMethod = if (!hidden) PasswordTransformationMethod.getInstance() else null
                    // A negative selection end means there is no cursor to restore.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            3 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }
            4 -> {
                (target as InfoDialogFragment).dismiss()
            }
            5 -> {
                val activity = target as NextAlarmWidgetConfigureActivity
                // The alarm choice is saved and the widget refreshed before the activity returns
                // RESULT_OK. The host gets the widget id back under the "appWidgetId" extra.
                AppUtils.saveWidgetAlarmId(activity, activity.appWidgetId, activity.selectedConfig)
                val manager = AppWidgetManager.getInstance(activity)
                WidgetUpdater.updateAppWidget(activity, manager, activity.appWidgetId)
                val result = Intent()
                result.putExtra("appWidgetId", activity.appWidgetId)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            6 -> {
                AppUtils.safeRun(DeferredAction(2, target as () -> Unit))
            }
            7 -> {
                (target as RecheckActivity).finish()
                // The activity is still a usable Context after finish(), so it sends an explicit
                // "recheckPassed" broadcast to Receiver.
                target.sendBroadcast(Intent(target, Receiver::class.java).apply {
                    action = "recheckPassed"
                })
            }
            8 -> {
                // Press the download button of every item up to the last index reported by the layout manager
                val recyclerView = target as RecyclerView
                val last = (recyclerView.layoutManager as LinearLayoutManager).x()
                // A negative last index skips the loop. Rows with no view or no download button
                // are skipped by the null-safe calls.
                if (last >= 0) {
                    for (i in 0..last) {
                        (recyclerView.layoutManager as LinearLayoutManager).w(i)?.findViewById<View>(R.id.download)?.performClick()
                    }
                }
            }
            9 -> {
                (target as AlarmViewHolder).binding.actionButton.performClick()
            }
            10 -> {
                (target as PremiumViewHolder).activity.showMessageDialog(R.string.upgrade_to_use_ps, null)
            }
            11 -> {
                val holder = target as ItemViewHolder
                holder.onItemClick.invoke(holder.item)
            }
            12 -> {
                val fragment = target as CaptchaChallengeFragment
                val answer = fragment.binding.input.text.toString().trim()
                // The trimmed input must match the captcha exactly, including letter case.
                if (answer == fragment.captcha) {
                    // Example with rounds 3: a correct answer in round 1 shows "1/3", moves to
                    // round 2 and shows a new captcha. A correct answer in round 3 goes to the
                    // else branch, which ends the challenge.
                    if (fragment.round < fragment.rounds) {
                        val progress = "${fragment.round}/${fragment.rounds}"
                        fragment.ringActivity.getBinding().progress.text = progress
                        fragment.round++
                        val next = CaptchaGenerator.generate(fragment.requireArguments().getInt("difficulty", 0))
                        fragment.captcha = next
                        fragment.binding.problem.text = next
                        fragment.ringActivity.refreshChallenge()
                        fragment.ringActivity.resetIdleTimer()
                    } else {
                        val manager = fragment.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.hideSoftInputFromWindow(fragment.binding.input.windowToken, 0)
                        fragment.ringActivity.finishChallenge(false)
                        // round goes back to 1 after the challenge finishes, so the next run
                        // starts fresh.
                        fragment.round = 1
                    }
                    // The input is cleared after every correct answer, whether or not more rounds
                    // remain.
                    fragment.binding.input.setText("")
                } else {
                    val problem = fragment.binding.problem
                    val entered = fragment.binding.input.text.toString().trim()
                    val captcha = fragment.captcha
                    // Collect the positions where the answer differs from the captcha (or is too short)
                    val wrong = ArrayList<Int>()
                    // Example: captcha "AB7Q" with input "AX7" marks index 1 as a mismatch. Index
                    // 3 is past the input's end, and the exception is caught and marked too,
                    // giving [1, 3]. Input longer than the captcha is not checked beyond its
                    // length.
                    for (i in 0 until captcha.length) {
                        try {
                            if (captcha[i] != entered[i]) {
                                wrong.add(i)
                            }
                        } catch (e: Exception) {
                            wrong.add(i)
                        }
                    }
                    // The highlight is built on the problem view's plain text. toString drops the
                    // spans of an earlier attempt, so only the current mistakes are marked.
                    val shown = problem.text.toString()
                    val highlighted = SpannableString(shown)
                    for (index in wrong) {
                        // This throws if the shown text is shorter than the captcha.
                        if (index < 0 || index >= shown.length) {
                            throw IllegalArgumentException("Invalid index: $index for text length ${shown.length}")
                        }
                        val underline = UnderlineSpan()
                        val red = ForegroundColorSpan(Color.RED)
                        val end = index + 1
                        // Each wrong character gets its own one-character underline and red colour
                        // span.
                        highlighted.setSpan(underline, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        highlighted.setSpan(red, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    problem.text = highlighted
                    Toast.makeText(fragment.requireContext(), R.string.try_again, Toast.LENGTH_SHORT).show()
                }
            }
            13 -> {
                // Replay the stored password on the pattern view
                val fragment = target as PatternChallengeFragment
                // Each character of the password is passed through AddCellAction into the cell
                // list that setPattern and the animator both use.
                val cells = ArrayList<Any?>()
                val password = fragment.password
                for (i in 0 until password.length) {
                    val ch = password[i]
                    AppUtils.safeRun(AddCellAction(cells, ch))
                }
                val lockView = fragment.binding.patternLayout.lockView as PatternLockView
                lockView.setPattern(cells)
                val running = lockView.animator
                // An animation already running is cancelled, and its view reset, before a new one
                // is attached, so only one animator drives the lock view.
                if (running != null) {
                    running.cancelled = true
                    val view = running.viewRef.get() as PatternLockView?
                    view?.resetView()
                    lockView.animator = null
                }
                lockView.resetView()
                // Touch is turned off so drawing cannot interfere while the stored pattern plays
                // back.
                lockView.setTouchEnabled(false)
                val animator = PatternAnimator(lockView, cells)
                lockView.animator = animator
                // mode and interval are set before start() so the animator begins with these
                // values.
                animator.mode = 1
                animator.interval = 500L
                animator.start()
            }
            else -> {
                (target as LogActivity).finish()
            }
        }
    }

}
