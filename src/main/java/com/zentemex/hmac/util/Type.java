package com.zentemex.hmac.util;

import com.zentemex.hmac.security.HmacUtil;
import com.zentemex.hmac.security.client.MACManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Mac;

public enum Type {

    KEY {
        @Override
        public Mac getMac(String secret) throws Exception{

            return HmacUtil.createMac(secret);
        }
    },
    FILE {
        @Override
        public Mac getMac(String path) throws Exception{

            Properties properties = new Properties();
            InputStream input = null;
            Mac mac = null;

            try {

                // Resolved on the classpath through MACManager's class. A leading "/" starts at
                // the classpath root.
                input = MACManager.class.getResourceAsStream(path);

                if(input == null){
                    throw new FileNotFoundException(path);
                }

                properties.load(input);

                // Takes one value from a Hashtable enumeration, whose order is unspecified. An
                // empty file throws NoSuchElementException.
                mac = HmacUtil.createMac((String) properties.elements().nextElement());

            } finally {
                if(input != null) input.close();
            }

            return mac;
        }
    };

    public abstract Mac getMac(String path)throws Exception;
}
