package jsonutil

import com.srain.cube.request.JsonData

/** Maps each element of a JSON array with [transform]; an absent or non-array value gives an empty list. */
fun <T> transformJsonList(jsonData: JsonData?, transform: (JsonData) -> T): List<T> {
    if (jsonData == null) return emptyList()
    return jsonData.toList().map(transform)
}
