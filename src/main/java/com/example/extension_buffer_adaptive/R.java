package com.example.extension_buffer_adaptive;

public final class R {
  public static final class attr {
    public static final int attr_2130969680 = 2130969680;
    public static final int attr_2130969683 = 2130969683;
    public static final int attr_2130969700 = 2130969700;
    public static final int attr_2130969701 = 2130969701;
    public static final int attr_2130969702 = 2130969702;
    public static final int attr_2130969703 = 2130969703;
    public static final int attr_2130969704 = 2130969704;
    public static final int attr_2130969739 = 2130969739;
    public static final int attr_2130969740 = 2130969740;
    public static final int attr_2130969741 = 2130969741;
    public static final int attr_2130969743 = 2130969743;
    public static final int attr_2130969800 = 2130969800;
    public static final int attr_2130969904 = 2130969904;
    public static final int attr_2130969930 = 2130969930;
    public static final int attr_2130969948 = 2130969948;
    public static final int attr_2130969963 = 2130969963;
    public static final int attr_2130969973 = 2130969973;
    public static final int attr_2130969974 = 2130969974;
    public static final int attr_2130968623 = 2130968623;
    public static final int attr_2130968624 = 2130968624;
    public static final int attr_2130968632 = 2130968632;
    public static final int attr_2130968656 = 2130968656;
    public static final int attr_2130968677 = 2130968677;
    public static final int attr_2130968713 = 2130968713;
    public static final int attr_2130968907 = 2130968907;
    public static final int attr_2130968967 = 2130968967;
    public static final int attr_2130969076 = 2130969076;
    public static final int attr_2130969106 = 2130969106;
    public static final int attr_2130969108 = 2130969108;
    public static final int attr_2130969109 = 2130969109;
    public static final int attr_2130969110 = 2130969110;
    public static final int attr_2130969111 = 2130969111;
    public static final int attr_2130969112 = 2130969112;
    public static final int attr_2130969113 = 2130969113;
    public static final int attr_2130969115 = 2130969115;
    public static final int attr_2130969116 = 2130969116;
    public static final int attr_2130969117 = 2130969117;
    public static final int attr_2130969143 = 2130969143;
    public static final int attr_2130969144 = 2130969144;
    public static final int attr_2130969209 = 2130969209;
    public static final int attr_2130969502 = 2130969502;
    public static final int attr_2130969503 = 2130969503;
    public static final int attr_2130969504 = 2130969504;
    public static final int attr_2130969678 = 2130969678;
    private attr() {
    }
  }

  public static final class color {
    public static final int color_2131100498 = 2131100498;
    public static final int color_2131100499 = 2131100499;
    public static final int color_2131100678 = 2131100678;
    public static final int color_2131100679 = 2131100679;
    public static final int color_2131100680 = 2131100680;
    public static final int color_2131100714 = 2131100714;
    public static final int color_2131100755 = 2131100755;
    public static final int color_2131100759 = 2131100759;
    public static final int color_2131100760 = 2131100760;
    private color() {
    }
  }

  public static final class dimen {
    public static final int dimen_2131165351 = 2131165351;
    public static final int dimen_2131165352 = 2131165352;
    public static final int dimen_2131165353 = 2131165353;
    public static final int dimen_2131165354 = 2131165354;
    public static final int dimen_2131165355 = 2131165355;
    public static final int dimen_2131165356 = 2131165356;
    public static final int dimen_2131165357 = 2131165357;
    public static final int dimen_2131165443 = 2131165443;
    public static final int dimen_2131165444 = 2131165444;
    public static final int dimen_2131165791 = 2131165791;
    public static final int dimen_2131165792 = 2131165792;
    public static final int dimen_2131165793 = 2131165793;
    public static final int dimen_2131165794 = 2131165794;
    public static final int dimen_2131165795 = 2131165795;
    public static final int dimen_2131165796 = 2131165796;
    public static final int dimen_2131165797 = 2131165797;
    public static final int dimen_2131165798 = 2131165798;
    public static final int dimen_2131165799 = 2131165799;
    public static final int dimen_2131165800 = 2131165800;
    public static final int dimen_2131165801 = 2131165801;
    public static final int dimen_2131165802 = 2131165802;
    public static final int dimen_2131165803 = 2131165803;
    public static final int dimen_2131165804 = 2131165804;
    public static final int dimen_2131165805 = 2131165805;
    private dimen() {
    }
  }

