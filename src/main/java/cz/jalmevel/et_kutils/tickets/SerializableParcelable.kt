package cz.jalmevel.et_kutils.tickets

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A Parcelable whose parcel holds its Java serialization, for the models that travel in fragment
 * arguments; each subclass gives a CREATOR made by [serializableCreator].
 */
abstract class SerializableParcelable : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field must be Serializable too, or writing fails.
        dest.writeSerializable(this)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}

/** The Parcelable.Creator of a [SerializableParcelable] class. */
inline fun <reified T : SerializableParcelable> serializableCreator(): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        // T is reified, so a parcel holding another class throws ClassCastException here.
        override fun createFromParcel(source: Parcel): T = source.readSerializable() as T

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
