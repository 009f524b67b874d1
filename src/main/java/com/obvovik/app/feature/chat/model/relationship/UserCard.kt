package com.obvovik.app.feature.chat.model.relationship

import com.srain.cube.request.JsonData
import java.io.Serializable

/** The other user's card in a relationship reply ("userCard"), kept as the server sent it. */
class UserCard(val jsonData: JsonData) : Serializable
