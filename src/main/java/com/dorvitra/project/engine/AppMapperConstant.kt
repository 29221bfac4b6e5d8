package com.dorvitra.project.engine

/**
 * Intent extra keys and values used when the splash screen opens the next screen.
 */
class AppMapperConstant private constructor() {
    /**
     * Extra key naming which full ad the next screen should show.
     */
    val FULLADSTYPE = "full_ads_type"

    /**
     * FULLADSTYPE value for the app-launch full ad.
     */
    val Launch_FullAds = "Launch"

    companion object {
        private var instance: AppMapperConstant? = null

        @Synchronized
        fun getInstance(): AppMapperConstant {
            if (instance == null) {
                instance = AppMapperConstant()
            }
            return instance!!
        }
    }
}
