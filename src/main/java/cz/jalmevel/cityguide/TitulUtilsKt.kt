/*
 * String extension shortcuts that forward to TitulUtils' title and record-number stripping.
 */
@file:JvmName("TitulUtilsKt")

package cz.jalmevel.cityguide

fun String.ignoreTituls(): String {
    return  TitulUtils.ignoreTituls(this)
}

fun String.ignoreEvidencniCislo(): String {
    return  TitulUtils.ignoreEvidencniCislo(this)
}
