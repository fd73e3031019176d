package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body when a doctor replies to a review
data class ReplyReviewRequest(
    @SerializedName("doctorReply") val doctorReply: String = ""
)
