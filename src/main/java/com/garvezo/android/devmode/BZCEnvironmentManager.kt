/*
 * Holds which backend environment the API calls and the web views each target, and turns that
 * choice into a URL or a display label. The two selections are independent, and each is an EnvType
 * plus an optional branch name. The two URL switch methods each read one of them, and both
 * selections start as production with an empty name.
 */
package com.garvezo.android.devmode

class BZCEnvironmentManager {

    enum class EnvType {
        DEVELOP,
        PREPROD,
        PROD
    }

    class EnvTypeWithName (
            val envType: EnvType,
            val envName: String = ""
    ) {
        fun getName() = when (envType) {
            EnvType.DEVELOP     -> "Development"
            EnvType.PREPROD     -> "Pre-production ($envName)"
            EnvType.PROD        -> "Production"
        }
    }

    var apiEnvType: EnvTypeWithName = EnvTypeWithName(EnvType.PROD)
    var webViewEnvType: EnvTypeWithName = EnvTypeWithName(EnvType.PROD)

    /**
     * For PREPROD, envName fills the %s in preprodURL, so envName "feat" turns "%s-flux" into
     * "feat-flux".
     */
    fun getUrlSwitchEnv(devURL: String, preprodURL: String, prodURL: String) = when(apiEnvType.envType) {
        EnvType.DEVELOP     -> devURL
        EnvType.PREPROD     -> String.format(preprodURL, apiEnvType.envName)
        EnvType.PROD        -> prodURL
    }

    fun getWebViewUrlSwitchEnv(devURL: String, preprodURL: String, prodURL: String) = when(webViewEnvType.envType) {
        EnvType.DEVELOP     -> devURL
        EnvType.PREPROD     -> String.format(preprodURL, webViewEnvType.envName)
        EnvType.PROD        -> prodURL
    }

    /**
     * A non-empty branch name shared by both sides wins, e.g. both PREPROD "x" gives "x".
     * Otherwise equal types give the type name, e.g. "PROD", and differing types give "Custom".
     */
    fun getDisplayName(): String {
        return when {
            apiEnvType.envName.isNotEmpty() && webViewEnvType.envName.isNotEmpty() && (apiEnvType.envName == webViewEnvType.envName) -> {
                apiEnvType.envName
            }
            (apiEnvType.envType == webViewEnvType.envType) -> {
                apiEnvType.envType.name
            }
            (apiEnvType.envType != webViewEnvType.envType) -> {
                "Custom"
            }
            else -> {
                "toDetermine"
            }
        }
    }
}
