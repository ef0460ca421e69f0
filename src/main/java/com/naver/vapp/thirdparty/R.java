package com.naver.vapp.thirdparty;

public final class R {
    private R() {}

    public static final class attr {
        public static final int a = 2130968632;
        public static final int b = 2130969071;
        public static final int c = 2130969072;
        public static final int d = 2130969073;
        public static final int e = 2130969074;
        public static final int f = 2130969075;
        public static final int g = 2130969106;
        public static final int h = 2130969108;
        public static final int i = 2130969109;
        public static final int j = 2130969110;
        public static final int k = 2130969111;
        public static final int l = 2130969112;
        public static final int m = 2130969113;
        public static final int n = 2130969115;
        public static final int o = 2130969116;
        public static final int p = 2130969117;
        public static final int q = 2130969221;
        public static final int r = 2130969343;
        public static final int s = 2130969344;
        public static final int t = 2130969377;
        public static final int u = 2130969378;
        public static final int v = 2130969379;
        public static final int w = 2130969386;
        public static final int x = 2130969413;
        public static final int y = 2130969468;
        public static final int z = 2130969472;
        public static final int A = 2130969474;
        public static final int B = 2130969477;
        public static final int C = 2130969673;
        public static final int D = 2130969682;
        public static final int E = 2130969757;
        public static final int F = 2130969769;
        public static final int G = 2130969948;
        public static final int H = 2130969949;
        public static final int I = 2130969950;
        public static final int J = 2130969951;
        public static final int K = 2130969952;
        public static final int L = 2130969953;
        public static final int M = 2130969954;
        public static final int N = 2130969955;
        public static final int O = 2130969956;
        public static final int P = 2130969957;
        public static final int Q = 2130969958;
        public static final int R = 2130969959;
        public static final int S = 2130969960;

        private attr() {}
    }

    public static final class bool {
        public static final int a = 2131034115;
        public static final int b = 2131034116;
        public static final int c = 2131034117;
        public static final int d = 2131034120;

        private bool() {}
    }

    public static final class color {
        public static final int a = 2131100207;
        public static final int b = 2131100208;
        public static final int c = 2131100678;
        public static final int d = 2131100679;
        public static final int e = 2131100755;
        public static final int f = 2131100760;

        private color() {}
    }

    public static final class dimen {
        public static final int a = 2131165351;
        public static final int b = 2131165352;
        public static final int c = 2131165353;
        public static final int d = 2131165354;
        public static final int e = 2131165355;
        public static final int f = 2131165356;
        public static final int g = 2131165357;
        public static final int h = 2131165446;
        public static final int i = 2131165447;
        public static final int j = 2131165448;
        public static final int k = 2131165496;
        public static final int l = 2131165497;
        public static final int m = 2131165498;
        public static final int n = 2131165791;
        public static final int o = 2131165792;
        public static final int p = 2131165793;
        public static final int q = 2131165794;
        public static final int r = 2131165795;
        public static final int s = 2131165796;
        public static final int t = 2131165797;
        public static final int u = 2131165798;
        public static final int v = 2131165799;
        public static final int w = 2131165800;
        public static final int x = 2131165801;
        public static final int y = 2131165802;
        public static final int z = 2131165803;
        public static final int A = 2131165804;
        public static final int B = 2131165805;

        private dimen() {}
    }

    public static final class drawable {
        public static final int a = 2131230835;
        public static final int b = 2131230878;
        public static final int c = 2131232459;
        public static final int d = 2131232460;
        public static final int e = 2131232461;
        public static final int f = 2131232462;
        public static final int g = 2131232463;
        public static final int h = 2131232464;
        public static final int i = 2131232465;
        public static final int j = 2131232466;
        public static final int k = 2131232467;
        public static final int l = 2131232468;
        public static final int m = 2131232469;
        public static final int n = 2131232470;
        public static final int o = 2131232472;

        private drawable() {}
    }

