/*
 * Defines int constants grouped by resource kind into eight nested holder classes. Each field
 * carries the support annotation for its kind, so lint can flag, for instance, a layout id passed
 * to a method that expects a string id. Nothing here runs: callers read the fields directly. Every
 * field is a static final int set from a literal, so javac copies the value into each calling
 * class at compile time, and a changed value reaches a caller only when that caller is recompiled.
 * Inside a holder the values climb by one per name in a fixed rank order that differs from the
 * order of declaration, and the eight holders' value ranges do not overlap.
 */
package com.sankuai.erp.platform;

import android.support.annotation.BoolRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Holds nothing but the nested holders. In the holders below, a name's value equals the value of
 * that holder's a, minus one, plus the name's rank. Single lowercase letters rank 1 to 26 and
 * single uppercase letters 27 to 52. A two-letter name whose first letter is the k-th lowercase
 * letter, counting a as 0, ranks 52 + 52k + s, where s is 1 to 26 for a lowercase second letter
 * and 27 to 52 for an uppercase one. For DrawableIds.bA, k = 1 and s = 27 give rank 131, and
 * 2130968576 + 131 = 2130968707, the value declared there.
 */
public final class PlatformResources {
    public static final class IntegerIds {
        /**
         * Rank 1, so 2131558401 is the lowest value in this holder and the anchor for the rest: b
         * is 2131558401 + 1 and k is 2131558401 + 10. Subtracting one gives 2131558400, the offset
         * that is added to a rank to get an IntegerIds value.
         */
        @IntegerRes
        public static final int a = 2131558401;

        /**
         * Rank 2, value 2131558400 + 2 = 2131558402. Seven other holders also declare a field
         * named b, each with a different value. A bare static import of b from two holders makes
         * the simple name ambiguous at its use, so qualify it as IntegerIds.b.
         */
        @IntegerRes
        public static final int b = 2131558402;

        @IntegerRes
        public static final int c = 2131558403;

        @IntegerRes
        public static final int d = 2131558404;

        /**
         * Rank 5: 2131558400 + 5 = 2131558405. As a compile-time constant it can serve as a switch
         * case label. The holder's eleven values are distinct, so a through k can share one switch
         * without a duplicate-label compile error.
         */
        @IntegerRes
        public static final int e = 2131558405;

        @IntegerRes
        public static final int f = 2131558406;

        @IntegerRes
        public static final int g = 2131558407;

        @IntegerRes
        public static final int h = 2131558408;

        @IntegerRes
        public static final int i = 2131558409;

        @IntegerRes
        public static final int j = 2131558410;

        /**
         * Highest value here: 2131558400 + 11 = 2131558411. The next value up, 2131558412, is
         * still far below StyleIds.a at 2132082689, so the run can grow upward without meeting the
         * range of another holder.
         */
        @IntegerRes
        public static final int k = 2131558411;
    }

    public static final class BoolIds {
        /**
         * Rank 1: 2131034112 + 1 = 2131034113. It is the lowest value in the holder and the value
         * the other BoolIds entries count up from, one per name, so i is 2131034113 + 8.
         */
        @BoolRes
        public static final int a = 2131034113;

        @BoolRes
        public static final int b = 2131034114;

        @BoolRes
        public static final int c = 2131034115;

        @BoolRes
        public static final int d = 2131034116;

        /**
         * Rank 5 gives 2131034112 + 5 = 2131034117. BoolIds.e and IntegerIds.e share a simple name
         * but not a value: 2131034117 against 2131558405. Lint tells them apart by their
         * annotation, not by the name.
         */
        @BoolRes
        public static final int e = 2131034117;

        @BoolRes
        public static final int f = 2131034118;

        @BoolRes
        public static final int g = 2131034119;

        @BoolRes
        public static final int h = 2131034120;

        /**
         * Rank 9 and the top of this holder at 2131034121. It lies below StringIds.a at
         * 2131099649, and BoolIds.a at 2131034113 lies above DrawableIds.gy at 2130968965, so the
         * BoolIds values fall strictly between those two holders' ranges.
         */
        @BoolRes
        public static final int i = 2131034121;
    }

    public static final class DrawableIds {
        /**
         * Rank 27, the first uppercase name: 2130968576 + 27 = 2130968603, one past z. It is
         * declared first, but the smallest value belongs to a, at 2130968577, which the source
         * places 26 declarations further down.
         */
        @DrawableRes
        public static final int A = 2130968603;

        @DrawableRes
        public static final int B = 2130968604;

        @DrawableRes
        public static final int C = 2130968605;

        @DrawableRes
        public static final int D = 2130968606;

        @DrawableRes
        public static final int E = 2130968607;

        @DrawableRes
        public static final int F = 2130968608;

        @DrawableRes
        public static final int G = 2130968609;

        @DrawableRes
        public static final int H = 2130968610;

        @DrawableRes
        public static final int I = 2130968611;

        @DrawableRes
        public static final int J = 2130968612;

        @DrawableRes
        public static final int K = 2130968613;

        @DrawableRes
        public static final int L = 2130968614;

        @DrawableRes
        public static final int M = 2130968615;

        @DrawableRes
        public static final int N = 2130968616;

        @DrawableRes
        public static final int O = 2130968617;

        @DrawableRes
        public static final int P = 2130968618;

        @DrawableRes
        public static final int Q = 2130968619;

        /**
         * Rank 26 + 18 = 44 for R, the 18th uppercase letter: 2130968576 + 44 = 2130968620. This
         * is one of the few spots where neighbouring declarations and neighbouring values line up,
         * because A to Z are declared together and also valued together.
         */
        @DrawableRes
        public static final int R = 2130968620;

        @DrawableRes
        public static final int S = 2130968621;

        @DrawableRes
        public static final int T = 2130968622;

        @DrawableRes
        public static final int U = 2130968623;

        @DrawableRes
        public static final int V = 2130968624;

        @DrawableRes
        public static final int W = 2130968625;

        @DrawableRes
        public static final int X = 2130968626;

        @DrawableRes
        public static final int Y = 2130968627;

        /**
         * Rank 52, the last single-letter rank: 2130968576 + 52 = 2130968628. The two-letter names
         * continue right after it in value, with aa at 2130968629, although aa is declared much
         * later, after aZ.
         */
        @DrawableRes
        public static final int Z = 2130968628;

        /**
         * Rank 1, value 2130968577, the lowest in this holder. Subtracting one gives 2130968576,
         * the offset added to any rank here; every worked value in this holder is that offset plus
         * a rank.
         */
        @DrawableRes
        public static final int a = 2130968577;

        /**
         * Rank 52 + 0 + 27 = 79, so 2130968576 + 79 = 2130968655. It is declared directly after a,
         * because uppercase second letters sort before lowercase ones. Yet aa to az hold the 26
         * values below it, 2130968629 to 2130968654.
         */
        @DrawableRes
        public static final int aA = 2130968655;

        @DrawableRes
        public static final int aB = 2130968656;

        @DrawableRes
        public static final int aC = 2130968657;

        @DrawableRes
        public static final int aD = 2130968658;

        @DrawableRes
        public static final int aE = 2130968659;

        @DrawableRes
        public static final int aF = 2130968660;

        @DrawableRes
        public static final int aG = 2130968661;

        @DrawableRes
        public static final int aH = 2130968662;

        @DrawableRes
        public static final int aI = 2130968663;

        @DrawableRes
        public static final int aJ = 2130968664;

        @DrawableRes
        public static final int aK = 2130968665;

        @DrawableRes
        public static final int aL = 2130968666;

        @DrawableRes
        public static final int aM = 2130968667;

        @DrawableRes
        public static final int aN = 2130968668;

        @DrawableRes
        public static final int aO = 2130968669;

        @DrawableRes
        public static final int aP = 2130968670;

        @DrawableRes
        public static final int aQ = 2130968671;

        @DrawableRes
        public static final int aR = 2130968672;

        @DrawableRes
        public static final int aS = 2130968673;

        @DrawableRes
        public static final int aT = 2130968674;

        @DrawableRes
        public static final int aU = 2130968675;

        @DrawableRes
        public static final int aV = 2130968676;

        @DrawableRes
        public static final int aW = 2130968677;

        @DrawableRes
        public static final int aX = 2130968678;

        @DrawableRes
        public static final int aY = 2130968679;

        /**
         * Rank 52 + 0 + 52 = 104, value 2130968680, the end of the a-prefixed names. The next
         * value, 2130968681, belongs to ba, which the source declares far below, after the whole
         * b-uppercase run.
         */
        @DrawableRes
        public static final int aZ = 2130968680;

        /**
         * Rank 53, value 2130968576 + 53 = 2130968629, the lowest two-letter value. It follows aZ
         * in the source but comes before aA in value, so lowercase second letters come first
         * numerically and last in declaration.
         */
        @DrawableRes
        public static final int aa = 2130968629;

        @DrawableRes
        public static final int ab = 2130968630;

        @DrawableRes
        public static final int ac = 2130968631;

        @DrawableRes
        public static final int ad = 2130968632;

        @DrawableRes
        public static final int ae = 2130968633;

        @DrawableRes
        public static final int af = 2130968634;

        @DrawableRes
        public static final int ag = 2130968635;

        @DrawableRes
        public static final int ah = 2130968636;

        @DrawableRes
        public static final int ai = 2130968637;

        @DrawableRes
        public static final int aj = 2130968638;

        @DrawableRes
        public static final int ak = 2130968639;

        @DrawableRes
        public static final int al = 2130968640;

        @DrawableRes
        public static final int am = 2130968641;

        @DrawableRes
        public static final int an = 2130968642;

        @DrawableRes
        public static final int ao = 2130968643;

        @DrawableRes
        public static final int ap = 2130968644;

        @DrawableRes
        public static final int aq = 2130968645;

        @DrawableRes
        public static final int ar = 2130968646;

        @DrawableRes
        public static final int as = 2130968647;

        @DrawableRes
        public static final int at = 2130968648;

        @DrawableRes
        public static final int au = 2130968649;

        @DrawableRes
        public static final int av = 2130968650;

        @DrawableRes
        public static final int aw = 2130968651;

        @DrawableRes
        public static final int ax = 2130968652;

        @DrawableRes
        public static final int ay = 2130968653;

        /**
         * Rank 52 + 0 + 26 = 78 gives 2130968654. The value after it, 2130968655, is aA, which the
         * source declares 51 lines of fields earlier: aA to aZ take 26 places and aa to az another
         * 26.
         */
        @DrawableRes
        public static final int az = 2130968654;

        /**
         * Rank 2, value 2130968578. The b-prefixed two-letter names declared right after it lie
         * much higher, from ba at rank 105 (2130968681) up to bZ at rank 156 (2130968732).
         */
        @DrawableRes
        public static final int b = 2130968578;

        /**
         * Worked case of the two-letter rule: k = 1 for b and s = 27 for A, so the rank is 52 + 52
         * + 27 = 131 and the value is 2130968576 + 131 = 2130968707, one above bz.
         */
        @DrawableRes
        public static final int bA = 2130968707;

        @DrawableRes
        public static final int bB = 2130968708;

        @DrawableRes
        public static final int bC = 2130968709;

        @DrawableRes
        public static final int bD = 2130968710;

        @DrawableRes
        public static final int bE = 2130968711;

        @DrawableRes
        public static final int bF = 2130968712;

        @DrawableRes
        public static final int bG = 2130968713;

        @DrawableRes
        public static final int bH = 2130968714;

        @DrawableRes
        public static final int bI = 2130968715;

        @DrawableRes
        public static final int bJ = 2130968716;

        @DrawableRes
        public static final int bK = 2130968717;

        @DrawableRes
        public static final int bL = 2130968718;

        @DrawableRes
        public static final int bM = 2130968719;

        @DrawableRes
        public static final int bN = 2130968720;

        @DrawableRes
        public static final int bO = 2130968721;

        @DrawableRes
        public static final int bP = 2130968722;

        @DrawableRes
        public static final int bQ = 2130968723;

        @DrawableRes
        public static final int bR = 2130968724;

        @DrawableRes
        public static final int bS = 2130968725;

        @DrawableRes
        public static final int bT = 2130968726;

        @DrawableRes
        public static final int bU = 2130968727;

        @DrawableRes
        public static final int bV = 2130968728;

        @DrawableRes
        public static final int bW = 2130968729;

        @DrawableRes
        public static final int bX = 2130968730;

        @DrawableRes
        public static final int bY = 2130968731;

        /**
         * Rank 52 + 52 + 52 = 156, value 2130968732, the last b-prefixed value. The c-prefixed
         * names continue at 2130968733 with ca, declared well below.
         */
        @DrawableRes
        public static final int bZ = 2130968732;

        /**
         * Rank 52 + 52 + 1 = 105, value 2130968681, one past aZ. Each leading letter owns a block
         * of 52 ranks, so ba sits exactly 52 above aa: 2130968629 + 52 = 2130968681.
         */
        @DrawableRes
        public static final int ba = 2130968681;

        @DrawableRes
        public static final int bb = 2130968682;

        @DrawableRes
        public static final int bc = 2130968683;

        @DrawableRes
        public static final int bd = 2130968684;

        @DrawableRes
        public static final int be = 2130968685;

        @DrawableRes
        public static final int bf = 2130968686;

        @DrawableRes
        public static final int bg = 2130968687;

        @DrawableRes
        public static final int bh = 2130968688;

        @DrawableRes
        public static final int bi = 2130968689;

        @DrawableRes
        public static final int bj = 2130968690;

        @DrawableRes
        public static final int bk = 2130968691;

        @DrawableRes
        public static final int bl = 2130968692;

        @DrawableRes
        public static final int bm = 2130968693;

        @DrawableRes
        public static final int bn = 2130968694;

        @DrawableRes
        public static final int bo = 2130968695;

        @DrawableRes
        public static final int bp = 2130968696;

        @DrawableRes
        public static final int bq = 2130968697;

        @DrawableRes
        public static final int br = 2130968698;

        @DrawableRes
        public static final int bs = 2130968699;

        @DrawableRes
        public static final int bt = 2130968700;

        @DrawableRes
        public static final int bu = 2130968701;

        @DrawableRes
        public static final int bv = 2130968702;

        @DrawableRes
        public static final int bw = 2130968703;

        @DrawableRes
        public static final int bx = 2130968704;

        @DrawableRes
        public static final int by = 2130968705;

        /**
         * Rank 52 + 52 + 26 = 130, value 2130968706, directly below bA at 2130968707. In the
         * source, though, bA is declared right after b and bz is the last of the b names.
         */
        @DrawableRes
        public static final int bz = 2130968706;

