package com.naver.media.nplayer.exoplayer;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int A = 2130969502;
        public static final int B = 2130969503;
        public static final int C = 2130969504;
        public static final int D = 2130969678;
        public static final int E = 2130969680;
        public static final int F = 2130969683;
        public static final int G = 2130969700;
        public static final int H = 2130969701;
        public static final int I = 2130969702;
        public static final int J = 2130969703;
        public static final int K = 2130969704;
        public static final int L = 2130969739;
        public static final int M = 2130969740;
        public static final int N = 2130969741;
        public static final int O = 2130969743;
        public static final int P = 2130969800;
        public static final int Q = 2130969872;
        public static final int R = 2130969904;
        public static final int S = 2130969930;
        public static final int T = 2130969948;
        public static final int U = 2130969963;
        public static final int V = 2130969973;
        public static final int W = 2130969974;
        public static final int X = 2130969995;
        public static final int a = 2130968623;
        public static final int b = 2130968624;
        public static final int c = 2130968632;
        public static final int d = 2130968656;
        public static final int e = 2130968659;
        public static final int f = 2130968677;
        public static final int g = 2130968713;
        public static final int h = 2130968907;
        public static final int i = 2130968967;
        public static final int j = 2130969019;
        public static final int k = 2130969020;
        public static final int l = 2130969076;
        public static final int m = 2130969106;
        public static final int n = 2130969108;
        public static final int o = 2130969109;
        public static final int p = 2130969110;
        public static final int q = 2130969111;
        public static final int r = 2130969112;
        public static final int s = 2130969113;
        public static final int t = 2130969115;
        public static final int u = 2130969116;
        public static final int v = 2130969117;
        public static final int w = 2130969119;
        public static final int x = 2130969143;
        public static final int y = 2130969144;
        public static final int z = 2130969209;

        private attr() {
        }
    }

    public static final class color {
        public static final int a = 2131100498;
        public static final int b = 2131100499;
        public static final int c = 2131100678;
        public static final int d = 2131100679;
        public static final int e = 2131100680;
        public static final int f = 2131100714;
        public static final int g = 2131100755;
        public static final int h = 2131100759;
        public static final int i = 2131100760;

        private color() {
        }
    }

    public static final class dimen {
        public static final int a = 2131165351;
        public static final int b = 2131165352;
        public static final int c = 2131165353;
        public static final int d = 2131165354;
        public static final int e = 2131165355;
        public static final int f = 2131165356;
        public static final int g = 2131165357;
        public static final int h = 2131165443;
        public static final int i = 2131165444;
        public static final int j = 2131165791;
        public static final int k = 2131165792;
        public static final int l = 2131165793;
        public static final int m = 2131165794;
        public static final int n = 2131165795;
        public static final int o = 2131165796;
        public static final int p = 2131165797;
        public static final int q = 2131165798;
        public static final int r = 2131165799;
        public static final int s = 2131165800;
        public static final int t = 2131165801;
        public static final int u = 2131165802;
        public static final int v = 2131165803;
        public static final int w = 2131165804;
        public static final int x = 2131165805;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int A = 2131231490;
        public static final int B = 2131231491;
        public static final int C = 2131231492;
        public static final int D = 2131232459;
        public static final int E = 2131232460;
        public static final int F = 2131232461;
        public static final int G = 2131232462;
        public static final int H = 2131232463;
        public static final int I = 2131232464;
        public static final int J = 2131232465;
        public static final int K = 2131232466;
        public static final int L = 2131232467;
        public static final int M = 2131232468;
        public static final int N = 2131232469;
        public static final int O = 2131232470;
        public static final int a = 2131231464;
        public static final int b = 2131231465;
        public static final int c = 2131231466;
        public static final int d = 2131231467;
        public static final int e = 2131231468;
        public static final int f = 2131231469;
        public static final int g = 2131231470;
        public static final int h = 2131231471;
        public static final int i = 2131231472;
        public static final int j = 2131231473;
        public static final int k = 2131231474;
        public static final int l = 2131231475;
        public static final int m = 2131231476;
        public static final int n = 2131231477;
        public static final int o = 2131231478;
        public static final int p = 2131231479;
        public static final int q = 2131231480;
        public static final int r = 2131231481;
        public static final int s = 2131231482;
        public static final int t = 2131231483;
        public static final int u = 2131231484;
        public static final int v = 2131231485;
        public static final int w = 2131231486;
        public static final int x = 2131231487;
        public static final int y = 2131231488;
        public static final int z = 2131231489;

        private drawable() {
        }
    }

    public static final class id {
        public static final int A = 2131297403;
        public static final int B = 2131297404;
        public static final int C = 2131297405;
        public static final int D = 2131297406;
        public static final int E = 2131297407;
        public static final int F = 2131297408;
        public static final int G = 2131297409;
        public static final int H = 2131297410;
        public static final int I = 2131297411;
        public static final int J = 2131297451;
        public static final int K = 2131297468;
        public static final int L = 2131297476;
        public static final int M = 2131297477;
        public static final int N = 2131297495;
        public static final int O = 2131297642;
        public static final int P = 2131297645;
        public static final int Q = 2131297745;
        public static final int R = 2131297775;
        public static final int S = 2131298015;
        public static final int T = 2131298018;
        public static final int U = 2131298116;
        public static final int V = 2131298362;
        public static final int W = 2131298408;
        public static final int X = 2131298409;
        public static final int Y = 2131298430;
        public static final int Z = 2131298431;
        public static final int a = 2131296314;
        public static final int a0 = 2131298432;
        public static final int b = 2131296345;
        public static final int b0 = 2131298825;
        public static final int c = 2131296348;
        public static final int c0 = 2131298827;
        public static final int d = 2131296359;
        public static final int d0 = 2131299048;
        public static final int e = 2131296412;
        public static final int e0 = 2131299080;
        public static final int f = 2131296414;
        public static final int f0 = 2131299160;
        public static final int g = 2131296475;
        public static final int g0 = 2131299200;
        public static final int h = 2131296507;
        public static final int h0 = 2131299201;
        public static final int i = 2131296598;
        public static final int i0 = 2131299202;
        public static final int j = 2131296765;
        public static final int j0 = 2131299310;
        public static final int k = 2131296923;
        public static final int k0 = 2131299311;
        public static final int l = 2131297341;
        public static final int l0 = 2131299386;
        public static final int m = 2131297389;
        public static final int m0 = 2131299418;
        public static final int n = 2131297390;
        public static final int n0 = 2131299427;
        public static final int o = 2131297391;
        public static final int o0 = 2131299888;
        public static final int p = 2131297392;
        public static final int p0 = 2131299905;
        public static final int q = 2131297393;
        public static final int r = 2131297394;
        public static final int s = 2131297395;
        public static final int t = 2131297396;
        public static final int u = 2131297397;
        public static final int v = 2131297398;
        public static final int w = 2131297399;
        public static final int x = 2131297400;
        public static final int y = 2131297401;
        public static final int z = 2131297402;

        private id() {
        }
    }

    public static final class integer {
        public static final int a = 2131361796;
        public static final int b = 2131361835;

        private integer() {
        }
    }

    public static final class layout {
        public static final int a = 2131492977;
        public static final int b = 2131492978;
        public static final int c = 2131492979;
        public static final int d = 2131492980;
        public static final int e = 2131492981;
        public static final int f = 2131492982;
        public static final int g = 2131493515;
        public static final int h = 2131493516;
        public static final int i = 2131493517;
        public static final int j = 2131493518;
        public static final int k = 2131493519;
        public static final int l = 2131493520;
        public static final int m = 2131493521;
        public static final int n = 2131493522;
        public static final int o = 2131493523;
        public static final int p = 2131493524;
        public static final int q = 2131493525;
        public static final int r = 2131493526;
        public static final int s = 2131493527;
        public static final int t = 2131493528;
        public static final int u = 2131493529;

        private layout() {
        }
    }

    public static final class string {
        public static final int A = 2131887135;
        public static final int B = 2131887136;
        public static final int C = 2131887137;
        public static final int D = 2131887138;
        public static final int E = 2131887139;
        public static final int F = 2131887140;
        public static final int G = 2131887141;
        public static final int H = 2131887142;
        public static final int I = 2131887143;
        public static final int J = 2131887144;
        public static final int K = 2131887145;
        public static final int L = 2131887146;
        public static final int M = 2131888757;
        public static final int a = 2131886250;
        public static final int b = 2131887110;
        public static final int c = 2131887111;
        public static final int d = 2131887112;
        public static final int e = 2131887113;
        public static final int f = 2131887114;
        public static final int g = 2131887115;
        public static final int h = 2131887116;
        public static final int i = 2131887117;
        public static final int j = 2131887118;
        public static final int k = 2131887119;
        public static final int l = 2131887120;
        public static final int m = 2131887121;
        public static final int n = 2131887122;
        public static final int o = 2131887123;
        public static final int p = 2131887124;
        public static final int q = 2131887125;
        public static final int r = 2131887126;
        public static final int s = 2131887127;
        public static final int t = 2131887128;
        public static final int u = 2131887129;
        public static final int v = 2131887130;
        public static final int w = 2131887131;
        public static final int x = 2131887132;
        public static final int y = 2131887133;
        public static final int z = 2131887134;

        private string() {
        }
    }

    public static final class style {
        public static final int a = 2131951880;
        public static final int b = 2131951881;
        public static final int c = 2131951882;
        public static final int d = 2131951883;
        public static final int e = 2131951884;
        public static final int f = 2131951885;
        public static final int g = 2131951886;
        public static final int h = 2131951887;
        public static final int i = 2131951888;
        public static final int j = 2131952058;
        public static final int k = 2131952059;
        public static final int l = 2131952060;
        public static final int m = 2131952061;
        public static final int n = 2131952062;
        public static final int o = 2131952063;
        public static final int p = 2131952064;
        public static final int q = 2131952065;
        public static final int r = 2131952066;
        public static final int s = 2131952067;
        public static final int t = 2131952327;
        public static final int u = 2131952328;

        private style() {
        }
    }

    public static final class styleable {
        public static final int A = 5;
        public static final int A0 = 14;
        public static final int B = 6;
        public static final int B0 = 15;
        public static final int C0 = 16;
        public static final int D = 0;
        public static final int D0 = 17;
        public static final int E = 1;
        public static final int E0 = 18;
        public static final int F = 2;
        public static final int G = 3;
        public static final int G0 = 0;
        public static final int H = 4;
        public static final int H0 = 1;
        public static final int I = 5;
        public static final int I0 = 2;
        public static final int J = 6;
        public static final int J0 = 3;
        public static final int K = 7;
        public static final int K0 = 4;
        public static final int L = 8;
        public static final int L0 = 5;
        public static final int M = 9;
        public static final int O = 0;
        public static final int P = 1;
        public static final int Q = 2;
        public static final int R = 3;
        public static final int S = 4;
        public static final int T = 5;
        public static final int U = 6;
        public static final int V = 7;
        public static final int W = 8;
        public static final int X = 9;
        public static final int Y = 10;
        public static final int Z = 11;
        public static final int[] a = {2130969680};
        public static final int b = 0;
        public static final int b0 = 0;
        public static final int[] c = {16843173, 16843551, 2130968632};
        public static final int c0 = 1;
        public static final int d = 0;
        public static final int e = 1;
        public static final int e0 = 0;
        public static final int f = 2;
        public static final int f0 = 1;
        public static final int[] g = {2130968623, 2130968624, 2130968677, 2130968713, 2130969502, 2130969503, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969930, 2130969963};
        public static final int g0 = 2;
        public static final int h = 0;
        public static final int h0 = 3;
        public static final int i = 1;
        public static final int i0 = 4;
        public static final int j = 2;
        public static final int j0 = 5;
        public static final int k = 3;
        public static final int k0 = 6;
        public static final int l = 4;
        public static final int[] l0 = {2130968656, 2130968907, 2130968967, 2130969076, 2130969143, 2130969144, 2130969209, 2130969504, 2130969678, 2130969680, 2130969683, 2130969739, 2130969740, 2130969741, 2130969743, 2130969800, 2130969904, 2130969973, 2130969974};
        public static final int m = 5;
        public static final int m0 = 0;
        public static final int n = 6;
        public static final int n0 = 1;
        public static final int o = 7;
        public static final int o0 = 2;
        public static final int p = 8;
        public static final int p0 = 3;
        public static final int q = 9;
        public static final int q0 = 4;
        public static final int r = 10;
        public static final int r0 = 5;
        public static final int s = 11;
        public static final int s0 = 6;
        public static final int t = 12;
        public static final int t0 = 7;
        public static final int[] u = {2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114};
        public static final int u0 = 8;
        public static final int v = 0;
        public static final int v0 = 9;
        public static final int w = 1;
        public static final int w0 = 10;
        public static final int x0 = 11;
        public static final int x = 2;
        public static final int y = 3;
        public static final int y0 = 12;
        public static final int z = 4;
        public static final int z0 = 13;

        public static final int[] C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969106, 2130969115, 2130969116, 2130969117, 2130969948};
        public static final int[] F0 = {2130968659, 2130969019, 2130969020, 2130969119, 2130969872, 2130969995};
        public static final int[] N = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] a0 = {16843173, 16844052};
        public static final int[] d0 = {2130968907, 2130969076, 2130969678, 2130969683, 2130969740, 2130969741, 2130969904};

        private styleable() {
        }
    }
}
