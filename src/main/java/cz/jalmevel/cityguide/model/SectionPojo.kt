/*
 * Parcelable holder of a nullable Section with its controls and items. Parcelling round-trips only
 * a marker: writeToParcel writes 1, and the Creator turns it back into a new SectionPojo whose
 * fields keep their defaults, so section, controls and items come back null and empty.
 */
package cz.jalmevel.cityguide.model

import android.os.Parcel
import android.os.Parcelable

import cz.jalmevel.cityguide.preparator.Section

class SectionPojo: Parcelable {
    var section: Section? = null
    var controls: List<ControlPojo> = emptyList()
    var items: List<ItemPojo> = emptyList()


    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the contents are not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<SectionPojo> {
        override fun createFromParcel(source: Parcel): SectionPojo? {
            var present: Int = source.readInt()
            // A zero marker yields null; any other value, such as the 1 written above, yields a
            // fresh empty instance.
            if (present!=0) {
                return SectionPojo()
            } else {
                return null
            }
        }

        override fun newArray(size: Int): Array<SectionPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SectionPojo> = Creator()
    }
}