        /**
         * Rank 3, value 2130968579. Its two-letter family starts at ca, rank 52 + 104 + 1 = 157,
         * value 2130968733, and ends at cZ, rank 208, value 2130968784.
         */
        @DrawableRes
        public static final int c = 2130968579;

        /**
         * k = 2 and s = 27 give rank 52 + 104 + 27 = 183, value 2130968759. That is cz's
         * 2130968758 plus one, although cA is declared 51 fields before cz.
         */
        @DrawableRes
        public static final int cA = 2130968759;

        @DrawableRes
        public static final int cB = 2130968760;

        @DrawableRes
        public static final int cC = 2130968761;

        @DrawableRes
        public static final int cD = 2130968762;

        @DrawableRes
        public static final int cE = 2130968763;

        @DrawableRes
        public static final int cF = 2130968764;

        @DrawableRes
        public static final int cG = 2130968765;

        @DrawableRes
        public static final int cH = 2130968766;

        @DrawableRes
        public static final int cI = 2130968767;

        @DrawableRes
        public static final int cJ = 2130968768;

        @DrawableRes
        public static final int cK = 2130968769;

        @DrawableRes
        public static final int cL = 2130968770;

        @DrawableRes
        public static final int cM = 2130968771;

        @DrawableRes
        public static final int cN = 2130968772;

        @DrawableRes
        public static final int cO = 2130968773;

        @DrawableRes
        public static final int cP = 2130968774;

        @DrawableRes
        public static final int cQ = 2130968775;

        @DrawableRes
        public static final int cR = 2130968776;

        @DrawableRes
        public static final int cS = 2130968777;

        @DrawableRes
        public static final int cT = 2130968778;

        @DrawableRes
        public static final int cU = 2130968779;

        @DrawableRes
        public static final int cV = 2130968780;

        @DrawableRes
        public static final int cW = 2130968781;

        @DrawableRes
        public static final int cX = 2130968782;

        @DrawableRes
        public static final int cY = 2130968783;

        /**
         * Rank 52 + 104 + 52 = 208, value 2130968784. The d-prefixed names start one above it,
         * with da at 2130968785.
         */
        @DrawableRes
        public static final int cZ = 2130968784;

        /**
         * Rank 157, value 2130968733, the first c-prefixed value and exactly 52 above ba at
         * 2130968681.
         */
        @DrawableRes
        public static final int ca = 2130968733;

        @DrawableRes
        public static final int cb = 2130968734;

        @DrawableRes
        public static final int cc = 2130968735;

        @DrawableRes
        public static final int cd = 2130968736;

        @DrawableRes
        public static final int ce = 2130968737;

        @DrawableRes
        public static final int cf = 2130968738;

        @DrawableRes
        public static final int cg = 2130968739;

        @DrawableRes
        public static final int ch = 2130968740;

        @DrawableRes
        public static final int ci = 2130968741;

        @DrawableRes
        public static final int cj = 2130968742;

        @DrawableRes
        public static final int ck = 2130968743;

        @DrawableRes
        public static final int cl = 2130968744;

        @DrawableRes
        public static final int cm = 2130968745;

        @DrawableRes
        public static final int cn = 2130968746;

        @DrawableRes
        public static final int co = 2130968747;

        @DrawableRes
        public static final int cp = 2130968748;

        @DrawableRes
        public static final int cq = 2130968749;

        @DrawableRes
        public static final int cr = 2130968750;

        @DrawableRes
        public static final int cs = 2130968751;

        @DrawableRes
        public static final int ct = 2130968752;

        @DrawableRes
        public static final int cu = 2130968753;

        @DrawableRes
        public static final int cv = 2130968754;

        @DrawableRes
        public static final int cw = 2130968755;

        @DrawableRes
        public static final int cx = 2130968756;

        @DrawableRes
        public static final int cy = 2130968757;

        /**
         * Rank 52 + 104 + 26 = 182, giving 2130968576 + 182 = 2130968758, the last
         * lowercase-paired c value.
         */
        @DrawableRes
        public static final int cz = 2130968758;

        /**
         * Rank 4, value 2130968580. Its two-letter names run from rank 209 (da) to rank 260 (dZ).
         */
        @DrawableRes
        public static final int d = 2130968580;

        /**
         * k = 3 and s = 27: rank 52 + 156 + 27 = 235, value 2130968811, one above dz at
         * 2130968810.
         */
        @DrawableRes
        public static final int dA = 2130968811;

        @DrawableRes
        public static final int dB = 2130968812;

        @DrawableRes
        public static final int dC = 2130968813;

        @DrawableRes
        public static final int dD = 2130968814;

        @DrawableRes
        public static final int dE = 2130968815;

        @DrawableRes
        public static final int dF = 2130968816;

        @DrawableRes
        public static final int dG = 2130968817;

        @DrawableRes
        public static final int dH = 2130968818;

        @DrawableRes
        public static final int dI = 2130968819;

        @DrawableRes
        public static final int dJ = 2130968820;

        @DrawableRes
        public static final int dK = 2130968821;

        @DrawableRes
        public static final int dL = 2130968822;

        @DrawableRes
        public static final int dM = 2130968823;

        @DrawableRes
        public static final int dN = 2130968824;

        @DrawableRes
        public static final int dO = 2130968825;

        @DrawableRes
        public static final int dP = 2130968826;

        @DrawableRes
        public static final int dQ = 2130968827;

        @DrawableRes
        public static final int dR = 2130968828;

        @DrawableRes
        public static final int dS = 2130968829;

        @DrawableRes
        public static final int dT = 2130968830;

        @DrawableRes
        public static final int dU = 2130968831;

        @DrawableRes
        public static final int dV = 2130968832;

        @DrawableRes
        public static final int dW = 2130968833;

        @DrawableRes
        public static final int dX = 2130968834;

        @DrawableRes
        public static final int dY = 2130968835;

        /**
         * Rank 52 + 156 + 52 = 260, value 2130968836. The e-prefixed names follow in value,
         * starting with ea at 2130968837.
         */
        @DrawableRes
        public static final int dZ = 2130968836;

        /**
         * Rank 52 + 156 + 1 = 209, value 2130968785, the first d-prefixed value, 52 above ca.
         */
        @DrawableRes
        public static final int da = 2130968785;

        @DrawableRes
        public static final int db = 2130968786;

        @DrawableRes
        public static final int dc = 2130968787;

        @DrawableRes
        public static final int dd = 2130968788;

        @DrawableRes
        public static final int de = 2130968789;

        @DrawableRes
        public static final int df = 2130968790;

        @DrawableRes
        public static final int dg = 2130968791;

        @DrawableRes
        public static final int dh = 2130968792;

        @DrawableRes
        public static final int di = 2130968793;

        @DrawableRes
        public static final int dj = 2130968794;

        @DrawableRes
        public static final int dk = 2130968795;

        @DrawableRes
        public static final int dl = 2130968796;

        @DrawableRes
        public static final int dm = 2130968797;

        /**
         * Rank 52 + 156 + 14 = 222, value 2130968798. The next name in both source order and value
         * order is do__2.
         */
        @DrawableRes
        public static final int dn = 2130968798;

        /**
         * Rank 223, the slot after dn (222) and before dp (224): 2130968576 + 223 = 2130968799. In
         * character-code order do__2 also sorts between dn and dp, so its declaration sits there
         * too. LayoutIds, ViewIds, StringIds and StyleIds declare do__2 at the same rank.
         */
        @DrawableRes
        public static final int do__2 = 2130968799;

        /**
         * Rank 52 + 156 + 16 = 224, value 2130968800, one above do__2.
         */
        @DrawableRes
        public static final int dp = 2130968800;

        @DrawableRes
        public static final int dq = 2130968801;

        @DrawableRes
        public static final int dr = 2130968802;

        @DrawableRes
        public static final int ds = 2130968803;

        @DrawableRes
        public static final int dt = 2130968804;

        @DrawableRes
        public static final int du = 2130968805;

        @DrawableRes
        public static final int dv = 2130968806;

        @DrawableRes
        public static final int dw = 2130968807;

        @DrawableRes
        public static final int dx = 2130968808;

        @DrawableRes
        public static final int dy = 2130968809;

        @DrawableRes
        public static final int dz = 2130968810;

        /**
         * Rank 5, value 2130968581. Its two-letter names start at ea, rank 261, and end at eZ,
         * rank 312.
         */
        @DrawableRes
        public static final int e = 2130968581;

        /**
         * k = 4 and s = 27: rank 52 + 208 + 27 = 287, value 2130968863, one above ez.
         */
        @DrawableRes
        public static final int eA = 2130968863;

        @DrawableRes
        public static final int eB = 2130968864;

        @DrawableRes
        public static final int eC = 2130968865;

        @DrawableRes
        public static final int eD = 2130968866;

        @DrawableRes
        public static final int eE = 2130968867;

        @DrawableRes
        public static final int eF = 2130968868;

        @DrawableRes
        public static final int eG = 2130968869;

        @DrawableRes
        public static final int eH = 2130968870;

        @DrawableRes
        public static final int eI = 2130968871;

        @DrawableRes
        public static final int eJ = 2130968872;

        @DrawableRes
        public static final int eK = 2130968873;

        @DrawableRes
        public static final int eL = 2130968874;

        @DrawableRes
        public static final int eM = 2130968875;

        @DrawableRes
        public static final int eN = 2130968876;

        @DrawableRes
        public static final int eO = 2130968877;

        @DrawableRes
        public static final int eP = 2130968878;

        @DrawableRes
        public static final int eQ = 2130968879;

        @DrawableRes
        public static final int eR = 2130968880;

        @DrawableRes
        public static final int eS = 2130968881;

        @DrawableRes
        public static final int eT = 2130968882;

        @DrawableRes
        public static final int eU = 2130968883;

        @DrawableRes
        public static final int eV = 2130968884;

        @DrawableRes
        public static final int eW = 2130968885;

        @DrawableRes
        public static final int eX = 2130968886;

        @DrawableRes
        public static final int eY = 2130968887;

        /**
         * Rank 52 + 208 + 52 = 312, value 2130968888. The f-prefixed names continue at 2130968889
         * with fa.
         */
        @DrawableRes
        public static final int eZ = 2130968888;

        /**
         * Rank 52 + 208 + 1 = 261, value 2130968837, 52 above da.
         */
        @DrawableRes
        public static final int ea = 2130968837;

        @DrawableRes
        public static final int eb = 2130968838;

        @DrawableRes
        public static final int ec = 2130968839;

        @DrawableRes
        public static final int ed = 2130968840;

        @DrawableRes
        public static final int ee = 2130968841;

        @DrawableRes
        public static final int ef = 2130968842;

        @DrawableRes
        public static final int eg = 2130968843;

        @DrawableRes
        public static final int eh = 2130968844;

        @DrawableRes
        public static final int ei = 2130968845;

        @DrawableRes
        public static final int ej = 2130968846;

        @DrawableRes
        public static final int ek = 2130968847;

        @DrawableRes
        public static final int el = 2130968848;

        @DrawableRes
        public static final int em = 2130968849;

        @DrawableRes
        public static final int en = 2130968850;

        @DrawableRes
        public static final int eo = 2130968851;

        @DrawableRes
        public static final int ep = 2130968852;

        @DrawableRes
        public static final int eq = 2130968853;

        @DrawableRes
        public static final int er = 2130968854;

        @DrawableRes
        public static final int es = 2130968855;

        @DrawableRes
        public static final int et = 2130968856;

        @DrawableRes
        public static final int eu = 2130968857;

        @DrawableRes
        public static final int ev = 2130968858;

        @DrawableRes
        public static final int ew = 2130968859;

        @DrawableRes
        public static final int ex = 2130968860;

        @DrawableRes
        public static final int ey = 2130968861;

        /**
         * Rank 52 + 208 + 26 = 286, value 2130968862, one below eA.
         */
        @DrawableRes
        public static final int ez = 2130968862;

        /**
         * Rank 6, value 2130968582. The f family spans ranks 313 to 364 in this holder.
         */
        @DrawableRes
        public static final int f = 2130968582;

        /**
         * k = 5 and s = 27: rank 52 + 260 + 27 = 339, value 2130968915.
         */
        @DrawableRes
        public static final int fA = 2130968915;

        @DrawableRes
        public static final int fB = 2130968916;

        @DrawableRes
        public static final int fC = 2130968917;

        @DrawableRes
        public static final int fD = 2130968918;

        @DrawableRes
        public static final int fE = 2130968919;

        @DrawableRes
        public static final int fF = 2130968920;

        @DrawableRes
        public static final int fG = 2130968921;

        @DrawableRes
        public static final int fH = 2130968922;

        @DrawableRes
        public static final int fI = 2130968923;

        @DrawableRes
        public static final int fJ = 2130968924;

        @DrawableRes
        public static final int fK = 2130968925;

        @DrawableRes
        public static final int fL = 2130968926;

        @DrawableRes
        public static final int fM = 2130968927;

        @DrawableRes
        public static final int fN = 2130968928;

        @DrawableRes
        public static final int fO = 2130968929;

        @DrawableRes
        public static final int fP = 2130968930;

        @DrawableRes
        public static final int fQ = 2130968931;

        @DrawableRes
        public static final int fR = 2130968932;

        @DrawableRes
        public static final int fS = 2130968933;

        @DrawableRes
        public static final int fT = 2130968934;

        @DrawableRes
        public static final int fU = 2130968935;

        @DrawableRes
        public static final int fV = 2130968936;

        @DrawableRes
        public static final int fW = 2130968937;

        @DrawableRes
        public static final int fX = 2130968938;

        @DrawableRes
        public static final int fY = 2130968939;

        /**
         * Rank 52 + 260 + 52 = 364, value 2130968940, the last f-prefixed value. The g-prefixed
         * run starts at 2130968941 with ga.
         */
        @DrawableRes
        public static final int fZ = 2130968940;

        /**
         * Rank 52 + 260 + 1 = 313, value 2130968889, 52 above ea.
         */
        @DrawableRes
        public static final int fa = 2130968889;

        @DrawableRes
        public static final int fb = 2130968890;

        @DrawableRes
        public static final int fc = 2130968891;

        @DrawableRes
        public static final int fd = 2130968892;

        @DrawableRes
        public static final int fe = 2130968893;

        @DrawableRes
        public static final int ff = 2130968894;

        @DrawableRes
        public static final int fg = 2130968895;

        @DrawableRes
        public static final int fh = 2130968896;

        @DrawableRes
        public static final int fi = 2130968897;

        @DrawableRes
        public static final int fj = 2130968898;

        @DrawableRes
        public static final int fk = 2130968899;

        @DrawableRes
        public static final int fl = 2130968900;

