/*
 * Carries three image style strings; @Keep stops shrinkers from renaming or removing its fields.
 */
package com.factory.framework.domain

import androidx.annotation.Keep

@Keep
data class AllConfig (
    val imgBigStyle : String ,
    val imgMediumStyle : String ,
    val imgSmallStyle : String
)
