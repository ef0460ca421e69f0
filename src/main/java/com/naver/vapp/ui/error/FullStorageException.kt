package com.naver.vapp.ui.error

import java.io.IOException

/**
 * Being an IOException, it is caught by handlers of general IO failures.
 */
class FullStorageException : IOException()
