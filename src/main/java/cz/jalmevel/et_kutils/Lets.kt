package cz.jalmevel.et_kutils

/** Runs [block] with both values when neither is null; its result, or null. */
fun <A : Any, B : Any, R> lets(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

/** Runs [block] with this and [other] when neither is null; its result, or null. */
@JvmName("letsWith")
fun <A : Any, B : Any, R> A?.lets(other: B?, block: (A, B) -> R): R? = lets(this, other, block)
