package com.sellefen.deLate.app

import app.binding.AlarmRingBaseBinding

// The names the wake-up challenges use for the ring screen's calls.

fun RingActivity.getBinding(): AlarmRingBaseBinding = binding

/** The current challenge was solved (or skipped): load the next one or dismiss. */
fun RingActivity.finishChallenge(skip: Boolean) = advanceAlarm(skip)

/** A round of the current challenge was solved: celebrate it. */
fun RingActivity.refreshChallenge() = startConfetti()

/** Restarts the mute-in-challenge period after the user made progress. */
fun RingActivity.resetIdleTimer() = loadMuteDuration()
