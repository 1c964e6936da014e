/*
 * Robolectric tests of the injection graph: shared instances across the activity and its
 * fragments, scope kept across recreation, caching per scope, the default factory for unknown view
 * models, and AssertionError for unknown binding ids.
 */
package com.jalradex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ApplicationComponent
import app.di.ComponentProvider
import app.di.ProviderFactory
import app.di.ScopeComponent
import app.di.ViewModelSwitch
import app.session.SearchNavHostFragment
import controllers.NavigationControllerImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A view model outside the injected set, used to reach the default factory.
 */
class PlainViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    private val component get() = (RuntimeEnvironment.getApplication() as JalradexApplication).generatedComponent() as ApplicationComponent

    @Test
    fun injectsActivityAndFragmentsAndKeepsScopeAcrossRecreate() {
        val controller = launch()
        val activity = controller.get()
        val viewModel = activity.viewModel
        // The activity and the web fragment's view model both get the application component's
        // single AppRater.
        assertSame(component.reviewProvider.get(), activity.appRater)
        assertSame(activity.appRater, activity.web.getViewModel().appRater)
        assertSame(component.settingsProvider.get(), viewModel.configurationController)
        // The activity's view model and the search host share one NavigationController.
        assertSame(viewModel.navigationController, (activity.host as SearchNavHostFragment).navigationController)
        // The web fragment holds the controller's own navigator object.
        assertSame(activity.navigation.navigator, activity.web.webFragmentNavigator)
        // Creation extras are set while the activity lives; the check after destroy expects them
        // cleared.
        assertNotNull(activity.hiltHolder.extras)

        controller.recreate()
        idle()
        assertNotSame(activity, controller.get())
        // Recreation gives a new activity but the same retained view model, and with it the same
        // controller.
        assertSame(viewModel, controller.get().viewModel)
        assertSame(viewModel.navigationController, controller.get().viewModel.navigationController)

        controller.pause().stop().destroy()
        assertNull(controller.get().hiltHolder.extras)
    }

    @Test
    fun cachingProvidersGiveOneInstancePerComponent() {
        val first = ScopeComponent(component)
        val second = ScopeComponent(component)
        // Each ScopeComponent caches its controller: repeat gets return the same one, and a second
        // scope gets its own.
        val controller = first.navigationControllerProvider.get() as NavigationControllerImpl
        assertSame(controller, first.navigationControllerProvider.get())
        assertNotSame(controller, second.navigationControllerProvider.get())
        // Application-level providers cache the same way.
        assertSame(component.contextStoreProvider.get(), component.contextStoreProvider.get())
    }

    @Test
    fun otherViewModelsGoToTheDefaultFactory() {
        val activity = launch().get()
        // PlainViewModel is not injected, so its creation goes to the default factory.
        assertTrue(ViewModelProvider(activity)[PlainViewModel::class.java] is PlainViewModel)
    }

    @Test
    fun unknownBindingIdsFail() {
        val scope = ScopeComponent(component)
        // Binding switches keyed by an int id throw AssertionError for ids that have no binding.
        assertThrows(AssertionError::class.java) { ProviderFactory(component, 3).get() }
        assertThrows(AssertionError::class.java) { ComponentProvider(component, scope, 4).get() }
        assertThrows(AssertionError::class.java) { ViewModelSwitch(component, scope, 6).get() }
    }
}
