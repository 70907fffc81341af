/*
 * Each constant supplies its own format() string through FormatSaleTypeName. The first nine return
 * lowercase slugs; UPCOMMING returns a phrase with spaces and an accent, and UPCOMMING_UNIVERSE
 * returns an uppercase token.
 */
package com.garvezo.android.ui.fragments

enum class SaleType: FormatSaleTypeName {
    HOME {
        override fun format(): String {
            return "accueil"
        }
    },
    MEN {
        override fun format(): String {
            return "homme"
        }
    },
    WOMEN {
        override fun format(): String {
            return "femme"
        }
    },
    KIDS {
        override fun format(): String {
            return "enfant"
        }
    },
    WINE {
        override fun format(): String {
            return "vin"
        }
    },
    DECO {
        override fun format(): String {
            return "deco"
        }
    },
    OUTLET {
        override fun format(): String {
            return "outlet"
        }
    },
    FAST {
        override fun format(): String {
            return "livraison_rapide"
        }
    },
    SPECIAL {
        override fun format(): String {
            return "special"
        }
    },
    /**
     * Unlike the slugs above, this value contains spaces and a non-ASCII character, so callers
     * cannot treat it as a slug.
     */
    UPCOMMING {
        override fun format(): String {
            return "Ventes à venir"
        }
    },
    UPCOMMING_UNIVERSE {
        override fun format(): String {
            return "A_VENIR"
        }
    }
}
