/*
 * Supplies the device config and registration input used by mutationRegisterMember. It maps a
 * domain Member onto RegistrationInput.
 */
@file:JvmName("MutationAdapterKt")

package com.garvezo.data.network.graphql.utils

import android.content.Context
import android.net.ConnectivityManager
import com.garvezo.android.type.CivilityEnum
import com.garvezo.android.type.RegistrationInput
import com.garvezo.data.network.ws.utils.Config
import com.garvezo.domain.model.Member

/**
 * Builds a new Config on every call from the context's resources and its connectivity service.
 */
fun getConfig(context: Context) : Config {
    return Config(
        context.resources,
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
}

/**
 * Civility "M" maps to MR, and any other value, such as "F", maps to MME. partnerOffers is always
 * true.
 */
fun Member.toRegistrationInput() = RegistrationInput
    .builder().civility( if (civility == "M") CivilityEnum.MR else CivilityEnum.MME)
    .lastName(lastName)
    .firstName(firstName)
    .password(password)
    .birthDate(birthDate)
    .email(email)
    .partnerOffers(true)
    .build()
