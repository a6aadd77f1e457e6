package app.screens

import app.data.DataHolder
import app.persistence.PatternLockHolder
import ga.b_2
import app.query.d1_2
import app.query.m0_2

public suspend fun LogClearCoroutine(source: DataHolder) {
    // Passes false, true where the loaders pass true, false; no result is kept.
    b_2.B((source as PatternLockHolder).database as m0_2, d1_2(19), false, true)
}