        @DrawableRes
        public static final int fm = 2130968901;

        @DrawableRes
        public static final int fn = 2130968902;

        @DrawableRes
        public static final int fo = 2130968903;

        @DrawableRes
        public static final int fp = 2130968904;

        @DrawableRes
        public static final int fq = 2130968905;

        @DrawableRes
        public static final int fr = 2130968906;

        @DrawableRes
        public static final int fs = 2130968907;

        @DrawableRes
        public static final int ft = 2130968908;

        @DrawableRes
        public static final int fu = 2130968909;

        @DrawableRes
        public static final int fv = 2130968910;

        @DrawableRes
        public static final int fw = 2130968911;

        @DrawableRes
        public static final int fx = 2130968912;

        @DrawableRes
        public static final int fy = 2130968913;

        /**
         * Rank 52 + 260 + 26 = 338, value 2130968914, one below fA.
         */
        @DrawableRes
        public static final int fz = 2130968914;

        /**
         * Rank 7, value 2130968583. Its two-letter names run from ga to gy, with no uppercase
         * second letters, which is why ga follows g directly in the source.
         */
        @DrawableRes
        public static final int g = 2130968583;

        /**
         * k = 6 and s = 1: rank 52 + 312 + 1 = 365, value 2130968941.
         */
        @DrawableRes
        public static final int ga = 2130968941;

        @DrawableRes
        public static final int gb = 2130968942;

        @DrawableRes
        public static final int gc = 2130968943;

        @DrawableRes
        public static final int gd = 2130968944;

        @DrawableRes
        public static final int ge = 2130968945;

        @DrawableRes
        public static final int gf = 2130968946;

        @DrawableRes
        public static final int gg = 2130968947;

        @DrawableRes
        public static final int gh = 2130968948;

        @DrawableRes
        public static final int gi = 2130968949;

        @DrawableRes
        public static final int gj = 2130968950;

        @DrawableRes
        public static final int gk = 2130968951;

        @DrawableRes
        public static final int gl = 2130968952;

        @DrawableRes
        public static final int gm = 2130968953;

        @DrawableRes
        public static final int gn = 2130968954;

        @DrawableRes
        public static final int go = 2130968955;

        @DrawableRes
        public static final int gp = 2130968956;

        @DrawableRes
        public static final int gq = 2130968957;

        @DrawableRes
        public static final int gr = 2130968958;

        @DrawableRes
        public static final int gs = 2130968959;

        @DrawableRes
        public static final int gt = 2130968960;

        @DrawableRes
        public static final int gu = 2130968961;

        @DrawableRes
        public static final int gv = 2130968962;

        @DrawableRes
        public static final int gw = 2130968963;

        @DrawableRes
        public static final int gx = 2130968964;

        /**
         * Rank 52 + 312 + 25 = 389, value 2130968965, the highest in this holder and the end of
         * its range. No gz or gA to gZ is declared.
         */
        @DrawableRes
        public static final int gy = 2130968965;

        /**
         * Rank 8, value 2130968584. From h to z the holder has single-letter names only, so these
         * declarations follow value order again, one apart.
         */
        @DrawableRes
        public static final int h = 2130968584;

        @DrawableRes
        public static final int i = 2130968585;

        @DrawableRes
        public static final int j = 2130968586;

        @DrawableRes
        public static final int k = 2130968587;

        @DrawableRes
        public static final int l = 2130968588;

        @DrawableRes
        public static final int m = 2130968589;

        @DrawableRes
        public static final int n = 2130968590;

        @DrawableRes
        public static final int o = 2130968591;

        @DrawableRes
        public static final int p = 2130968592;

        @DrawableRes
        public static final int q = 2130968593;

        @DrawableRes
        public static final int r = 2130968594;

        @DrawableRes
        public static final int s = 2130968595;

        @DrawableRes
        public static final int t = 2130968596;

        @DrawableRes
        public static final int u = 2130968597;

        @DrawableRes
        public static final int v = 2130968598;

        @DrawableRes
        public static final int w = 2130968599;

        @DrawableRes
        public static final int x = 2130968600;

        @DrawableRes
        public static final int y = 2130968601;

        /**
         * Rank 26, value 2130968602. It is the last declaration but only the 26th value. A,
         * declared first, follows it at 2130968603.
         */
        @DrawableRes
        public static final int z = 2130968602;
    }

    public static final class DimenIds {
        /**
         * Rank 27: 2131230720 + 27 = 2131230747. It is declared first but valued just above z at
         * 2131230746.
         */
        @DimenRes
        public static final int A = 2131230747;

        @DimenRes
        public static final int B = 2131230748;

        @DimenRes
        public static final int C = 2131230749;

        @DimenRes
        public static final int D = 2131230750;

        @DimenRes
        public static final int E = 2131230751;

        @DimenRes
        public static final int F = 2131230752;

        @DimenRes
        public static final int G = 2131230753;

        @DimenRes
        public static final int H = 2131230754;

        @DimenRes
        public static final int I = 2131230755;

        @DimenRes
        public static final int J = 2131230756;

        @DimenRes
        public static final int K = 2131230757;

        @DimenRes
        public static final int L = 2131230758;

        @DimenRes
        public static final int M = 2131230759;

        @DimenRes
        public static final int N = 2131230760;

        @DimenRes
        public static final int O = 2131230761;

        @DimenRes
        public static final int P = 2131230762;

        @DimenRes
        public static final int Q = 2131230763;

        @DimenRes
        public static final int R = 2131230764;

        @DimenRes
        public static final int S = 2131230765;

        @DimenRes
        public static final int T = 2131230766;

        @DimenRes
        public static final int U = 2131230767;

        @DimenRes
        public static final int V = 2131230768;

        @DimenRes
        public static final int W = 2131230769;

        @DimenRes
        public static final int X = 2131230770;

        @DimenRes
        public static final int Y = 2131230771;

        /**
         * Rank 52, value 2131230720 + 52 = 2131230772. The two-letter run continues at 2131230773
         * with aa.
         */
        @DimenRes
        public static final int Z = 2131230772;

        /**
         * Rank 1, value 2131230721, the lowest here. Minus one it gives 2131230720, the offset
         * added to a rank to get a DimenIds value.
         */
        @DimenRes
        public static final int a = 2131230721;

        /**
         * Rank 52 + 0 + 27 = 79, value 2131230799, one above az at 2131230798 even though it is
         * declared before it.
         */
        @DimenRes
        public static final int aA = 2131230799;

        @DimenRes
        public static final int aB = 2131230800;

        @DimenRes
        public static final int aC = 2131230801;

        @DimenRes
        public static final int aD = 2131230802;

        @DimenRes
        public static final int aE = 2131230803;

        @DimenRes
        public static final int aF = 2131230804;

        @DimenRes
        public static final int aG = 2131230805;

        @DimenRes
        public static final int aH = 2131230806;

        @DimenRes
        public static final int aI = 2131230807;

        @DimenRes
        public static final int aJ = 2131230808;

        @DimenRes
        public static final int aK = 2131230809;

        @DimenRes
        public static final int aL = 2131230810;

        @DimenRes
        public static final int aM = 2131230811;

        @DimenRes
        public static final int aN = 2131230812;

        @DimenRes
        public static final int aO = 2131230813;

        @DimenRes
        public static final int aP = 2131230814;

        @DimenRes
        public static final int aQ = 2131230815;

        @DimenRes
        public static final int aR = 2131230816;

        @DimenRes
        public static final int aS = 2131230817;

        @DimenRes
        public static final int aT = 2131230818;

        @DimenRes
        public static final int aU = 2131230819;

        @DimenRes
        public static final int aV = 2131230820;

        @DimenRes
        public static final int aW = 2131230821;

        @DimenRes
        public static final int aX = 2131230822;

        @DimenRes
        public static final int aY = 2131230823;

        /**
         * Rank 104, value 2131230824. The b-prefixed names continue in value at 2131230825 with
         * ba.
         */
        @DimenRes
        public static final int aZ = 2131230824;

        /**
         * Rank 53, value 2131230773, the first two-letter value in this holder.
         */
        @DimenRes
        public static final int aa = 2131230773;

        @DimenRes
        public static final int ab = 2131230774;

        @DimenRes
        public static final int ac = 2131230775;

        @DimenRes
        public static final int ad = 2131230776;

        @DimenRes
        public static final int ae = 2131230777;

        @DimenRes
        public static final int af = 2131230778;

        @DimenRes
        public static final int ag = 2131230779;

        @DimenRes
        public static final int ah = 2131230780;

        @DimenRes
        public static final int ai = 2131230781;

        @DimenRes
        public static final int aj = 2131230782;

        @DimenRes
        public static final int ak = 2131230783;

        @DimenRes
        public static final int al = 2131230784;

        @DimenRes
        public static final int am = 2131230785;

        @DimenRes
        public static final int an = 2131230786;

        @DimenRes
        public static final int ao = 2131230787;

        @DimenRes
        public static final int ap = 2131230788;

        @DimenRes
        public static final int aq = 2131230789;

        @DimenRes
        public static final int ar = 2131230790;

        @DimenRes
        public static final int as = 2131230791;

        @DimenRes
        public static final int at = 2131230792;

        @DimenRes
        public static final int au = 2131230793;

        @DimenRes
        public static final int av = 2131230794;

        @DimenRes
        public static final int aw = 2131230795;

        @DimenRes
        public static final int ax = 2131230796;

        @DimenRes
        public static final int ay = 2131230797;

        /**
         * Rank 78, value 2131230720 + 78 = 2131230798.
         */
        @DimenRes
        public static final int az = 2131230798;

        /**
         * Rank 2, value 2131230722. Its two-letter partners span ranks 105 to 156.
         */
        @DimenRes
        public static final int b = 2131230722;

        /**
         * k = 1 and s = 27: rank 52 + 52 + 27 = 131, so 2131230720 + 131 = 2131230851.
         */
        @DimenRes
        public static final int bA = 2131230851;

        @DimenRes
        public static final int bB = 2131230852;

        @DimenRes
        public static final int bC = 2131230853;

        @DimenRes
        public static final int bD = 2131230854;

        @DimenRes
        public static final int bE = 2131230855;

        @DimenRes
        public static final int bF = 2131230856;

        @DimenRes
        public static final int bG = 2131230857;

        @DimenRes
        public static final int bH = 2131230858;

        @DimenRes
        public static final int bI = 2131230859;

        @DimenRes
        public static final int bJ = 2131230860;

        @DimenRes
        public static final int bK = 2131230861;

        @DimenRes
        public static final int bL = 2131230862;

        @DimenRes
        public static final int bM = 2131230863;

        @DimenRes
        public static final int bN = 2131230864;

        @DimenRes
        public static final int bO = 2131230865;

        @DimenRes
        public static final int bP = 2131230866;

        @DimenRes
        public static final int bQ = 2131230867;

        @DimenRes
        public static final int bR = 2131230868;

        @DimenRes
        public static final int bS = 2131230869;

        @DimenRes
        public static final int bT = 2131230870;

        @DimenRes
        public static final int bU = 2131230871;

        @DimenRes
        public static final int bV = 2131230872;

        @DimenRes
        public static final int bW = 2131230873;

        @DimenRes
        public static final int bX = 2131230874;

        @DimenRes
        public static final int bY = 2131230875;

        /**
         * Rank 156, value 2131230876, one below ca.
         */
        @DimenRes
        public static final int bZ = 2131230876;

        /**
         * Rank 105, value 2131230825, 52 above aa at 2131230773.
         */
        @DimenRes
        public static final int ba = 2131230825;

        @DimenRes
        public static final int bb = 2131230826;

        @DimenRes
        public static final int bc = 2131230827;

        @DimenRes
        public static final int bd = 2131230828;

        @DimenRes
        public static final int be = 2131230829;

        @DimenRes
        public static final int bf = 2131230830;

        @DimenRes
        public static final int bg = 2131230831;

        @DimenRes
        public static final int bh = 2131230832;

        @DimenRes
        public static final int bi = 2131230833;

        @DimenRes
        public static final int bj = 2131230834;

        @DimenRes
        public static final int bk = 2131230835;

        @DimenRes
        public static final int bl = 2131230836;

        @DimenRes
        public static final int bm = 2131230837;

        @DimenRes
        public static final int bn = 2131230838;

        @DimenRes
        public static final int bo = 2131230839;

        @DimenRes
        public static final int bp = 2131230840;

        @DimenRes
        public static final int bq = 2131230841;

        @DimenRes
        public static final int br = 2131230842;

        @DimenRes
        public static final int bs = 2131230843;

        @DimenRes
        public static final int bt = 2131230844;

        @DimenRes
        public static final int bu = 2131230845;

        @DimenRes
        public static final int bv = 2131230846;

        @DimenRes
        public static final int bw = 2131230847;

        @DimenRes
        public static final int bx = 2131230848;

        @DimenRes
        public static final int by = 2131230849;

        /**
         * Rank 130, value 2131230850, one below bA.
         */
        @DimenRes
        public static final int bz = 2131230850;

        /**
         * Rank 3, value 2131230723. The c-prefixed names stop at R, so its family is ca to cz and
         * cA to cR.
         */
        @DimenRes
        public static final int c = 2131230723;

        /**
         * k = 2 and s = 27: rank 52 + 104 + 27 = 183, value 2131230903.
         */
        @DimenRes
        public static final int cA = 2131230903;

        @DimenRes
        public static final int cB = 2131230904;

        @DimenRes
        public static final int cC = 2131230905;

        @DimenRes
        public static final int cD = 2131230906;

        @DimenRes
        public static final int cE = 2131230907;

        @DimenRes
        public static final int cF = 2131230908;

        @DimenRes
        public static final int cG = 2131230909;

        @DimenRes
        public static final int cH = 2131230910;

        @DimenRes
        public static final int cI = 2131230911;

        @DimenRes
        public static final int cJ = 2131230912;

        @DimenRes
        public static final int cK = 2131230913;

        @DimenRes
        public static final int cL = 2131230914;

        @DimenRes
        public static final int cM = 2131230915;

        @DimenRes
        public static final int cN = 2131230916;

        @DimenRes
        public static final int cO = 2131230917;

        @DimenRes
        public static final int cP = 2131230918;

        @DimenRes
        public static final int cQ = 2131230919;

        /**
         * R is the 18th uppercase letter, so s = 44 and the rank is 52 + 104 + 44 = 200. The value
         * is 2131230920, the top of this holder.
         */
        @DimenRes
        public static final int cR = 2131230920;

        /**
         * Rank 157, value 2131230877.
         */
        @DimenRes
        public static final int ca = 2131230877;

