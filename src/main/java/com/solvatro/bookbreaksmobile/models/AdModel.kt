/*
 * Gson-mapped ad record: an id that defaults to empty, plus an optional phone photo URL and link
 * URL.
 */
package com.solvatro.bookbreaksmobile.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdModel : Serializable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("phone_photo_url")
    var phonePhotoUrl: String? = null
    @SerializedName("link_url")
    var linkUrl: String? = null
}
