package com.naver.api.util;

import com.zentemex.hmac.security.HmacUtil;
import com.zentemex.hmac.security.client.MACManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Mac;

/**
 * Chooses how getMac reads its argument: KEY treats it as the key text itself, FILE as a classpath
 * resource that holds the key.
 */
public enum Type {
    KEY {
        @Override
        public Mac getMac(String key) throws Exception {
            return HmacUtil.createMac(key);
        }
    },
    FILE {
        @Override
        public Mac getMac(String file) throws Exception {
            Properties properties = new Properties();
            InputStream inputStream = null;
            try {
                // The path is resolved relative to MACManager's package unless it starts with "/".
                inputStream = MACManager.class.getResourceAsStream(file);
                if (inputStream == null) {
                    throw new FileNotFoundException(file);
                }
                properties.load(inputStream);
                // Only the first value that enumeration yields is used, so a file with several
                // entries gives no fixed choice of key.
                return HmacUtil.createMac((String) properties.elements().nextElement());
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    },
    ;

    public abstract Mac getMac(String str) throws Exception;

}
