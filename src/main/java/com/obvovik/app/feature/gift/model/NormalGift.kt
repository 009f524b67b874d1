package com.obvovik.app.feature.gift.model

import com.srain.cube.request.JsonData

/**
 * A gift of the normal (paid/free) gift list, in the category [categoryId] it was listed under.
 */
class NormalGift(val categoryId: Int?, jsonData: JsonData) : Gift(jsonData)
