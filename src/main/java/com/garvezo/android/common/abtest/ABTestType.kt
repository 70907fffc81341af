package com.garvezo.android.common.abtest

/**
 * Keep track of all AB/CD test running.
 */
enum class ABTestType constructor(val abTestName: String, val defaultVersionValue: String) {
    /**
     * Each entry pairs the test name with the version used by default.
     */
    NEW_FUNNEL("ABtestFunnel", "B");
}
