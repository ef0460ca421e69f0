package com.naver.vapp.model.popup

/**
 * Read and written by constant name, so renaming a constant changes the JSON it matches.
 */
enum class VersionSelect {
    HIGHER,
    LOWER,
    ONLY
}