  public static final class drawable {
    public static final int drawable_2131231490 = 2131231490;
    public static final int drawable_2131231491 = 2131231491;
    public static final int drawable_2131231492 = 2131231492;
    public static final int drawable_2131232459 = 2131232459;
    public static final int drawable_2131232460 = 2131232460;
    public static final int drawable_2131232461 = 2131232461;
    public static final int drawable_2131232462 = 2131232462;
    public static final int drawable_2131232463 = 2131232463;
    public static final int drawable_2131232464 = 2131232464;
    public static final int drawable_2131232465 = 2131232465;
    public static final int drawable_2131232466 = 2131232466;
    public static final int drawable_2131232467 = 2131232467;
    public static final int drawable_2131232468 = 2131232468;
    public static final int drawable_2131232469 = 2131232469;
    public static final int drawable_2131232470 = 2131232470;
    public static final int drawable_2131231464 = 2131231464;
    public static final int drawable_2131231465 = 2131231465;
    public static final int drawable_2131231466 = 2131231466;
    public static final int drawable_2131231467 = 2131231467;
    public static final int drawable_2131231468 = 2131231468;
    public static final int drawable_2131231469 = 2131231469;
    public static final int drawable_2131231470 = 2131231470;
    public static final int drawable_2131231471 = 2131231471;
    public static final int drawable_2131231472 = 2131231472;
    public static final int drawable_2131231473 = 2131231473;
    public static final int drawable_2131231474 = 2131231474;
    public static final int drawable_2131231475 = 2131231475;
    public static final int drawable_2131231476 = 2131231476;
    public static final int drawable_2131231477 = 2131231477;
    public static final int drawable_2131231478 = 2131231478;
    public static final int drawable_2131231479 = 2131231479;
    public static final int drawable_2131231480 = 2131231480;
    public static final int drawable_2131231481 = 2131231481;
    public static final int drawable_2131231482 = 2131231482;
    public static final int drawable_2131231483 = 2131231483;
    public static final int drawable_2131231484 = 2131231484;
    public static final int drawable_2131231485 = 2131231485;
    public static final int drawable_2131231486 = 2131231486;
    public static final int drawable_2131231487 = 2131231487;
    public static final int drawable_2131231488 = 2131231488;
    public static final int drawable_2131231489 = 2131231489;
    private drawable() {
    }
  }

