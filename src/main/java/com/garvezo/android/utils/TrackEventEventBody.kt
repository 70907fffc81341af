/*
 * Builds analytics parameter bundles for screen interactions and for the first two checkout
 * screens. Most builders go through trackEventBaseCore, which takes the bundle from
 * EventBodyCommon.coreEvent for the given breadcrumb or screen name and adds eventCategory and
 * eventAction. The public builder then adds an eventLabel or basket figures. notificationChoices
 * is the one exception: it starts from an empty Bundle. The checkout builders take their item list
 * from TunnelEventBody.basketProductList. Every builder is a companion function, and the caller
 * receives the bundle; nothing here sends it.
 */
package com.garvezo.android.utils

import android.annotation.SuppressLint
import android.os.Bundle
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.google.firebase.iid.FirebaseInstanceId
import io.realm.Realm

@SuppressLint("StaticFieldLeak")
class TrackEventEventBody {

    /**
     * Holds the fixed category and action texts that the builders below combine. A category and
     * its action are sent together, e.g. menuDisplay sends "Display menu" with "Display menu CTA
     * Use".
     */
    companion object {

        private const val DISPLAY_MENU = "Display menu"
        private const val DISPLAY_MENU_ACTION = "Display menu CTA Use"
        private const val DISPLAY_GRID_TYPE = "Grid Change"
        private const val FILTER = "Filter"
        private const val FILTER_USE = "Filter Use"
        private const val SIZE_FILTER = "Size Filter"
        private const val SIZE_FILTER_USE = "Size Filter Use"
        /**
         * The Product Detail category is shared by zoomOnPhoto and photoSwipeProduct. The List
         * Detail category is used only by the list swipe. PHOTO_SWIPE_EVENT_ACTION is shared by
         * both swipe builders, so only the category tells them apart.
         */
        private const val PHOTO_ZOOM_EVENT_CATEGORY = "Product Detail"
        private const val PLP_SWIPE_EVENT_CATEGORY = "List Detail"
        private const val PHOTO_ZOOM_EVENT_ACTION = "Photo Zoom"
        private const val APP_RATING_EVENT_CATEGORY = "App Rating"
        private const val APP_RATING_EVENT_ACTION = "Popin impression"
        private const val PHOTO_SWIPE_EVENT_ACTION = "Photo Swipe"

        //  IDILIZ
        private const val POPIN_IDILIZ_EVENT_CATEGORY = "Travel Popin"
        private const val POPIN_IDILIZ_EVENT_ACTION = "Travel Popin impression"
        /**
         * Shared click action for the rating popin and the travel popin; the category carried with
         * it is what tells the two apart.
         */
        private const val POPIN_CLICK_EVENT_ACTION = "Popin clic"

        //  SEND NOTIFICATION CATEGORIES
        private const val SEND_NOTIF_EVENT_CATEGORY = "Notification change"
        /**
         * Selected by the boolean in notificationChoices: true gives the first text, false the
         * second.
         */
        private const val SEND_NOTIF_EVENT_ACTION_ENABLE = "activation"
        private const val SEND_NOTIF_EVENT_ACTION_DISABLE = "desactivation"

        //  COMING SOON CATEGORY
        private const val BUTTON_COMING_EVENT_CATEGORY = "A Venir Activation"
        /**
         * Selected by the boolean in comingSoonClick: true gives ALERT_ENABLED, false gives
         * ALERT_DISABLED.
         */
        private const val ALERT_ENABLED = "alerte activee"
        private const val ALERT_DISABLED = "alerte desactive"

        /**
         * Both page types are read only by notificationChoices.
         */
        private const val PAGE_TYPEB_SPONSOR = "Accueil Ventes : Notifications"
        private const val PAGE_TYPE_SPONSOR = "Notifications"

        /**
         * Category for sponsorChoices; the action sent with it is the caller's count string.
         */
        private const val SPONSOR_EVENT_CATEGORY = "Parrainage Sent"
        /**
         * pageTypeB for the step 1 basket event built by funnelDisplay.
         */
        private const val PAGE_TYPE_B_CHECKOUT = "Checkout Step 1_Basket"

        private const val PAGE_TYPE_CHECKOUT = "Checkout"

        /**
         * Realm.getDefaultInstance() runs when the companion object is first initialised, on the
         * first use of any builder here. The instance then stays referenced from this public var.
         */
        var realm = Realm.getDefaultInstance()

        /**
         * Pour tracker quand un utilisateur click sur les filtres de tout type
         */
        fun filterDisplay(breadCrumb: String): Bundle {
            // Every filter type shares one category and action, so these events differ only by the
            // breadcrumb.
            return trackEventBaseCore(breadCrumb, FILTER, FILTER_USE)
        }

        /**
         * Pour suivre les menus affichés
         */
        fun menuDisplay(breadCrumb: String): Bundle {
            return trackEventBaseCore(breadCrumb, DISPLAY_MENU, DISPLAY_MENU_ACTION)
        }

        /**
         * Pour track quand l'utilisateur a changer on grille en double ou simple
         */
        fun changeListDisplay(breadCrumb: String, gridType: String): Bundle {
            // gridType is stored as the eventAction itself, so whatever text the caller passes
            // becomes the action value.
            return trackEventBaseCore(breadCrumb, DISPLAY_GRID_TYPE, gridType)
        }

        /**
         * Pour suivre les filtres de produit tel que size et les filtres pliés
         */
        fun changeFilterProduct(breadCrumb: String): Bundle {
            return trackEventBaseCore(breadCrumb, SIZE_FILTER, SIZE_FILTER_USE)
        }

        fun zoomOnPhoto(breadCrumb: String, productName: String): Bundle {
            val bundle =
                trackEventBaseCore(
                    breadCrumb, PHOTO_ZOOM_EVENT_CATEGORY,
                    PHOTO_ZOOM_EVENT_ACTION
                )
            // The product name is the only field that separates zooms on different products of the
            // same screen.
            bundle.putString("eventLabel", productName)
            return bundle
        }

        fun funnelDisplay(
            basket: Basket,
            funnelScreenName: String
        ): Bundle {
            // funnelScreenName becomes the coreEvent screen name. Category "checkout" and action
            // "buy" are lowercase here, unlike the "Checkout"/"Buy" used by
            // TunnelEventBody.checkout2.
            val bundle =
                trackEventBaseCore(
                    funnelScreenName,
                    "checkout", "buy"
                )


            bundle.putString("screenName", "basket")
            // The label "1" matches the checkout_step of 1 written below.
            bundle.putString("eventLabel", "1")
            bundle.putDouble("cartValue", EventBodyCommon.formatNumber(basket.totalPrice))
            // Each count is written only when it is non-null, so a missing count leaves its key
            // absent, whereas TunnelEventBody.checkout2 writes 0 instead.
            basket.countSales?.run {
                bundle.putInt("nbSales", this.toInt())
            }
            basket.productCount?.run {
                bundle.putInt("nbProducts", this.toInt())
            }
            basket.countBrands?.run {
                bundle.putInt("nbBrands", this.toInt())
            }
            bundle.putString("pageType", "checkout")
            // The Firebase instance id is read again on every call.
            bundle.putString("app_instance_id", FirebaseInstanceId.getInstance().id)
            bundle.putString("userId", EventBodyCommon.userID)
            bundle.putString("pageTypeB", PAGE_TYPE_B_CHECKOUT)
            bundle.putLong("checkout_step", 1)
            // putParcelableArrayList needs an ArrayList, so the list is copied. basketProductList
            // uses !! on basketSales, on each sale and on each sale's product list, so every one
            // of them must be present.
            bundle.putParcelableArrayList("items", ArrayList(TunnelEventBody.basketProductList(basket)))

            return bundle
        }

        fun deliveryChoice(
            basket: Basket,
            funnelScreenName: String
        ): Bundle {
            // Same fields as funnelDisplay except screenName, the pageTypeB text and checkout_step
            // 2.
            val bundle =
                trackEventBaseCore(
                    funnelScreenName,
                    "checkout", "buy"
                )

            bundle.putString("screenName", "deliveryChoice")
            bundle.putString("eventLabel", "1")
            bundle.putDouble("cartValue", EventBodyCommon.formatNumber(basket.totalPrice))
            basket.countSales?.run {
                bundle.putInt("nbSales", this.toInt())
            }
            basket.productCount?.run {
                bundle.putInt("nbProducts", this.toInt())
            }
            basket.countBrands?.run {
                bundle.putInt("nbBrands", this.toInt())
            }
            bundle.putString("pageType", "checkout")
            bundle.putString("app_instance_id", FirebaseInstanceId.getInstance().id)
            bundle.putString("userId", EventBodyCommon.userID)
            // Written as a literal; it is the same text as TunnelEventBody's step 2 title.
            bundle.putString("pageTypeB", "Checkout : Step 2 Address Details")
            bundle.putLong("checkout_step", 2)
            bundle.putParcelableArrayList("items", ArrayList(TunnelEventBody.basketProductList(basket)))

            return bundle
        }

        fun photoSwipeProduct(breadCrumb: String, productName: String): Bundle {
            val bundle =
                trackEventBaseCore(
                    breadCrumb, PHOTO_ZOOM_EVENT_CATEGORY,
                    PHOTO_SWIPE_EVENT_ACTION
                )
            bundle.putString("eventLabel", productName)
            return bundle
        }

        /**
         * productName may be null, and putString then stores null under eventLabel.
         */
        fun photoSwipeOnPlpProduct(breadCrumb: String, productName: String?): Bundle {
            val bundle =
                trackEventBaseCore(
                    breadCrumb, PLP_SWIPE_EVENT_CATEGORY,
                    PHOTO_SWIPE_EVENT_ACTION
                )
            bundle.putString("eventLabel", productName)
            return bundle
        }

        fun genericPopin(breadCrumb: String): Bundle {
            // Impression event for the rating popin; no label is added.
            return trackEventBaseCore(breadCrumb, APP_RATING_EVENT_CATEGORY, APP_RATING_EVENT_ACTION)
        }

        // Rating : Choix utilisateur
        fun popinClick(breadCrumb: String, response: String): Bundle {
            val bundle =
                trackEventBaseCore(breadCrumb, APP_RATING_EVENT_CATEGORY, POPIN_CLICK_EVENT_ACTION)
            // The user's answer to the rating popin is carried as the label.
            bundle.putString("eventLabel", response)
            return bundle
        }

        // Idiliz : affichage popin
        fun idilizPopinDisplay(breadCrumb: String): Bundle {
            // The travel popin shares POPIN_CLICK_EVENT_ACTION for clicks but has its own
            // impression action here.
            return trackEventBaseCore(breadCrumb, POPIN_IDILIZ_EVENT_CATEGORY, POPIN_IDILIZ_EVENT_ACTION)
        }

        // Idiliz : clic popin
        fun idilizPopinClick(breadCrumb: String, response: String): Bundle {
            val bundle =
                trackEventBaseCore(breadCrumb, POPIN_IDILIZ_EVENT_CATEGORY, POPIN_CLICK_EVENT_ACTION)
            bundle.putString("eventLabel", response)
            return bundle
        }

        /**
         * A utiliser uniquement pour le click sur le bouton à venir, que ca soit un activer ou
         * desactiver alerte
         */
        fun comingSoonClick(breadCrumb: String, eventAction: Boolean, eventLabel: String): Bundle {
            // The boolean picks the action, e.g. true → ALERT_ENABLED; the caller's eventLabel is
            // kept unchanged.
            val bundle =
                trackEventBaseCore(
                    breadCrumb, BUTTON_COMING_EVENT_CATEGORY,
                    if (eventAction) ALERT_ENABLED else ALERT_DISABLED
                )
            bundle.putString("eventLabel", eventLabel)
            return bundle
        }

        // Choix utilisateur dans notifications
        fun notificationChoices(eventAction: Boolean, eventLabel: String): Bundle {
            // Starts from an empty Bundle rather than coreEvent. Any keys coreEvent would add are
            // therefore absent, and pageType, pageTypeB and app_instance_id are set by hand.
            val bundle = Bundle()
            bundle.putString("pageType", PAGE_TYPE_SPONSOR)
            bundle.putString("pageTypeB", PAGE_TYPEB_SPONSOR)
            bundle.putString("app_instance_id", FirebaseInstanceId.getInstance().id)
            bundle.putString("eventCategory", SEND_NOTIF_EVENT_CATEGORY)
            bundle.putString(
                "eventAction", if (eventAction) SEND_NOTIF_EVENT_ACTION_ENABLE else
                    SEND_NOTIF_EVENT_ACTION_DISABLE
            )
            bundle.putString("eventLabel", eventLabel)
            return bundle
        }

        fun sponsorChoices(breadCrumb: String, nbEmail: String): Bundle {
            // nbEmail is stored as the eventAction, e.g. "3" gives eventAction "3" under the
            // sponsor category.
            return trackEventBaseCore(breadCrumb, SPONSOR_EVENT_CATEGORY, nbEmail)
        }

        /**
         * Generic Core to create TagEvent Bundle
         * @param[breadcrumb] Screen Name
         * @param[eventCategory] Event Category
         * @param[eventAction] Event Action
         * @return Default Bundle with all the required value
         */
        private fun trackEventBaseCore(
            breadcrumb: String,
            eventCategory: String, eventAction: String
        ): Bundle {
            // The two keys are written after coreEvent, so they replace any eventCategory or
            // eventAction it may already have set.
            val bundle = EventBodyCommon.coreEvent(breadcrumb)
            bundle.putString("eventCategory", eventCategory)
            bundle.putString("eventAction", eventAction)
            return bundle
        }
    }
}
