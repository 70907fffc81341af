/*
 * Builds Apollo mutation builders for consent tracking, password reset, account closing, page
 * tracking, stock alerts, search history, registration and basket changes. Each companion function
 * starts a fresh builder, fills it from its arguments and any fixed values, and returns it without
 * calling build(). The caller builds and sends the mutation. No state is kept between calls.
 * Registration is the only path that needs an Android Context, which it reads through getConfig
 * and toRegistrationInput.
 */
package com.garvezo.data.network.graphql.utils

import android.content.Context
import com.garvezo.android.AddClubPrivilegeMutation
import com.garvezo.android.AddProductToBasketMutation
import com.garvezo.android.AddSearchHistoryMutation
import com.garvezo.android.AlertProductAvailabilityMutation
import com.garvezo.android.CloseAccountMutation
import com.garvezo.android.CreatePasswordFromResetTokenMutation
import com.garvezo.android.DeleteBasketProductMutation
import com.garvezo.android.DeleteSearchHistoryMutation
import com.garvezo.android.RegisterMemberMutation
import com.garvezo.android.RegisterUserRgpdBehaviourMutation
import com.garvezo.android.SetBasketProductQuantityMutation
import com.garvezo.android.TrackPageInformationMutation
import com.garvezo.android.type.ContactMethodEnum
import com.garvezo.android.type.EnvironmentInput
import com.garvezo.android.type.ModuleEnum
import com.garvezo.android.type.OsEnum
import com.garvezo.android.type.VersionPopinEnum
import com.garvezo.data.network.graphql.dto.toPageInformationInput
import com.garvezo.data.network.ws.utils.createDeviceInput
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.Member

/**
 * Holds only a companion object, so callers use MutationAdapter.functionName(...) without creating
 * an instance.
 */
class MutationAdapter {

