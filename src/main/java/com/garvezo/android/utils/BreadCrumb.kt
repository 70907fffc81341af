/*
 * Turns an activity component's class name into a French breadcrumb label of the kind
 * SolraRen.screenName accepts. The when expression matches exact fully qualified class names in
 * order, and two pairs of activities share a label.
 */
package com.garvezo.android.utils

import android.content.ComponentName

import com.garvezo.android.ui.activities.AccountActivity
import com.garvezo.android.ui.activities.AddressActivity
import com.garvezo.android.ui.activities.NotificationsActivity
import com.garvezo.android.ui.activities.OrderListActivity
import com.garvezo.android.ui.activities.ProductListAct
import com.garvezo.android.ui.activities.SponseeActivity
import com.garvezo.android.ui.activities.SponsorshipActivity
import com.garvezo.android.ui.home.SaleActivity2
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity
import com.garvezo.android.ui.presentation.login.LoginActivity
import com.garvezo.android.ui.presentation.login.RegisterActivity
import com.garvezo.android.ui.presentation.login.WelcomeActivity
import com.garvezo.android.ui.product.details.ProductDetailsActivity
import com.garvezo.android.ui.product.list.ProductListActivity
import com.garvezo.android.ui.search.SearchActivity
import com.garvezo.android.ui.sign_up.RegisterActivity2

class BreadCrumb {
    companion object {

        /**
         * Maps an activity's class name to a breadcrumb label. A null component or an unlisted
         * activity gives "". SolraRen.screenName ignores an empty label, so those screens
         * send nothing.
         */
        fun getName(activity: ComponentName?): String {
            // Null when the component is null; then no branch matches, because no class name
            // equals null, and the empty label results.
            val className = activity?.className
            return when {
                // Labels nest from the sales home downward: each deeper screen on the ambiance,
                // list and product path adds a segment to the previous label, so
                // ProductDetailsActivity yields four segments.
                className == SaleActivity2::class.java.name ->
                    "Accueil Ventes : "
                className == AmbianceActivity::class.java.name ->
                    "Accueil Ventes :  Ambiance : "
                // Both product list activities give the same "Liste" label, so screens built from
                // either cannot be told apart.
                className == ProductListAct::class.java.name ||
                        className == ProductListActivity::class.java.name ->
                    "Accueil Ventes :  Ambiance :  Liste : "
                className == ProductDetailsActivity::class.java.name ->
                    "Accueil Ventes :  Ambiance :  Liste :  Product : "
                // Login is labelled as a home screen under the sales root rather than with a login
                // segment.
                className == LoginActivity::class.java.name ->
                    "Accueil Ventes :  Accueil"
                className == AccountActivity::class.java.name ->
                    "Accueil Ventes :  Mon Profil"
                className == AddressActivity::class.java.name ->
                    "Accueil Ventes :  Mon Profil Ajout Adresse "
                className == SponsorshipActivity::class.java.name ->
                    "Accueil Ventes :  Parrainage : Inviter mes amis"
                className == SponseeActivity::class.java.name ->
                    "Accueil Ventes :  Parrainage : Voir la liste de mes filleuls"
                // Both register activities give the flat label "Register". Like "Bienvenue", it
                // has no sales-root prefix, unlike the other screens.
                className == RegisterActivity::class.java.name ||
                        className == RegisterActivity2::class.java.name -> "Register"
                className == WelcomeActivity::class.java.name ->
                    "Bienvenue"
                className == SearchActivity::class.java.name ->
                    "Accueil Ventes :  Search"
                className == NotificationsActivity::class.java.name ->
                    "Accueil Ventes :  Notifications"
                className == OrderListActivity::class.java.name ->
                    "Accueil Ventes :  Mes commandes"
                else -> ""
            }
        }
    }
}
