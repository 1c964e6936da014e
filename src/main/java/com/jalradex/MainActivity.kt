/*
 * Hosts the app's screen: it inflates the layout, wires the bottom navigation and attaches itself
 * to the view model's navigation controller, so that the controller can swap fragments through
 * showFragment. Two coroutines watch the view model's configuration flows and pass visibility
 * flags to BottomNavVisibility for positions 0 and 1. On the first onStart only, the launching
 * intent goes through handleIntent when an app is already selected, with home as the fallback.
 * Later intents arrive in onNewIntent.
 */
package com.jalradex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.di.BottomNavVisibility
import app.di.InjectableActivity
import app.session.BaseNavHostFragment
import com.rollbar.android.Rollbar
import controllers.AppRater
import databinding.ActivityMainBinding
import dev.hotwire.turbo.activities.TurboActivity
import dev.hotwire.turbo.delegates.TurboActivityDelegate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import listeners.FragmentShownListener
import navigation.NavigationComponent
import ui.UiCallback
import javax.inject.Inject

class MainActivity : InjectableActivity(), TurboActivity, NavigationComponent {

    val viewModel: MainActivityViewModel by viewModels()
    override lateinit var delegate: TurboActivityDelegate
    lateinit var binding: ActivityMainBinding
    /**
     * Reading this lateinit field before it has been injected throws
     * UninitializedPropertyAccessException, and onCreate reads it.
     */
    @Inject
    lateinit var appRater: AppRater


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        binding.bottomNavigation.setOnItemSelectedListener(UiCallback(INITIAL_VALUE, this))

        setContentView(binding.root)

        Rollbar.init(this)

        appRater.activity = this

        // Attached before onStart runs, because onStart calls navigationController methods.
        viewModel.navigationController.attach(this)

        appRater.activity = this

        // The bar shows once an app is selected; its salons item only when the app has several.
        lifecycleScope.launch {
            viewModel.configFlow.map { it != null }.collect(BottomNavVisibility(this@MainActivity, 0))
        }

        lifecycleScope.launch {
            // The mapped appUrl value is ignored and the current hasMultipleApps is read instead,
            // so this is re-evaluated only when appUrl changes.
            viewModel.appFlow.map { viewModel.configurationController.state.value.hasMultipleApps }
                .collect(BottomNavVisibility(this@MainActivity, 1))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.handleIntent(intent?.data, intent?.action)
    }

    override fun onStart() {
        super.onStart()
        val action: String? = intent.action
        val data: Uri? = intent.data
        with(viewModel) {
            // The flag lives in the view model, which outlives configuration changes, so a
            // rotation does not replay the launch intent.
            if (!started) {
                if (configurationController.state.value.currentApp != null) {
                    // handleIntent returns false for non-VIEW intents and for links it rejects,
                    // and home is shown in that case.
                    if (!handleIntent(data, action)) navigationController.navigateHome(false)
                } else {
                    // With no app selected, the controller is shown without navigating anywhere.
                    navigationController.show()
                }
                started = true
            }
        }
    }

    fun navigateToPath() {
        with(viewModel) {
            // A trailing slash is always appended, so an appUrl that already ends in "/" yields a
            // path ending in "//".
            val startPath = configurationController.state.value.appUrl + "/"

            navigationController.navigate(startPath, false)
        }
    }

    fun showFragment(fragment: BaseNavHostFragment, listener: FragmentShownListener) {
        supportFragmentManager.commit {
            replace(R.id.main_nav_host, fragment)
            setPrimaryNavigationFragment(fragment)
            // Runs after the transaction is applied, so the controller sees the new fragment in
            // place.
            runOnCommit {
                viewModel.navigationController.showFragment(listener)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
