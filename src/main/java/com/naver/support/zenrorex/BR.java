package com.naver.support.zenrorex;

/**
 * Each constant is an index into the binding variable table that data binding uses to name a bound
 * variable. _all is 0 and the rest run from 1 upward with no gaps or repeats, so a new entry takes
 * the next unused number.
 */
public class BR {
  public static final int TAG = 1;

  public static final int countryLocale = 2;

  public static final int dialog = 4;

  public static final int context = 5;

  /**
   * Zero is the "all variables" index. Passing it as a changed field means every binding is
   * refreshed, so no real variable may take the value 0.
   */
  public static final int _all = 0;

  public static final int layoutId4 = 3;

  /**
   * The numeric suffix of a layoutId name is always one more than its value, so layoutId53 maps to
   * 52. Entries appear out of numeric order here, but the values still cover 3 and 6 through 144
   * without a gap.
   */
  public static final int layoutId53 = 52;

  public static final int layoutId54 = 53;

  public static final int layoutId55 = 54;

  public static final int layoutId56 = 55;

  public static final int layoutId57 = 56;

  public static final int layoutId58 = 57;

  public static final int layoutId27 = 26;

  public static final int layoutId28 = 27;

  public static final int layoutId29 = 28;

  public static final int layoutId30 = 29;

  public static final int layoutId59 = 58;

  public static final int layoutId60 = 59;

  public static final int layoutId61 = 60;

  public static final int layoutId62 = 61;

  public static final int layoutId31 = 30;

  public static final int layoutId32 = 31;

  public static final int layoutId33 = 32;

  public static final int layoutId34 = 33;

  public static final int layoutId63 = 62;

  public static final int layoutId64 = 63;

  public static final int layoutId65 = 64;

  public static final int layoutId66 = 65;

  public static final int layoutId35 = 34;

  public static final int layoutId36 = 35;

  public static final int layoutId37 = 36;

  public static final int layoutId38 = 37;

  public static final int layoutId67 = 66;

  public static final int layoutId68 = 67;

  public static final int layoutId69 = 68;

  public static final int layoutId70 = 69;

  public static final int layoutId39 = 38;

  public static final int layoutId40 = 39;

  public static final int layoutId41 = 40;

  public static final int layoutId42 = 41;

  public static final int layoutId71 = 70;

  public static final int layoutId72 = 71;

  public static final int layoutId73 = 72;

  public static final int layoutId74 = 73;

  public static final int layoutId43 = 42;

  public static final int layoutId44 = 43;

  public static final int layoutId45 = 44;

  public static final int layoutId46 = 45;

  public static final int layoutId75 = 74;

  public static final int layoutId76 = 75;

  public static final int layoutId77 = 76;

  public static final int layoutId78 = 77;

  public static final int layoutId47 = 46;

  public static final int layoutId48 = 47;

  public static final int layoutId49 = 48;

  public static final int layoutId50 = 49;

  public static final int layoutId79 = 78;

  public static final int layoutId80 = 79;

  public static final int layoutId81 = 80;

  public static final int layoutId82 = 81;

  public static final int layoutId51 = 50;

  public static final int layoutId52 = 51;

  public static final int layoutId7 = 6;

  public static final int layoutId8 = 7;

  public static final int layoutId9 = 8;

  public static final int layoutId10 = 9;

  public static final int layoutId83 = 82;

  public static final int layoutId84 = 83;

  public static final int layoutId85 = 84;

  public static final int layoutId86 = 85;

  public static final int layoutId11 = 10;

  public static final int layoutId12 = 11;

  public static final int layoutId13 = 12;

  public static final int layoutId14 = 13;

  public static final int layoutId87 = 86;

  public static final int layoutId88 = 87;

  public static final int layoutId89 = 88;

  public static final int layoutId90 = 89;

  public static final int layoutId15 = 14;

  public static final int layoutId16 = 15;

  public static final int layoutId17 = 16;

  public static final int layoutId18 = 17;

  public static final int layoutId91 = 90;

  public static final int layoutId92 = 91;

  public static final int layoutId93 = 92;

  public static final int layoutId94 = 93;

  public static final int layoutId19 = 18;

  public static final int layoutId20 = 19;

  public static final int layoutId21 = 20;

  public static final int layoutId22 = 21;

  public static final int layoutId95 = 94;

  public static final int layoutId96 = 95;

  public static final int layoutId97 = 96;

  public static final int layoutId98 = 97;

  public static final int layoutId23 = 22;

  public static final int layoutId24 = 23;

  public static final int layoutId25 = 24;

  public static final int layoutId26 = 25;

  public static final int layoutId99 = 98;

  public static final int layoutId100 = 99;

  public static final int layoutId101 = 100;

  public static final int layoutId102 = 101;

  public static final int layoutId103 = 102;

  public static final int layoutId104 = 103;

  public static final int layoutId105 = 104;

  public static final int layoutId106 = 105;

  public static final int layoutId107 = 106;

  public static final int layoutId108 = 107;

  public static final int layoutId109 = 108;

  public static final int layoutId110 = 109;

  public static final int layoutId111 = 110;

  public static final int layoutId112 = 111;

  public static final int layoutId113 = 112;

  public static final int layoutId114 = 113;

  public static final int layoutId115 = 114;

  public static final int layoutId116 = 115;

  public static final int layoutId117 = 116;

  public static final int layoutId118 = 117;

  public static final int layoutId119 = 118;

  public static final int layoutId120 = 119;

  public static final int layoutId121 = 120;

  public static final int layoutId122 = 121;

  public static final int layoutId123 = 122;

  public static final int layoutId124 = 123;

  public static final int layoutId125 = 124;

  public static final int layoutId126 = 125;

  public static final int layoutId127 = 126;

  public static final int layoutId128 = 127;

  public static final int layoutId129 = 128;

  public static final int layoutId130 = 129;

  public static final int layoutId131 = 130;

  public static final int layoutId132 = 131;

  public static final int layoutId133 = 132;

  public static final int layoutId134 = 133;

  public static final int layoutId135 = 134;

  public static final int layoutId136 = 135;

  public static final int layoutId137 = 136;

  public static final int layoutId138 = 137;

  public static final int layoutId139 = 138;

  public static final int layoutId140 = 139;

  public static final int layoutId141 = 140;

  public static final int layoutId142 = 141;

  public static final int layoutId143 = 142;

  public static final int layoutId144 = 143;

  public static final int layoutId145 = 144;
}
