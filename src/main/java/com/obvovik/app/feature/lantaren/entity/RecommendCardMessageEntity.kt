/*
 * Serializable card message in which every field is optional: id defaults to 1 and the other
 * fields to null, so it can be built empty.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecommendCardMessageEntity(val id: Int? = 1,
                                      val avatar: String? = null,
                                      val cardTitle: String? = null,
                                      val name: String? = null,
                                      val cardMessage: String? = null) : Serializable
