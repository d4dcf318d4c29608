/*
 * Gives each close-up remote its own object of button ids. All seven objects list the same
 * seventeen fields with the same R.id values, so every remote has the same keys: power, mute,
 * input, two volume keys, two channel keys and the ten digits.
 */
package ir

import com.weldazo.toshibatvremotecontrol.R

// The keys of each close-up remote. RemoteCloseUp .. RemoteCloseUp7 wire every field but INSTANCE
// by its name: the name is the button's id and the key of its code in app.ir.IrCodeTable1 .. 7.

object RemoteButtons {
    /**
     * The field name, the button's id and the code key must stay spelled alike; renaming only one
     * of them breaks the match by name.
     */
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    /**
     * Volume keys come as an up and down pair; both are wired by name like the rest.
     */
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    /**
     * Channel keys follow the same pairing.
     */
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    /**
     * digit0 to digit9 are ten separate fields, one per number key. Pressing the digit7 button
     * sends the code stored under "digit7", as RemoteCloseUpTest checks for every remote.
     */
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Second set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons2 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Third set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons3 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Fourth set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons4 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Fifth set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons5 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Sixth set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons6 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}

/**
 * Seventh set of keys, with the same fields and ids as RemoteButtons.
 */
object RemoteButtons7 {
    val power = R.id.power
    val mute = R.id.mute
    val input = R.id.input
    val volumeUp = R.id.volumeUp
    val volumeDown = R.id.volumeDown
    val channelUp = R.id.channelUp
    val channelDown = R.id.channelDown
    val digit0 = R.id.digit0
    val digit1 = R.id.digit1
    val digit2 = R.id.digit2
    val digit3 = R.id.digit3
    val digit4 = R.id.digit4
    val digit5 = R.id.digit5
    val digit6 = R.id.digit6
    val digit7 = R.id.digit7
    val digit8 = R.id.digit8
    val digit9 = R.id.digit9
}