    companion object {

        /**
         * Reports which consent screen was shown and which controls the user touched, one boolean
         * per control.
         */
        fun registerUserBehavior(
            deviceId: String,
            rgpdScreen: String,
            isTablet: Boolean,
            versionApp: String,
            isPvpPressed: Boolean,
            isSdkPerfChecked: Boolean,
            isSdkMarketChecked: Boolean,
            isBtnAcceptPressed: Boolean,
            isBtnCustomizePressed: Boolean,
            isBtnSubmitPressed: Boolean,
            isBtnDenyPressed: Boolean,
        ): RegisterUserRgpdBehaviourMutation.Builder {
            val builder = RegisterUserRgpdBehaviourMutation.builder()
            builder.deviceId(deviceId)
            // A screen name that matches no ScreenEnum constant is sent as `$UNKNOWN` rather than
            // rejected.
            builder.screen(rgpdScreen.toScreenEnum())
            builder.versionApp(versionApp)
            // OS and popin version are fixed here to ANDROID and V2 whatever the caller passes.
            builder.os(OsEnum.ANDROID)
            builder.versionPopin(VersionPopinEnum.V2)
            // true gives TABLET and false gives PHONE.
            builder.deviceType(isTablet.toDeviceEnum())
            builder.sdkPerf(isSdkPerfChecked)
            builder.sdkMarket(isSdkMarketChecked)
            builder.btnAccept(isBtnAcceptPressed)
            // The customize flag is written to the field spelled btnPersonnalize.
            builder.btnPersonnalize(isBtnCustomizePressed)
            builder.btnSubmit(isBtnSubmitPressed)
            builder.btnDeny(isBtnDenyPressed)
            builder.linkPvp(isPvpPressed)
            return builder
        }

        /**
         * Passes the token, member id and new password straight through without checking them.
         */
        fun mutationPassword(token: String ,memberId : String, password : String): CreatePasswordFromResetTokenMutation.Builder{
            val mutationBuilder = CreatePasswordFromResetTokenMutation.builder()
            mutationBuilder.token(token)
            mutationBuilder.memberID(memberId)
            mutationBuilder.newPassword(password)
            return mutationBuilder
        }

        fun mutationCloseAccount(memberId : String): CloseAccountMutation.Builder{
            val mutationBuilder = CloseAccountMutation.builder()
            mutationBuilder.memberId(memberId)
            return mutationBuilder
        }

        /**
         * The whole InfoPage list is converted in one call by toPageInformationInput.
         */
        fun mutationTrackViewInformation(list: List<InfoPage>): TrackPageInformationMutation.Builder{
            val mutationBuilder = TrackPageInformationMutation.builder()
            mutationBuilder.infos(list.toPageInformationInput())
            return mutationBuilder
        }

        /**
         * Asks for an availability alert on one product of a sale and group. Contact is fixed to
         * MAIL, and the phone number is sent as an empty string.
         */
        fun mutationAlertProductAvailability(saleId : String, productId : String,productGroupId : String):AlertProductAvailabilityMutation.Builder{
            val alertProductAvailaibilityBuilder = AlertProductAvailabilityMutation.builder()
            alertProductAvailaibilityBuilder.saleId(saleId)
            alertProductAvailaibilityBuilder.productId(productId)
            alertProductAvailaibilityBuilder.productGroupId(productGroupId)
            alertProductAvailaibilityBuilder.phoneNumber("")
            alertProductAvailaibilityBuilder.contactMethod(ContactMethodEnum.MAIL)
            return alertProductAvailaibilityBuilder
        }

        fun mutationAddSearchHistory(search : String): AddSearchHistoryMutation.Builder{
            val mutationBuilder = AddSearchHistoryMutation.builder()
            mutationBuilder.search(search)
            return mutationBuilder
        }

         fun mutationDeleteSearchHistory(delete : String) : DeleteSearchHistoryMutation.Builder {
            val mutationBuilder = DeleteSearchHistoryMutation.builder()
             mutationBuilder.delete(delete)
            return mutationBuilder
        }

         /**
          * Combines the member's data mapped by toRegistrationInput with a device input built from
          * getConfig(context). It also sets an environment fixed to module APP. The subscription
          * URI is always "/home/register", and the sponsor id is an empty string.
          */
         fun mutationRegisterMember(context : Context, member: Member) : RegisterMemberMutation.Builder {
            val mutationBuilder = RegisterMemberMutation.builder()
             mutationBuilder.member(member.toRegistrationInput())
             mutationBuilder.device(getConfig(context).createDeviceInput())
             mutationBuilder.environment(EnvironmentInput.builder().module(ModuleEnum.APP).build())
             mutationBuilder.subscriptionURI("/home/register")
             mutationBuilder.sponsorId("")
            return mutationBuilder
        }

         /**
          * The quantity is passed through unchanged and is not checked here.
          */
         fun mutationAddProductToBasket(saleId : String, productId : String, quantity : Int) : AddProductToBasketMutation.Builder {
            val mutationBuilder = AddProductToBasketMutation.builder()
             mutationBuilder.saleId(saleId)
             mutationBuilder.productId(productId)
             mutationBuilder.quantity(quantity)
            return mutationBuilder
        }

        /**
         * The productId argument is sent as basketProductId.
         */
        fun mutationDeleteProductFromBasket(productId: String) : DeleteBasketProductMutation.Builder {
            val mutationBuilder = DeleteBasketProductMutation.builder()
            mutationBuilder.basketProductId(productId)
            return mutationBuilder
        }

        /**
         * Uses the same basketProductId mapping as the delete function and sets the given
         * quantity.
         */
        fun mutationSetQuantityProductBasket(productId: String, quantity : Int) : SetBasketProductQuantityMutation.Builder {
            val mutationBuilder = SetBasketProductQuantityMutation.builder()
            mutationBuilder.basketProductId(productId)
            mutationBuilder.quantity(quantity)
            return mutationBuilder
        }

        /**
         * Takes no arguments and returns the builder with no fields set.
         */
        fun mutationAddClubPrivilege() : AddClubPrivilegeMutation.Builder {
            return AddClubPrivilegeMutation.builder()
        }
    }
}