        @DimenRes
        public static final int cb = 2131230878;

        @DimenRes
        public static final int cc = 2131230879;

        @DimenRes
        public static final int cd = 2131230880;

        @DimenRes
        public static final int ce = 2131230881;

        @DimenRes
        public static final int cf = 2131230882;

        @DimenRes
        public static final int cg = 2131230883;

        @DimenRes
        public static final int ch = 2131230884;

        @DimenRes
        public static final int ci = 2131230885;

        @DimenRes
        public static final int cj = 2131230886;

        @DimenRes
        public static final int ck = 2131230887;

        @DimenRes
        public static final int cl = 2131230888;

        @DimenRes
        public static final int cm = 2131230889;

        @DimenRes
        public static final int cn = 2131230890;

        @DimenRes
        public static final int co = 2131230891;

        @DimenRes
        public static final int cp = 2131230892;

        @DimenRes
        public static final int cq = 2131230893;

        @DimenRes
        public static final int cr = 2131230894;

        @DimenRes
        public static final int cs = 2131230895;

        @DimenRes
        public static final int ct = 2131230896;

        @DimenRes
        public static final int cu = 2131230897;

        @DimenRes
        public static final int cv = 2131230898;

        @DimenRes
        public static final int cw = 2131230899;

        @DimenRes
        public static final int cx = 2131230900;

        @DimenRes
        public static final int cy = 2131230901;

        /**
         * Rank 182, value 2131230902, directly below cA.
         */
        @DimenRes
        public static final int cz = 2131230902;

        /**
         * Rank 4, value 2131230724. In the source e follows it directly, because this holder has
         * no d-prefixed two-letter names.
         */
        @DimenRes
        public static final int d = 2131230724;

        @DimenRes
        public static final int e = 2131230725;

        @DimenRes
        public static final int f = 2131230726;

        @DimenRes
        public static final int g = 2131230727;

        @DimenRes
        public static final int h = 2131230728;

        @DimenRes
        public static final int i = 2131230729;

        @DimenRes
        public static final int j = 2131230730;

        @DimenRes
        public static final int k = 2131230731;

        @DimenRes
        public static final int l = 2131230732;

        @DimenRes
        public static final int m = 2131230733;

        @DimenRes
        public static final int n = 2131230734;

        @DimenRes
        public static final int o = 2131230735;

        @DimenRes
        public static final int p = 2131230736;

        @DimenRes
        public static final int q = 2131230737;

        @DimenRes
        public static final int r = 2131230738;

        @DimenRes
        public static final int s = 2131230739;

        @DimenRes
        public static final int t = 2131230740;

        @DimenRes
        public static final int u = 2131230741;

        @DimenRes
        public static final int v = 2131230742;

        @DimenRes
        public static final int w = 2131230743;

        @DimenRes
        public static final int x = 2131230744;

        @DimenRes
        public static final int y = 2131230745;

        /**
         * Rank 26, value 2131230746, the last declaration here.
         */
        @DimenRes
        public static final int z = 2131230746;
    }

    public static final class LayoutIds {
        /**
         * Rank 27 gives 2131492864 + 27 = 2131492891, one above z.
         */
        @LayoutRes
        public static final int A = 2131492891;

        @LayoutRes
        public static final int B = 2131492892;

        @LayoutRes
        public static final int C = 2131492893;

        @LayoutRes
        public static final int D = 2131492894;

        @LayoutRes
        public static final int E = 2131492895;

        @LayoutRes
        public static final int F = 2131492896;

        @LayoutRes
        public static final int G = 2131492897;

        @LayoutRes
        public static final int H = 2131492898;

        @LayoutRes
        public static final int I = 2131492899;

        @LayoutRes
        public static final int J = 2131492900;

        @LayoutRes
        public static final int K = 2131492901;

        @LayoutRes
        public static final int L = 2131492902;

        @LayoutRes
        public static final int M = 2131492903;

        @LayoutRes
        public static final int N = 2131492904;

        @LayoutRes
        public static final int O = 2131492905;

        @LayoutRes
        public static final int P = 2131492906;

        @LayoutRes
        public static final int Q = 2131492907;

        @LayoutRes
        public static final int R = 2131492908;

        @LayoutRes
        public static final int S = 2131492909;

        @LayoutRes
        public static final int T = 2131492910;

        @LayoutRes
        public static final int U = 2131492911;

        @LayoutRes
        public static final int V = 2131492912;

        @LayoutRes
        public static final int W = 2131492913;

        @LayoutRes
        public static final int X = 2131492914;

        @LayoutRes
        public static final int Y = 2131492915;

        /**
         * Rank 52, value 2131492916. The two-letter values start at 2131492917 with aa.
         */
        @LayoutRes
        public static final int Z = 2131492916;

        /**
         * Rank 1, value 2131492865, the lowest. Minus one, 2131492864 is the offset for this
         * holder.
         */
        @LayoutRes
        public static final int a = 2131492865;

        /**
         * Rank 79, value 2131492864 + 79 = 2131492943.
         */
        @LayoutRes
        public static final int aA = 2131492943;

        @LayoutRes
        public static final int aB = 2131492944;

        @LayoutRes
        public static final int aC = 2131492945;

        @LayoutRes
        public static final int aD = 2131492946;

        @LayoutRes
        public static final int aE = 2131492947;

        @LayoutRes
        public static final int aF = 2131492948;

        @LayoutRes
        public static final int aG = 2131492949;

        @LayoutRes
        public static final int aH = 2131492950;

        @LayoutRes
        public static final int aI = 2131492951;

        @LayoutRes
        public static final int aJ = 2131492952;

        @LayoutRes
        public static final int aK = 2131492953;

        @LayoutRes
        public static final int aL = 2131492954;

        @LayoutRes
        public static final int aM = 2131492955;

        @LayoutRes
        public static final int aN = 2131492956;

        @LayoutRes
        public static final int aO = 2131492957;

        @LayoutRes
        public static final int aP = 2131492958;

        @LayoutRes
        public static final int aQ = 2131492959;

        @LayoutRes
        public static final int aR = 2131492960;

        @LayoutRes
        public static final int aS = 2131492961;

        @LayoutRes
        public static final int aT = 2131492962;

        @LayoutRes
        public static final int aU = 2131492963;

        @LayoutRes
        public static final int aV = 2131492964;

        @LayoutRes
        public static final int aW = 2131492965;

        @LayoutRes
        public static final int aX = 2131492966;

        @LayoutRes
        public static final int aY = 2131492967;

        /**
         * Rank 104, value 2131492968; ba follows at 2131492969.
         */
        @LayoutRes
        public static final int aZ = 2131492968;

        /**
         * Rank 53, value 2131492917.
         */
        @LayoutRes
        public static final int aa = 2131492917;

        @LayoutRes
        public static final int ab = 2131492918;

        @LayoutRes
        public static final int ac = 2131492919;

        @LayoutRes
        public static final int ad = 2131492920;

        @LayoutRes
        public static final int ae = 2131492921;

        @LayoutRes
        public static final int af = 2131492922;

        @LayoutRes
        public static final int ag = 2131492923;

        @LayoutRes
        public static final int ah = 2131492924;

        @LayoutRes
        public static final int ai = 2131492925;

        @LayoutRes
        public static final int aj = 2131492926;

        @LayoutRes
        public static final int ak = 2131492927;

        @LayoutRes
        public static final int al = 2131492928;

        @LayoutRes
        public static final int am = 2131492929;

        @LayoutRes
        public static final int an = 2131492930;

        @LayoutRes
        public static final int ao = 2131492931;

        @LayoutRes
        public static final int ap = 2131492932;

        @LayoutRes
        public static final int aq = 2131492933;

        @LayoutRes
        public static final int ar = 2131492934;

        @LayoutRes
        public static final int as = 2131492935;

        @LayoutRes
        public static final int at = 2131492936;

        @LayoutRes
        public static final int au = 2131492937;

        @LayoutRes
        public static final int av = 2131492938;

        @LayoutRes
        public static final int aw = 2131492939;

        @LayoutRes
        public static final int ax = 2131492940;

        @LayoutRes
        public static final int ay = 2131492941;

        /**
         * Rank 78, value 2131492942, one below aA.
         */
        @LayoutRes
        public static final int az = 2131492942;

        /**
         * Rank 2, value 2131492866.
         */
        @LayoutRes
        public static final int b = 2131492866;

        /**
         * k = 1 and s = 27: rank 131, value 2131492864 + 131 = 2131492995.
         */
        @LayoutRes
        public static final int bA = 2131492995;

        @LayoutRes
        public static final int bB = 2131492996;

        @LayoutRes
        public static final int bC = 2131492997;

        @LayoutRes
        public static final int bD = 2131492998;

        /**
         * Rank 52 + 52 + 31 = 135, value 2131492999. The next name, bF, carries the count past a
         * round decimal boundary to 2131493000. Nothing special happens there; the values just
         * keep counting.
         */
        @LayoutRes
        public static final int bE = 2131492999;

        /**
         * Rank 136, value 2131493000, one above bE.
         */
        @LayoutRes
        public static final int bF = 2131493000;

        @LayoutRes
        public static final int bG = 2131493001;

        @LayoutRes
        public static final int bH = 2131493002;

        @LayoutRes
        public static final int bI = 2131493003;

        @LayoutRes
        public static final int bJ = 2131493004;

        @LayoutRes
        public static final int bK = 2131493005;

        @LayoutRes
        public static final int bL = 2131493006;

        @LayoutRes
        public static final int bM = 2131493007;

        @LayoutRes
        public static final int bN = 2131493008;

        @LayoutRes
        public static final int bO = 2131493009;

        @LayoutRes
        public static final int bP = 2131493010;

        @LayoutRes
        public static final int bQ = 2131493011;

        @LayoutRes
        public static final int bR = 2131493012;

        @LayoutRes
        public static final int bS = 2131493013;

        @LayoutRes
        public static final int bT = 2131493014;

        @LayoutRes
        public static final int bU = 2131493015;

        @LayoutRes
        public static final int bV = 2131493016;

        @LayoutRes
        public static final int bW = 2131493017;

        @LayoutRes
        public static final int bX = 2131493018;

        @LayoutRes
        public static final int bY = 2131493019;

        /**
         * Rank 156, value 2131493020, one below ca.
         */
        @LayoutRes
        public static final int bZ = 2131493020;

        /**
         * Rank 105, value 2131492969.
         */
        @LayoutRes
        public static final int ba = 2131492969;

        @LayoutRes
        public static final int bb = 2131492970;

        @LayoutRes
        public static final int bc = 2131492971;

        @LayoutRes
        public static final int bd = 2131492972;

        @LayoutRes
        public static final int be = 2131492973;

        @LayoutRes
        public static final int bf = 2131492974;

        @LayoutRes
        public static final int bg = 2131492975;

        @LayoutRes
        public static final int bh = 2131492976;

        @LayoutRes
        public static final int bi = 2131492977;

        @LayoutRes
        public static final int bj = 2131492978;

        @LayoutRes
        public static final int bk = 2131492979;

        @LayoutRes
        public static final int bl = 2131492980;

        @LayoutRes
        public static final int bm = 2131492981;

        @LayoutRes
        public static final int bn = 2131492982;

        @LayoutRes
        public static final int bo = 2131492983;

        @LayoutRes
        public static final int bp = 2131492984;

        @LayoutRes
        public static final int bq = 2131492985;

        @LayoutRes
        public static final int br = 2131492986;

        @LayoutRes
        public static final int bs = 2131492987;

        @LayoutRes
        public static final int bt = 2131492988;

        @LayoutRes
        public static final int bu = 2131492989;

        @LayoutRes
        public static final int bv = 2131492990;

        @LayoutRes
        public static final int bw = 2131492991;

        @LayoutRes
        public static final int bx = 2131492992;

        @LayoutRes
        public static final int by = 2131492993;

        /**
         * Rank 130, value 2131492994.
         */
        @LayoutRes
        public static final int bz = 2131492994;

        /**
         * Rank 3, value 2131492867.
         */
        @LayoutRes
        public static final int c = 2131492867;

        /**
         * k = 2 and s = 27: rank 183, value 2131493047.
         */
        @LayoutRes
        public static final int cA = 2131493047;

        @LayoutRes
        public static final int cB = 2131493048;

        @LayoutRes
        public static final int cC = 2131493049;

        @LayoutRes
        public static final int cD = 2131493050;

        @LayoutRes
        public static final int cE = 2131493051;

        @LayoutRes
        public static final int cF = 2131493052;

        @LayoutRes
        public static final int cG = 2131493053;

        @LayoutRes
        public static final int cH = 2131493054;

        @LayoutRes
        public static final int cI = 2131493055;

        @LayoutRes
        public static final int cJ = 2131493056;

        @LayoutRes
        public static final int cK = 2131493057;

        @LayoutRes
        public static final int cL = 2131493058;

        @LayoutRes
        public static final int cM = 2131493059;

        @LayoutRes
        public static final int cN = 2131493060;

        @LayoutRes
        public static final int cO = 2131493061;

        @LayoutRes
        public static final int cP = 2131493062;

        @LayoutRes
        public static final int cQ = 2131493063;

        @LayoutRes
        public static final int cR = 2131493064;

        @LayoutRes
        public static final int cS = 2131493065;

        @LayoutRes
        public static final int cT = 2131493066;

        @LayoutRes
        public static final int cU = 2131493067;

        @LayoutRes
        public static final int cV = 2131493068;

        @LayoutRes
        public static final int cW = 2131493069;

        @LayoutRes
        public static final int cX = 2131493070;

        @LayoutRes
        public static final int cY = 2131493071;

        /**
         * Rank 208, value 2131493072; da follows at 2131493073.
         */
        @LayoutRes
        public static final int cZ = 2131493072;

        /**
         * Rank 157, value 2131493021.
         */
        @LayoutRes
        public static final int ca = 2131493021;

        @LayoutRes
        public static final int cb = 2131493022;

        @LayoutRes
        public static final int cc = 2131493023;

        @LayoutRes
        public static final int cd = 2131493024;

        @LayoutRes
        public static final int ce = 2131493025;

        @LayoutRes
        public static final int cf = 2131493026;

        @LayoutRes
        public static final int cg = 2131493027;

        @LayoutRes
        public static final int ch = 2131493028;

        @LayoutRes
        public static final int ci = 2131493029;

        @LayoutRes
        public static final int cj = 2131493030;

        @LayoutRes
        public static final int ck = 2131493031;

        @LayoutRes
        public static final int cl = 2131493032;

        @LayoutRes
        public static final int cm = 2131493033;

        @LayoutRes
        public static final int cn = 2131493034;

