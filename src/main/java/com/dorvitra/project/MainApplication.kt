/*
 * Runs the engine base application's startup and adds no setup of its own.
 */
package com.dorvitra.project

import engine.app.EngineAppApplication

class MainApplication : EngineAppApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
