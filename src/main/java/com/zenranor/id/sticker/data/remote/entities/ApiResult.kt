package com.zenranor.id.sticker.data.remote.entities

import qi.b_2
import java.io.Serializable

/**
 * errorCode has no default, so every construction must supply it.
 */
data class ApiResult<T>(
    @b_2("data")
    val data: T? = null,

    @b_2("status")
    val status: Int = 0,

    @b_2("message")
    val message: String = "",

    @b_2("err_code")
    val errorCode: Int
) : Serializable
