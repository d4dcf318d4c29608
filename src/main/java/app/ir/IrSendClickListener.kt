/*
 * Turns a named IR code string into an infrared transmission when the attached view is clicked.
 * remoteIndex picks both the host screen type and the code table class, and codeFieldName is
 * looked up by reflection as a static String field on that table. The string is split into hex
 * words. The second word fixes the carrier frequency, and every word after the fourth becomes a
 * duration in microseconds for ConsumerIrManager.transmit. Each branch runs the same steps in the
 * same order and differs only in the host cast and the table class. On a device without an
 * emitter, a long toast is shown instead.
 */
package app.ir

import android.content.Context
import android.hardware.ConsumerIrManager
import android.view.View
import android.widget.Toast
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp2
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp3
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp4
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp5
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp6
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp7
import java.util.ArrayList

/**
 * Host supported types:
 * - RemoteCloseUp
 * - RemoteCloseUp2
 * - RemoteCloseUp3
 * - RemoteCloseUp4
 * - RemoteCloseUp5
 * - RemoteCloseUp6
 * - RemoteCloseUp7
 *
 * Note: [codeFieldName] is the name of a String constant on the code table picked by [remoteIndex].
 * The code is a list of hex words: word 0 is skipped, word 1 holds the frequency,
 * words 2 and 3 are skipped, the rest are scaled into the transmit pattern.
 */
class IrSendClickListener(
    @JvmField val codeFieldName: String,
    @JvmField val host: Any,
    @JvmField val remoteIndex: Int
) : View.OnClickListener {
    /**
     * Android calls this on the main thread for each click. v is never read, so the same listener
     * can be attached to any view. Failures such as a bad cast, a missing field or a malformed
     * code are not caught here, so they propagate out of onClick.
     */
    override fun onClick(v: View?) {

        // Indexes 0 to 5 map to tables 1 to 6. Every other value, such as 6, -1 or 99, falls
        // through to else and uses RemoteCloseUp7 with IrCodeTable7.
        when (remoteIndex) {
            0 -> {
                // The cast throws ClassCastException if host is not the matching screen type. The
                // host then serves as the Context for both the system service lookup and the
                // toast.
                val remoteCloseUp = host as RemoteCloseUp
                // getField finds only public fields, and get(null) succeeds only for a static one.
                // A missing name throws NoSuchFieldException before prepare runs, and a non-String
                // value fails the cast.
                val code = (IrCodeTable1::class.java.getField(codeFieldName).get(null) as String)
                // Runs after the lookup succeeds but before any parsing, so it is still called
                // when the code string later turns out to be malformed.
                IrTransmitHelper.prepare(remoteCloseUp)
                // Splitting on a single space leaves empty strings wherever spaces are doubled,
                // and toInt(16) would throw on those. dropLastWhile removes only the trailing
                // empties.
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Copied into a mutable ArrayList so the header words can be removed from the
                // front in place.
                val words = ArrayList(listOf(*parts))
                // Each removeAt(0) shifts the list, so these four calls consume words 0 to 3 in
                // order. A code with fewer than four words throws IndexOutOfBoundsException
                // partway through.
                words.removeAt(0)
                // Parsed as hex, so 006D gives 109.
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                // The carrier frequency in hertz that transmit expects. For word 006D:
                // 109 * 0.241246 ≈ 26.30, and 1_000_000 / 26.30 ≈ 38028.
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                // This is integer division. For 38028 Hz it gives 26 rather than 26.30, so every
                // duration below is scaled by the truncated period.
                val cycleMicros = 1_000_000 / carrierFrequency
                // Each remaining word is a count of carrier cycles. Word 0156 (342) becomes 342 *
                // 26 = 8892 microseconds. transmit reads the array as alternating on and off
                // times, starting with on.
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                // The safe cast yields null when the service is unavailable, which sends the flow
                // to the toast branch instead of throwing.
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                // Comparing with true treats a null manager the same as one that reports no
                // emitter.
                if (consumerIrManager?.hasIrEmitter() == true) {
                    // Sends the whole pattern at the computed carrier frequency in a single call.
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    // Nothing is transmitted on this path. The message is shown with the host as
                    // its context.
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Same steps as branch 0, but with RemoteCloseUp2 and IrCodeTable2. codeFieldName must
            // also exist as a public static String on this table.
            1 -> {
                val remoteCloseUp = host as RemoteCloseUp2
                val code = (IrCodeTable2::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Same steps with RemoteCloseUp3 and IrCodeTable3. A field name that exists only on
            // another table throws NoSuchFieldException here.
            2 -> {
                val remoteCloseUp = host as RemoteCloseUp3
                val code = (IrCodeTable3::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Same steps with RemoteCloseUp4 and IrCodeTable4. The header layout and frequency
            // formula are shared by every table.
            3 -> {
                val remoteCloseUp = host as RemoteCloseUp4
                val code = (IrCodeTable4::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Same steps with RemoteCloseUp5 and IrCodeTable5. Any change to parsing must be
            // repeated in each branch to keep them consistent.
            4 -> {
                val remoteCloseUp = host as RemoteCloseUp5
                val code = (IrCodeTable5::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Same steps with RemoteCloseUp6 and IrCodeTable6, the last explicitly numbered index.
            5 -> {
                val remoteCloseUp = host as RemoteCloseUp6
                val code = (IrCodeTable6::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                // Default branch for every index outside 0 to 5, using RemoteCloseUp7 and
                // IrCodeTable7. A host of any other type fails the cast here.
                val remoteCloseUp = host as RemoteCloseUp7
                val code = (IrCodeTable7::class.java.getField(codeFieldName).get(null) as String)
                IrTransmitHelper.prepare(remoteCloseUp)
                val parts = code.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val words = ArrayList(listOf(*parts))
                words.removeAt(0)
                val freq = words.removeAt(0).toInt(16)
                words.removeAt(0)
                words.removeAt(0)
                val carrierFrequency = (1_000_000 / (freq * 0.241246)).toInt()
                val cycleMicros = 1_000_000 / carrierFrequency
                val pattern = words.map { it.toInt(16) * cycleMicros }.toIntArray()
                val consumerIrManager =
                    remoteCloseUp.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

                // As in every branch, a null manager or a missing emitter leads to the toast below
                // rather than a transmission.
                if (consumerIrManager?.hasIrEmitter() == true) {
                    consumerIrManager.transmit(carrierFrequency, pattern)
                } else {
                    Toast.makeText(
                        remoteCloseUp,
                        "Device does not support IR",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }

    }
}