        @LayoutRes
        public static final int co = 2131493035;

        @LayoutRes
        public static final int cp = 2131493036;

        @LayoutRes
        public static final int cq = 2131493037;

        @LayoutRes
        public static final int cr = 2131493038;

        @LayoutRes
        public static final int cs = 2131493039;

        @LayoutRes
        public static final int ct = 2131493040;

        @LayoutRes
        public static final int cu = 2131493041;

        @LayoutRes
        public static final int cv = 2131493042;

        @LayoutRes
        public static final int cw = 2131493043;

        @LayoutRes
        public static final int cx = 2131493044;

        @LayoutRes
        public static final int cy = 2131493045;

        /**
         * Rank 182, value 2131493046.
         */
        @LayoutRes
        public static final int cz = 2131493046;

        /**
         * Rank 4, value 2131492868.
         */
        @LayoutRes
        public static final int d = 2131492868;

        /**
         * k = 3 and s = 27: rank 52 + 156 + 27 = 235, value 2131493099.
         */
        @LayoutRes
        public static final int dA = 2131493099;

        @LayoutRes
        public static final int dB = 2131493100;

        @LayoutRes
        public static final int dC = 2131493101;

        @LayoutRes
        public static final int dD = 2131493102;

        @LayoutRes
        public static final int dE = 2131493103;

        @LayoutRes
        public static final int dF = 2131493104;

        @LayoutRes
        public static final int dG = 2131493105;

        @LayoutRes
        public static final int dH = 2131493106;

        @LayoutRes
        public static final int dI = 2131493107;

        @LayoutRes
        public static final int dJ = 2131493108;

        @LayoutRes
        public static final int dK = 2131493109;

        @LayoutRes
        public static final int dL = 2131493110;

        /**
         * M is the 13th uppercase letter, so s = 39 and the rank is 52 + 156 + 39 = 247. The value
         * 2131493111 is the highest in the holder. The next declaration, da, is lower at
         * 2131493073 because lowercase second letters rank first.
         */
        @LayoutRes
        public static final int dM = 2131493111;

        /**
         * Rank 209, value 2131493073.
         */
        @LayoutRes
        public static final int da = 2131493073;

        @LayoutRes
        public static final int db = 2131493074;

        @LayoutRes
        public static final int dc = 2131493075;

        @LayoutRes
        public static final int dd = 2131493076;

        @LayoutRes
        public static final int de = 2131493077;

        @LayoutRes
        public static final int df = 2131493078;

        @LayoutRes
        public static final int dg = 2131493079;

        @LayoutRes
        public static final int dh = 2131493080;

        @LayoutRes
        public static final int di = 2131493081;

        @LayoutRes
        public static final int dj = 2131493082;

        @LayoutRes
        public static final int dk = 2131493083;

        @LayoutRes
        public static final int dl = 2131493084;

        @LayoutRes
        public static final int dm = 2131493085;

        @LayoutRes
        public static final int dn = 2131493086;

        /**
         * Rank 223, value 2131493087, between dn at 2131493086 and dp at 2131493088.
         */
        @LayoutRes
        public static final int do__2 = 2131493087;

        @LayoutRes
        public static final int dp = 2131493088;

        @LayoutRes
        public static final int dq = 2131493089;

        @LayoutRes
        public static final int dr = 2131493090;

        @LayoutRes
        public static final int ds = 2131493091;

        @LayoutRes
        public static final int dt = 2131493092;

        @LayoutRes
        public static final int du = 2131493093;

        @LayoutRes
        public static final int dv = 2131493094;

        @LayoutRes
        public static final int dw = 2131493095;

        @LayoutRes
        public static final int dx = 2131493096;

        @LayoutRes
        public static final int dy = 2131493097;

        /**
         * Rank 234, value 2131493098, one below dA.
         */
        @LayoutRes
        public static final int dz = 2131493098;

        /**
         * Rank 5, value 2131492869. Single letters e to z close the holder, one apart.
         */
        @LayoutRes
        public static final int e = 2131492869;

        @LayoutRes
        public static final int f = 2131492870;

        @LayoutRes
        public static final int g = 2131492871;

        @LayoutRes
        public static final int h = 2131492872;

        @LayoutRes
        public static final int i = 2131492873;

        @LayoutRes
        public static final int j = 2131492874;

        @LayoutRes
        public static final int k = 2131492875;

        @LayoutRes
        public static final int l = 2131492876;

        @LayoutRes
        public static final int m = 2131492877;

        @LayoutRes
        public static final int n = 2131492878;

        @LayoutRes
        public static final int o = 2131492879;

        @LayoutRes
        public static final int p = 2131492880;

        @LayoutRes
        public static final int q = 2131492881;

        @LayoutRes
        public static final int r = 2131492882;

        @LayoutRes
        public static final int s = 2131492883;

        @LayoutRes
        public static final int t = 2131492884;

        @LayoutRes
        public static final int u = 2131492885;

        @LayoutRes
        public static final int v = 2131492886;

        @LayoutRes
        public static final int w = 2131492887;

        @LayoutRes
        public static final int x = 2131492888;

        @LayoutRes
        public static final int y = 2131492889;

        /**
         * Rank 26, value 2131492890.
         */
        @LayoutRes
        public static final int z = 2131492890;
    }

    public static final class ViewIds {
        /**
         * Rank 27, value 2131296256 + 27 = 2131296283.
         */
        @IdRes
        public static final int A = 2131296283;

        @IdRes
        public static final int B = 2131296284;

        @IdRes
        public static final int C = 2131296285;

        @IdRes
        public static final int D = 2131296286;

        @IdRes
        public static final int E = 2131296287;

        @IdRes
        public static final int F = 2131296288;

        @IdRes
        public static final int G = 2131296289;

        @IdRes
        public static final int H = 2131296290;

        @IdRes
        public static final int I = 2131296291;

        @IdRes
        public static final int J = 2131296292;

        @IdRes
        public static final int K = 2131296293;

        @IdRes
        public static final int L = 2131296294;

        @IdRes
        public static final int M = 2131296295;

        @IdRes
        public static final int N = 2131296296;

        @IdRes
        public static final int O = 2131296297;

        @IdRes
        public static final int P = 2131296298;

        @IdRes
        public static final int Q = 2131296299;

        @IdRes
        public static final int R = 2131296300;

        @IdRes
        public static final int S = 2131296301;

        @IdRes
        public static final int T = 2131296302;

        @IdRes
        public static final int U = 2131296303;

        @IdRes
        public static final int V = 2131296304;

        @IdRes
        public static final int W = 2131296305;

        @IdRes
        public static final int X = 2131296306;

        @IdRes
        public static final int Y = 2131296307;

        /**
         * Rank 52, value 2131296308.
         */
        @IdRes
        public static final int Z = 2131296308;

        /**
         * Rank 1, value 2131296257. The ViewIds offset is therefore 2131296256.
         */
        @IdRes
        public static final int a = 2131296257;

        /**
         * Rank 79, value 2131296335.
         */
        @IdRes
        public static final int aA = 2131296335;

        @IdRes
        public static final int aB = 2131296336;

        @IdRes
        public static final int aC = 2131296337;

        @IdRes
        public static final int aD = 2131296338;

        @IdRes
        public static final int aE = 2131296339;

        @IdRes
        public static final int aF = 2131296340;

        @IdRes
        public static final int aG = 2131296341;

        @IdRes
        public static final int aH = 2131296342;

        @IdRes
        public static final int aI = 2131296343;

        @IdRes
        public static final int aJ = 2131296344;

        @IdRes
        public static final int aK = 2131296345;

        @IdRes
        public static final int aL = 2131296346;

        @IdRes
        public static final int aM = 2131296347;

        @IdRes
        public static final int aN = 2131296348;

        @IdRes
        public static final int aO = 2131296349;

        @IdRes
        public static final int aP = 2131296350;

        @IdRes
        public static final int aQ = 2131296351;

        @IdRes
        public static final int aR = 2131296352;

        @IdRes
        public static final int aS = 2131296353;

        @IdRes
        public static final int aT = 2131296354;

        @IdRes
        public static final int aU = 2131296355;

        @IdRes
        public static final int aV = 2131296356;

        @IdRes
        public static final int aW = 2131296357;

        @IdRes
        public static final int aX = 2131296358;

        @IdRes
        public static final int aY = 2131296359;

        /**
         * Rank 104, value 2131296360.
         */
        @IdRes
        public static final int aZ = 2131296360;

        /**
         * Rank 53, value 2131296309, one above Z.
         */
        @IdRes
        public static final int aa = 2131296309;

        @IdRes
        public static final int ab = 2131296310;

        @IdRes
        public static final int ac = 2131296311;

        @IdRes
        public static final int ad = 2131296312;

        @IdRes
        public static final int ae = 2131296313;

        @IdRes
        public static final int af = 2131296314;

        @IdRes
        public static final int ag = 2131296315;

        @IdRes
        public static final int ah = 2131296316;

        @IdRes
        public static final int ai = 2131296317;

        @IdRes
        public static final int aj = 2131296318;

        @IdRes
        public static final int ak = 2131296319;

        @IdRes
        public static final int al = 2131296320;

        @IdRes
        public static final int am = 2131296321;

        @IdRes
        public static final int an = 2131296322;

        @IdRes
        public static final int ao = 2131296323;

        @IdRes
        public static final int ap = 2131296324;

        @IdRes
        public static final int aq = 2131296325;

        @IdRes
        public static final int ar = 2131296326;

        @IdRes
        public static final int as = 2131296327;

        @IdRes
        public static final int at = 2131296328;

        @IdRes
        public static final int au = 2131296329;

        @IdRes
        public static final int av = 2131296330;

        @IdRes
        public static final int aw = 2131296331;

        @IdRes
        public static final int ax = 2131296332;

        @IdRes
        public static final int ay = 2131296333;

        /**
         * Rank 78, value 2131296334.
         */
        @IdRes
        public static final int az = 2131296334;

        /**
         * Rank 2, value 2131296258.
         */
        @IdRes
        public static final int b = 2131296258;

        /**
         * k = 1 and s = 27: rank 131, value 2131296387.
         */
        @IdRes
        public static final int bA = 2131296387;

        @IdRes
        public static final int bB = 2131296388;

        @IdRes
        public static final int bC = 2131296389;

        @IdRes
        public static final int bD = 2131296390;

        @IdRes
        public static final int bE = 2131296391;

        @IdRes
        public static final int bF = 2131296392;

        @IdRes
        public static final int bG = 2131296393;

        @IdRes
        public static final int bH = 2131296394;

        @IdRes
        public static final int bI = 2131296395;

        @IdRes
        public static final int bJ = 2131296396;

        @IdRes
        public static final int bK = 2131296397;

        @IdRes
        public static final int bL = 2131296398;

        @IdRes
        public static final int bM = 2131296399;

        @IdRes
        public static final int bN = 2131296400;

        @IdRes
        public static final int bO = 2131296401;

        @IdRes
        public static final int bP = 2131296402;

        @IdRes
        public static final int bQ = 2131296403;

        @IdRes
        public static final int bR = 2131296404;

        @IdRes
        public static final int bS = 2131296405;

        @IdRes
        public static final int bT = 2131296406;

        @IdRes
        public static final int bU = 2131296407;

        @IdRes
        public static final int bV = 2131296408;

        @IdRes
        public static final int bW = 2131296409;

        @IdRes
        public static final int bX = 2131296410;

        @IdRes
        public static final int bY = 2131296411;

        /**
         * Rank 156, value 2131296412.
         */
        @IdRes
        public static final int bZ = 2131296412;

        /**
         * Rank 105, value 2131296361.
         */
        @IdRes
        public static final int ba = 2131296361;

        @IdRes
        public static final int bb = 2131296362;

        @IdRes
        public static final int bc = 2131296363;

        @IdRes
        public static final int bd = 2131296364;

        @IdRes
        public static final int be = 2131296365;

        @IdRes
        public static final int bf = 2131296366;

        @IdRes
        public static final int bg = 2131296367;

        @IdRes
        public static final int bh = 2131296368;

        @IdRes
        public static final int bi = 2131296369;

        @IdRes
        public static final int bj = 2131296370;

        @IdRes
        public static final int bk = 2131296371;

        @IdRes
        public static final int bl = 2131296372;

        @IdRes
        public static final int bm = 2131296373;

        @IdRes
        public static final int bn = 2131296374;

        @IdRes
        public static final int bo = 2131296375;

        @IdRes
        public static final int bp = 2131296376;

        @IdRes
        public static final int bq = 2131296377;

        @IdRes
        public static final int br = 2131296378;

        @IdRes
        public static final int bs = 2131296379;

        @IdRes
        public static final int bt = 2131296380;

        @IdRes
        public static final int bu = 2131296381;

        @IdRes
        public static final int bv = 2131296382;

        @IdRes
        public static final int bw = 2131296383;

        @IdRes
        public static final int bx = 2131296384;

        @IdRes
        public static final int by = 2131296385;

        @IdRes
        public static final int bz = 2131296386;

        /**
         * Rank 3, value 2131296259.
         */
        @IdRes
        public static final int c = 2131296259;

        /**
         * Rank 183, value 2131296439.
         */
        @IdRes
        public static final int cA = 2131296439;

        @IdRes
        public static final int cB = 2131296440;

        @IdRes
        public static final int cC = 2131296441;

        @IdRes
        public static final int cD = 2131296442;

        @IdRes
        public static final int cE = 2131296443;

        @IdRes
        public static final int cF = 2131296444;

        @IdRes
        public static final int cG = 2131296445;

        @IdRes
        public static final int cH = 2131296446;

        @IdRes
        public static final int cI = 2131296447;

        @IdRes
        public static final int cJ = 2131296448;

        @IdRes
        public static final int cK = 2131296449;

        @IdRes
        public static final int cL = 2131296450;

        @IdRes
        public static final int cM = 2131296451;

        @IdRes
        public static final int cN = 2131296452;

        @IdRes
        public static final int cO = 2131296453;

        @IdRes
        public static final int cP = 2131296454;

        @IdRes
        public static final int cQ = 2131296455;

        @IdRes
        public static final int cR = 2131296456;

        @IdRes
        public static final int cS = 2131296457;

        @IdRes
        public static final int cT = 2131296458;

        @IdRes
        public static final int cU = 2131296459;

        @IdRes
        public static final int cV = 2131296460;

        @IdRes
        public static final int cW = 2131296461;

        @IdRes
        public static final int cX = 2131296462;

        @IdRes
        public static final int cY = 2131296463;

        /**
         * Rank 208, value 2131296464.
         */
        @IdRes
        public static final int cZ = 2131296464;

