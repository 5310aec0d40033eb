package app.data

import android.os.Parcel

import java.util.HashMap

/**
 * Reads the "key=v1,v2|key2=v3" string that writeMap builds; a null or empty string gives an empty
 * map, and a key with no values gets an empty list.
 */
fun Parcel.readMap(): HashMap<String, List<String>> =
    this.readString()
        .takeIf { !it.isNullOrEmpty() }
        ?.split("\\|".toRegex())
        ?.associate { it.split("=".toRegex()).let { it[0] to if (it[1].isEmpty()) emptyList() else it[1].split(",".toRegex()) } }
        .orEmpty().toMap(HashMap())

fun Parcel.writeMap(map: Map<String, List<String>>) =
    this.writeString(
        map.entries.fold("", { a, v ->
            a + (if (a.isEmpty()) "" else "|") + "${v.key}=${v.value.joinToString(",")}"
        })
    )
