package cz.jalmevel.cityguide.utils

/**
 * Prevede cislo na binarni retezec zleva doplneny nulami
 *
 * @param len delka vystupu
 */
 fun String.toBinary(len: Int): String {
    // Pads on the left to len characters, then turns the padding spaces into zeros: "5" with len 4
    // gives "0101". Longer results are not cut, and a non-integer string throws
    // NumberFormatException.
    val strFormat = "%" + len + "s"
    val bin = Integer.toString(Integer.parseInt(this), 2)
    return String.format(strFormat, bin).replace(" ".toRegex(), "0")
}

/**
 * Matematicky prevod binarniho cisla na decimalni
 */
fun String.toBinToDec(): String {
    // Reads the string as decimal digits and weights each digit by a power of two, e.g. "101"
    // gives "5"; zero or negative input gives "0", and digits other than 0 and 1 are not rejected.
    var n = this.toLong()
    var dec_value = 0.0
    // Initializing base value to 1, i.e 2^0
    var base = 1.0
    while (n > 0) {
        val last_digit = n % 10
        n /= 10
        dec_value += last_digit * base
        base *= 2.0
    }
    // Return the calculated decimal value
    return dec_value.toLong().toString()
}

object OneSignalUtils {
    /** This device's OneSignal (push) user id; null until OneSignal has registered it. */
    val id: String?
        get() = com.onesignal.OneSignal.getDeviceState()?.userId
}
