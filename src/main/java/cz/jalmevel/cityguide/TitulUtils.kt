package cz.jalmevel.cityguide

class TitulUtils {
    companion object {
        private val akademicke = listOf(
            "Bc.",
            "BcA.",
            "Ing. arch.",
            "ing. arch.",
            "Ing.",
            "ing.",
            "MUDr.",
            "MDDr.",
            "MSDr.",
            "MVDr.",
            "MgA.",
            "Mgr.",
            "JUDr.",
            "RNDr.",
            "PharmDr.",
            "ThDr.",
            "ThLic.",
            "PhDr.",
            "PaedDr.",
            "RSDr.",
            "RCDr.",
            "RTDr.",
            "Dr.",
            "ak. arch.",
            "akad. arch.",
            "ak. mal.",
            "akad. mal.",
            "ak. soch.",
            "akad. soch.",
        )
        private val akademicko_vedecke = listOf("Ph.D.", "Th.D.", "CSc.", "DrSc.", "Dr.", "DSc.")
        private val vedecko_pedagogicke = listOf("doc.", "prof.")
        private val dis = listOf("DiS.", "Dis.")
        private val zahranicni = listOf(
            "BBA",
            "MBA",
            "BPA",
            "MPA",
            "B.Th.",
            "M.Th.",
            "B.A.",
            "M.A.",
            "BSc.",
            "MSc.",
            "BLaw",
            "LL.B.",
            "MLaw",
            "LL.M.",
            "MMed.",
            "M.D.",
            "Dipl.-Ing.",
            "EngD."
        )
        private val vojenske = listOf(
            "voj.",
            "sv.",
            "svob.",
            "des.",
            "čet.",
            "rtn.",
            "rtm.",
            "nrtm.",
            "prap.",
            "nprap.",
            "št. prap.",
            "šprap.",
            "por.",
            "npor.",
            "kpt.",
            "mjr.",
            "pplk.",
            "plk.",
            "brig. gen.",
            "genmjr.",
            "genpor.",
            "arm. gen.",
            "pprap.",
            "ppor.",
            "genplk."
        )
        private val policejni = listOf(
            "rtn.",
            "nstržm.",
            "pprap.",
            "prap.",
            "nprap.",
            "ppor.",
            "por.",
            "npor.",
            "kpt.",
            "mjr.",
            "pplk.",
            "plk.",
            "brig. gen.",
            "genmjr.",
            "genpor. "
        )

        /**
         * Duplicates across lists (e.g. "Dr.", "por.") are harmless; replacing an already removed
         * title does nothing. Longer titles come first, so one that holds a shorter one ("npor.",
         * "genmjr.", "Dipl.-Ing.") is removed whole.
         */
        val all = (akademicke + akademicko_vedecke + vedecko_pedagogicke + dis + zahranicni + vojenske + policejni)
            .sortedByDescending { it.length }

        /**
         * Removes every listed title anywhere in the string, not only as whole words, so "Ing."
         * also strips that text inside other words. Order matters: "Ing. arch." must come before
         * "Ing." or the latter would leave " arch." behind, hence all's longest-first order.
         */
        fun ignoreTituls(s: String): String {
            // Only the input is trimmed; removing titles can leave double or trailing spaces, e.g.
            // "Ing. Jan Novák" gives " Jan Novák".
            var result = s.trim()
            // Matching is case-sensitive, which is why lowercase variants such as "ing." are
            // listed separately.
            all.forEach {
                result = result.replace(it, "")
            }
            return result
        }

        fun ignoreEvidencniCislo(s: String): String {
            // Matches "ev. č. 123", "ev č 123" and also "ev. č. " with no digits; the spaces are
            // required exactly as single spaces.
            val regex = "ev\\.? č\\.? [0-9]*".toRegex()
            return regex.replace(s, "")
        }
    }
}
