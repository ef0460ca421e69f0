// Stand-in for the InMobi SDK 9.x (not served; the registry has 7.2.7 only): delivers no ad.
package com.inmobi.ads;

public class AdMetaInfo {
}
