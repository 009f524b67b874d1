/*
 * Groups the variant enums for whitening, ruddy and face-lift; @Keep stops shrinkers from renaming
 * or removing them.
 */
package com.galravan.beauty.filter

import androidx.annotation.Keep

@Keep
object BeautyType {
    @Keep enum class WHITETYPE { WHITE_T1, WHITE_T2, WHITE_T3 }
    @Keep enum class RUDDYTYPE { RUDDY_T1, RUDDY_T2 }
    @Keep enum class FACELIFTTYPE { FACELIFT_V1, FACELIFT_V2 }
}
