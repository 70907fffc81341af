/*
 * Enumerates ten universes, each paired with the fixed uppercase label passed to its constructor.
 */
package com.garvezo.android.utils

enum class Universe(val label: String) {
    HOME("ACCUEIL"),
    WOMEN("FEMME"),
    SHOES("CHAUSSURES"),
    MEN("HOMME"),
    CHILDREN("ENFANT"),
    SPECIAL("SPECIAL"),
    DECO("DECO"),
    WINES("VIN"),
    OUTLET("OUTLET"),
    UPCOMING("A_VENIR")


}