    public static final class id {
        public static final int a = 2131296276;
        public static final int b = 2131296277;
        public static final int c = 2131296278;
        public static final int d = 2131296279;
        public static final int e = 2131296280;
        public static final int f = 2131296281;
        public static final int g = 2131296282;
        public static final int h = 2131296283;
        public static final int i = 2131296284;
        public static final int j = 2131296285;
        public static final int k = 2131296286;
        public static final int l = 2131296287;
        public static final int m = 2131296288;
        public static final int n = 2131296289;
        public static final int o = 2131296290;
        public static final int p = 2131296291;
        public static final int q = 2131296292;
        public static final int r = 2131296293;
        public static final int s = 2131296294;
        public static final int t = 2131296295;
        public static final int u = 2131296296;
        public static final int v = 2131296297;
        public static final int w = 2131296298;
        public static final int x = 2131296299;
        public static final int y = 2131296300;
        public static final int z = 2131296301;
        public static final int A = 2131296302;
        public static final int B = 2131296303;
        public static final int C = 2131296304;
        public static final int D = 2131296305;
        public static final int E = 2131296306;
        public static final int F = 2131296307;
        public static final int G = 2131296308;
        public static final int H = 2131296345;
        public static final int I = 2131296348;
        public static final int J = 2131296359;
        public static final int K = 2131296412;
        public static final int L = 2131296414;
        public static final int M = 2131296477;
        public static final int N = 2131296507;
        public static final int O = 2131296598;
        public static final int P = 2131296923;
        public static final int Q = 2131296961;
        public static final int R = 2131297194;
        public static final int S = 2131297414;
        public static final int T = 2131297495;
        public static final int U = 2131297620;
        public static final int V = 2131297642;
        public static final int W = 2131297645;
        public static final int X = 2131297745;
        public static final int Y = 2131297775;
        public static final int Z = 2131297784;
        public static final int a0 = 2131298015;
        public static final int b0 = 2131298018;
        public static final int c0 = 2131298409;
        public static final int d0 = 2131298430;
        public static final int e0 = 2131298431;
        public static final int f0 = 2131298432;
        public static final int g0 = 2131298825;
        public static final int h0 = 2131298827;
        public static final int i0 = 2131299189;
        public static final int j0 = 2131299190;
        public static final int k0 = 2131299191;
        public static final int l0 = 2131299192;
        public static final int m0 = 2131299198;
        public static final int n0 = 2131299200;
        public static final int o0 = 2131299201;
        public static final int p0 = 2131299202;
        public static final int q0 = 2131299310;
        public static final int r0 = 2131299311;
        public static final int s0 = 2131299418;
        public static final int t0 = 2131299427;

        private id() {}
    }

    public static final class integer {
        public static final int a = 2131361835;

        private integer() {}
    }

    public static final class layout {
        public static final int a = 2131492937;
        public static final int b = 2131493515;
        public static final int c = 2131493516;
        public static final int d = 2131493523;
        public static final int e = 2131493524;
        public static final int f = 2131493528;
        public static final int g = 2131493529;

        private layout() {}
    }

    public static final class string {
        public static final int a = 2131888757;

        private string() {}
    }

    public static final class style {
        public static final int a = 2131952058;
        public static final int b = 2131952059;
        public static final int c = 2131952061;
        public static final int d = 2131952064;
        public static final int e = 2131952066;
        public static final int f = 2131952327;
        public static final int g = 2131952328;

        private style() {}
    }

    public static final class styleable {
        public static final int[] a = { 16843173, 16843551, 2130968632 };
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;

        public static final int[] e = { 2130969343, 2130969344, 2130969386, 2130969413 };
        public static final int f = 0;
        public static final int g = 1;
        public static final int h = 2;
        public static final int i = 3;

        public static final int[] j = { 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114 };
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;

        public static final int[] r = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969106, 2130969115,
                2130969116, 2130969117, 2130969948 };
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int A = 8;
        public static final int B = 9;
        public static final int[] C = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int D = 0;
        public static final int E = 1;
        public static final int F = 2;
        public static final int G = 3;
        public static final int H = 4;
        public static final int I = 5;
        public static final int J = 6;
        public static final int K = 7;
        public static final int L = 8;
        public static final int M = 9;
        public static final int N = 10;
        public static final int O = 11;
        public static final int[] P = { 16843173, 16844052 };
        public static final int Q = 0;
        public static final int R = 1;
        public static final int[] S = { 2130969468, 2130969472, 2130969474, 2130969477 };
        public static final int T = 0;
        public static final int U = 1;
        public static final int V = 2;
        public static final int W = 3;

        public static final int[] X = { 2130969377, 2130969378, 2130969379 };
        public static final int Y = 0;
        public static final int Z = 1;
        public static final int a0 = 2;
        public static final int[] b0 = { 16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073,
                2130969074, 2130969075, 2130969221, 2130969682, 2130969757, 2130969769 };
        public static final int c0 = 0;
        public static final int d0 = 1;
        public static final int e0 = 2;
        public static final int f0 = 3;
        public static final int g0 = 4;
        public static final int h0 = 5;
        public static final int i0 = 6;
        public static final int j0 = 7;
        public static final int k0 = 8;
        public static final int l0 = 9;
        public static final int m0 = 10;
        public static final int n0 = 11;
        public static final int[] o0 = { 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
                2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960 };
        public static final int p0 = 0;
        public static final int q0 = 1;
        public static final int r0 = 2;
        public static final int s0 = 3;
        public static final int t0 = 4;
        public static final int u0 = 5;
        public static final int v0 = 6;
        public static final int w0 = 7;
        public static final int x0 = 8;
        public static final int y0 = 9;
        public static final int z0 = 10;
        public static final int A0 = 11;

        private styleable() {}
    }
}
