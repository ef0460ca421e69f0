@file:JvmName("EndVodPlayInfoStreamModelKt")

package com.naver.vapp.model.end

/**
 * Only the SHLS type yields a key URL; every other type gives "".
 */
val EndVodPlayInfoStreamModel.enKeyUrl: String
    get() {
        return when (type) {
            "SHLS" -> {
                // When keys is non-empty, key is never consulted, even if keys has no url/auth
                // entry.
                if (keys.isNotEmpty()) {
                    // 여러개의 키 중에 KeyType URL에 AUTH인 것이 EnKeyUrl으로 사용된다. (params 등이 없다고 가정)
                    keys.find { keyModel ->
                        keyModel.type == "url" && keyModel.name == "auth"
                    }?.value ?: ""
                } else {
                    // The single key counts only when it is itself the url/auth entry; otherwise
                    // the result is "".
                    key?.let { keyModel ->
                        if (keyModel.type == "url" && keyModel.name == "auth") {
                            keyModel.value
                        } else {
                            null
                        }
                    } ?: ""
                }
            }
            else -> {
                ""
            }
        }
    }

/**
 * Unlike enKeyUrl this does not look at type, so any stream type can produce a parameter.
 */
val EndVodPlayInfoStreamModel.secureParam: String
    get() {
        // Only the first param entry is used; e.g. name "t" and value "x" give "?t=x", with no
        // encoding of either part.
        return if (keys.isNotEmpty()) {
            // 여러개의 키 중에 keyType param인 첫 번째 것만 뽑아 쿼리로 보냄.
            keys.find { keyModel ->
                keyModel.type == "param"
            }?.let { keyModel ->
                "?" + keyModel.name + "=" + keyModel.value
            } ?: ""
        } else {
            // With keys empty, a single key of type param builds the same query form; anything
            // else gives "".
            key?.let { keyModel ->
                if (keyModel.type == "param") {
                    "?${keyModel.name}=${keyModel.value}"
                } else {
                    null
                }
            } ?: ""
        }
    }