        /**
         * Rank 157, value 2131296413.
         */
        @IdRes
        public static final int ca = 2131296413;

        @IdRes
        public static final int cb = 2131296414;

        @IdRes
        public static final int cc = 2131296415;

        @IdRes
        public static final int cd = 2131296416;

        @IdRes
        public static final int ce = 2131296417;

        @IdRes
        public static final int cf = 2131296418;

        @IdRes
        public static final int cg = 2131296419;

        @IdRes
        public static final int ch = 2131296420;

        @IdRes
        public static final int ci = 2131296421;

        @IdRes
        public static final int cj = 2131296422;

        @IdRes
        public static final int ck = 2131296423;

        @IdRes
        public static final int cl = 2131296424;

        @IdRes
        public static final int cm = 2131296425;

        @IdRes
        public static final int cn = 2131296426;

        @IdRes
        public static final int co = 2131296427;

        @IdRes
        public static final int cp = 2131296428;

        @IdRes
        public static final int cq = 2131296429;

        @IdRes
        public static final int cr = 2131296430;

        @IdRes
        public static final int cs = 2131296431;

        @IdRes
        public static final int ct = 2131296432;

        @IdRes
        public static final int cu = 2131296433;

        @IdRes
        public static final int cv = 2131296434;

        @IdRes
        public static final int cw = 2131296435;

        @IdRes
        public static final int cx = 2131296436;

        @IdRes
        public static final int cy = 2131296437;

        @IdRes
        public static final int cz = 2131296438;

        /**
         * Rank 4, value 2131296260.
         */
        @IdRes
        public static final int d = 2131296260;

        /**
         * Rank 235, value 2131296491.
         */
        @IdRes
        public static final int dA = 2131296491;

        @IdRes
        public static final int dB = 2131296492;

        @IdRes
        public static final int dC = 2131296493;

        @IdRes
        public static final int dD = 2131296494;

        @IdRes
        public static final int dE = 2131296495;

        @IdRes
        public static final int dF = 2131296496;

        @IdRes
        public static final int dG = 2131296497;

        @IdRes
        public static final int dH = 2131296498;

        @IdRes
        public static final int dI = 2131296499;

        @IdRes
        public static final int dJ = 2131296500;

        @IdRes
        public static final int dK = 2131296501;

        @IdRes
        public static final int dL = 2131296502;

        @IdRes
        public static final int dM = 2131296503;

        @IdRes
        public static final int dN = 2131296504;

        @IdRes
        public static final int dO = 2131296505;

        @IdRes
        public static final int dP = 2131296506;

        @IdRes
        public static final int dQ = 2131296507;

        @IdRes
        public static final int dR = 2131296508;

        @IdRes
        public static final int dS = 2131296509;

        @IdRes
        public static final int dT = 2131296510;

        @IdRes
        public static final int dU = 2131296511;

        @IdRes
        public static final int dV = 2131296512;

        @IdRes
        public static final int dW = 2131296513;

        @IdRes
        public static final int dX = 2131296514;

        @IdRes
        public static final int dY = 2131296515;

        /**
         * Rank 260, value 2131296516, one below ea.
         */
        @IdRes
        public static final int dZ = 2131296516;

        /**
         * Rank 209, value 2131296465.
         */
        @IdRes
        public static final int da = 2131296465;

        @IdRes
        public static final int db = 2131296466;

        @IdRes
        public static final int dc = 2131296467;

        @IdRes
        public static final int dd = 2131296468;

        @IdRes
        public static final int de = 2131296469;

        @IdRes
        public static final int df = 2131296470;

        @IdRes
        public static final int dg = 2131296471;

        @IdRes
        public static final int dh = 2131296472;

        @IdRes
        public static final int di = 2131296473;

        @IdRes
        public static final int dj = 2131296474;

        @IdRes
        public static final int dk = 2131296475;

        @IdRes
        public static final int dl = 2131296476;

        @IdRes
        public static final int dm = 2131296477;

        @IdRes
        public static final int dn = 2131296478;

        /**
         * Rank 223, value 2131296479, between dn and dp in both orders.
         */
        @IdRes
        public static final int do__2 = 2131296479;

        @IdRes
        public static final int dp = 2131296480;

        @IdRes
        public static final int dq = 2131296481;

        @IdRes
        public static final int dr = 2131296482;

        @IdRes
        public static final int ds = 2131296483;

        @IdRes
        public static final int dt = 2131296484;

        @IdRes
        public static final int du = 2131296485;

        @IdRes
        public static final int dv = 2131296486;

        @IdRes
        public static final int dw = 2131296487;

        @IdRes
        public static final int dx = 2131296488;

        @IdRes
        public static final int dy = 2131296489;

        @IdRes
        public static final int dz = 2131296490;

        /**
         * Rank 5, value 2131296261.
         */
        @IdRes
        public static final int e = 2131296261;

        /**
         * k = 4 and s = 1: rank 52 + 208 + 1 = 261, value 2131296517.
         */
        @IdRes
        public static final int ea = 2131296517;

        @IdRes
        public static final int eb = 2131296518;

        @IdRes
        public static final int ec = 2131296519;

        @IdRes
        public static final int ed = 2131296520;

        @IdRes
        public static final int ee = 2131296521;

        @IdRes
        public static final int ef = 2131296522;

        @IdRes
        public static final int eg = 2131296523;

        @IdRes
        public static final int eh = 2131296524;

        @IdRes
        public static final int ei = 2131296525;

        @IdRes
        public static final int ej = 2131296526;

        @IdRes
        public static final int ek = 2131296527;

        @IdRes
        public static final int el = 2131296528;

        @IdRes
        public static final int em = 2131296529;

        @IdRes
        public static final int en = 2131296530;

        @IdRes
        public static final int eo = 2131296531;

        @IdRes
        public static final int ep = 2131296532;

        @IdRes
        public static final int eq = 2131296533;

        @IdRes
        public static final int er = 2131296534;

        @IdRes
        public static final int es = 2131296535;

        @IdRes
        public static final int et = 2131296536;

        /**
         * Rank 52 + 208 + 21 = 281, value 2131296537, the highest view id here.
         */
        @IdRes
        public static final int eu = 2131296537;

        /**
         * Rank 6, value 2131296262. From f to z only single-letter names remain.
         */
        @IdRes
        public static final int f = 2131296262;

        @IdRes
        public static final int g = 2131296263;

        @IdRes
        public static final int h = 2131296264;

        @IdRes
        public static final int i = 2131296265;

        @IdRes
        public static final int j = 2131296266;

        @IdRes
        public static final int k = 2131296267;

        @IdRes
        public static final int l = 2131296268;

        @IdRes
        public static final int m = 2131296269;

        @IdRes
        public static final int n = 2131296270;

        @IdRes
        public static final int o = 2131296271;

        @IdRes
        public static final int p = 2131296272;

        @IdRes
        public static final int q = 2131296273;

        @IdRes
        public static final int r = 2131296274;

        @IdRes
        public static final int s = 2131296275;

        @IdRes
        public static final int t = 2131296276;

        @IdRes
        public static final int u = 2131296277;

        @IdRes
        public static final int v = 2131296278;

        @IdRes
        public static final int w = 2131296279;

        @IdRes
        public static final int x = 2131296280;

        @IdRes
        public static final int y = 2131296281;

        /**
         * Rank 26, value 2131296282.
         */
        @IdRes
        public static final int z = 2131296282;
    }

    public static final class StringIds {
        /**
         * Rank 27, value 2131099648 + 27 = 2131099675.
         */
        @StringRes
        public static final int A = 2131099675;

        @StringRes
        public static final int B = 2131099676;

        @StringRes
        public static final int C = 2131099677;

        @StringRes
        public static final int D = 2131099678;

        @StringRes
        public static final int E = 2131099679;

        @StringRes
        public static final int F = 2131099680;

        @StringRes
        public static final int G = 2131099681;

        @StringRes
        public static final int H = 2131099682;

        @StringRes
        public static final int I = 2131099683;

        @StringRes
        public static final int J = 2131099684;

        @StringRes
        public static final int K = 2131099685;

        @StringRes
        public static final int L = 2131099686;

        @StringRes
        public static final int M = 2131099687;

        @StringRes
        public static final int N = 2131099688;

        @StringRes
        public static final int O = 2131099689;

        @StringRes
        public static final int P = 2131099690;

        @StringRes
        public static final int Q = 2131099691;

        @StringRes
        public static final int R = 2131099692;

        @StringRes
        public static final int S = 2131099693;

        @StringRes
        public static final int T = 2131099694;

        @StringRes
        public static final int U = 2131099695;

        @StringRes
        public static final int V = 2131099696;

        @StringRes
        public static final int W = 2131099697;

        @StringRes
        public static final int X = 2131099698;

        @StringRes
        public static final int Y = 2131099699;

        /**
         * Rank 52, value 2131099700.
         */
        @StringRes
        public static final int Z = 2131099700;

        /**
         * Rank 1, value 2131099649. The StringIds offset is 2131099648.
         */
        @StringRes
        public static final int a = 2131099649;

        /**
         * Rank 79, value 2131099727.
         */
        @StringRes
        public static final int aA = 2131099727;

        @StringRes
        public static final int aB = 2131099728;

        @StringRes
        public static final int aC = 2131099729;

        @StringRes
        public static final int aD = 2131099730;

        @StringRes
        public static final int aE = 2131099731;

        @StringRes
        public static final int aF = 2131099732;

        @StringRes
        public static final int aG = 2131099733;

        @StringRes
        public static final int aH = 2131099734;

        @StringRes
        public static final int aI = 2131099735;

        @StringRes
        public static final int aJ = 2131099736;

        @StringRes
        public static final int aK = 2131099737;

        @StringRes
        public static final int aL = 2131099738;

        @StringRes
        public static final int aM = 2131099739;

        @StringRes
        public static final int aN = 2131099740;

        @StringRes
        public static final int aO = 2131099741;

        @StringRes
        public static final int aP = 2131099742;

        @StringRes
        public static final int aQ = 2131099743;

        @StringRes
        public static final int aR = 2131099744;

        @StringRes
        public static final int aS = 2131099745;

        @StringRes
        public static final int aT = 2131099746;

        @StringRes
        public static final int aU = 2131099747;

        @StringRes
        public static final int aV = 2131099748;

        @StringRes
        public static final int aW = 2131099749;

        @StringRes
        public static final int aX = 2131099750;

        @StringRes
        public static final int aY = 2131099751;

        /**
         * Rank 104, value 2131099752.
         */
        @StringRes
        public static final int aZ = 2131099752;

        /**
         * Rank 53, value 2131099701.
         */
        @StringRes
        public static final int aa = 2131099701;

        @StringRes
        public static final int ab = 2131099702;

        @StringRes
        public static final int ac = 2131099703;

        @StringRes
        public static final int ad = 2131099704;

        @StringRes
        public static final int ae = 2131099705;

        @StringRes
        public static final int af = 2131099706;

        @StringRes
        public static final int ag = 2131099707;

        @StringRes
        public static final int ah = 2131099708;

        @StringRes
        public static final int ai = 2131099709;

        @StringRes
        public static final int aj = 2131099710;

        @StringRes
        public static final int ak = 2131099711;

        @StringRes
        public static final int al = 2131099712;

        @StringRes
        public static final int am = 2131099713;

        @StringRes
        public static final int an = 2131099714;

        @StringRes
        public static final int ao = 2131099715;

        @StringRes
        public static final int ap = 2131099716;

        @StringRes
        public static final int aq = 2131099717;

        @StringRes
        public static final int ar = 2131099718;

        @StringRes
        public static final int as = 2131099719;

        @StringRes
        public static final int at = 2131099720;

        @StringRes
        public static final int au = 2131099721;

        @StringRes
        public static final int av = 2131099722;

        @StringRes
        public static final int aw = 2131099723;

        @StringRes
        public static final int ax = 2131099724;

        @StringRes
        public static final int ay = 2131099725;

        /**
         * Rank 78, value 2131099726.
         */
        @StringRes
        public static final int az = 2131099726;

        /**
         * Rank 2, value 2131099650.
         */
        @StringRes
        public static final int b = 2131099650;

        /**
         * k = 1 and s = 27: rank 131, value 2131099779.
         */
        @StringRes
        public static final int bA = 2131099779;

        @StringRes
        public static final int bB = 2131099780;

        @StringRes
        public static final int bC = 2131099781;

        @StringRes
        public static final int bD = 2131099782;

        @StringRes
        public static final int bE = 2131099783;

        @StringRes
        public static final int bF = 2131099784;

        @StringRes
        public static final int bG = 2131099785;

        @StringRes
        public static final int bH = 2131099786;

        @StringRes
        public static final int bI = 2131099787;

        @StringRes
        public static final int bJ = 2131099788;

        @StringRes
        public static final int bK = 2131099789;

        @StringRes
        public static final int bL = 2131099790;

        @StringRes
        public static final int bM = 2131099791;

        @StringRes
        public static final int bN = 2131099792;

        @StringRes
        public static final int bO = 2131099793;

        @StringRes
        public static final int bP = 2131099794;

        @StringRes
        public static final int bQ = 2131099795;

        @StringRes
        public static final int bR = 2131099796;

        @StringRes
        public static final int bS = 2131099797;

        @StringRes
        public static final int bT = 2131099798;

        @StringRes
        public static final int bU = 2131099799;

        @StringRes
        public static final int bV = 2131099800;

        @StringRes
        public static final int bW = 2131099801;

        @StringRes
        public static final int bX = 2131099802;

        @StringRes
        public static final int bY = 2131099803;

        /**
         * Rank 156, value 2131099804.
         */
        @StringRes
        public static final int bZ = 2131099804;

        /**
         * Rank 105, value 2131099753.
         */
        @StringRes
        public static final int ba = 2131099753;

        @StringRes
        public static final int bb = 2131099754;

        @StringRes
        public static final int bc = 2131099755;

        @StringRes
        public static final int bd = 2131099756;

        @StringRes
        public static final int be = 2131099757;

        @StringRes
        public static final int bf = 2131099758;

        @StringRes
        public static final int bg = 2131099759;

        @StringRes
        public static final int bh = 2131099760;

        @StringRes
        public static final int bi = 2131099761;

        @StringRes
        public static final int bj = 2131099762;

        @StringRes
        public static final int bk = 2131099763;

        @StringRes
        public static final int bl = 2131099764;

        @StringRes
        public static final int bm = 2131099765;

        @StringRes
        public static final int bn = 2131099766;

        @StringRes
        public static final int bo = 2131099767;

        @StringRes
        public static final int bp = 2131099768;

        @StringRes
        public static final int bq = 2131099769;

