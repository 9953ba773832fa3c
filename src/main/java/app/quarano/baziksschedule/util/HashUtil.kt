/*
 * Reduces text to a 32-character lowercase hex MD5; %02x pads each byte, so 0x0a gives 0a.
 */
package app.quarano.baziksschedule.util

import java.security.MessageDigest

object HashUtil {
    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes; ScheduleCheckWorker compares these between runs.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
