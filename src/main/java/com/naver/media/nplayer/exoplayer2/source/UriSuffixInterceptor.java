package com.naver.media.nplayer.exoplayer2.source;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Source;

import java.util.Map;

@Deprecated
public class UriSuffixInterceptor implements UriInterceptor {

    private Pair<String, String> findSecureParam(Source source) {
        if (source == null) return null;

        Map<String, String> additionalQueries = source.getAdditionalQueries();
        // Additional queries take precedence; the "secure_param" extra is read only when there are
        // none. It must look like "name=value" with an optional leading "?"; for example "?k=v"
        // gives (k, v), while "a=b=c" is rejected.
        if (additionalQueries.isEmpty()) {
            String secureParam = source.getStringExtra("secure_param", null);
            if (secureParam == null) return null;
            secureParam = secureParam.trim();
            if (secureParam.isEmpty()) return null;
            if (secureParam.startsWith("?")) {
                secureParam = secureParam.substring(1);
            }
            String[] secure = secureParam.split("=");
            if (secure.length != 2) return null;
            return Pair.create(secure[0], secure[1]);
        } else {
            for (String name : additionalQueries.keySet()) {
                // The first query name wrapped in underscores, such as "_tok_", is taken; map
                // order decides which one when several match.
                if (name.startsWith("_") && name.endsWith("_")) {
                    return Pair.create(name, additionalQueries.get(name));
                }
            }
        }

        return null;
    }

    @NonNull
    @Override
    public Uri intercept(@Nullable Source source, @NonNull Uri uri) {
        if (source == null) return uri;

        Pair<String, String> secureParam = findSecureParam(source);
        if (secureParam == null) return uri;

        String path = uri.getPath();
        if (path == null) return uri;

        String lowerPath = path.toLowerCase();
        // Only playlists and, unless source flag 2 is set, segments get the parameter; the path is
        // lowercased so ".M3U8" also matches.
        if (lowerPath.endsWith(".m3u8")
                || (lowerPath.endsWith(".ts") && !source.hasFlags(2))) {
            Uri.Builder uriBuilder = uri.buildUpon();
            String paramName = secureParam.first;
            String paramKey = secureParam.second;
            // An existing parameter of the same name is left as is, so the parameter is never
            // added twice.
            if (uri.getQueryParameter(paramName) == null) {
                uriBuilder.appendQueryParameter(paramName, paramKey);
            }
            uri = uriBuilder.build();
        }
        return uri;
    }
}
