package com.sellefen.deLate.app.mute

/** The settings row holding the challenge mute duration, as the mute-duration popup names it. */
typealias MuteOption = holder.ContentHolder
