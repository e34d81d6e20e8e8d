package com.solvatro.bookbreaksmobile.models

import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import org.json.JSONObject

/**
 * A related e-book for sale. Plain fields so Gson can write and read it; Serializable since a Book
 * handed to the reader carries its list.
 */
class PaidBook : java.io.Serializable {
    var title: String? = null
    var authorString: String? = null
    var isbn: String? = null
    var image: String? = null

    fun applyJsonData(data: JSONObject) {
        title = data.optString("title")
        authorString = data.optJSONArray("authors")?.let { Utilities.concatStringsFromArray(it, "name") }
        isbn = if (data.isNull("isbn")) null else data.optString("isbn")
        image = if (data.isNull("image")) null else data.optString("image")
    }
}
