/*
 * Generic Gson response envelope holding an optional payload of type T, plus status, message and
 * err_code. Only errorCode has no default.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiResult<T>(
    @SerializedName("data")
    val data: T? = null,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("err_code")
    val errorCode: Int
) : Serializable
