/*
 * Search history entry, serialized by Moshi and passed between components as a Parcelable.
 */
package fr.velnero.models

import android.os.Parcel
import android.os.Parcelable
import app.data.readMap as readFacets
import app.data.writeMap as writeFacets
import com.squareup.moshi.JsonClass
import java.util.Date

/** A search run: its text, whether it is a favourite, its selected facet values and when it ran. */
@JsonClass(generateAdapter = true)
data class History(
        val query: String,
        val isFavorite: Boolean,
        val facets: Map<String, List<String>>,
        val date: Date) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in createFromParcel: query, the favourite flag as 1 or
     * 0, facets, then the date as epoch milliseconds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeFacets(facets)
        dest.writeLong(date.time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<History> {
            // Any non-zero int reads back as a favourite, and the date is rebuilt from the stored
            // milliseconds.
            override fun createFromParcel(source: Parcel): History =
                    History(source.readString()!!, source.readInt() != 0, source.readFacets(), Date(source.readLong()))

            override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
        }
    }
}