        @StringRes
        public static final int br = 2131099770;

        @StringRes
        public static final int bs = 2131099771;

        @StringRes
        public static final int bt = 2131099772;

        @StringRes
        public static final int bu = 2131099773;

        @StringRes
        public static final int bv = 2131099774;

        @StringRes
        public static final int bw = 2131099775;

        @StringRes
        public static final int bx = 2131099776;

        @StringRes
        public static final int by = 2131099777;

        @StringRes
        public static final int bz = 2131099778;

        /**
         * Rank 3, value 2131099651.
         */
        @StringRes
        public static final int c = 2131099651;

        /**
         * Rank 183, value 2131099831.
         */
        @StringRes
        public static final int cA = 2131099831;

        @StringRes
        public static final int cB = 2131099832;

        @StringRes
        public static final int cC = 2131099833;

        @StringRes
        public static final int cD = 2131099834;

        @StringRes
        public static final int cE = 2131099835;

        @StringRes
        public static final int cF = 2131099836;

        @StringRes
        public static final int cG = 2131099837;

        @StringRes
        public static final int cH = 2131099838;

        @StringRes
        public static final int cI = 2131099839;

        @StringRes
        public static final int cJ = 2131099840;

        @StringRes
        public static final int cK = 2131099841;

        @StringRes
        public static final int cL = 2131099842;

        @StringRes
        public static final int cM = 2131099843;

        @StringRes
        public static final int cN = 2131099844;

        @StringRes
        public static final int cO = 2131099845;

        @StringRes
        public static final int cP = 2131099846;

        @StringRes
        public static final int cQ = 2131099847;

        @StringRes
        public static final int cR = 2131099848;

        @StringRes
        public static final int cS = 2131099849;

        @StringRes
        public static final int cT = 2131099850;

        @StringRes
        public static final int cU = 2131099851;

        @StringRes
        public static final int cV = 2131099852;

        @StringRes
        public static final int cW = 2131099853;

        @StringRes
        public static final int cX = 2131099854;

        @StringRes
        public static final int cY = 2131099855;

        /**
         * Rank 208, value 2131099856.
         */
        @StringRes
        public static final int cZ = 2131099856;

        /**
         * Rank 157, value 2131099805.
         */
        @StringRes
        public static final int ca = 2131099805;

        @StringRes
        public static final int cb = 2131099806;

        @StringRes
        public static final int cc = 2131099807;

        @StringRes
        public static final int cd = 2131099808;

        @StringRes
        public static final int ce = 2131099809;

        @StringRes
        public static final int cf = 2131099810;

        @StringRes
        public static final int cg = 2131099811;

        @StringRes
        public static final int ch = 2131099812;

        @StringRes
        public static final int ci = 2131099813;

        @StringRes
        public static final int cj = 2131099814;

        @StringRes
        public static final int ck = 2131099815;

        @StringRes
        public static final int cl = 2131099816;

        @StringRes
        public static final int cm = 2131099817;

        @StringRes
        public static final int cn = 2131099818;

        @StringRes
        public static final int co = 2131099819;

        @StringRes
        public static final int cp = 2131099820;

        @StringRes
        public static final int cq = 2131099821;

        @StringRes
        public static final int cr = 2131099822;

        @StringRes
        public static final int cs = 2131099823;

        @StringRes
        public static final int ct = 2131099824;

        @StringRes
        public static final int cu = 2131099825;

        @StringRes
        public static final int cv = 2131099826;

        @StringRes
        public static final int cw = 2131099827;

        @StringRes
        public static final int cx = 2131099828;

        @StringRes
        public static final int cy = 2131099829;

        @StringRes
        public static final int cz = 2131099830;

        /**
         * Rank 4, value 2131099652.
         */
        @StringRes
        public static final int d = 2131099652;

        /**
         * k = 3 and s = 27: rank 235, value 2131099883.
         */
        @StringRes
        public static final int dA = 2131099883;

        @StringRes
        public static final int dB = 2131099884;

        /**
         * Rank 52 + 156 + 29 = 237, value 2131099885, the top of this holder. The next
         * declaration, da, is lower at 2131099857.
         */
        @StringRes
        public static final int dC = 2131099885;

        /**
         * Rank 209, value 2131099857.
         */
        @StringRes
        public static final int da = 2131099857;

        @StringRes
        public static final int db = 2131099858;

        @StringRes
        public static final int dc = 2131099859;

        @StringRes
        public static final int dd = 2131099860;

        @StringRes
        public static final int de = 2131099861;

        @StringRes
        public static final int df = 2131099862;

        @StringRes
        public static final int dg = 2131099863;

        @StringRes
        public static final int dh = 2131099864;

        @StringRes
        public static final int di = 2131099865;

        @StringRes
        public static final int dj = 2131099866;

        @StringRes
        public static final int dk = 2131099867;

        @StringRes
        public static final int dl = 2131099868;

        @StringRes
        public static final int dm = 2131099869;

        @StringRes
        public static final int dn = 2131099870;

        /**
         * Rank 223, value 2131099871.
         */
        @StringRes
        public static final int do__2 = 2131099871;

        @StringRes
        public static final int dp = 2131099872;

        @StringRes
        public static final int dq = 2131099873;

        @StringRes
        public static final int dr = 2131099874;

        @StringRes
        public static final int ds = 2131099875;

        @StringRes
        public static final int dt = 2131099876;

        @StringRes
        public static final int du = 2131099877;

        @StringRes
        public static final int dv = 2131099878;

        @StringRes
        public static final int dw = 2131099879;

        @StringRes
        public static final int dx = 2131099880;

        @StringRes
        public static final int dy = 2131099881;

        /**
         * Rank 234, value 2131099882, one below dA.
         */
        @StringRes
        public static final int dz = 2131099882;

        /**
         * Rank 5, value 2131099653. From here to z only single letters remain.
         */
        @StringRes
        public static final int e = 2131099653;

        @StringRes
        public static final int f = 2131099654;

        @StringRes
        public static final int g = 2131099655;

        @StringRes
        public static final int h = 2131099656;

        @StringRes
        public static final int i = 2131099657;

        @StringRes
        public static final int j = 2131099658;

        @StringRes
        public static final int k = 2131099659;

        @StringRes
        public static final int l = 2131099660;

        @StringRes
        public static final int m = 2131099661;

        @StringRes
        public static final int n = 2131099662;

        @StringRes
        public static final int o = 2131099663;

        @StringRes
        public static final int p = 2131099664;

        @StringRes
        public static final int q = 2131099665;

        @StringRes
        public static final int r = 2131099666;

        @StringRes
        public static final int s = 2131099667;

        @StringRes
        public static final int t = 2131099668;

        @StringRes
        public static final int u = 2131099669;

        @StringRes
        public static final int v = 2131099670;

        @StringRes
        public static final int w = 2131099671;

        @StringRes
        public static final int x = 2131099672;

        @StringRes
        public static final int y = 2131099673;

        /**
         * Rank 26, value 2131099674.
         */
        @StringRes
        public static final int z = 2131099674;
    }

    public static final class StyleIds {
        /**
         * Rank 27, value 2132082688 + 27 = 2132082715.
         */
        @StyleRes
        public static final int A = 2132082715;

        @StyleRes
        public static final int B = 2132082716;

        @StyleRes
        public static final int C = 2132082717;

        @StyleRes
        public static final int D = 2132082718;

        @StyleRes
        public static final int E = 2132082719;

        @StyleRes
        public static final int F = 2132082720;

        @StyleRes
        public static final int G = 2132082721;

        @StyleRes
        public static final int H = 2132082722;

        @StyleRes
        public static final int I = 2132082723;

        @StyleRes
        public static final int J = 2132082724;

        @StyleRes
        public static final int K = 2132082725;

        @StyleRes
        public static final int L = 2132082726;

        @StyleRes
        public static final int M = 2132082727;

        @StyleRes
        public static final int N = 2132082728;

        @StyleRes
        public static final int O = 2132082729;

        @StyleRes
        public static final int P = 2132082730;

        @StyleRes
        public static final int Q = 2132082731;

        @StyleRes
        public static final int R = 2132082732;

        @StyleRes
        public static final int S = 2132082733;

        @StyleRes
        public static final int T = 2132082734;

        @StyleRes
        public static final int U = 2132082735;

        @StyleRes
        public static final int V = 2132082736;

        @StyleRes
        public static final int W = 2132082737;

        @StyleRes
        public static final int X = 2132082738;

        @StyleRes
        public static final int Y = 2132082739;

        /**
         * Rank 52, value 2132082740.
         */
        @StyleRes
        public static final int Z = 2132082740;

        /**
         * Rank 1, value 2132082689. The StyleIds offset is 2132082688.
         */
        @StyleRes
        public static final int a = 2132082689;

        /**
         * Rank 79, value 2132082767.
         */
        @StyleRes
        public static final int aA = 2132082767;

        @StyleRes
        public static final int aB = 2132082768;

        @StyleRes
        public static final int aC = 2132082769;

        @StyleRes
        public static final int aD = 2132082770;

        @StyleRes
        public static final int aE = 2132082771;

        @StyleRes
        public static final int aF = 2132082772;

        @StyleRes
        public static final int aG = 2132082773;

        @StyleRes
        public static final int aH = 2132082774;

        @StyleRes
        public static final int aI = 2132082775;

        @StyleRes
        public static final int aJ = 2132082776;

        @StyleRes
        public static final int aK = 2132082777;

        @StyleRes
        public static final int aL = 2132082778;

        @StyleRes
        public static final int aM = 2132082779;

        @StyleRes
        public static final int aN = 2132082780;

        @StyleRes
        public static final int aO = 2132082781;

        @StyleRes
        public static final int aP = 2132082782;

        @StyleRes
        public static final int aQ = 2132082783;

        @StyleRes
        public static final int aR = 2132082784;

        @StyleRes
        public static final int aS = 2132082785;

        @StyleRes
        public static final int aT = 2132082786;

        @StyleRes
        public static final int aU = 2132082787;

        @StyleRes
        public static final int aV = 2132082788;

        @StyleRes
        public static final int aW = 2132082789;

        @StyleRes
        public static final int aX = 2132082790;

        @StyleRes
        public static final int aY = 2132082791;

        /**
         * Rank 104, value 2132082792.
         */
        @StyleRes
        public static final int aZ = 2132082792;

        /**
         * Rank 53, value 2132082741.
         */
        @StyleRes
        public static final int aa = 2132082741;

        @StyleRes
        public static final int ab = 2132082742;

        @StyleRes
        public static final int ac = 2132082743;

        @StyleRes
        public static final int ad = 2132082744;

        @StyleRes
        public static final int ae = 2132082745;

        @StyleRes
        public static final int af = 2132082746;

        @StyleRes
        public static final int ag = 2132082747;

        @StyleRes
        public static final int ah = 2132082748;

        @StyleRes
        public static final int ai = 2132082749;

        @StyleRes
        public static final int aj = 2132082750;

        @StyleRes
        public static final int ak = 2132082751;

        @StyleRes
        public static final int al = 2132082752;

        @StyleRes
        public static final int am = 2132082753;

        @StyleRes
        public static final int an = 2132082754;

        @StyleRes
        public static final int ao = 2132082755;

        @StyleRes
        public static final int ap = 2132082756;

        @StyleRes
        public static final int aq = 2132082757;

        @StyleRes
        public static final int ar = 2132082758;

        @StyleRes
        public static final int as = 2132082759;

        @StyleRes
        public static final int at = 2132082760;

        @StyleRes
        public static final int au = 2132082761;

        @StyleRes
        public static final int av = 2132082762;

        @StyleRes
        public static final int aw = 2132082763;

        @StyleRes
        public static final int ax = 2132082764;

        @StyleRes
        public static final int ay = 2132082765;

        @StyleRes
        public static final int az = 2132082766;

        /**
         * Rank 2, value 2132082690.
         */
        @StyleRes
        public static final int b = 2132082690;

        /**
         * k = 1 and s = 27: rank 131, value 2132082819.
         */
        @StyleRes
        public static final int bA = 2132082819;

        @StyleRes
        public static final int bB = 2132082820;

        @StyleRes
        public static final int bC = 2132082821;

        @StyleRes
        public static final int bD = 2132082822;

        @StyleRes
        public static final int bE = 2132082823;

        @StyleRes
        public static final int bF = 2132082824;

        @StyleRes
        public static final int bG = 2132082825;

        @StyleRes
        public static final int bH = 2132082826;

        @StyleRes
        public static final int bI = 2132082827;

        @StyleRes
        public static final int bJ = 2132082828;

        @StyleRes
        public static final int bK = 2132082829;

        @StyleRes
        public static final int bL = 2132082830;

        @StyleRes
        public static final int bM = 2132082831;

        @StyleRes
        public static final int bN = 2132082832;

        @StyleRes
        public static final int bO = 2132082833;

        @StyleRes
        public static final int bP = 2132082834;

        @StyleRes
        public static final int bQ = 2132082835;

        @StyleRes
        public static final int bR = 2132082836;

        @StyleRes
        public static final int bS = 2132082837;

        @StyleRes
        public static final int bT = 2132082838;

        @StyleRes
        public static final int bU = 2132082839;

        @StyleRes
        public static final int bV = 2132082840;

        @StyleRes
        public static final int bW = 2132082841;

        @StyleRes
        public static final int bX = 2132082842;

        @StyleRes
        public static final int bY = 2132082843;

        @StyleRes
        public static final int bZ = 2132082844;

        /**
         * Rank 105, value 2132082793.
         */
        @StyleRes
        public static final int ba = 2132082793;

        @StyleRes
        public static final int bb = 2132082794;

        @StyleRes
        public static final int bc = 2132082795;

        @StyleRes
        public static final int bd = 2132082796;

        @StyleRes
        public static final int be = 2132082797;

        @StyleRes
        public static final int bf = 2132082798;

        @StyleRes
        public static final int bg = 2132082799;

        @StyleRes
        public static final int bh = 2132082800;

        @StyleRes
        public static final int bi = 2132082801;

        @StyleRes
        public static final int bj = 2132082802;

        @StyleRes
        public static final int bk = 2132082803;

        @StyleRes
        public static final int bl = 2132082804;

        @StyleRes
        public static final int bm = 2132082805;

        @StyleRes
        public static final int bn = 2132082806;

        @StyleRes
        public static final int bo = 2132082807;

        @StyleRes
        public static final int bp = 2132082808;

        @StyleRes
        public static final int bq = 2132082809;

        @StyleRes
        public static final int br = 2132082810;

        @StyleRes
        public static final int bs = 2132082811;

        @StyleRes
        public static final int bt = 2132082812;

