/*
 * Holds shared constants: a request code and the key strings used across the app, some of them by
 * AppPreferences. It also holds three mutable top-level strings, starting empty, that any code may
 * read or overwrite.
 */
package com.dorvitra.project.utils

const val REQUEST_CODE = 37

const val IS_STARTED = "IS_STARTED"
const val CURRENT_FILE_PATH_KEY = "CURRENT_FILE_PATH_KEY"
const val CURRENT_FILE_NAME = "CURRENT_FILE_NAME"
const val REAL_VALUE_KEY = "REAL_VALUE_KEY"
const val MIN_VALUE_KEY = "MIN_VALUE_KEY"
const val MAX_VALUE_KEY = "MAX_VALUE_KEY"
const val AVG_VALUE_KEY = "AVG_VALUE_KEY"
const val CONVERSATION_TYPE_KEY = "CONVERSATION_TYPE_KEY"
const val AUTO_RECORDING_KEY = "AUTO_RECORDING_KEY"
const val KEEP_SCREEN_ON_KEY = "KEEP_SCREEN_ON_KEY"
const val SLIDER_VALUE_KEY = "SLIDER_VALUE_KEY"

var LAST_FILE_PATH = ""
var CURRENT_SAVED_TIME = ""
var LAST_SAVED_TIME = ""
const val CONVO_TYPE = "CONVO_TYPE"
