/*
 * Declares the app's Application class, adding nothing to the inherited InjectableApplication.
 */
package com.jalradex

import app.di.InjectableApplication

class JalradexApplication: InjectableApplication()