        @StyleRes
        public static final int bu = 2132082813;

        @StyleRes
        public static final int bv = 2132082814;

        @StyleRes
        public static final int bw = 2132082815;

        @StyleRes
        public static final int bx = 2132082816;

        @StyleRes
        public static final int by = 2132082817;

        @StyleRes
        public static final int bz = 2132082818;

        /**
         * Rank 3, value 2132082691.
         */
        @StyleRes
        public static final int c = 2132082691;

        /**
         * Rank 183, value 2132082871.
         */
        @StyleRes
        public static final int cA = 2132082871;

        @StyleRes
        public static final int cB = 2132082872;

        @StyleRes
        public static final int cC = 2132082873;

        @StyleRes
        public static final int cD = 2132082874;

        @StyleRes
        public static final int cE = 2132082875;

        @StyleRes
        public static final int cF = 2132082876;

        @StyleRes
        public static final int cG = 2132082877;

        @StyleRes
        public static final int cH = 2132082878;

        @StyleRes
        public static final int cI = 2132082879;

        @StyleRes
        public static final int cJ = 2132082880;

        @StyleRes
        public static final int cK = 2132082881;

        @StyleRes
        public static final int cL = 2132082882;

        @StyleRes
        public static final int cM = 2132082883;

        @StyleRes
        public static final int cN = 2132082884;

        @StyleRes
        public static final int cO = 2132082885;

        @StyleRes
        public static final int cP = 2132082886;

        @StyleRes
        public static final int cQ = 2132082887;

        @StyleRes
        public static final int cR = 2132082888;

        @StyleRes
        public static final int cS = 2132082889;

        @StyleRes
        public static final int cT = 2132082890;

        @StyleRes
        public static final int cU = 2132082891;

        @StyleRes
        public static final int cV = 2132082892;

        @StyleRes
        public static final int cW = 2132082893;

        @StyleRes
        public static final int cX = 2132082894;

        @StyleRes
        public static final int cY = 2132082895;

        @StyleRes
        public static final int cZ = 2132082896;

        /**
         * Rank 157, value 2132082845.
         */
        @StyleRes
        public static final int ca = 2132082845;

        @StyleRes
        public static final int cb = 2132082846;

        @StyleRes
        public static final int cc = 2132082847;

        @StyleRes
        public static final int cd = 2132082848;

        @StyleRes
        public static final int ce = 2132082849;

        @StyleRes
        public static final int cf = 2132082850;

        @StyleRes
        public static final int cg = 2132082851;

        @StyleRes
        public static final int ch = 2132082852;

        @StyleRes
        public static final int ci = 2132082853;

        @StyleRes
        public static final int cj = 2132082854;

        @StyleRes
        public static final int ck = 2132082855;

        @StyleRes
        public static final int cl = 2132082856;

        @StyleRes
        public static final int cm = 2132082857;

        @StyleRes
        public static final int cn = 2132082858;

        @StyleRes
        public static final int co = 2132082859;

        @StyleRes
        public static final int cp = 2132082860;

        @StyleRes
        public static final int cq = 2132082861;

        @StyleRes
        public static final int cr = 2132082862;

        @StyleRes
        public static final int cs = 2132082863;

        @StyleRes
        public static final int ct = 2132082864;

        @StyleRes
        public static final int cu = 2132082865;

        @StyleRes
        public static final int cv = 2132082866;

        @StyleRes
        public static final int cw = 2132082867;

        @StyleRes
        public static final int cx = 2132082868;

        @StyleRes
        public static final int cy = 2132082869;

        @StyleRes
        public static final int cz = 2132082870;

        /**
         * Rank 4, value 2132082692.
         */
        @StyleRes
        public static final int d = 2132082692;

        /**
         * Rank 235, value 2132082923.
         */
        @StyleRes
        public static final int dA = 2132082923;

        @StyleRes
        public static final int dB = 2132082924;

        @StyleRes
        public static final int dC = 2132082925;

        @StyleRes
        public static final int dD = 2132082926;

        @StyleRes
        public static final int dE = 2132082927;

        @StyleRes
        public static final int dF = 2132082928;

        @StyleRes
        public static final int dG = 2132082929;

        @StyleRes
        public static final int dH = 2132082930;

        @StyleRes
        public static final int dI = 2132082931;

        @StyleRes
        public static final int dJ = 2132082932;

        @StyleRes
        public static final int dK = 2132082933;

        @StyleRes
        public static final int dL = 2132082934;

        @StyleRes
        public static final int dM = 2132082935;

        @StyleRes
        public static final int dN = 2132082936;

        @StyleRes
        public static final int dO = 2132082937;

        @StyleRes
        public static final int dP = 2132082938;

        @StyleRes
        public static final int dQ = 2132082939;

        @StyleRes
        public static final int dR = 2132082940;

        @StyleRes
        public static final int dS = 2132082941;

        @StyleRes
        public static final int dT = 2132082942;

        @StyleRes
        public static final int dU = 2132082943;

        @StyleRes
        public static final int dV = 2132082944;

        @StyleRes
        public static final int dW = 2132082945;

        @StyleRes
        public static final int dX = 2132082946;

        @StyleRes
        public static final int dY = 2132082947;

        /**
         * Rank 260, value 2132082948; ea follows at 2132082949.
         */
        @StyleRes
        public static final int dZ = 2132082948;

        /**
         * Rank 209, value 2132082897.
         */
        @StyleRes
        public static final int da = 2132082897;

        @StyleRes
        public static final int db = 2132082898;

        @StyleRes
        public static final int dc = 2132082899;

        @StyleRes
        public static final int dd = 2132082900;

        @StyleRes
        public static final int de = 2132082901;

        @StyleRes
        public static final int df = 2132082902;

        @StyleRes
        public static final int dg = 2132082903;

        @StyleRes
        public static final int dh = 2132082904;

        @StyleRes
        public static final int di = 2132082905;

        @StyleRes
        public static final int dj = 2132082906;

        @StyleRes
        public static final int dk = 2132082907;

        @StyleRes
        public static final int dl = 2132082908;

        @StyleRes
        public static final int dm = 2132082909;

        @StyleRes
        public static final int dn = 2132082910;

        /**
         * Rank 223, value 2132082911.
         */
        @StyleRes
        public static final int do__2 = 2132082911;

        @StyleRes
        public static final int dp = 2132082912;

        @StyleRes
        public static final int dq = 2132082913;

        @StyleRes
        public static final int dr = 2132082914;

        @StyleRes
        public static final int ds = 2132082915;

        @StyleRes
        public static final int dt = 2132082916;

        @StyleRes
        public static final int du = 2132082917;

        @StyleRes
        public static final int dv = 2132082918;

        @StyleRes
        public static final int dw = 2132082919;

        @StyleRes
        public static final int dx = 2132082920;

        @StyleRes
        public static final int dy = 2132082921;

        @StyleRes
        public static final int dz = 2132082922;

        /**
         * Rank 5, value 2132082693.
         */
        @StyleRes
        public static final int e = 2132082693;

        /**
         * k = 4 and s = 27: rank 287, value 2132082975.
         */
        @StyleRes
        public static final int eA = 2132082975;

        @StyleRes
        public static final int eB = 2132082976;

        @StyleRes
        public static final int eC = 2132082977;

        @StyleRes
        public static final int eD = 2132082978;

        @StyleRes
        public static final int eE = 2132082979;

        @StyleRes
        public static final int eF = 2132082980;

        @StyleRes
        public static final int eG = 2132082981;

        @StyleRes
        public static final int eH = 2132082982;

        @StyleRes
        public static final int eI = 2132082983;

        @StyleRes
        public static final int eJ = 2132082984;

        @StyleRes
        public static final int eK = 2132082985;

        @StyleRes
        public static final int eL = 2132082986;

        @StyleRes
        public static final int eM = 2132082987;

        @StyleRes
        public static final int eN = 2132082988;

        @StyleRes
        public static final int eO = 2132082989;

        @StyleRes
        public static final int eP = 2132082990;

        @StyleRes
        public static final int eQ = 2132082991;

        @StyleRes
        public static final int eR = 2132082992;

        @StyleRes
        public static final int eS = 2132082993;

        @StyleRes
        public static final int eT = 2132082994;

        @StyleRes
        public static final int eU = 2132082995;

        @StyleRes
        public static final int eV = 2132082996;

        @StyleRes
        public static final int eW = 2132082997;

        @StyleRes
        public static final int eX = 2132082998;

        @StyleRes
        public static final int eY = 2132082999;

        /**
         * Rank 312, value 2132083000. fa continues at 2132083001.
         */
        @StyleRes
        public static final int eZ = 2132083000;

        /**
         * Rank 261, value 2132082949.
         */
        @StyleRes
        public static final int ea = 2132082949;

        @StyleRes
        public static final int eb = 2132082950;

        @StyleRes
        public static final int ec = 2132082951;

        @StyleRes
        public static final int ed = 2132082952;

        @StyleRes
        public static final int ee = 2132082953;

        @StyleRes
        public static final int ef = 2132082954;

        @StyleRes
        public static final int eg = 2132082955;

        @StyleRes
        public static final int eh = 2132082956;

        @StyleRes
        public static final int ei = 2132082957;

        @StyleRes
        public static final int ej = 2132082958;

        @StyleRes
        public static final int ek = 2132082959;

        @StyleRes
        public static final int el = 2132082960;

        @StyleRes
        public static final int em = 2132082961;

        @StyleRes
        public static final int en = 2132082962;

        @StyleRes
        public static final int eo = 2132082963;

        @StyleRes
        public static final int ep = 2132082964;

        @StyleRes
        public static final int eq = 2132082965;

        @StyleRes
        public static final int er = 2132082966;

        @StyleRes
        public static final int es = 2132082967;

        @StyleRes
        public static final int et = 2132082968;

        @StyleRes
        public static final int eu = 2132082969;

        @StyleRes
        public static final int ev = 2132082970;

        @StyleRes
        public static final int ew = 2132082971;

        @StyleRes
        public static final int ex = 2132082972;

        @StyleRes
        public static final int ey = 2132082973;

        /**
         * Rank 286, value 2132082974, one below eA.
         */
        @StyleRes
        public static final int ez = 2132082974;

        /**
         * Rank 6, value 2132082694.
         */
        @StyleRes
        public static final int f = 2132082694;

        /**
         * k = 5 and s = 27: rank 339, value 2132083027.
         */
        @StyleRes
        public static final int fA = 2132083027;

        @StyleRes
        public static final int fB = 2132083028;

        @StyleRes
        public static final int fC = 2132083029;

        @StyleRes
        public static final int fD = 2132083030;

        @StyleRes
        public static final int fE = 2132083031;

        @StyleRes
        public static final int fF = 2132083032;

        @StyleRes
        public static final int fG = 2132083033;

        @StyleRes
        public static final int fH = 2132083034;

        @StyleRes
        public static final int fI = 2132083035;

        @StyleRes
        public static final int fJ = 2132083036;

        @StyleRes
        public static final int fK = 2132083037;

        @StyleRes
        public static final int fL = 2132083038;

        @StyleRes
        public static final int fM = 2132083039;

        @StyleRes
        public static final int fN = 2132083040;

        @StyleRes
        public static final int fO = 2132083041;

        @StyleRes
        public static final int fP = 2132083042;

        @StyleRes
        public static final int fQ = 2132083043;

        @StyleRes
        public static final int fR = 2132083044;

        @StyleRes
        public static final int fS = 2132083045;

        @StyleRes
        public static final int fT = 2132083046;

        /**
         * U is the 21st uppercase letter, so s = 47 and the rank is 52 + 260 + 47 = 359. The value
         * 2132083047 is the highest in this holder and in the file.
         */
        @StyleRes
        public static final int fU = 2132083047;

        /**
         * Rank 313, value 2132083001.
         */
        @StyleRes
        public static final int fa = 2132083001;

        @StyleRes
        public static final int fb = 2132083002;

        @StyleRes
        public static final int fc = 2132083003;

        @StyleRes
        public static final int fd = 2132083004;

        @StyleRes
        public static final int fe = 2132083005;

        @StyleRes
        public static final int ff = 2132083006;

        @StyleRes
        public static final int fg = 2132083007;

        @StyleRes
        public static final int fh = 2132083008;

        @StyleRes
        public static final int fi = 2132083009;

        @StyleRes
        public static final int fj = 2132083010;

        @StyleRes
        public static final int fk = 2132083011;

        @StyleRes
        public static final int fl = 2132083012;

        @StyleRes
        public static final int fm = 2132083013;

        @StyleRes
        public static final int fn = 2132083014;

        @StyleRes
        public static final int fo = 2132083015;

        @StyleRes
        public static final int fp = 2132083016;

        @StyleRes
        public static final int fq = 2132083017;

        @StyleRes
        public static final int fr = 2132083018;

        @StyleRes
        public static final int fs = 2132083019;

        @StyleRes
        public static final int ft = 2132083020;

        @StyleRes
        public static final int fu = 2132083021;

        @StyleRes
        public static final int fv = 2132083022;

        @StyleRes
        public static final int fw = 2132083023;

        @StyleRes
        public static final int fx = 2132083024;

        @StyleRes
        public static final int fy = 2132083025;

        /**
         * Rank 338, value 2132083026, one below fA.
         */
        @StyleRes
        public static final int fz = 2132083026;

        /**
         * Rank 7, value 2132082695. From g to z only single letters remain, one apart.
         */
        @StyleRes
        public static final int g = 2132082695;

        @StyleRes
        public static final int h = 2132082696;

        @StyleRes
        public static final int i = 2132082697;

        @StyleRes
        public static final int j = 2132082698;

        @StyleRes
        public static final int k = 2132082699;

        @StyleRes
        public static final int l = 2132082700;

        @StyleRes
        public static final int m = 2132082701;

        @StyleRes
        public static final int n = 2132082702;

        @StyleRes
        public static final int o = 2132082703;

        @StyleRes
        public static final int p = 2132082704;

        @StyleRes
        public static final int q = 2132082705;

        @StyleRes
        public static final int r = 2132082706;

        @StyleRes
        public static final int s = 2132082707;

        @StyleRes
        public static final int t = 2132082708;

        @StyleRes
        public static final int u = 2132082709;

        @StyleRes
        public static final int v = 2132082710;

        @StyleRes
        public static final int w = 2132082711;

        @StyleRes
        public static final int x = 2132082712;

        @StyleRes
        public static final int y = 2132082713;

        /**
         * Rank 26, value 2132082714, the last declaration in the file. A, declared first in this
         * holder, follows it at 2132082715.
         */
        @StyleRes
        public static final int z = 2132082714;
    }
}