  public static final class id {
    public static final int id_2131297403 = 2131297403;
    public static final int id_2131297404 = 2131297404;
    public static final int id_2131297405 = 2131297405;
    public static final int id_2131297406 = 2131297406;
    public static final int id_2131297407 = 2131297407;
    public static final int id_2131297408 = 2131297408;
    public static final int id_2131297409 = 2131297409;
    public static final int id_2131297410 = 2131297410;
    public static final int id_2131297411 = 2131297411;
    public static final int id_2131297451 = 2131297451;
    public static final int id_2131297468 = 2131297468;
    public static final int id_2131297476 = 2131297476;
    public static final int id_2131297477 = 2131297477;
    public static final int id_2131297495 = 2131297495;
    public static final int id_2131297642 = 2131297642;
    public static final int id_2131297645 = 2131297645;
    public static final int id_2131297745 = 2131297745;
    public static final int id_2131297775 = 2131297775;
    public static final int id_2131298015 = 2131298015;
    public static final int id_2131298018 = 2131298018;
    public static final int id_2131298116 = 2131298116;
    public static final int id_2131298362 = 2131298362;
    public static final int id_2131298408 = 2131298408;
    public static final int id_2131298409 = 2131298409;
    public static final int id_2131298430 = 2131298430;
    public static final int id_2131298431 = 2131298431;
    public static final int id_2131296314 = 2131296314;
    public static final int id_2131298432 = 2131298432;
    public static final int id_2131296345 = 2131296345;
    public static final int id_2131298825 = 2131298825;
    public static final int id_2131296348 = 2131296348;
    public static final int id_2131298827 = 2131298827;
    public static final int id_2131296359 = 2131296359;
    public static final int id_2131299048 = 2131299048;
    public static final int id_2131296412 = 2131296412;
    public static final int id_2131299080 = 2131299080;
    public static final int id_2131296414 = 2131296414;
    public static final int id_2131299160 = 2131299160;
    public static final int id_2131296475 = 2131296475;
    public static final int id_2131299200 = 2131299200;
    public static final int id_2131296507 = 2131296507;
    public static final int id_2131299201 = 2131299201;
    public static final int id_2131296598 = 2131296598;
    public static final int id_2131299202 = 2131299202;
    public static final int id_2131296765 = 2131296765;
    public static final int id_2131299310 = 2131299310;
    public static final int id_2131296923 = 2131296923;
    public static final int id_2131299311 = 2131299311;
    public static final int id_2131297341 = 2131297341;
    public static final int id_2131299386 = 2131299386;
    public static final int id_2131297389 = 2131297389;
    public static final int id_2131299418 = 2131299418;
    public static final int id_2131297390 = 2131297390;
    public static final int id_2131299427 = 2131299427;
    public static final int id_2131297391 = 2131297391;
    public static final int id_2131299888 = 2131299888;
    public static final int id_2131297392 = 2131297392;
    public static final int id_2131299905 = 2131299905;
    public static final int id_2131297393 = 2131297393;
    public static final int id_2131297394 = 2131297394;
    public static final int id_2131297395 = 2131297395;
    public static final int id_2131297396 = 2131297396;
    public static final int id_2131297397 = 2131297397;
    public static final int id_2131297398 = 2131297398;
    public static final int id_2131297399 = 2131297399;
    public static final int id_2131297400 = 2131297400;
    public static final int id_2131297401 = 2131297401;
    public static final int id_2131297402 = 2131297402;
    private id() {
    }
  }

  public static final class integer {
    public static final int integer_2131361796 = 2131361796;
    public static final int integer_2131361835 = 2131361835;
    private integer() {
    }
  }

  public static final class layout {
    public static final int layout_2131492977 = 2131492977;
    public static final int layout_2131492978 = 2131492978;
    public static final int layout_2131492979 = 2131492979;
    public static final int layout_2131492980 = 2131492980;
    public static final int layout_2131492981 = 2131492981;
    public static final int layout_2131492982 = 2131492982;
    public static final int layout_2131493515 = 2131493515;
    public static final int layout_2131493516 = 2131493516;
    public static final int layout_2131493517 = 2131493517;
    public static final int layout_2131493518 = 2131493518;
    public static final int layout_2131493519 = 2131493519;
    public static final int layout_2131493520 = 2131493520;
    public static final int layout_2131493521 = 2131493521;
    public static final int layout_2131493522 = 2131493522;
    public static final int layout_2131493523 = 2131493523;
    public static final int layout_2131493524 = 2131493524;
    public static final int layout_2131493525 = 2131493525;
    public static final int layout_2131493526 = 2131493526;
    public static final int layout_2131493527 = 2131493527;
    public static final int layout_2131493528 = 2131493528;
    public static final int layout_2131493529 = 2131493529;
    private layout() {
    }
  }

