package com.naver.vapp;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layout resources to the small internal ids used by this binder mapper. Each constant's
 * value equals the number in its name. The lookup filled below uses those same numbers as its
 * values, so the constants and the table must be kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constant value is the internal id that the lookup stores for one layout. LAYOUT_ID_131
   * matches the entry given 131 in fillLayoutIdMap. Renumbering that entry without this constant
   * would make them disagree.
   */
  private static final int LAYOUT_ID_131 = 131;

  private static final int LAYOUT_ID_183 = 183;

  private static final int LAYOUT_ID_235 = 235;

  private static final int LAYOUT_ID_287 = 287;

  private static final int LAYOUT_ID_339 = 339;

  private static final int LAYOUT_ID_391 = 391;

  private static final int LAYOUT_ID_443 = 443;

  private static final int LAYOUT_ID_495 = 495;

  private static final int LAYOUT_ID_547 = 547;

  /**
   * The constants are declared in column-like groups, not in numeric order. Their position in the
   * file carries no meaning; only the value matters.
   */
  private static final int LAYOUT_ID_651 = 651;

  private static final int LAYOUT_ID_703 = 703;

  private static final int LAYOUT_ID_132 = 132;

  private static final int LAYOUT_ID_184 = 184;

  private static final int LAYOUT_ID_236 = 236;

  private static final int LAYOUT_ID_288 = 288;

  private static final int LAYOUT_ID_340 = 340;

  private static final int LAYOUT_ID_392 = 392;

  private static final int LAYOUT_ID_444 = 444;

  private static final int LAYOUT_ID_496 = 496;

  private static final int LAYOUT_ID_548 = 548;

  private static final int LAYOUT_ID_704 = 704;

  /**
   * Values below 131 also appear, so the internal ids are not a single offset range. LAYOUT_ID_29
   * stands for the same id as the entry put with 29.
   */
  private static final int LAYOUT_ID_29 = 29;

  private static final int LAYOUT_ID_133 = 133;

  private static final int LAYOUT_ID_185 = 185;

  private static final int LAYOUT_ID_237 = 237;

  private static final int LAYOUT_ID_289 = 289;

  private static final int LAYOUT_ID_341 = 341;

  private static final int LAYOUT_ID_393 = 393;

  private static final int LAYOUT_ID_445 = 445;

  private static final int LAYOUT_ID_497 = 497;

  private static final int LAYOUT_ID_549 = 549;

  private static final int LAYOUT_ID_705 = 705;

  private static final int LAYOUT_ID_30 = 30;

  private static final int LAYOUT_ID_134 = 134;

  private static final int LAYOUT_ID_186 = 186;

  private static final int LAYOUT_ID_238 = 238;

  private static final int LAYOUT_ID_290 = 290;

  private static final int LAYOUT_ID_342 = 342;

  private static final int LAYOUT_ID_394 = 394;

  private static final int LAYOUT_ID_446 = 446;

  private static final int LAYOUT_ID_498 = 498;

  private static final int LAYOUT_ID_550 = 550;

  private static final int LAYOUT_ID_706 = 706;

  private static final int LAYOUT_ID_31 = 31;

  private static final int LAYOUT_ID_135 = 135;

  private static final int LAYOUT_ID_187 = 187;

  private static final int LAYOUT_ID_239 = 239;

  private static final int LAYOUT_ID_291 = 291;

  private static final int LAYOUT_ID_343 = 343;

  private static final int LAYOUT_ID_395 = 395;

  private static final int LAYOUT_ID_447 = 447;

  private static final int LAYOUT_ID_499 = 499;

  private static final int LAYOUT_ID_551 = 551;

  private static final int LAYOUT_ID_707 = 707;

  private static final int LAYOUT_ID_32 = 32;

  private static final int LAYOUT_ID_136 = 136;

  private static final int LAYOUT_ID_188 = 188;

  private static final int LAYOUT_ID_240 = 240;

  private static final int LAYOUT_ID_292 = 292;

  private static final int LAYOUT_ID_344 = 344;

  private static final int LAYOUT_ID_396 = 396;

  private static final int LAYOUT_ID_448 = 448;

  private static final int LAYOUT_ID_500 = 500;

  private static final int LAYOUT_ID_552 = 552;

  private static final int LAYOUT_ID_708 = 708;

  private static final int LAYOUT_ID_137 = 137;

  private static final int LAYOUT_ID_189 = 189;

  private static final int LAYOUT_ID_241 = 241;

  private static final int LAYOUT_ID_293 = 293;

  private static final int LAYOUT_ID_397 = 397;

  private static final int LAYOUT_ID_449 = 449;

  private static final int LAYOUT_ID_501 = 501;

  private static final int LAYOUT_ID_553 = 553;

  private static final int LAYOUT_ID_709 = 709;

  private static final int LAYOUT_ID_138 = 138;

  private static final int LAYOUT_ID_190 = 190;

  private static final int LAYOUT_ID_242 = 242;

  private static final int LAYOUT_ID_294 = 294;

  private static final int LAYOUT_ID_398 = 398;

  private static final int LAYOUT_ID_450 = 450;

  private static final int LAYOUT_ID_502 = 502;

  /**
   * Some constants are above 500, which is the highest value the lookup below assigns. A lookup by
   * such a number therefore only matches if another part of the class registers it.
   */
  private static final int LAYOUT_ID_710 = 710;

  private static final int LAYOUT_ID_35 = 35;

  private static final int LAYOUT_ID_139 = 139;

  private static final int LAYOUT_ID_191 = 191;

  private static final int LAYOUT_ID_243 = 243;

  private static final int LAYOUT_ID_295 = 295;

  private static final int LAYOUT_ID_347 = 347;

  private static final int LAYOUT_ID_399 = 399;

  private static final int LAYOUT_ID_503 = 503;

  private static final int LAYOUT_ID_711 = 711;

  private static final int LAYOUT_ID_36 = 36;

  private static final int LAYOUT_ID_140 = 140;

  private static final int LAYOUT_ID_192 = 192;

  private static final int LAYOUT_ID_244 = 244;

  private static final int LAYOUT_ID_296 = 296;

  private static final int LAYOUT_ID_348 = 348;

  private static final int LAYOUT_ID_400 = 400;

  private static final int LAYOUT_ID_452 = 452;

  private static final int LAYOUT_ID_504 = 504;

  private static final int LAYOUT_ID_712 = 712;

  private static final int LAYOUT_ID_37 = 37;

  private static final int LAYOUT_ID_141 = 141;

  private static final int LAYOUT_ID_193 = 193;

  private static final int LAYOUT_ID_245 = 245;

  private static final int LAYOUT_ID_297 = 297;

  private static final int LAYOUT_ID_349 = 349;

  private static final int LAYOUT_ID_453 = 453;

  private static final int LAYOUT_ID_505 = 505;

  private static final int LAYOUT_ID_557 = 557;

  private static final int LAYOUT_ID_38 = 38;

  private static final int LAYOUT_ID_142 = 142;

  private static final int LAYOUT_ID_194 = 194;

  private static final int LAYOUT_ID_246 = 246;

  private static final int LAYOUT_ID_298 = 298;

  private static final int LAYOUT_ID_350 = 350;

  private static final int LAYOUT_ID_402 = 402;

  private static final int LAYOUT_ID_454 = 454;

  private static final int LAYOUT_ID_506 = 506;

  private static final int LAYOUT_ID_558 = 558;

  private static final int LAYOUT_ID_143 = 143;

  private static final int LAYOUT_ID_195 = 195;

  private static final int LAYOUT_ID_247 = 247;

  private static final int LAYOUT_ID_351 = 351;

  private static final int LAYOUT_ID_403 = 403;

  private static final int LAYOUT_ID_455 = 455;

  private static final int LAYOUT_ID_507 = 507;

  private static final int LAYOUT_ID_559 = 559;

  private static final int LAYOUT_ID_715 = 715;

  private static final int LAYOUT_ID_144 = 144;

  private static final int LAYOUT_ID_196 = 196;

  private static final int LAYOUT_ID_248 = 248;

  private static final int LAYOUT_ID_352 = 352;

  private static final int LAYOUT_ID_404 = 404;

  private static final int LAYOUT_ID_456 = 456;

  private static final int LAYOUT_ID_508 = 508;

  private static final int LAYOUT_ID_716 = 716;

  private static final int LAYOUT_ID_41 = 41;

  /**
   * LAYOUT_ID_93 and LAYOUT_ID_94 continue the pattern where the name repeats the value. Keep the
   * name and the value identical when editing, or readers of the switch-style code that uses them
   * will be misled.
   */
  private static final int LAYOUT_ID_93 = 93;

  private static final int LAYOUT_ID_145 = 145;

  private static final int LAYOUT_ID_197 = 197;

  private static final int LAYOUT_ID_249 = 249;

  private static final int LAYOUT_ID_353 = 353;

  private static final int LAYOUT_ID_405 = 405;

  private static final int LAYOUT_ID_457 = 457;

  private static final int LAYOUT_ID_509 = 509;

  private static final int LAYOUT_ID_561 = 561;

  private static final int LAYOUT_ID_717 = 717;

  private static final int LAYOUT_ID_94 = 94;

  private static final int LAYOUT_ID_146 = 146;

  private static final int LAYOUT_ID_198 = 198;

  private static final int LAYOUT_ID_250 = 250;

  private static final int LAYOUT_ID_302 = 302;

  private static final int LAYOUT_ID_354 = 354;

  // Registers layout resources with their internal binding ids.
  private static void fillLayoutIdMap() {
    // This works on the shared static table directly, not on a copy. Every put here is visible to
    // all instances of the mapper. It should run once before any lookup.
    SparseIntArray layoutIdLookup = DataBinderMapperImpl.LAYOUT_ID_LOOKUP;
    // Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold.
    // Because no layout is given 0, a result of 0 can only mean the layout is not registered.
    layoutIdLookup.put(com.naver.vapp.R.layout.C, 1);
    // The keys are R.layout resource ids and the values are dense internal ids. The key order does
    // not matter to SparseIntArray, which keeps its keys sorted on insert. The value sequence,
    // however, must stay gapless from 1 to 500 so each number identifies exactly one layout.
    layoutIdLookup.put(com.naver.vapp.R.layout.D, 2);
    layoutIdLookup.put(com.naver.vapp.R.layout.E, 3);
    layoutIdLookup.put(com.naver.vapp.R.layout.F, 4);
    layoutIdLookup.put(com.naver.vapp.R.layout.I, 5);
    layoutIdLookup.put(com.naver.vapp.R.layout.J, 6);
    layoutIdLookup.put(com.naver.vapp.R.layout.K, 7);
    layoutIdLookup.put(com.naver.vapp.R.layout.L, 8);
    // The layout field names skip letters, such as G, H, M, N and P here. The values do not skip.
    // The internal id follows the position in this list, not the field name.
    layoutIdLookup.put(com.naver.vapp.R.layout.O, 9);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q, 10);
    layoutIdLookup.put(com.naver.vapp.R.layout.R, 11);
    layoutIdLookup.put(com.naver.vapp.R.layout.S, 12);
    layoutIdLookup.put(com.naver.vapp.R.layout.T, 13);
    layoutIdLookup.put(com.naver.vapp.R.layout.e0, 14);
    layoutIdLookup.put(com.naver.vapp.R.layout.f0, 15);
    layoutIdLookup.put(com.naver.vapp.R.layout.g0, 16);
    layoutIdLookup.put(com.naver.vapp.R.layout.h0, 17);
    layoutIdLookup.put(com.naver.vapp.R.layout.i0, 18);
    layoutIdLookup.put(com.naver.vapp.R.layout.j0, 19);
    layoutIdLookup.put(com.naver.vapp.R.layout.k0, 20);
    // If the same R.layout field were put twice, SparseIntArray keeps only the last value. The
    // earlier internal id would then have no layout pointing at it.
    layoutIdLookup.put(com.naver.vapp.R.layout.O0, 21);
    layoutIdLookup.put(com.naver.vapp.R.layout.P0, 22);
    layoutIdLookup.put(com.naver.vapp.R.layout.R0, 23);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z0, 24);
    layoutIdLookup.put(com.naver.vapp.R.layout.a1, 25);
    layoutIdLookup.put(com.naver.vapp.R.layout.c1, 26);
    layoutIdLookup.put(com.naver.vapp.R.layout.i1, 27);
    layoutIdLookup.put(com.naver.vapp.R.layout.p1, 28);
    // A value of 29 pairs this layout with LAYOUT_ID_29. Moving this line without updating its
    // value would break that pairing.
    layoutIdLookup.put(com.naver.vapp.R.layout.q1, 29);
    layoutIdLookup.put(com.naver.vapp.R.layout.r1, 30);
    layoutIdLookup.put(com.naver.vapp.R.layout.s1, 31);
    layoutIdLookup.put(com.naver.vapp.R.layout.t1, 32);
    layoutIdLookup.put(com.naver.vapp.R.layout.u1, 33);
    layoutIdLookup.put(com.naver.vapp.R.layout.v1, 34);
    layoutIdLookup.put(com.naver.vapp.R.layout.w1, 35);
    layoutIdLookup.put(com.naver.vapp.R.layout.x1, 36);
    layoutIdLookup.put(com.naver.vapp.R.layout.y1, 37);
    layoutIdLookup.put(com.naver.vapp.R.layout.z1, 38);
    layoutIdLookup.put(com.naver.vapp.R.layout.A1, 39);
    layoutIdLookup.put(com.naver.vapp.R.layout.B1, 40);
    layoutIdLookup.put(com.naver.vapp.R.layout.C1, 41);
    layoutIdLookup.put(com.naver.vapp.R.layout.D1, 42);
    layoutIdLookup.put(com.naver.vapp.R.layout.E1, 43);
    layoutIdLookup.put(com.naver.vapp.R.layout.F1, 44);
    layoutIdLookup.put(com.naver.vapp.R.layout.G1, 45);
    layoutIdLookup.put(com.naver.vapp.R.layout.H1, 46);
    layoutIdLookup.put(com.naver.vapp.R.layout.I1, 47);
    layoutIdLookup.put(com.naver.vapp.R.layout.J1, 48);
    layoutIdLookup.put(com.naver.vapp.R.layout.K1, 49);
    layoutIdLookup.put(com.naver.vapp.R.layout.L1, 50);
    layoutIdLookup.put(com.naver.vapp.R.layout.M1, 51);
    layoutIdLookup.put(com.naver.vapp.R.layout.N1, 52);
    layoutIdLookup.put(com.naver.vapp.R.layout.O1, 53);
    layoutIdLookup.put(com.naver.vapp.R.layout.P1, 54);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q1, 55);
    layoutIdLookup.put(com.naver.vapp.R.layout.R1, 56);
    layoutIdLookup.put(com.naver.vapp.R.layout.S1, 57);
    layoutIdLookup.put(com.naver.vapp.R.layout.U1, 58);
    layoutIdLookup.put(com.naver.vapp.R.layout.V1, 59);
    layoutIdLookup.put(com.naver.vapp.R.layout.W1, 60);
    layoutIdLookup.put(com.naver.vapp.R.layout.X1, 61);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y1, 62);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z1, 63);
    layoutIdLookup.put(com.naver.vapp.R.layout.a2, 64);
    layoutIdLookup.put(com.naver.vapp.R.layout.b2, 65);
    layoutIdLookup.put(com.naver.vapp.R.layout.c2, 66);
    layoutIdLookup.put(com.naver.vapp.R.layout.d2, 67);
    layoutIdLookup.put(com.naver.vapp.R.layout.e2, 68);
    layoutIdLookup.put(com.naver.vapp.R.layout.f2, 69);
    layoutIdLookup.put(com.naver.vapp.R.layout.g2, 70);
    layoutIdLookup.put(com.naver.vapp.R.layout.h2, 71);
    layoutIdLookup.put(com.naver.vapp.R.layout.i2, 72);
    layoutIdLookup.put(com.naver.vapp.R.layout.k2, 73);
    layoutIdLookup.put(com.naver.vapp.R.layout.l2, 74);
    layoutIdLookup.put(com.naver.vapp.R.layout.m2, 75);
    layoutIdLookup.put(com.naver.vapp.R.layout.n2, 76);
    layoutIdLookup.put(com.naver.vapp.R.layout.o2, 77);
    layoutIdLookup.put(com.naver.vapp.R.layout.p2, 78);
    layoutIdLookup.put(com.naver.vapp.R.layout.q2, 79);
    layoutIdLookup.put(com.naver.vapp.R.layout.r2, 80);
    layoutIdLookup.put(com.naver.vapp.R.layout.s2, 81);
    layoutIdLookup.put(com.naver.vapp.R.layout.t2, 82);
    layoutIdLookup.put(com.naver.vapp.R.layout.u2, 83);
    layoutIdLookup.put(com.naver.vapp.R.layout.v2, 84);
    layoutIdLookup.put(com.naver.vapp.R.layout.w2, 85);
    layoutIdLookup.put(com.naver.vapp.R.layout.x2, 86);
    layoutIdLookup.put(com.naver.vapp.R.layout.y2, 87);
    layoutIdLookup.put(com.naver.vapp.R.layout.z2, 88);
    layoutIdLookup.put(com.naver.vapp.R.layout.A2, 89);
    layoutIdLookup.put(com.naver.vapp.R.layout.B2, 90);
    layoutIdLookup.put(com.naver.vapp.R.layout.C2, 91);
    layoutIdLookup.put(com.naver.vapp.R.layout.D2, 92);
    layoutIdLookup.put(com.naver.vapp.R.layout.E2, 93);
    layoutIdLookup.put(com.naver.vapp.R.layout.F2, 94);
    layoutIdLookup.put(com.naver.vapp.R.layout.G2, 95);
    layoutIdLookup.put(com.naver.vapp.R.layout.H2, 96);
    layoutIdLookup.put(com.naver.vapp.R.layout.I2, 97);
    layoutIdLookup.put(com.naver.vapp.R.layout.J2, 98);
    layoutIdLookup.put(com.naver.vapp.R.layout.K2, 99);
    layoutIdLookup.put(com.naver.vapp.R.layout.L2, 100);
    layoutIdLookup.put(com.naver.vapp.R.layout.M2, 101);
    layoutIdLookup.put(com.naver.vapp.R.layout.N2, 102);
    layoutIdLookup.put(com.naver.vapp.R.layout.O2, 103);
    layoutIdLookup.put(com.naver.vapp.R.layout.P2, 104);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q2, 105);
    layoutIdLookup.put(com.naver.vapp.R.layout.R2, 106);
    layoutIdLookup.put(com.naver.vapp.R.layout.S2, 107);
    layoutIdLookup.put(com.naver.vapp.R.layout.T2, 108);
    layoutIdLookup.put(com.naver.vapp.R.layout.U2, 109);
    layoutIdLookup.put(com.naver.vapp.R.layout.V2, 110);
    layoutIdLookup.put(com.naver.vapp.R.layout.W2, 111);
    layoutIdLookup.put(com.naver.vapp.R.layout.X2, 112);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y2, 113);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z2, 114);
    layoutIdLookup.put(com.naver.vapp.R.layout.a3, 115);
    layoutIdLookup.put(com.naver.vapp.R.layout.b3, 116);
    layoutIdLookup.put(com.naver.vapp.R.layout.c3, 117);
    layoutIdLookup.put(com.naver.vapp.R.layout.d3, 118);
    layoutIdLookup.put(com.naver.vapp.R.layout.e3, 119);
    layoutIdLookup.put(com.naver.vapp.R.layout.f3, 120);
    layoutIdLookup.put(com.naver.vapp.R.layout.g3, 121);
    layoutIdLookup.put(com.naver.vapp.R.layout.h3, 122);
    layoutIdLookup.put(com.naver.vapp.R.layout.i3, 123);
    layoutIdLookup.put(com.naver.vapp.R.layout.j3, 124);
    layoutIdLookup.put(com.naver.vapp.R.layout.k3, 125);
    layoutIdLookup.put(com.naver.vapp.R.layout.l3, 126);
    layoutIdLookup.put(com.naver.vapp.R.layout.m3, 127);
    layoutIdLookup.put(com.naver.vapp.R.layout.n3, 128);
    layoutIdLookup.put(com.naver.vapp.R.layout.o3, 129);
    layoutIdLookup.put(com.naver.vapp.R.layout.p3, 130);
    // A value of 131 pairs this layout with LAYOUT_ID_131. The same rule holds for every constant
    // whose number lies in 1 to 500: the constant names the id stored here.
    layoutIdLookup.put(com.naver.vapp.R.layout.q3, 131);
    layoutIdLookup.put(com.naver.vapp.R.layout.r3, 132);
    layoutIdLookup.put(com.naver.vapp.R.layout.s3, 133);
    layoutIdLookup.put(com.naver.vapp.R.layout.t3, 134);
    layoutIdLookup.put(com.naver.vapp.R.layout.u3, 135);
    layoutIdLookup.put(com.naver.vapp.R.layout.v3, 136);
    layoutIdLookup.put(com.naver.vapp.R.layout.w3, 137);
    layoutIdLookup.put(com.naver.vapp.R.layout.x3, 138);
    layoutIdLookup.put(com.naver.vapp.R.layout.y3, 139);
    layoutIdLookup.put(com.naver.vapp.R.layout.z3, 140);
    layoutIdLookup.put(com.naver.vapp.R.layout.A3, 141);
    layoutIdLookup.put(com.naver.vapp.R.layout.B3, 142);
    layoutIdLookup.put(com.naver.vapp.R.layout.C3, 143);
    layoutIdLookup.put(com.naver.vapp.R.layout.D3, 144);
    layoutIdLookup.put(com.naver.vapp.R.layout.E3, 145);
    layoutIdLookup.put(com.naver.vapp.R.layout.F3, 146);
    layoutIdLookup.put(com.naver.vapp.R.layout.G3, 147);
    layoutIdLookup.put(com.naver.vapp.R.layout.H3, 148);
    layoutIdLookup.put(com.naver.vapp.R.layout.I3, 149);
    layoutIdLookup.put(com.naver.vapp.R.layout.J3, 150);
    layoutIdLookup.put(com.naver.vapp.R.layout.K3, 151);
    layoutIdLookup.put(com.naver.vapp.R.layout.L3, 152);
    layoutIdLookup.put(com.naver.vapp.R.layout.M3, 153);
    layoutIdLookup.put(com.naver.vapp.R.layout.N3, 154);
    layoutIdLookup.put(com.naver.vapp.R.layout.O3, 155);
    layoutIdLookup.put(com.naver.vapp.R.layout.P3, 156);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q3, 157);
    layoutIdLookup.put(com.naver.vapp.R.layout.R3, 158);
    layoutIdLookup.put(com.naver.vapp.R.layout.S3, 159);
    layoutIdLookup.put(com.naver.vapp.R.layout.T3, 160);
    layoutIdLookup.put(com.naver.vapp.R.layout.U3, 161);
    layoutIdLookup.put(com.naver.vapp.R.layout.V3, 162);
    layoutIdLookup.put(com.naver.vapp.R.layout.W3, 163);
    layoutIdLookup.put(com.naver.vapp.R.layout.X3, 164);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y3, 165);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z3, 166);
    layoutIdLookup.put(com.naver.vapp.R.layout.a4, 167);
    layoutIdLookup.put(com.naver.vapp.R.layout.b4, 168);
    layoutIdLookup.put(com.naver.vapp.R.layout.c4, 169);
    layoutIdLookup.put(com.naver.vapp.R.layout.d4, 170);
    layoutIdLookup.put(com.naver.vapp.R.layout.e4, 171);
    layoutIdLookup.put(com.naver.vapp.R.layout.f4, 172);
    layoutIdLookup.put(com.naver.vapp.R.layout.g4, 173);
    layoutIdLookup.put(com.naver.vapp.R.layout.h4, 174);
    layoutIdLookup.put(com.naver.vapp.R.layout.i4, 175);
    layoutIdLookup.put(com.naver.vapp.R.layout.j4, 176);
    layoutIdLookup.put(com.naver.vapp.R.layout.k4, 177);
    layoutIdLookup.put(com.naver.vapp.R.layout.l4, 178);
    layoutIdLookup.put(com.naver.vapp.R.layout.m4, 179);
    layoutIdLookup.put(com.naver.vapp.R.layout.n4, 180);
    layoutIdLookup.put(com.naver.vapp.R.layout.o4, 181);
    // The value 182 follows 181 even though the field names jump from o4 to q4. The numbering
    // stays continuous.
    layoutIdLookup.put(com.naver.vapp.R.layout.q4, 182);
    // The value 183 ties this entry to LAYOUT_ID_183.
    layoutIdLookup.put(com.naver.vapp.R.layout.r4, 183);
    layoutIdLookup.put(com.naver.vapp.R.layout.s4, 184);
    layoutIdLookup.put(com.naver.vapp.R.layout.t4, 185);
    layoutIdLookup.put(com.naver.vapp.R.layout.u4, 186);
    layoutIdLookup.put(com.naver.vapp.R.layout.v4, 187);
    layoutIdLookup.put(com.naver.vapp.R.layout.w4, 188);
    layoutIdLookup.put(com.naver.vapp.R.layout.x4, 189);
    layoutIdLookup.put(com.naver.vapp.R.layout.y4, 190);
    layoutIdLookup.put(com.naver.vapp.R.layout.z4, 191);
    layoutIdLookup.put(com.naver.vapp.R.layout.A4, 192);
    layoutIdLookup.put(com.naver.vapp.R.layout.B4, 193);
    layoutIdLookup.put(com.naver.vapp.R.layout.C4, 194);
    layoutIdLookup.put(com.naver.vapp.R.layout.D4, 195);
    layoutIdLookup.put(com.naver.vapp.R.layout.E4, 196);
    layoutIdLookup.put(com.naver.vapp.R.layout.F4, 197);
    layoutIdLookup.put(com.naver.vapp.R.layout.G4, 198);
    layoutIdLookup.put(com.naver.vapp.R.layout.H4, 199);
    layoutIdLookup.put(com.naver.vapp.R.layout.I4, 200);
    layoutIdLookup.put(com.naver.vapp.R.layout.J4, 201);
    layoutIdLookup.put(com.naver.vapp.R.layout.K4, 202);
    layoutIdLookup.put(com.naver.vapp.R.layout.L4, 203);
    layoutIdLookup.put(com.naver.vapp.R.layout.P4, 204);
    layoutIdLookup.put(com.naver.vapp.R.layout.S4, 205);
    layoutIdLookup.put(com.naver.vapp.R.layout.T4, 206);
    layoutIdLookup.put(com.naver.vapp.R.layout.U4, 207);
    layoutIdLookup.put(com.naver.vapp.R.layout.V4, 208);
    layoutIdLookup.put(com.naver.vapp.R.layout.W4, 209);
    layoutIdLookup.put(com.naver.vapp.R.layout.X4, 210);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y4, 211);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z4, 212);
    layoutIdLookup.put(com.naver.vapp.R.layout.a5, 213);
    layoutIdLookup.put(com.naver.vapp.R.layout.b5, 214);
    layoutIdLookup.put(com.naver.vapp.R.layout.c5, 215);
    layoutIdLookup.put(com.naver.vapp.R.layout.d5, 216);
    layoutIdLookup.put(com.naver.vapp.R.layout.e5, 217);
    layoutIdLookup.put(com.naver.vapp.R.layout.f5, 218);
    layoutIdLookup.put(com.naver.vapp.R.layout.g5, 219);
    layoutIdLookup.put(com.naver.vapp.R.layout.h5, 220);
    layoutIdLookup.put(com.naver.vapp.R.layout.i5, 221);
    layoutIdLookup.put(com.naver.vapp.R.layout.j5, 222);
    layoutIdLookup.put(com.naver.vapp.R.layout.k5, 223);
    layoutIdLookup.put(com.naver.vapp.R.layout.l5, 224);
    layoutIdLookup.put(com.naver.vapp.R.layout.m5, 225);
    layoutIdLookup.put(com.naver.vapp.R.layout.n5, 226);
    layoutIdLookup.put(com.naver.vapp.R.layout.o5, 227);
    layoutIdLookup.put(com.naver.vapp.R.layout.p5, 228);
    layoutIdLookup.put(com.naver.vapp.R.layout.q5, 229);
    layoutIdLookup.put(com.naver.vapp.R.layout.r5, 230);
    layoutIdLookup.put(com.naver.vapp.R.layout.t5, 231);
    layoutIdLookup.put(com.naver.vapp.R.layout.u5, 232);
    layoutIdLookup.put(com.naver.vapp.R.layout.v5, 233);
    layoutIdLookup.put(com.naver.vapp.R.layout.w5, 234);
    // The value 235 ties this entry to LAYOUT_ID_235.
    layoutIdLookup.put(com.naver.vapp.R.layout.x5, 235);
    layoutIdLookup.put(com.naver.vapp.R.layout.y5, 236);
    layoutIdLookup.put(com.naver.vapp.R.layout.A5, 237);
    layoutIdLookup.put(com.naver.vapp.R.layout.B5, 238);
    layoutIdLookup.put(com.naver.vapp.R.layout.C5, 239);
    layoutIdLookup.put(com.naver.vapp.R.layout.D5, 240);
    layoutIdLookup.put(com.naver.vapp.R.layout.E5, 241);
    layoutIdLookup.put(com.naver.vapp.R.layout.F5, 242);
    layoutIdLookup.put(com.naver.vapp.R.layout.I5, 243);
    layoutIdLookup.put(com.naver.vapp.R.layout.J5, 244);
    layoutIdLookup.put(com.naver.vapp.R.layout.K5, 245);
    layoutIdLookup.put(com.naver.vapp.R.layout.L5, 246);
    layoutIdLookup.put(com.naver.vapp.R.layout.M5, 247);
    layoutIdLookup.put(com.naver.vapp.R.layout.N5, 248);
    layoutIdLookup.put(com.naver.vapp.R.layout.O5, 249);
    layoutIdLookup.put(com.naver.vapp.R.layout.P5, 250);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q5, 251);
    layoutIdLookup.put(com.naver.vapp.R.layout.R5, 252);
    layoutIdLookup.put(com.naver.vapp.R.layout.S5, 253);
    layoutIdLookup.put(com.naver.vapp.R.layout.T5, 254);
    layoutIdLookup.put(com.naver.vapp.R.layout.V5, 255);
    layoutIdLookup.put(com.naver.vapp.R.layout.W5, 256);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y5, 257);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z5, 258);
    layoutIdLookup.put(com.naver.vapp.R.layout.b6, 259);
    layoutIdLookup.put(com.naver.vapp.R.layout.d6, 260);
    layoutIdLookup.put(com.naver.vapp.R.layout.e6, 261);
    layoutIdLookup.put(com.naver.vapp.R.layout.f6, 262);
    layoutIdLookup.put(com.naver.vapp.R.layout.g6, 263);
    layoutIdLookup.put(com.naver.vapp.R.layout.h6, 264);
    layoutIdLookup.put(com.naver.vapp.R.layout.l6, 265);
    layoutIdLookup.put(com.naver.vapp.R.layout.m6, 266);
    layoutIdLookup.put(com.naver.vapp.R.layout.n6, 267);
    layoutIdLookup.put(com.naver.vapp.R.layout.o6, 268);
    layoutIdLookup.put(com.naver.vapp.R.layout.p6, 269);
    layoutIdLookup.put(com.naver.vapp.R.layout.q6, 270);
    layoutIdLookup.put(com.naver.vapp.R.layout.r6, 271);
    layoutIdLookup.put(com.naver.vapp.R.layout.s6, 272);
    layoutIdLookup.put(com.naver.vapp.R.layout.t6, 273);
    layoutIdLookup.put(com.naver.vapp.R.layout.u6, 274);
    layoutIdLookup.put(com.naver.vapp.R.layout.v6, 275);
    layoutIdLookup.put(com.naver.vapp.R.layout.w6, 276);
    layoutIdLookup.put(com.naver.vapp.R.layout.x6, 277);
    layoutIdLookup.put(com.naver.vapp.R.layout.y6, 278);
    layoutIdLookup.put(com.naver.vapp.R.layout.z6, 279);
    layoutIdLookup.put(com.naver.vapp.R.layout.A6, 280);
    layoutIdLookup.put(com.naver.vapp.R.layout.B6, 281);
    layoutIdLookup.put(com.naver.vapp.R.layout.C6, 282);
    layoutIdLookup.put(com.naver.vapp.R.layout.D6, 283);
    layoutIdLookup.put(com.naver.vapp.R.layout.E6, 284);
    layoutIdLookup.put(com.naver.vapp.R.layout.F6, 285);
    layoutIdLookup.put(com.naver.vapp.R.layout.G6, 286);
    // The value 287 ties this entry to LAYOUT_ID_287.
    layoutIdLookup.put(com.naver.vapp.R.layout.H6, 287);
    layoutIdLookup.put(com.naver.vapp.R.layout.I6, 288);
    layoutIdLookup.put(com.naver.vapp.R.layout.J6, 289);
    layoutIdLookup.put(com.naver.vapp.R.layout.L6, 290);
    layoutIdLookup.put(com.naver.vapp.R.layout.M6, 291);
    layoutIdLookup.put(com.naver.vapp.R.layout.N6, 292);
    layoutIdLookup.put(com.naver.vapp.R.layout.O6, 293);
    layoutIdLookup.put(com.naver.vapp.R.layout.P6, 294);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q6, 295);
    layoutIdLookup.put(com.naver.vapp.R.layout.T6, 296);
    layoutIdLookup.put(com.naver.vapp.R.layout.U6, 297);
    layoutIdLookup.put(com.naver.vapp.R.layout.V6, 298);
    layoutIdLookup.put(com.naver.vapp.R.layout.W6, 299);
    layoutIdLookup.put(com.naver.vapp.R.layout.X6, 300);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y6, 301);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z6, 302);
    layoutIdLookup.put(com.naver.vapp.R.layout.a7, 303);
    layoutIdLookup.put(com.naver.vapp.R.layout.b7, 304);
    layoutIdLookup.put(com.naver.vapp.R.layout.c7, 305);
    layoutIdLookup.put(com.naver.vapp.R.layout.d7, 306);
    layoutIdLookup.put(com.naver.vapp.R.layout.e7, 307);
    layoutIdLookup.put(com.naver.vapp.R.layout.f7, 308);
    layoutIdLookup.put(com.naver.vapp.R.layout.g7, 309);
    layoutIdLookup.put(com.naver.vapp.R.layout.h7, 310);
    layoutIdLookup.put(com.naver.vapp.R.layout.i7, 311);
    layoutIdLookup.put(com.naver.vapp.R.layout.j7, 312);
    layoutIdLookup.put(com.naver.vapp.R.layout.m7, 313);
    layoutIdLookup.put(com.naver.vapp.R.layout.o7, 314);
    layoutIdLookup.put(com.naver.vapp.R.layout.p7, 315);
    layoutIdLookup.put(com.naver.vapp.R.layout.q7, 316);
    layoutIdLookup.put(com.naver.vapp.R.layout.r7, 317);
    layoutIdLookup.put(com.naver.vapp.R.layout.s7, 318);
    layoutIdLookup.put(com.naver.vapp.R.layout.t7, 319);
    layoutIdLookup.put(com.naver.vapp.R.layout.u7, 320);
    layoutIdLookup.put(com.naver.vapp.R.layout.v7, 321);
    layoutIdLookup.put(com.naver.vapp.R.layout.w7, 322);
    layoutIdLookup.put(com.naver.vapp.R.layout.x7, 323);
    layoutIdLookup.put(com.naver.vapp.R.layout.y7, 324);
    layoutIdLookup.put(com.naver.vapp.R.layout.z7, 325);
    layoutIdLookup.put(com.naver.vapp.R.layout.A7, 326);
    layoutIdLookup.put(com.naver.vapp.R.layout.B7, 327);
    layoutIdLookup.put(com.naver.vapp.R.layout.C7, 328);
    layoutIdLookup.put(com.naver.vapp.R.layout.D7, 329);
    layoutIdLookup.put(com.naver.vapp.R.layout.E7, 330);
    layoutIdLookup.put(com.naver.vapp.R.layout.F7, 331);
    layoutIdLookup.put(com.naver.vapp.R.layout.G7, 332);
    layoutIdLookup.put(com.naver.vapp.R.layout.H7, 333);
    layoutIdLookup.put(com.naver.vapp.R.layout.J7, 334);
    layoutIdLookup.put(com.naver.vapp.R.layout.K7, 335);
    layoutIdLookup.put(com.naver.vapp.R.layout.L7, 336);
    layoutIdLookup.put(com.naver.vapp.R.layout.M7, 337);
    layoutIdLookup.put(com.naver.vapp.R.layout.N7, 338);
    // The value 339 ties this entry to LAYOUT_ID_339.
    layoutIdLookup.put(com.naver.vapp.R.layout.O7, 339);
    layoutIdLookup.put(com.naver.vapp.R.layout.P7, 340);
    layoutIdLookup.put(com.naver.vapp.R.layout.R7, 341);
    layoutIdLookup.put(com.naver.vapp.R.layout.S7, 342);
    layoutIdLookup.put(com.naver.vapp.R.layout.T7, 343);
    layoutIdLookup.put(com.naver.vapp.R.layout.U7, 344);
    layoutIdLookup.put(com.naver.vapp.R.layout.V7, 345);
    layoutIdLookup.put(com.naver.vapp.R.layout.X7, 346);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y7, 347);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z7, 348);
    layoutIdLookup.put(com.naver.vapp.R.layout.b8, 349);
    layoutIdLookup.put(com.naver.vapp.R.layout.c8, 350);
    layoutIdLookup.put(com.naver.vapp.R.layout.d8, 351);
    layoutIdLookup.put(com.naver.vapp.R.layout.e8, 352);
    layoutIdLookup.put(com.naver.vapp.R.layout.h8, 353);
    layoutIdLookup.put(com.naver.vapp.R.layout.i8, 354);
    layoutIdLookup.put(com.naver.vapp.R.layout.j8, 355);
    layoutIdLookup.put(com.naver.vapp.R.layout.k8, 356);
    layoutIdLookup.put(com.naver.vapp.R.layout.l8, 357);
    layoutIdLookup.put(com.naver.vapp.R.layout.m8, 358);
    layoutIdLookup.put(com.naver.vapp.R.layout.n8, 359);
    layoutIdLookup.put(com.naver.vapp.R.layout.o8, 360);
    layoutIdLookup.put(com.naver.vapp.R.layout.p8, 361);
    layoutIdLookup.put(com.naver.vapp.R.layout.q8, 362);
    layoutIdLookup.put(com.naver.vapp.R.layout.r8, 363);
    layoutIdLookup.put(com.naver.vapp.R.layout.s8, 364);
    layoutIdLookup.put(com.naver.vapp.R.layout.t8, 365);
    layoutIdLookup.put(com.naver.vapp.R.layout.u8, 366);
    layoutIdLookup.put(com.naver.vapp.R.layout.v8, 367);
    layoutIdLookup.put(com.naver.vapp.R.layout.w8, 368);
    layoutIdLookup.put(com.naver.vapp.R.layout.x8, 369);
    layoutIdLookup.put(com.naver.vapp.R.layout.y8, 370);
    layoutIdLookup.put(com.naver.vapp.R.layout.z8, 371);
    layoutIdLookup.put(com.naver.vapp.R.layout.A8, 372);
    layoutIdLookup.put(com.naver.vapp.R.layout.B8, 373);
    layoutIdLookup.put(com.naver.vapp.R.layout.C8, 374);
    layoutIdLookup.put(com.naver.vapp.R.layout.D8, 375);
    layoutIdLookup.put(com.naver.vapp.R.layout.E8, 376);
    layoutIdLookup.put(com.naver.vapp.R.layout.F8, 377);
    layoutIdLookup.put(com.naver.vapp.R.layout.G8, 378);
    layoutIdLookup.put(com.naver.vapp.R.layout.H8, 379);
    layoutIdLookup.put(com.naver.vapp.R.layout.I8, 380);
    layoutIdLookup.put(com.naver.vapp.R.layout.J8, 381);
    layoutIdLookup.put(com.naver.vapp.R.layout.K8, 382);
    layoutIdLookup.put(com.naver.vapp.R.layout.L8, 383);
    layoutIdLookup.put(com.naver.vapp.R.layout.M8, 384);
    layoutIdLookup.put(com.naver.vapp.R.layout.N8, 385);
    layoutIdLookup.put(com.naver.vapp.R.layout.O8, 386);
    layoutIdLookup.put(com.naver.vapp.R.layout.P8, 387);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q8, 388);
    layoutIdLookup.put(com.naver.vapp.R.layout.R8, 389);
    layoutIdLookup.put(com.naver.vapp.R.layout.S8, 390);
    // The value 391 ties this entry to LAYOUT_ID_391.
    layoutIdLookup.put(com.naver.vapp.R.layout.T8, 391);
    layoutIdLookup.put(com.naver.vapp.R.layout.U8, 392);
    layoutIdLookup.put(com.naver.vapp.R.layout.V8, 393);
    layoutIdLookup.put(com.naver.vapp.R.layout.W8, 394);
    layoutIdLookup.put(com.naver.vapp.R.layout.X8, 395);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y8, 396);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z8, 397);
    layoutIdLookup.put(com.naver.vapp.R.layout.a9, 398);
    layoutIdLookup.put(com.naver.vapp.R.layout.b9, 399);
    layoutIdLookup.put(com.naver.vapp.R.layout.c9, 400);
    layoutIdLookup.put(com.naver.vapp.R.layout.d9, 401);
    layoutIdLookup.put(com.naver.vapp.R.layout.e9, 402);
    layoutIdLookup.put(com.naver.vapp.R.layout.f9, 403);
    layoutIdLookup.put(com.naver.vapp.R.layout.g9, 404);
    layoutIdLookup.put(com.naver.vapp.R.layout.h9, 405);
    layoutIdLookup.put(com.naver.vapp.R.layout.i9, 406);
    layoutIdLookup.put(com.naver.vapp.R.layout.j9, 407);
    layoutIdLookup.put(com.naver.vapp.R.layout.k9, 408);
    layoutIdLookup.put(com.naver.vapp.R.layout.m9, 409);
    layoutIdLookup.put(com.naver.vapp.R.layout.n9, 410);
    layoutIdLookup.put(com.naver.vapp.R.layout.o9, 411);
    layoutIdLookup.put(com.naver.vapp.R.layout.p9, 412);
    layoutIdLookup.put(com.naver.vapp.R.layout.q9, 413);
    layoutIdLookup.put(com.naver.vapp.R.layout.r9, 414);
    layoutIdLookup.put(com.naver.vapp.R.layout.s9, 415);
    layoutIdLookup.put(com.naver.vapp.R.layout.t9, 416);
    layoutIdLookup.put(com.naver.vapp.R.layout.u9, 417);
    layoutIdLookup.put(com.naver.vapp.R.layout.v9, 418);
    layoutIdLookup.put(com.naver.vapp.R.layout.w9, 419);
    layoutIdLookup.put(com.naver.vapp.R.layout.x9, 420);
    layoutIdLookup.put(com.naver.vapp.R.layout.y9, 421);
    layoutIdLookup.put(com.naver.vapp.R.layout.z9, 422);
    layoutIdLookup.put(com.naver.vapp.R.layout.A9, 423);
    layoutIdLookup.put(com.naver.vapp.R.layout.B9, 424);
    layoutIdLookup.put(com.naver.vapp.R.layout.C9, 425);
    layoutIdLookup.put(com.naver.vapp.R.layout.D9, 426);
    layoutIdLookup.put(com.naver.vapp.R.layout.E9, 427);
    layoutIdLookup.put(com.naver.vapp.R.layout.F9, 428);
    layoutIdLookup.put(com.naver.vapp.R.layout.G9, 429);
    layoutIdLookup.put(com.naver.vapp.R.layout.K9, 430);
    layoutIdLookup.put(com.naver.vapp.R.layout.L9, 431);
    layoutIdLookup.put(com.naver.vapp.R.layout.M9, 432);
    layoutIdLookup.put(com.naver.vapp.R.layout.O9, 433);
    layoutIdLookup.put(com.naver.vapp.R.layout.R9, 434);
    // From here on, the field names change pattern, running sa through le. The values still run on
    // without gaps, from 435 upward.
    layoutIdLookup.put(com.naver.vapp.R.layout.sa, 435);
    layoutIdLookup.put(com.naver.vapp.R.layout.ta, 436);
    layoutIdLookup.put(com.naver.vapp.R.layout.ua, 437);
    layoutIdLookup.put(com.naver.vapp.R.layout.va, 438);
    layoutIdLookup.put(com.naver.vapp.R.layout.wa, 439);
    layoutIdLookup.put(com.naver.vapp.R.layout.pb, 440);
    layoutIdLookup.put(com.naver.vapp.R.layout.qb, 441);
    layoutIdLookup.put(com.naver.vapp.R.layout.rb, 442);
    // The value 443 ties this entry to LAYOUT_ID_443.
    layoutIdLookup.put(com.naver.vapp.R.layout.sb, 443);
    layoutIdLookup.put(com.naver.vapp.R.layout.tb, 444);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ab, 445);
    layoutIdLookup.put(com.naver.vapp.R.layout.Tb, 446);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ub, 447);
    layoutIdLookup.put(com.naver.vapp.R.layout.rc, 448);
    layoutIdLookup.put(com.naver.vapp.R.layout.sc, 449);
    layoutIdLookup.put(com.naver.vapp.R.layout.tc, 450);
    layoutIdLookup.put(com.naver.vapp.R.layout.yc, 451);
    layoutIdLookup.put(com.naver.vapp.R.layout.zc, 452);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ac, 453);
    layoutIdLookup.put(com.naver.vapp.R.layout.Bc, 454);
    layoutIdLookup.put(com.naver.vapp.R.layout.Cc, 455);
    layoutIdLookup.put(com.naver.vapp.R.layout.Dc, 456);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ec, 457);
    layoutIdLookup.put(com.naver.vapp.R.layout.Fc, 458);
    layoutIdLookup.put(com.naver.vapp.R.layout.Gc, 459);
    layoutIdLookup.put(com.naver.vapp.R.layout.Hc, 460);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ic, 461);
    layoutIdLookup.put(com.naver.vapp.R.layout.Jc, 462);
    layoutIdLookup.put(com.naver.vapp.R.layout.Mc, 463);
    layoutIdLookup.put(com.naver.vapp.R.layout.Nc, 464);
    layoutIdLookup.put(com.naver.vapp.R.layout.Oc, 465);
    layoutIdLookup.put(com.naver.vapp.R.layout.Pc, 466);
    layoutIdLookup.put(com.naver.vapp.R.layout.Qc, 467);
    layoutIdLookup.put(com.naver.vapp.R.layout.Rc, 468);
    layoutIdLookup.put(com.naver.vapp.R.layout.Sc, 469);
    layoutIdLookup.put(com.naver.vapp.R.layout.Tc, 470);
    layoutIdLookup.put(com.naver.vapp.R.layout.Wc, 471);
    layoutIdLookup.put(com.naver.vapp.R.layout.nd, 472);
    layoutIdLookup.put(com.naver.vapp.R.layout.pd, 473);
    layoutIdLookup.put(com.naver.vapp.R.layout.rd, 474);
    layoutIdLookup.put(com.naver.vapp.R.layout.yd, 475);
    layoutIdLookup.put(com.naver.vapp.R.layout.Bd, 476);
    layoutIdLookup.put(com.naver.vapp.R.layout.Fd, 477);
    layoutIdLookup.put(com.naver.vapp.R.layout.Od, 478);
    layoutIdLookup.put(com.naver.vapp.R.layout.Pd, 479);
    layoutIdLookup.put(com.naver.vapp.R.layout.Rd, 480);
    layoutIdLookup.put(com.naver.vapp.R.layout.Sd, 481);
    layoutIdLookup.put(com.naver.vapp.R.layout.Td, 482);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ud, 483);
    layoutIdLookup.put(com.naver.vapp.R.layout.Vd, 484);
    layoutIdLookup.put(com.naver.vapp.R.layout.Wd, 485);
    layoutIdLookup.put(com.naver.vapp.R.layout.Xd, 486);
    layoutIdLookup.put(com.naver.vapp.R.layout.Yd, 487);
    layoutIdLookup.put(com.naver.vapp.R.layout.Zd, 488);
    layoutIdLookup.put(com.naver.vapp.R.layout.ae, 489);
    layoutIdLookup.put(com.naver.vapp.R.layout.be, 490);
    layoutIdLookup.put(com.naver.vapp.R.layout.ce, 491);
    layoutIdLookup.put(com.naver.vapp.R.layout.de, 492);
    layoutIdLookup.put(com.naver.vapp.R.layout.ee, 493);
    layoutIdLookup.put(com.naver.vapp.R.layout.fe, 494);
    // The value 495 ties this entry to LAYOUT_ID_495.
    layoutIdLookup.put(com.naver.vapp.R.layout.ge, 495);
    layoutIdLookup.put(com.naver.vapp.R.layout.he, 496);
    layoutIdLookup.put(com.naver.vapp.R.layout.ie, 497);
    layoutIdLookup.put(com.naver.vapp.R.layout.je, 498);
    layoutIdLookup.put(com.naver.vapp.R.layout.ke, 499);
    // This is the last entry and the largest value, 500. The table therefore holds 500 layouts,
    // with ids running from 1 to 500. A new layout added here would take 501 and would need a
    // matching constant if code refers to it by number.
    layoutIdLookup.put(com.naver.vapp.R.layout.le, 500);
  }
}
