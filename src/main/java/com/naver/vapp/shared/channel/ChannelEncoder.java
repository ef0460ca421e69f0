package com.naver.vapp.shared.channel;

import com.naver.vapp.shared.log.LogManager;
import com.navercorp.nelo2.android.util.StringUtils;

/**
 * Packs a channel sequence into a hex string and back: multiply by 8191, subtract 13, then rotate
 * the halves.
 */
public class ChannelEncoder {

    //encoded channelCode utils
    public static Integer decodeChannelCode(String channelEncode) {
        if (StringUtils.isEmpty(channelEncode)) {
            return null;
        } else {
            String reversedChannelCode = channelEncode.toLowerCase();
            int channelEncodeLength = reversedChannelCode.length();
            // Rounds the first half up because encoding split at length / 2 rounded down; rotating
            // by the longer half undoes it, e.g. "abcde" splits 3+2.
            int half = (channelEncodeLength / 2 + channelEncodeLength % 2);
            reversedChannelCode = reversedChannelCode.substring(half, channelEncodeLength) + reversedChannelCode.substring(0, half);

            try {
                long value = Long.parseLong(reversedChannelCode, 16);
                // Inverse of seq * 8191 - 13; input that does not decode from a real sequence
                // still yields a truncated quotient rather than null.
                return (int) (value + 13) / 8191;
            } catch (NumberFormatException e) {
                LogManager.debug("ChannelCode", String.format("invalid channelCode : {%s}", channelEncode.toLowerCase()));
                return null;
            }
        }

    }

    /**
     * Example: seq 1 gives 8178 = "1ff2", halves swap to "F21F".
     */
    public static String encodeChannelSeq(int channelSeq) {
        String channelCode = Integer.toHexString(channelSeq * 8191 - 13);
        int channelCodeLength = channelCode.length();
        int half = (channelCodeLength / 2);
        channelCode = channelCode.substring(half, channelCodeLength) + channelCode.substring(0, half);
        channelCode =  channelCode.toUpperCase();
        return channelCode;
    }

}