  public static final class string {
    public static final int string_2131887135 = 2131887135;
    public static final int string_2131887136 = 2131887136;
    public static final int string_2131887137 = 2131887137;
    public static final int string_2131887138 = 2131887138;
    public static final int string_2131887139 = 2131887139;
    public static final int string_2131887140 = 2131887140;
    public static final int string_2131887141 = 2131887141;
    public static final int string_2131887142 = 2131887142;
    public static final int string_2131887143 = 2131887143;
    public static final int string_2131887144 = 2131887144;
    public static final int string_2131887145 = 2131887145;
    public static final int string_2131887146 = 2131887146;
    public static final int string_2131888757 = 2131888757;
    public static final int string_2131886250 = 2131886250;
    public static final int string_2131887110 = 2131887110;
    public static final int string_2131887111 = 2131887111;
    public static final int string_2131887112 = 2131887112;
    public static final int string_2131887113 = 2131887113;
    public static final int string_2131887114 = 2131887114;
    public static final int string_2131887115 = 2131887115;
    public static final int string_2131887116 = 2131887116;
    public static final int string_2131887117 = 2131887117;
    public static final int string_2131887118 = 2131887118;
    public static final int string_2131887119 = 2131887119;
    public static final int string_2131887120 = 2131887120;
    public static final int string_2131887121 = 2131887121;
    public static final int string_2131887122 = 2131887122;
    public static final int string_2131887123 = 2131887123;
    public static final int string_2131887124 = 2131887124;
    public static final int string_2131887125 = 2131887125;
    public static final int string_2131887126 = 2131887126;
    public static final int string_2131887127 = 2131887127;
    public static final int string_2131887128 = 2131887128;
    public static final int string_2131887129 = 2131887129;
    public static final int string_2131887130 = 2131887130;
    public static final int string_2131887131 = 2131887131;
    public static final int string_2131887132 = 2131887132;
    public static final int string_2131887133 = 2131887133;
    public static final int string_2131887134 = 2131887134;
    private string() {
    }
  }

  public static final class style {
    public static final int style_2131951880 = 2131951880;
    public static final int style_2131951881 = 2131951881;
    public static final int style_2131951882 = 2131951882;
    public static final int style_2131951883 = 2131951883;
    public static final int style_2131951884 = 2131951884;
    public static final int style_2131951885 = 2131951885;
    public static final int style_2131951886 = 2131951886;
    public static final int style_2131951887 = 2131951887;
    public static final int style_2131951888 = 2131951888;
    public static final int style_2131952058 = 2131952058;
    public static final int style_2131952059 = 2131952059;
    public static final int style_2131952060 = 2131952060;
    public static final int style_2131952061 = 2131952061;
    public static final int style_2131952062 = 2131952062;
    public static final int style_2131952063 = 2131952063;
    public static final int style_2131952064 = 2131952064;
    public static final int style_2131952065 = 2131952065;
    public static final int style_2131952066 = 2131952066;
    public static final int style_2131952067 = 2131952067;
    public static final int style_2131952327 = 2131952327;
    public static final int style_2131952328 = 2131952328;
    private style() {
    }
  }

