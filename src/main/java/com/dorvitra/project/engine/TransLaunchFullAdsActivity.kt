package com.dorvitra.project.engine

import android.content.Intent
import android.os.Bundle
import com.dorvitra.project.ui.activities.HomeActivity
import com.dorvitra.project.ui.base.BaseActivity

/**
 * Opened by the splash screen for users who have not purchased: shows the launch full ad, then
 * opens HomeActivity with this screen's extras (click_type / click_value) and closes.
 */
class TransLaunchFullAdsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFullAds()
        startActivity(Intent(this, HomeActivity::class.java).putExtras(intent))
        finish()
    }
}