  /**
   * Attribute groups are named after their last attribute id; an index field is named
   * after its group and the attribute id it points at.
   */
  public static final class styleable {
    public static final int group_2130969114_2130969113 = 5;
    public static final int group_2130969974_2130969743 = 14;
    public static final int group_2130969114_2130969114 = 6;
    public static final int group_2130969974_2130969800 = 15;
    public static final int group_2130969974_2130969904 = 16;
    public static final int group_2130969948_16844082 = 0;
    public static final int group_2130969974_2130969973 = 17;
    public static final int group_2130969948_16844083 = 1;
    public static final int group_2130969974_2130969974 = 18;
    public static final int group_2130969948_16844095 = 2;
    public static final int group_2130969948_16844143 = 3;
    public static final int group_2130969948_16844144 = 4;
    public static final int group_2130969948_2130969106 = 5;
    public static final int group_2130969948_2130969115 = 6;
    public static final int group_2130969948_2130969116 = 7;
    public static final int group_2130969948_2130969117 = 8;
    public static final int group_2130969948_2130969948 = 9;
    public static final int group_16844051_16843165 = 0;
    public static final int group_16844051_16843166 = 1;
    public static final int group_16844051_16843169 = 2;
    public static final int group_16844051_16843170 = 3;
    public static final int group_16844051_16843171 = 4;
    public static final int group_16844051_16843172 = 5;
    public static final int group_16844051_16843265 = 6;
    public static final int group_16844051_16843275 = 7;
    public static final int group_16844051_16844048 = 8;
    public static final int group_16844051_16844049 = 9;
    public static final int group_16844051_16844050 = 10;
    public static final int group_16844051_16844051 = 11;
    public static final int group_2130969680_2130969680 = 0;
    public static final int group_16844052_16843173 = 0;
    public static final int group_16844052_16844052 = 1;
    public static final int group_2130968632_16843173 = 0;
    public static final int group_2130968632_16843551 = 1;
    public static final int group_2130969904_2130968907 = 0;
    public static final int group_2130968632_2130968632 = 2;
    public static final int group_2130969904_2130969076 = 1;
    public static final int group_2130969904_2130969678 = 2;
    public static final int group_2130969963_2130968623 = 0;
    public static final int group_2130969904_2130969683 = 3;
    public static final int group_2130969963_2130968624 = 1;
    public static final int group_2130969904_2130969740 = 4;
    public static final int group_2130969963_2130968677 = 2;
    public static final int group_2130969904_2130969741 = 5;
    public static final int group_2130969963_2130968713 = 3;
    public static final int group_2130969904_2130969904 = 6;
    public static final int group_2130969963_2130969502 = 4;
    public static final int group_2130969963_2130969503 = 5;
    public static final int group_2130969974_2130968656 = 0;
    public static final int group_2130969963_2130969700 = 6;
    public static final int group_2130969974_2130968907 = 1;
    public static final int group_2130969963_2130969701 = 7;
    public static final int group_2130969974_2130968967 = 2;
    public static final int group_2130969963_2130969702 = 8;
    public static final int group_2130969974_2130969076 = 3;
    public static final int group_2130969963_2130969703 = 9;
    public static final int group_2130969974_2130969143 = 4;
    public static final int group_2130969963_2130969704 = 10;
    public static final int group_2130969974_2130969144 = 5;
    public static final int group_2130969963_2130969930 = 11;
    public static final int group_2130969974_2130969209 = 6;
    public static final int group_2130969963_2130969963 = 12;
    public static final int group_2130969974_2130969504 = 7;
    public static final int group_2130969974_2130969678 = 8;
    public static final int group_2130969114_2130969108 = 0;
    public static final int group_2130969974_2130969680 = 9;
    public static final int group_2130969114_2130969109 = 1;
    public static final int group_2130969974_2130969683 = 10;
    public static final int group_2130969114_2130969110 = 2;
    public static final int group_2130969974_2130969739 = 11;
    public static final int group_2130969114_2130969111 = 3;
    public static final int group_2130969974_2130969740 = 12;
    public static final int group_2130969114_2130969112 = 4;
    public static final int group_2130969974_2130969741 = 13;
    public static final int[] group_2130969680 = {2130969680};
    public static final int[] group_2130968632 = {16843173, 16843551, 2130968632};
    public static final int[] group_2130969963 = {2130968623, 2130968624, 2130968677, 2130968713, 2130969502, 2130969503,
            2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969930, 2130969963};
    public static final int[] group_2130969114 = {2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114};
    public static final int[] group_2130969948 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969106, 2130969115,
            2130969116, 2130969117, 2130969948};
    public static final int[] group_16844051 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] group_16844052 = {16843173, 16844052};
    public static final int[] group_2130969904 = {2130968907, 2130969076, 2130969678, 2130969683, 2130969740, 2130969741,
            2130969904};
    public static final int[] group_2130969974 = {2130968656, 2130968907, 2130968967, 2130969076, 2130969143, 2130969144,
            2130969209, 2130969504, 2130969678, 2130969680, 2130969683, 2130969739, 2130969740, 2130969741,
            2130969743, 2130969800, 2130969904, 2130969973, 2130969974};
    private styleable() {
    }
  }

  private R() {
  }
}
