package com.sankuai.erp.platform;

import android.support.annotation.ao;
import android.support.annotation.f;
import android.support.annotation.h;
import android.support.annotation.m;
import android.support.annotation.n;
import android.support.annotation.p;
import android.support.annotation.v;
import android.support.annotation.y;

/**
 * Every field in the nested classes is a static final int with a constant initializer, so the
 * compiler copies the number into each class that reads it. After changing a value here, every
 * class that uses it must be recompiled, or it keeps the old number. Because these are constant
 * expressions they can also serve as switch case labels. Dropping final, or computing a value at
 * run time, would stop them compiling there.
 */
public final class PlatformResources {
    /**
     * Eleven consecutive values, a = 2131558401 through k = 2131558411. The block base is
     * 2131558400, so each field's offset equals its letter's place in the alphabet.
     */
    public static final class IntegerIds {
        /**
         * a holds the lowest value in this class, base 2131558400 plus 1.
         */
        @y
        public static final int a = 2131558401;

        @y
        public static final int b = 2131558402;

        @y
        public static final int c = 2131558403;

        @y
        public static final int d = 2131558404;

        @y
        public static final int e = 2131558405;

        @y
        public static final int f = 2131558406;

        @y
        public static final int g = 2131558407;

        @y
        public static final int h = 2131558408;

        @y
        public static final int i = 2131558409;

        @y
        public static final int j = 2131558410;

        /**
         * k is the last and highest value, offset 11, which equals the field count of this class.
         */
        @y
        public static final int k = 2131558411;
    }

    /**
     * Nine consecutive values, a = 2131034113 through i = 2131034121, over the block base
     * 2131034112. Only single lowercase letters are used, so the value order matches the
     * declaration order.
     */
    public static final class BoolIds {
        /**
         * a is base plus 1, the lowest value in this class.
         */
        @h
        public static final int a = 2131034113;

        @h
        public static final int b = 2131034114;

        @h
        public static final int c = 2131034115;

        @h
        public static final int d = 2131034116;

        @h
        public static final int e = 2131034117;

        @h
        public static final int f = 2131034118;

        @h
        public static final int g = 2131034119;

        @h
        public static final int h = 2131034120;

        /**
         * i is offset 9, the last value and the field count of this class.
         */
        @h
        public static final int i = 2131034121;
    }

    /**
     * 389 values, from 2130968577 to 2130968965 over the block base 2130968576. The count is 52
     * single letters, 52 pairs for each leading letter a to f (312), and ga..gy (25).
     */
    public static final class DrawableIds {
        /**
         * A follows z by one: z is 2130968602 and A is 2130968603. The uppercase single letters
         * therefore take offsets 27 to 52.
         */
        @f
        public static final int A = 2130968603;

        @f
        public static final int B = 2130968604;

        @f
        public static final int C = 2130968605;

        @f
        public static final int D = 2130968606;

        @f
        public static final int E = 2130968607;

        @f
        public static final int F = 2130968608;

        @f
        public static final int G = 2130968609;

        @f
        public static final int H = 2130968610;

        @f
        public static final int I = 2130968611;

        @f
        public static final int J = 2130968612;

        @f
        public static final int K = 2130968613;

        @f
        public static final int L = 2130968614;

        @f
        public static final int M = 2130968615;

        @f
        public static final int N = 2130968616;

        @f
        public static final int O = 2130968617;

        @f
        public static final int P = 2130968618;

        @f
        public static final int Q = 2130968619;

        @f
        public static final int R = 2130968620;

        @f
        public static final int S = 2130968621;

        @f
        public static final int T = 2130968622;

        @f
        public static final int U = 2130968623;

        @f
        public static final int V = 2130968624;

        @f
        public static final int W = 2130968625;

        @f
        public static final int X = 2130968626;

        @f
        public static final int Y = 2130968627;

        @f
        public static final int Z = 2130968628;

        /**
         * a is base plus 1, the lowest value here. The other single lowercase letters follow at
         * offsets 2 to 26, declared further down after the pairs.
         */
        @f
        public static final int a = 2130968577;

        /**
         * aA is offset 79, because the uppercase-second pairs come after all 26 lowercase-second
         * pairs of the same leading letter.
         */
        @f
        public static final int aA = 2130968655;

        @f
        public static final int aB = 2130968656;

        @f
        public static final int aC = 2130968657;

        @f
        public static final int aD = 2130968658;

        @f
        public static final int aE = 2130968659;

        @f
        public static final int aF = 2130968660;

        @f
        public static final int aG = 2130968661;

        @f
        public static final int aH = 2130968662;

        @f
        public static final int aI = 2130968663;

        @f
        public static final int aJ = 2130968664;

        @f
        public static final int aK = 2130968665;

        @f
        public static final int aL = 2130968666;

        @f
        public static final int aM = 2130968667;

        @f
        public static final int aN = 2130968668;

        @f
        public static final int aO = 2130968669;

        @f
        public static final int aP = 2130968670;

        @f
        public static final int aQ = 2130968671;

        @f
        public static final int aR = 2130968672;

        @f
        public static final int aS = 2130968673;

        @f
        public static final int aT = 2130968674;

        @f
        public static final int aU = 2130968675;

        @f
        public static final int aV = 2130968676;

        @f
        public static final int aW = 2130968677;

        @f
        public static final int aX = 2130968678;

        @f
        public static final int aY = 2130968679;

        @f
        public static final int aZ = 2130968680;

        /**
         * aa is offset 53, the first value after the 52 single-letter names.
         */
        @f
        public static final int aa = 2130968629;

        @f
        public static final int ab = 2130968630;

        @f
        public static final int ac = 2130968631;

        @f
        public static final int ad = 2130968632;

        @f
        public static final int ae = 2130968633;

        @f
        public static final int af = 2130968634;

        @f
        public static final int ag = 2130968635;

        @f
        public static final int ah = 2130968636;

        @f
        public static final int ai = 2130968637;

        @f
        public static final int aj = 2130968638;

        @f
        public static final int ak = 2130968639;

        @f
        public static final int al = 2130968640;

        @f
        public static final int am = 2130968641;

        @f
        public static final int an = 2130968642;

        @f
        public static final int ao = 2130968643;

        @f
        public static final int ap = 2130968644;

        @f
        public static final int aq = 2130968645;

        @f
        public static final int ar = 2130968646;

        @f
        public static final int as = 2130968647;

        @f
        public static final int at = 2130968648;

        @f
        public static final int au = 2130968649;

        @f
        public static final int av = 2130968650;

        @f
        public static final int aw = 2130968651;

        @f
        public static final int ax = 2130968652;

        @f
        public static final int ay = 2130968653;

        @f
        public static final int az = 2130968654;

        @f
        public static final int b = 2130968578;

        @f
        public static final int bA = 2130968707;

        @f
        public static final int bB = 2130968708;

        @f
        public static final int bC = 2130968709;

        @f
        public static final int bD = 2130968710;

        @f
        public static final int bE = 2130968711;

        @f
        public static final int bF = 2130968712;

        @f
        public static final int bG = 2130968713;

        @f
        public static final int bH = 2130968714;

        @f
        public static final int bI = 2130968715;

        @f
        public static final int bJ = 2130968716;

        @f
        public static final int bK = 2130968717;

        @f
        public static final int bL = 2130968718;

        @f
        public static final int bM = 2130968719;

        @f
        public static final int bN = 2130968720;

        @f
        public static final int bO = 2130968721;

        @f
        public static final int bP = 2130968722;

        @f
        public static final int bQ = 2130968723;

        @f
        public static final int bR = 2130968724;

        @f
        public static final int bS = 2130968725;

        @f
        public static final int bT = 2130968726;

        @f
        public static final int bU = 2130968727;

        @f
        public static final int bV = 2130968728;

        @f
        public static final int bW = 2130968729;

        @f
        public static final int bX = 2130968730;

        @f
        public static final int bY = 2130968731;

        @f
        public static final int bZ = 2130968732;

        /**
         * ba is offset 105, starting right after aZ at offset 104.
         */
        @f
        public static final int ba = 2130968681;

        @f
        public static final int bb = 2130968682;

        @f
        public static final int bc = 2130968683;

        @f
        public static final int bd = 2130968684;

        @f
        public static final int be = 2130968685;

        @f
        public static final int bf = 2130968686;

        @f
        public static final int bg = 2130968687;

        @f
        public static final int bh = 2130968688;

        @f
        public static final int bi = 2130968689;

        @f
        public static final int bj = 2130968690;

        @f
        public static final int bk = 2130968691;

        @f
        public static final int bl = 2130968692;

        @f
        public static final int bm = 2130968693;

        @f
        public static final int bn = 2130968694;

        @f
        public static final int bo = 2130968695;

        @f
        public static final int bp = 2130968696;

        @f
        public static final int bq = 2130968697;

        @f
        public static final int br = 2130968698;

        @f
        public static final int bs = 2130968699;

        @f
        public static final int bt = 2130968700;

        @f
        public static final int bu = 2130968701;

        @f
        public static final int bv = 2130968702;

        @f
        public static final int bw = 2130968703;

        @f
        public static final int bx = 2130968704;

        @f
        public static final int by = 2130968705;

        @f
        public static final int bz = 2130968706;

        @f
        public static final int c = 2130968579;

        @f
        public static final int cA = 2130968759;

        @f
        public static final int cB = 2130968760;

        @f
        public static final int cC = 2130968761;

        @f
        public static final int cD = 2130968762;

        @f
        public static final int cE = 2130968763;

        @f
        public static final int cF = 2130968764;

        @f
        public static final int cG = 2130968765;

        @f
        public static final int cH = 2130968766;

        @f
        public static final int cI = 2130968767;

        @f
        public static final int cJ = 2130968768;

        @f
        public static final int cK = 2130968769;

        @f
        public static final int cL = 2130968770;

        @f
        public static final int cM = 2130968771;

        @f
        public static final int cN = 2130968772;

        @f
        public static final int cO = 2130968773;

        @f
        public static final int cP = 2130968774;

        @f
        public static final int cQ = 2130968775;

        @f
        public static final int cR = 2130968776;

        @f
        public static final int cS = 2130968777;

        @f
        public static final int cT = 2130968778;

        @f
        public static final int cU = 2130968779;

        @f
        public static final int cV = 2130968780;

        @f
        public static final int cW = 2130968781;

        @f
        public static final int cX = 2130968782;

        @f
        public static final int cY = 2130968783;

        @f
        public static final int cZ = 2130968784;

        @f
        public static final int ca = 2130968733;

        @f
        public static final int cb = 2130968734;

        @f
        public static final int cc = 2130968735;

        @f
        public static final int cd = 2130968736;

        @f
        public static final int ce = 2130968737;

        @f
        public static final int cf = 2130968738;

        @f
        public static final int cg = 2130968739;

        @f
        public static final int ch = 2130968740;

        @f
        public static final int ci = 2130968741;

        @f
        public static final int cj = 2130968742;

        @f
        public static final int ck = 2130968743;

        @f
        public static final int cl = 2130968744;

        @f
        public static final int cm = 2130968745;

        @f
        public static final int cn = 2130968746;

        @f
        public static final int co = 2130968747;

        @f
        public static final int cp = 2130968748;

        @f
        public static final int cq = 2130968749;

        @f
        public static final int cr = 2130968750;

        @f
        public static final int cs = 2130968751;

        @f
        public static final int ct = 2130968752;

        @f
        public static final int cu = 2130968753;

        @f
        public static final int cv = 2130968754;

        @f
        public static final int cw = 2130968755;

        @f
        public static final int cx = 2130968756;

        @f
        public static final int cy = 2130968757;

        @f
        public static final int cz = 2130968758;

        @f
        public static final int d = 2130968580;

        @f
        public static final int dA = 2130968811;

        @f
        public static final int dB = 2130968812;

        @f
        public static final int dC = 2130968813;

        @f
        public static final int dD = 2130968814;

        @f
        public static final int dE = 2130968815;

        @f
        public static final int dF = 2130968816;

        @f
        public static final int dG = 2130968817;

        @f
        public static final int dH = 2130968818;

        @f
        public static final int dI = 2130968819;

        @f
        public static final int dJ = 2130968820;

        @f
        public static final int dK = 2130968821;

        @f
        public static final int dL = 2130968822;

        @f
        public static final int dM = 2130968823;

        @f
        public static final int dN = 2130968824;

        @f
        public static final int dO = 2130968825;

        @f
        public static final int dP = 2130968826;

        @f
        public static final int dQ = 2130968827;

        @f
        public static final int dR = 2130968828;

        @f
        public static final int dS = 2130968829;

        @f
        public static final int dT = 2130968830;

        @f
        public static final int dU = 2130968831;

        @f
        public static final int dV = 2130968832;

        @f
        public static final int dW = 2130968833;

        @f
        public static final int dX = 2130968834;

        @f
        public static final int dY = 2130968835;

        @f
        public static final int dZ = 2130968836;

        @f
        public static final int da = 2130968785;

        @f
        public static final int db = 2130968786;

        @f
        public static final int dc = 2130968787;

        @f
        public static final int dd = 2130968788;

        @f
        public static final int de = 2130968789;

        @f
        public static final int df = 2130968790;

        @f
        public static final int dg = 2130968791;

        @f
        public static final int dh = 2130968792;

        @f
        public static final int di = 2130968793;

        @f
        public static final int dj = 2130968794;

        @f
        public static final int dk = 2130968795;

        @f
        public static final int dl = 2130968796;

        @f
        public static final int dm = 2130968797;

        @f
        public static final int dn = 2130968798;

        /**
         * do__2 holds offset 223, 2130968799, between dn at 2130968798 and dp at 2130968800. Its
         * number depends on this slot, not on the spelling of its name.
         */
        @f
        public static final int do__2 = 2130968799;

        @f
        public static final int dp = 2130968800;

        @f
        public static final int dq = 2130968801;

        @f
        public static final int dr = 2130968802;

        @f
        public static final int ds = 2130968803;

        @f
        public static final int dt = 2130968804;

        @f
        public static final int du = 2130968805;

        @f
        public static final int dv = 2130968806;

        @f
        public static final int dw = 2130968807;

        @f
        public static final int dx = 2130968808;

        @f
        public static final int dy = 2130968809;

        @f
        public static final int dz = 2130968810;

        @f
        public static final int e = 2130968581;

        @f
        public static final int eA = 2130968863;

        @f
        public static final int eB = 2130968864;

        @f
        public static final int eC = 2130968865;

        @f
        public static final int eD = 2130968866;

        @f
        public static final int eE = 2130968867;

        @f
        public static final int eF = 2130968868;

        @f
        public static final int eG = 2130968869;

        @f
        public static final int eH = 2130968870;

        @f
        public static final int eI = 2130968871;

        @f
        public static final int eJ = 2130968872;

        @f
        public static final int eK = 2130968873;

        @f
        public static final int eL = 2130968874;

        @f
        public static final int eM = 2130968875;

        @f
        public static final int eN = 2130968876;

        @f
        public static final int eO = 2130968877;

        @f
        public static final int eP = 2130968878;

        @f
        public static final int eQ = 2130968879;

        @f
        public static final int eR = 2130968880;

        @f
        public static final int eS = 2130968881;

        @f
        public static final int eT = 2130968882;

        @f
        public static final int eU = 2130968883;

        @f
        public static final int eV = 2130968884;

        @f
        public static final int eW = 2130968885;

        @f
        public static final int eX = 2130968886;

        @f
        public static final int eY = 2130968887;

        @f
        public static final int eZ = 2130968888;

        @f
        public static final int ea = 2130968837;

        @f
        public static final int eb = 2130968838;

        @f
        public static final int ec = 2130968839;

        @f
        public static final int ed = 2130968840;

        @f
        public static final int ee = 2130968841;

        @f
        public static final int ef = 2130968842;

        @f
        public static final int eg = 2130968843;

        @f
        public static final int eh = 2130968844;

        @f
        public static final int ei = 2130968845;

        @f
        public static final int ej = 2130968846;

        @f
        public static final int ek = 2130968847;

        @f
        public static final int el = 2130968848;

        @f
        public static final int em = 2130968849;

        @f
        public static final int en = 2130968850;

        @f
        public static final int eo = 2130968851;

        @f
        public static final int ep = 2130968852;

        @f
        public static final int eq = 2130968853;

        @f
        public static final int er = 2130968854;

        @f
        public static final int es = 2130968855;

        @f
        public static final int et = 2130968856;

        @f
        public static final int eu = 2130968857;

        @f
        public static final int ev = 2130968858;

        @f
        public static final int ew = 2130968859;

        @f
        public static final int ex = 2130968860;

        @f
        public static final int ey = 2130968861;

        @f
        public static final int ez = 2130968862;

        @f
        public static final int f = 2130968582;

        @f
        public static final int fA = 2130968915;

        @f
        public static final int fB = 2130968916;

        @f
        public static final int fC = 2130968917;

        @f
        public static final int fD = 2130968918;

        @f
        public static final int fE = 2130968919;

        @f
        public static final int fF = 2130968920;

        @f
        public static final int fG = 2130968921;

        @f
        public static final int fH = 2130968922;

        @f
        public static final int fI = 2130968923;

        @f
        public static final int fJ = 2130968924;

        @f
        public static final int fK = 2130968925;

        @f
        public static final int fL = 2130968926;

        @f
        public static final int fM = 2130968927;

        @f
        public static final int fN = 2130968928;

        @f
        public static final int fO = 2130968929;

        @f
        public static final int fP = 2130968930;

        @f
        public static final int fQ = 2130968931;

        @f
        public static final int fR = 2130968932;

        @f
        public static final int fS = 2130968933;

        @f
        public static final int fT = 2130968934;

        @f
        public static final int fU = 2130968935;

        @f
        public static final int fV = 2130968936;

        @f
        public static final int fW = 2130968937;

        @f
        public static final int fX = 2130968938;

        @f
        public static final int fY = 2130968939;

        @f
        public static final int fZ = 2130968940;

        @f
        public static final int fa = 2130968889;

        @f
        public static final int fb = 2130968890;

        @f
        public static final int fc = 2130968891;

        @f
        public static final int fd = 2130968892;

        @f
        public static final int fe = 2130968893;

        @f
        public static final int ff = 2130968894;

        @f
        public static final int fg = 2130968895;

        @f
        public static final int fh = 2130968896;

        @f
        public static final int fi = 2130968897;

        @f
        public static final int fj = 2130968898;

        @f
        public static final int fk = 2130968899;

        @f
        public static final int fl = 2130968900;

        @f
        public static final int fm = 2130968901;

        @f
        public static final int fn = 2130968902;

        @f
        public static final int fo = 2130968903;

        @f
        public static final int fp = 2130968904;

        @f
        public static final int fq = 2130968905;

        @f
        public static final int fr = 2130968906;

        @f
        public static final int fs = 2130968907;

        @f
        public static final int ft = 2130968908;

        @f
        public static final int fu = 2130968909;

        @f
        public static final int fv = 2130968910;

        @f
        public static final int fw = 2130968911;

        @f
        public static final int fx = 2130968912;

        @f
        public static final int fy = 2130968913;

        @f
        public static final int fz = 2130968914;

        @f
        public static final int g = 2130968583;

        /**
         * The g run has only lowercase second letters and stops at gy. So ga..gy take offsets 365
         * to 389, with no gA entries.
         */
        @f
        public static final int ga = 2130968941;

        @f
        public static final int gb = 2130968942;

        @f
        public static final int gc = 2130968943;

        @f
        public static final int gd = 2130968944;

        @f
        public static final int ge = 2130968945;

        @f
        public static final int gf = 2130968946;

        @f
        public static final int gg = 2130968947;

        @f
        public static final int gh = 2130968948;

        @f
        public static final int gi = 2130968949;

        @f
        public static final int gj = 2130968950;

        @f
        public static final int gk = 2130968951;

        @f
        public static final int gl = 2130968952;

        @f
        public static final int gm = 2130968953;

        @f
        public static final int gn = 2130968954;

        @f
        public static final int go = 2130968955;

        @f
        public static final int gp = 2130968956;

        @f
        public static final int gq = 2130968957;

        @f
        public static final int gr = 2130968958;

        @f
        public static final int gs = 2130968959;

        @f
        public static final int gt = 2130968960;

        @f
        public static final int gu = 2130968961;

        @f
        public static final int gv = 2130968962;

        @f
        public static final int gw = 2130968963;

        @f
        public static final int gx = 2130968964;

        /**
         * gy is offset 389, the highest value and the field count of this class.
         */
        @f
        public static final int gy = 2130968965;

        /**
         * The single letters h to z sit at offsets 8 to 26, below every two-letter name, even
         * though they are declared last.
         */
        @f
        public static final int h = 2130968584;

        @f
        public static final int i = 2130968585;

        @f
        public static final int j = 2130968586;

        @f
        public static final int k = 2130968587;

        @f
        public static final int l = 2130968588;

        @f
        public static final int m = 2130968589;

        @f
        public static final int n = 2130968590;

        @f
        public static final int o = 2130968591;

        @f
        public static final int p = 2130968592;

        @f
        public static final int q = 2130968593;

        @f
        public static final int r = 2130968594;

        @f
        public static final int s = 2130968595;

        @f
        public static final int t = 2130968596;

        @f
        public static final int u = 2130968597;

        @f
        public static final int v = 2130968598;

        @f
        public static final int w = 2130968599;

        @f
        public static final int x = 2130968600;

        @f
        public static final int y = 2130968601;

        @f
        public static final int z = 2130968602;
    }

    /**
     * 200 values, from 2131230721 to 2131230920 over the block base 2131230720. The count is 52
     * single letters, 52 pairs each for a and b, and 44 for c (ca..cz plus cA..cR).
     */
    public static final class DimenIds {
        /**
         * A is offset 27, directly after z at 2131230746.
         */
        @n
        public static final int A = 2131230747;

        @n
        public static final int B = 2131230748;

        @n
        public static final int C = 2131230749;

        @n
        public static final int D = 2131230750;

        @n
        public static final int E = 2131230751;

        @n
        public static final int F = 2131230752;

        @n
        public static final int G = 2131230753;

        @n
        public static final int H = 2131230754;

        @n
        public static final int I = 2131230755;

        @n
        public static final int J = 2131230756;

        @n
        public static final int K = 2131230757;

        @n
        public static final int L = 2131230758;

        @n
        public static final int M = 2131230759;

        @n
        public static final int N = 2131230760;

        @n
        public static final int O = 2131230761;

        @n
        public static final int P = 2131230762;

        @n
        public static final int Q = 2131230763;

        @n
        public static final int R = 2131230764;

        @n
        public static final int S = 2131230765;

        @n
        public static final int T = 2131230766;

        @n
        public static final int U = 2131230767;

        @n
        public static final int V = 2131230768;

        @n
        public static final int W = 2131230769;

        @n
        public static final int X = 2131230770;

        @n
        public static final int Y = 2131230771;

        @n
        public static final int Z = 2131230772;

        /**
         * a is base plus 1, the lowest value here.
         */
        @n
        public static final int a = 2131230721;

        /**
         * aA is offset 79: 52 single letters plus aa..az (26) plus 1.
         */
        @n
        public static final int aA = 2131230799;

        @n
        public static final int aB = 2131230800;

        @n
        public static final int aC = 2131230801;

        @n
        public static final int aD = 2131230802;

        @n
        public static final int aE = 2131230803;

        @n
        public static final int aF = 2131230804;

        @n
        public static final int aG = 2131230805;

        @n
        public static final int aH = 2131230806;

        @n
        public static final int aI = 2131230807;

        @n
        public static final int aJ = 2131230808;

        @n
        public static final int aK = 2131230809;

        @n
        public static final int aL = 2131230810;

        @n
        public static final int aM = 2131230811;

        @n
        public static final int aN = 2131230812;

        @n
        public static final int aO = 2131230813;

        @n
        public static final int aP = 2131230814;

        @n
        public static final int aQ = 2131230815;

        @n
        public static final int aR = 2131230816;

        @n
        public static final int aS = 2131230817;

        @n
        public static final int aT = 2131230818;

        @n
        public static final int aU = 2131230819;

        @n
        public static final int aV = 2131230820;

        @n
        public static final int aW = 2131230821;

        @n
        public static final int aX = 2131230822;

        @n
        public static final int aY = 2131230823;

        @n
        public static final int aZ = 2131230824;

        /**
         * aa is offset 53, the first two-letter value.
         */
        @n
        public static final int aa = 2131230773;

        @n
        public static final int ab = 2131230774;

        @n
        public static final int ac = 2131230775;

        @n
        public static final int ad = 2131230776;

        @n
        public static final int ae = 2131230777;

        @n
        public static final int af = 2131230778;

        @n
        public static final int ag = 2131230779;

        @n
        public static final int ah = 2131230780;

        @n
        public static final int ai = 2131230781;

        @n
        public static final int aj = 2131230782;

        @n
        public static final int ak = 2131230783;

        @n
        public static final int al = 2131230784;

        @n
        public static final int am = 2131230785;

        @n
        public static final int an = 2131230786;

        @n
        public static final int ao = 2131230787;

        @n
        public static final int ap = 2131230788;

        @n
        public static final int aq = 2131230789;

        @n
        public static final int ar = 2131230790;

        @n
        public static final int as = 2131230791;

        @n
        public static final int at = 2131230792;

        @n
        public static final int au = 2131230793;

        @n
        public static final int av = 2131230794;

        @n
        public static final int aw = 2131230795;

        @n
        public static final int ax = 2131230796;

        @n
        public static final int ay = 2131230797;

        @n
        public static final int az = 2131230798;

        @n
        public static final int b = 2131230722;

        @n
        public static final int bA = 2131230851;

        @n
        public static final int bB = 2131230852;

        @n
        public static final int bC = 2131230853;

        @n
        public static final int bD = 2131230854;

        @n
        public static final int bE = 2131230855;

        @n
        public static final int bF = 2131230856;

        @n
        public static final int bG = 2131230857;

        @n
        public static final int bH = 2131230858;

        @n
        public static final int bI = 2131230859;

        @n
        public static final int bJ = 2131230860;

        @n
        public static final int bK = 2131230861;

        @n
        public static final int bL = 2131230862;

        @n
        public static final int bM = 2131230863;

        @n
        public static final int bN = 2131230864;

        @n
        public static final int bO = 2131230865;

        @n
        public static final int bP = 2131230866;

        @n
        public static final int bQ = 2131230867;

        @n
        public static final int bR = 2131230868;

        @n
        public static final int bS = 2131230869;

        @n
        public static final int bT = 2131230870;

        @n
        public static final int bU = 2131230871;

        @n
        public static final int bV = 2131230872;

        @n
        public static final int bW = 2131230873;

        @n
        public static final int bX = 2131230874;

        @n
        public static final int bY = 2131230875;

        @n
        public static final int bZ = 2131230876;

        @n
        public static final int ba = 2131230825;

        @n
        public static final int bb = 2131230826;

        @n
        public static final int bc = 2131230827;

        @n
        public static final int bd = 2131230828;

        @n
        public static final int be = 2131230829;

        @n
        public static final int bf = 2131230830;

        @n
        public static final int bg = 2131230831;

        @n
        public static final int bh = 2131230832;

        @n
        public static final int bi = 2131230833;

        @n
        public static final int bj = 2131230834;

        @n
        public static final int bk = 2131230835;

        @n
        public static final int bl = 2131230836;

        @n
        public static final int bm = 2131230837;

        @n
        public static final int bn = 2131230838;

        @n
        public static final int bo = 2131230839;

        @n
        public static final int bp = 2131230840;

        @n
        public static final int bq = 2131230841;

        @n
        public static final int br = 2131230842;

        @n
        public static final int bs = 2131230843;

        @n
        public static final int bt = 2131230844;

        @n
        public static final int bu = 2131230845;

        @n
        public static final int bv = 2131230846;

        @n
        public static final int bw = 2131230847;

        @n
        public static final int bx = 2131230848;

        @n
        public static final int by = 2131230849;

        @n
        public static final int bz = 2131230850;

        @n
        public static final int c = 2131230723;

        /**
         * cA is offset 183, and the run stops at cR, offset 200. A field after cR in value order
         * would take 2131230921.
         */
        @n
        public static final int cA = 2131230903;

        @n
        public static final int cB = 2131230904;

        @n
        public static final int cC = 2131230905;

        @n
        public static final int cD = 2131230906;

        @n
        public static final int cE = 2131230907;

        @n
        public static final int cF = 2131230908;

        @n
        public static final int cG = 2131230909;

        @n
        public static final int cH = 2131230910;

        @n
        public static final int cI = 2131230911;

        @n
        public static final int cJ = 2131230912;

        @n
        public static final int cK = 2131230913;

        @n
        public static final int cL = 2131230914;

        @n
        public static final int cM = 2131230915;

        @n
        public static final int cN = 2131230916;

        @n
        public static final int cO = 2131230917;

        @n
        public static final int cP = 2131230918;

        @n
        public static final int cQ = 2131230919;

        /**
         * cR is the highest value here, and its offset 200 equals the field count.
         */
        @n
        public static final int cR = 2131230920;

        @n
        public static final int ca = 2131230877;

        @n
        public static final int cb = 2131230878;

        @n
        public static final int cc = 2131230879;

        @n
        public static final int cd = 2131230880;

        @n
        public static final int ce = 2131230881;

        @n
        public static final int cf = 2131230882;

        @n
        public static final int cg = 2131230883;

        @n
        public static final int ch = 2131230884;

        @n
        public static final int ci = 2131230885;

        @n
        public static final int cj = 2131230886;

        @n
        public static final int ck = 2131230887;

        @n
        public static final int cl = 2131230888;

        @n
        public static final int cm = 2131230889;

        @n
        public static final int cn = 2131230890;

        @n
        public static final int co = 2131230891;

        @n
        public static final int cp = 2131230892;

        @n
        public static final int cq = 2131230893;

        @n
        public static final int cr = 2131230894;

        @n
        public static final int cs = 2131230895;

        @n
        public static final int ct = 2131230896;

        @n
        public static final int cu = 2131230897;

        @n
        public static final int cv = 2131230898;

        @n
        public static final int cw = 2131230899;

        @n
        public static final int cx = 2131230900;

        @n
        public static final int cy = 2131230901;

        @n
        public static final int cz = 2131230902;

        /**
         * The single letters d to z sit at offsets 4 to 26, below all pairs, despite being
         * declared last.
         */
        @n
        public static final int d = 2131230724;

        @n
        public static final int e = 2131230725;

        @n
        public static final int f = 2131230726;

        @n
        public static final int g = 2131230727;

        @n
        public static final int h = 2131230728;

        @n
        public static final int i = 2131230729;

        @n
        public static final int j = 2131230730;

        @n
        public static final int k = 2131230731;

        @n
        public static final int l = 2131230732;

        @n
        public static final int m = 2131230733;

        @n
        public static final int n = 2131230734;

        @n
        public static final int o = 2131230735;

        @n
        public static final int p = 2131230736;

        @n
        public static final int q = 2131230737;

        @n
        public static final int r = 2131230738;

        @n
        public static final int s = 2131230739;

        @n
        public static final int t = 2131230740;

        @n
        public static final int u = 2131230741;

        @n
        public static final int v = 2131230742;

        @n
        public static final int w = 2131230743;

        @n
        public static final int x = 2131230744;

        @n
        public static final int y = 2131230745;

        @n
        public static final int z = 2131230746;
    }

    /**
     * 247 values, from 2131492865 to 2131493111 over the block base 2131492864. The count is 52
     * single letters, 52 pairs each for a, b and c, and 39 for d (da..dz plus dA..dM).
     */
    public static final class LayoutIds {
        /**
         * A is offset 27, directly after z at 2131492890.
         */
        @v
        public static final int A = 2131492891;

        @v
        public static final int B = 2131492892;

        @v
        public static final int C = 2131492893;

        @v
        public static final int D = 2131492894;

        @v
        public static final int E = 2131492895;

        @v
        public static final int F = 2131492896;

        @v
        public static final int G = 2131492897;

        @v
        public static final int H = 2131492898;

        @v
        public static final int I = 2131492899;

        @v
        public static final int J = 2131492900;

        @v
        public static final int K = 2131492901;

        @v
        public static final int L = 2131492902;

        @v
        public static final int M = 2131492903;

        @v
        public static final int N = 2131492904;

        @v
        public static final int O = 2131492905;

        @v
        public static final int P = 2131492906;

        @v
        public static final int Q = 2131492907;

        @v
        public static final int R = 2131492908;

        @v
        public static final int S = 2131492909;

        @v
        public static final int T = 2131492910;

        @v
        public static final int U = 2131492911;

        @v
        public static final int V = 2131492912;

        @v
        public static final int W = 2131492913;

        @v
        public static final int X = 2131492914;

        @v
        public static final int Y = 2131492915;

        @v
        public static final int Z = 2131492916;

        /**
         * a is base plus 1, the lowest value here.
         */
        @v
        public static final int a = 2131492865;

        /**
         * aA is offset 79, after the 52 single letters and aa..az.
         */
        @v
        public static final int aA = 2131492943;

        @v
        public static final int aB = 2131492944;

        @v
        public static final int aC = 2131492945;

        @v
        public static final int aD = 2131492946;

        @v
        public static final int aE = 2131492947;

        @v
        public static final int aF = 2131492948;

        @v
        public static final int aG = 2131492949;

        @v
        public static final int aH = 2131492950;

        @v
        public static final int aI = 2131492951;

        @v
        public static final int aJ = 2131492952;

        @v
        public static final int aK = 2131492953;

        @v
        public static final int aL = 2131492954;

        @v
        public static final int aM = 2131492955;

        @v
        public static final int aN = 2131492956;

        @v
        public static final int aO = 2131492957;

        @v
        public static final int aP = 2131492958;

        @v
        public static final int aQ = 2131492959;

        @v
        public static final int aR = 2131492960;

        @v
        public static final int aS = 2131492961;

        @v
        public static final int aT = 2131492962;

        @v
        public static final int aU = 2131492963;

        @v
        public static final int aV = 2131492964;

        @v
        public static final int aW = 2131492965;

        @v
        public static final int aX = 2131492966;

        @v
        public static final int aY = 2131492967;

        @v
        public static final int aZ = 2131492968;

        /**
         * aa is offset 53, the first two-letter value.
         */
        @v
        public static final int aa = 2131492917;

        @v
        public static final int ab = 2131492918;

        @v
        public static final int ac = 2131492919;

        @v
        public static final int ad = 2131492920;

        @v
        public static final int ae = 2131492921;

        @v
        public static final int af = 2131492922;

        @v
        public static final int ag = 2131492923;

        @v
        public static final int ah = 2131492924;

        @v
        public static final int ai = 2131492925;

        @v
        public static final int aj = 2131492926;

        @v
        public static final int ak = 2131492927;

        @v
        public static final int al = 2131492928;

        @v
        public static final int am = 2131492929;

        @v
        public static final int an = 2131492930;

        @v
        public static final int ao = 2131492931;

        @v
        public static final int ap = 2131492932;

        @v
        public static final int aq = 2131492933;

        @v
        public static final int ar = 2131492934;

        @v
        public static final int as = 2131492935;

        @v
        public static final int at = 2131492936;

        @v
        public static final int au = 2131492937;

        @v
        public static final int av = 2131492938;

        @v
        public static final int aw = 2131492939;

        @v
        public static final int ax = 2131492940;

        @v
        public static final int ay = 2131492941;

        @v
        public static final int az = 2131492942;

        @v
        public static final int b = 2131492866;

        @v
        public static final int bA = 2131492995;

        @v
        public static final int bB = 2131492996;

        @v
        public static final int bC = 2131492997;

        @v
        public static final int bD = 2131492998;

        @v
        public static final int bE = 2131492999;

        @v
        public static final int bF = 2131493000;

        @v
        public static final int bG = 2131493001;

        @v
        public static final int bH = 2131493002;

        @v
        public static final int bI = 2131493003;

        @v
        public static final int bJ = 2131493004;

        @v
        public static final int bK = 2131493005;

        @v
        public static final int bL = 2131493006;

        @v
        public static final int bM = 2131493007;

        @v
        public static final int bN = 2131493008;

        @v
        public static final int bO = 2131493009;

        @v
        public static final int bP = 2131493010;

        @v
        public static final int bQ = 2131493011;

        @v
        public static final int bR = 2131493012;

        @v
        public static final int bS = 2131493013;

        @v
        public static final int bT = 2131493014;

        @v
        public static final int bU = 2131493015;

        @v
        public static final int bV = 2131493016;

        @v
        public static final int bW = 2131493017;

        @v
        public static final int bX = 2131493018;

        @v
        public static final int bY = 2131493019;

        @v
        public static final int bZ = 2131493020;

        @v
        public static final int ba = 2131492969;

        @v
        public static final int bb = 2131492970;

        @v
        public static final int bc = 2131492971;

        @v
        public static final int bd = 2131492972;

        @v
        public static final int be = 2131492973;

        @v
        public static final int bf = 2131492974;

        @v
        public static final int bg = 2131492975;

        @v
        public static final int bh = 2131492976;

        @v
        public static final int bi = 2131492977;

        @v
        public static final int bj = 2131492978;

        @v
        public static final int bk = 2131492979;

        @v
        public static final int bl = 2131492980;

        @v
        public static final int bm = 2131492981;

        @v
        public static final int bn = 2131492982;

        @v
        public static final int bo = 2131492983;

        @v
        public static final int bp = 2131492984;

        @v
        public static final int bq = 2131492985;

        @v
        public static final int br = 2131492986;

        @v
        public static final int bs = 2131492987;

        @v
        public static final int bt = 2131492988;

        @v
        public static final int bu = 2131492989;

        @v
        public static final int bv = 2131492990;

        @v
        public static final int bw = 2131492991;

        @v
        public static final int bx = 2131492992;

        @v
        public static final int by = 2131492993;

        @v
        public static final int bz = 2131492994;

        @v
        public static final int c = 2131492867;

        @v
        public static final int cA = 2131493047;

        @v
        public static final int cB = 2131493048;

        @v
        public static final int cC = 2131493049;

        @v
        public static final int cD = 2131493050;

        @v
        public static final int cE = 2131493051;

        @v
        public static final int cF = 2131493052;

        @v
        public static final int cG = 2131493053;

        @v
        public static final int cH = 2131493054;

        @v
        public static final int cI = 2131493055;

        @v
        public static final int cJ = 2131493056;

        @v
        public static final int cK = 2131493057;

        @v
        public static final int cL = 2131493058;

        @v
        public static final int cM = 2131493059;

        @v
        public static final int cN = 2131493060;

        @v
        public static final int cO = 2131493061;

        @v
        public static final int cP = 2131493062;

        @v
        public static final int cQ = 2131493063;

        @v
        public static final int cR = 2131493064;

        @v
        public static final int cS = 2131493065;

        @v
        public static final int cT = 2131493066;

        @v
        public static final int cU = 2131493067;

        @v
        public static final int cV = 2131493068;

        @v
        public static final int cW = 2131493069;

        @v
        public static final int cX = 2131493070;

        @v
        public static final int cY = 2131493071;

        @v
        public static final int cZ = 2131493072;

        @v
        public static final int ca = 2131493021;

        @v
        public static final int cb = 2131493022;

        @v
        public static final int cc = 2131493023;

        @v
        public static final int cd = 2131493024;

        @v
        public static final int ce = 2131493025;

        @v
        public static final int cf = 2131493026;

        @v
        public static final int cg = 2131493027;

        @v
        public static final int ch = 2131493028;

        @v
        public static final int ci = 2131493029;

        @v
        public static final int cj = 2131493030;

        @v
        public static final int ck = 2131493031;

        @v
        public static final int cl = 2131493032;

        @v
        public static final int cm = 2131493033;

        @v
        public static final int cn = 2131493034;

        @v
        public static final int co = 2131493035;

        @v
        public static final int cp = 2131493036;

        @v
        public static final int cq = 2131493037;

        @v
        public static final int cr = 2131493038;

        @v
        public static final int cs = 2131493039;

        @v
        public static final int ct = 2131493040;

        @v
        public static final int cu = 2131493041;

        @v
        public static final int cv = 2131493042;

        @v
        public static final int cw = 2131493043;

        @v
        public static final int cx = 2131493044;

        @v
        public static final int cy = 2131493045;

        @v
        public static final int cz = 2131493046;

        @v
        public static final int d = 2131492868;

        /**
         * dA is offset 235: 52 single letters, 156 pairs for a to c, 26 for da..dz, plus 1.
         */
        @v
        public static final int dA = 2131493099;

        @v
        public static final int dB = 2131493100;

        @v
        public static final int dC = 2131493101;

        @v
        public static final int dD = 2131493102;

        @v
        public static final int dE = 2131493103;

        @v
        public static final int dF = 2131493104;

        @v
        public static final int dG = 2131493105;

        @v
        public static final int dH = 2131493106;

        @v
        public static final int dI = 2131493107;

        @v
        public static final int dJ = 2131493108;

        @v
        public static final int dK = 2131493109;

        @v
        public static final int dL = 2131493110;

        /**
         * dM is offset 247, the highest value here and the field count of this class.
         */
        @v
        public static final int dM = 2131493111;

        @v
        public static final int da = 2131493073;

        @v
        public static final int db = 2131493074;

        @v
        public static final int dc = 2131493075;

        @v
        public static final int dd = 2131493076;

        @v
        public static final int de = 2131493077;

        @v
        public static final int df = 2131493078;

        @v
        public static final int dg = 2131493079;

        @v
        public static final int dh = 2131493080;

        @v
        public static final int di = 2131493081;

        @v
        public static final int dj = 2131493082;

        @v
        public static final int dk = 2131493083;

        @v
        public static final int dl = 2131493084;

        @v
        public static final int dm = 2131493085;

        @v
        public static final int dn = 2131493086;

        /**
         * do__2 holds offset 223, 2131493087, between dn at 2131493086 and dp at 2131493088. The
         * slot, not the name, fixes the number.
         */
        @v
        public static final int do__2 = 2131493087;

        @v
        public static final int dp = 2131493088;

        @v
        public static final int dq = 2131493089;

        @v
        public static final int dr = 2131493090;

        @v
        public static final int ds = 2131493091;

        @v
        public static final int dt = 2131493092;

        @v
        public static final int du = 2131493093;

        @v
        public static final int dv = 2131493094;

        @v
        public static final int dw = 2131493095;

        @v
        public static final int dx = 2131493096;

        @v
        public static final int dy = 2131493097;

        @v
        public static final int dz = 2131493098;

        /**
         * The single letters e to z sit at offsets 5 to 26, below all pairs.
         */
        @v
        public static final int e = 2131492869;

        @v
        public static final int f = 2131492870;

        @v
        public static final int g = 2131492871;

        @v
        public static final int h = 2131492872;

        @v
        public static final int i = 2131492873;

        @v
        public static final int j = 2131492874;

        @v
        public static final int k = 2131492875;

        @v
        public static final int l = 2131492876;

        @v
        public static final int m = 2131492877;

        @v
        public static final int n = 2131492878;

        @v
        public static final int o = 2131492879;

        @v
        public static final int p = 2131492880;

        @v
        public static final int q = 2131492881;

        @v
        public static final int r = 2131492882;

        @v
        public static final int s = 2131492883;

        @v
        public static final int t = 2131492884;

        @v
        public static final int u = 2131492885;

        @v
        public static final int v = 2131492886;

        @v
        public static final int w = 2131492887;

        @v
        public static final int x = 2131492888;

        @v
        public static final int y = 2131492889;

        @v
        public static final int z = 2131492890;
    }

    /**
     * 281 values, from 2131296257 to 2131296537 over the block base 2131296256. The count is 52
     * single letters, 52 pairs for each of a to d (208), and ea..eu (21).
     */
    public static final class ViewIds {
        /**
         * A is offset 27, directly after z at 2131296282.
         */
        @p
        public static final int A = 2131296283;

        @p
        public static final int B = 2131296284;

        @p
        public static final int C = 2131296285;

        @p
        public static final int D = 2131296286;

        @p
        public static final int E = 2131296287;

        @p
        public static final int F = 2131296288;

        @p
        public static final int G = 2131296289;

        @p
        public static final int H = 2131296290;

        @p
        public static final int I = 2131296291;

        @p
        public static final int J = 2131296292;

        @p
        public static final int K = 2131296293;

        @p
        public static final int L = 2131296294;

        @p
        public static final int M = 2131296295;

        @p
        public static final int N = 2131296296;

        @p
        public static final int O = 2131296297;

        @p
        public static final int P = 2131296298;

        @p
        public static final int Q = 2131296299;

        @p
        public static final int R = 2131296300;

        @p
        public static final int S = 2131296301;

        @p
        public static final int T = 2131296302;

        @p
        public static final int U = 2131296303;

        @p
        public static final int V = 2131296304;

        @p
        public static final int W = 2131296305;

        @p
        public static final int X = 2131296306;

        @p
        public static final int Y = 2131296307;

        @p
        public static final int Z = 2131296308;

        /**
         * a is base plus 1, the lowest value here.
         */
        @p
        public static final int a = 2131296257;

        /**
         * aA is offset 79: 52 single letters plus aa..az plus 1.
         */
        @p
        public static final int aA = 2131296335;

        @p
        public static final int aB = 2131296336;

        @p
        public static final int aC = 2131296337;

        @p
        public static final int aD = 2131296338;

        @p
        public static final int aE = 2131296339;

        @p
        public static final int aF = 2131296340;

        @p
        public static final int aG = 2131296341;

        @p
        public static final int aH = 2131296342;

        @p
        public static final int aI = 2131296343;

        @p
        public static final int aJ = 2131296344;

        @p
        public static final int aK = 2131296345;

        @p
        public static final int aL = 2131296346;

        @p
        public static final int aM = 2131296347;

        @p
        public static final int aN = 2131296348;

        @p
        public static final int aO = 2131296349;

        @p
        public static final int aP = 2131296350;

        @p
        public static final int aQ = 2131296351;

        @p
        public static final int aR = 2131296352;

        @p
        public static final int aS = 2131296353;

        @p
        public static final int aT = 2131296354;

        @p
        public static final int aU = 2131296355;

        @p
        public static final int aV = 2131296356;

        @p
        public static final int aW = 2131296357;

        @p
        public static final int aX = 2131296358;

        @p
        public static final int aY = 2131296359;

        @p
        public static final int aZ = 2131296360;

        /**
         * aa is offset 53, the first two-letter value.
         */
        @p
        public static final int aa = 2131296309;

        @p
        public static final int ab = 2131296310;

        @p
        public static final int ac = 2131296311;

        @p
        public static final int ad = 2131296312;

        @p
        public static final int ae = 2131296313;

        @p
        public static final int af = 2131296314;

        @p
        public static final int ag = 2131296315;

        @p
        public static final int ah = 2131296316;

        @p
        public static final int ai = 2131296317;

        @p
        public static final int aj = 2131296318;

        @p
        public static final int ak = 2131296319;

        @p
        public static final int al = 2131296320;

        @p
        public static final int am = 2131296321;

        @p
        public static final int an = 2131296322;

        @p
        public static final int ao = 2131296323;

        @p
        public static final int ap = 2131296324;

        @p
        public static final int aq = 2131296325;

        @p
        public static final int ar = 2131296326;

        @p
        public static final int as = 2131296327;

        @p
        public static final int at = 2131296328;

        @p
        public static final int au = 2131296329;

        @p
        public static final int av = 2131296330;

        @p
        public static final int aw = 2131296331;

        @p
        public static final int ax = 2131296332;

        @p
        public static final int ay = 2131296333;

        @p
        public static final int az = 2131296334;

        @p
        public static final int b = 2131296258;

        @p
        public static final int bA = 2131296387;

        @p
        public static final int bB = 2131296388;

        @p
        public static final int bC = 2131296389;

        @p
        public static final int bD = 2131296390;

        @p
        public static final int bE = 2131296391;

        @p
        public static final int bF = 2131296392;

        @p
        public static final int bG = 2131296393;

        @p
        public static final int bH = 2131296394;

        @p
        public static final int bI = 2131296395;

        @p
        public static final int bJ = 2131296396;

        @p
        public static final int bK = 2131296397;

        @p
        public static final int bL = 2131296398;

        @p
        public static final int bM = 2131296399;

        @p
        public static final int bN = 2131296400;

        @p
        public static final int bO = 2131296401;

        @p
        public static final int bP = 2131296402;

        @p
        public static final int bQ = 2131296403;

        @p
        public static final int bR = 2131296404;

        @p
        public static final int bS = 2131296405;

        @p
        public static final int bT = 2131296406;

        @p
        public static final int bU = 2131296407;

        @p
        public static final int bV = 2131296408;

        @p
        public static final int bW = 2131296409;

        @p
        public static final int bX = 2131296410;

        @p
        public static final int bY = 2131296411;

        @p
        public static final int bZ = 2131296412;

        @p
        public static final int ba = 2131296361;

        @p
        public static final int bb = 2131296362;

        @p
        public static final int bc = 2131296363;

        @p
        public static final int bd = 2131296364;

        @p
        public static final int be = 2131296365;

        @p
        public static final int bf = 2131296366;

        @p
        public static final int bg = 2131296367;

        @p
        public static final int bh = 2131296368;

        @p
        public static final int bi = 2131296369;

        @p
        public static final int bj = 2131296370;

        @p
        public static final int bk = 2131296371;

        @p
        public static final int bl = 2131296372;

        @p
        public static final int bm = 2131296373;

        @p
        public static final int bn = 2131296374;

        @p
        public static final int bo = 2131296375;

        @p
        public static final int bp = 2131296376;

        @p
        public static final int bq = 2131296377;

        @p
        public static final int br = 2131296378;

        @p
        public static final int bs = 2131296379;

        @p
        public static final int bt = 2131296380;

        @p
        public static final int bu = 2131296381;

        @p
        public static final int bv = 2131296382;

        @p
        public static final int bw = 2131296383;

        @p
        public static final int bx = 2131296384;

        @p
        public static final int by = 2131296385;

        @p
        public static final int bz = 2131296386;

        @p
        public static final int c = 2131296259;

        @p
        public static final int cA = 2131296439;

        @p
        public static final int cB = 2131296440;

        @p
        public static final int cC = 2131296441;

        @p
        public static final int cD = 2131296442;

        @p
        public static final int cE = 2131296443;

        @p
        public static final int cF = 2131296444;

        @p
        public static final int cG = 2131296445;

        @p
        public static final int cH = 2131296446;

        @p
        public static final int cI = 2131296447;

        @p
        public static final int cJ = 2131296448;

        @p
        public static final int cK = 2131296449;

        @p
        public static final int cL = 2131296450;

        @p
        public static final int cM = 2131296451;

        @p
        public static final int cN = 2131296452;

        @p
        public static final int cO = 2131296453;

        @p
        public static final int cP = 2131296454;

        @p
        public static final int cQ = 2131296455;

        @p
        public static final int cR = 2131296456;

        @p
        public static final int cS = 2131296457;

        @p
        public static final int cT = 2131296458;

        @p
        public static final int cU = 2131296459;

        @p
        public static final int cV = 2131296460;

        @p
        public static final int cW = 2131296461;

        @p
        public static final int cX = 2131296462;

        @p
        public static final int cY = 2131296463;

        @p
        public static final int cZ = 2131296464;

        @p
        public static final int ca = 2131296413;

        @p
        public static final int cb = 2131296414;

        @p
        public static final int cc = 2131296415;

        @p
        public static final int cd = 2131296416;

        @p
        public static final int ce = 2131296417;

        @p
        public static final int cf = 2131296418;

        @p
        public static final int cg = 2131296419;

        @p
        public static final int ch = 2131296420;

        @p
        public static final int ci = 2131296421;

        @p
        public static final int cj = 2131296422;

        @p
        public static final int ck = 2131296423;

        @p
        public static final int cl = 2131296424;

        @p
        public static final int cm = 2131296425;

        @p
        public static final int cn = 2131296426;

        @p
        public static final int co = 2131296427;

        @p
        public static final int cp = 2131296428;

        @p
        public static final int cq = 2131296429;

        @p
        public static final int cr = 2131296430;

        @p
        public static final int cs = 2131296431;

        @p
        public static final int ct = 2131296432;

        @p
        public static final int cu = 2131296433;

        @p
        public static final int cv = 2131296434;

        @p
        public static final int cw = 2131296435;

        @p
        public static final int cx = 2131296436;

        @p
        public static final int cy = 2131296437;

        @p
        public static final int cz = 2131296438;

        @p
        public static final int d = 2131296260;

        /**
         * dA is offset 235, and dZ at offset 260 closes the d pairs right before ea.
         */
        @p
        public static final int dA = 2131296491;

        @p
        public static final int dB = 2131296492;

        @p
        public static final int dC = 2131296493;

        @p
        public static final int dD = 2131296494;

        @p
        public static final int dE = 2131296495;

        @p
        public static final int dF = 2131296496;

        @p
        public static final int dG = 2131296497;

        @p
        public static final int dH = 2131296498;

        @p
        public static final int dI = 2131296499;

        @p
        public static final int dJ = 2131296500;

        @p
        public static final int dK = 2131296501;

        @p
        public static final int dL = 2131296502;

        @p
        public static final int dM = 2131296503;

        @p
        public static final int dN = 2131296504;

        @p
        public static final int dO = 2131296505;

        @p
        public static final int dP = 2131296506;

        @p
        public static final int dQ = 2131296507;

        @p
        public static final int dR = 2131296508;

        @p
        public static final int dS = 2131296509;

        @p
        public static final int dT = 2131296510;

        @p
        public static final int dU = 2131296511;

        @p
        public static final int dV = 2131296512;

        @p
        public static final int dW = 2131296513;

        @p
        public static final int dX = 2131296514;

        @p
        public static final int dY = 2131296515;

        @p
        public static final int dZ = 2131296516;

        @p
        public static final int da = 2131296465;

        @p
        public static final int db = 2131296466;

        @p
        public static final int dc = 2131296467;

        @p
        public static final int dd = 2131296468;

        @p
        public static final int de = 2131296469;

        @p
        public static final int df = 2131296470;

        @p
        public static final int dg = 2131296471;

        @p
        public static final int dh = 2131296472;

        @p
        public static final int di = 2131296473;

        @p
        public static final int dj = 2131296474;

        @p
        public static final int dk = 2131296475;

        @p
        public static final int dl = 2131296476;

        @p
        public static final int dm = 2131296477;

        @p
        public static final int dn = 2131296478;

        /**
         * do__2 holds offset 223, 2131296479, between dn at 2131296478 and dp at 2131296480. Its
         * number comes from this slot.
         */
        @p
        public static final int do__2 = 2131296479;

        @p
        public static final int dp = 2131296480;

        @p
        public static final int dq = 2131296481;

        @p
        public static final int dr = 2131296482;

        @p
        public static final int ds = 2131296483;

        @p
        public static final int dt = 2131296484;

        @p
        public static final int du = 2131296485;

        @p
        public static final int dv = 2131296486;

        @p
        public static final int dw = 2131296487;

        @p
        public static final int dx = 2131296488;

        @p
        public static final int dy = 2131296489;

        @p
        public static final int dz = 2131296490;

        @p
        public static final int e = 2131296261;

        /**
         * The e run has only lowercase second letters, so ea starts at offset 261 and there are no
         * eA entries.
         */
        @p
        public static final int ea = 2131296517;

        @p
        public static final int eb = 2131296518;

        @p
        public static final int ec = 2131296519;

        @p
        public static final int ed = 2131296520;

        @p
        public static final int ee = 2131296521;

        @p
        public static final int ef = 2131296522;

        @p
        public static final int eg = 2131296523;

        @p
        public static final int eh = 2131296524;

        @p
        public static final int ei = 2131296525;

        @p
        public static final int ej = 2131296526;

        @p
        public static final int ek = 2131296527;

        @p
        public static final int el = 2131296528;

        @p
        public static final int em = 2131296529;

        @p
        public static final int en = 2131296530;

        @p
        public static final int eo = 2131296531;

        @p
        public static final int ep = 2131296532;

        @p
        public static final int eq = 2131296533;

        @p
        public static final int er = 2131296534;

        @p
        public static final int es = 2131296535;

        @p
        public static final int et = 2131296536;

        /**
         * eu is offset 281, the highest value here and the field count of this class.
         */
        @p
        public static final int eu = 2131296537;

        /**
         * The single letters f to z sit at offsets 6 to 26, below all pairs.
         */
        @p
        public static final int f = 2131296262;

        @p
        public static final int g = 2131296263;

        @p
        public static final int h = 2131296264;

        @p
        public static final int i = 2131296265;

        @p
        public static final int j = 2131296266;

        @p
        public static final int k = 2131296267;

        @p
        public static final int l = 2131296268;

        @p
        public static final int m = 2131296269;

        @p
        public static final int n = 2131296270;

        @p
        public static final int o = 2131296271;

        @p
        public static final int p = 2131296272;

        @p
        public static final int q = 2131296273;

        @p
        public static final int r = 2131296274;

        @p
        public static final int s = 2131296275;

        @p
        public static final int t = 2131296276;

        @p
        public static final int u = 2131296277;

        @p
        public static final int v = 2131296278;

        @p
        public static final int w = 2131296279;

        @p
        public static final int x = 2131296280;

        @p
        public static final int y = 2131296281;

        @p
        public static final int z = 2131296282;
    }

    /**
     * 237 values, from 2131099649 to 2131099885 over the block base 2131099648. The count is 52
     * single letters, 52 pairs for each of a to c (156), da..dz (26), and dA..dC (3).
     */
    public static final class StringIds {
        /**
         * A is offset 27, directly after z at 2131099674.
         */
        @m
        public static final int A = 2131099675;

        @m
        public static final int B = 2131099676;

        @m
        public static final int C = 2131099677;

        @m
        public static final int D = 2131099678;

        @m
        public static final int E = 2131099679;

        @m
        public static final int F = 2131099680;

        @m
        public static final int G = 2131099681;

        @m
        public static final int H = 2131099682;

        @m
        public static final int I = 2131099683;

        @m
        public static final int J = 2131099684;

        @m
        public static final int K = 2131099685;

        @m
        public static final int L = 2131099686;

        @m
        public static final int M = 2131099687;

        @m
        public static final int N = 2131099688;

        @m
        public static final int O = 2131099689;

        @m
        public static final int P = 2131099690;

        @m
        public static final int Q = 2131099691;

        @m
        public static final int R = 2131099692;

        @m
        public static final int S = 2131099693;

        @m
        public static final int T = 2131099694;

        @m
        public static final int U = 2131099695;

        @m
        public static final int V = 2131099696;

        @m
        public static final int W = 2131099697;

        @m
        public static final int X = 2131099698;

        @m
        public static final int Y = 2131099699;

        @m
        public static final int Z = 2131099700;

        /**
         * a is base plus 1, the lowest value here.
         */
        @m
        public static final int a = 2131099649;

        /**
         * aA is offset 79, after the 52 single letters and aa..az.
         */
        @m
        public static final int aA = 2131099727;

        @m
        public static final int aB = 2131099728;

        @m
        public static final int aC = 2131099729;

        @m
        public static final int aD = 2131099730;

        @m
        public static final int aE = 2131099731;

        @m
        public static final int aF = 2131099732;

        @m
        public static final int aG = 2131099733;

        @m
        public static final int aH = 2131099734;

        @m
        public static final int aI = 2131099735;

        @m
        public static final int aJ = 2131099736;

        @m
        public static final int aK = 2131099737;

        @m
        public static final int aL = 2131099738;

        @m
        public static final int aM = 2131099739;

        @m
        public static final int aN = 2131099740;

        @m
        public static final int aO = 2131099741;

        @m
        public static final int aP = 2131099742;

        @m
        public static final int aQ = 2131099743;

        @m
        public static final int aR = 2131099744;

        @m
        public static final int aS = 2131099745;

        @m
        public static final int aT = 2131099746;

        @m
        public static final int aU = 2131099747;

        @m
        public static final int aV = 2131099748;

        @m
        public static final int aW = 2131099749;

        @m
        public static final int aX = 2131099750;

        @m
        public static final int aY = 2131099751;

        @m
        public static final int aZ = 2131099752;

        /**
         * aa is offset 53, the first two-letter value.
         */
        @m
        public static final int aa = 2131099701;

        @m
        public static final int ab = 2131099702;

        @m
        public static final int ac = 2131099703;

        @m
        public static final int ad = 2131099704;

        @m
        public static final int ae = 2131099705;

        @m
        public static final int af = 2131099706;

        @m
        public static final int ag = 2131099707;

        @m
        public static final int ah = 2131099708;

        @m
        public static final int ai = 2131099709;

        @m
        public static final int aj = 2131099710;

        @m
        public static final int ak = 2131099711;

        @m
        public static final int al = 2131099712;

        @m
        public static final int am = 2131099713;

        @m
        public static final int an = 2131099714;

        @m
        public static final int ao = 2131099715;

        @m
        public static final int ap = 2131099716;

        @m
        public static final int aq = 2131099717;

        @m
        public static final int ar = 2131099718;

        @m
        public static final int as = 2131099719;

        @m
        public static final int at = 2131099720;

        @m
        public static final int au = 2131099721;

        @m
        public static final int av = 2131099722;

        @m
        public static final int aw = 2131099723;

        @m
        public static final int ax = 2131099724;

        @m
        public static final int ay = 2131099725;

        @m
        public static final int az = 2131099726;

        @m
        public static final int b = 2131099650;

        @m
        public static final int bA = 2131099779;

        @m
        public static final int bB = 2131099780;

        @m
        public static final int bC = 2131099781;

        @m
        public static final int bD = 2131099782;

        @m
        public static final int bE = 2131099783;

        @m
        public static final int bF = 2131099784;

        @m
        public static final int bG = 2131099785;

        @m
        public static final int bH = 2131099786;

        @m
        public static final int bI = 2131099787;

        @m
        public static final int bJ = 2131099788;

        @m
        public static final int bK = 2131099789;

        @m
        public static final int bL = 2131099790;

        @m
        public static final int bM = 2131099791;

        @m
        public static final int bN = 2131099792;

        @m
        public static final int bO = 2131099793;

        @m
        public static final int bP = 2131099794;

        @m
        public static final int bQ = 2131099795;

        @m
        public static final int bR = 2131099796;

        @m
        public static final int bS = 2131099797;

        @m
        public static final int bT = 2131099798;

        @m
        public static final int bU = 2131099799;

        @m
        public static final int bV = 2131099800;

        @m
        public static final int bW = 2131099801;

        @m
        public static final int bX = 2131099802;

        @m
        public static final int bY = 2131099803;

        @m
        public static final int bZ = 2131099804;

        @m
        public static final int ba = 2131099753;

        @m
        public static final int bb = 2131099754;

        @m
        public static final int bc = 2131099755;

        @m
        public static final int bd = 2131099756;

        @m
        public static final int be = 2131099757;

        @m
        public static final int bf = 2131099758;

        @m
        public static final int bg = 2131099759;

        @m
        public static final int bh = 2131099760;

        @m
        public static final int bi = 2131099761;

        @m
        public static final int bj = 2131099762;

        @m
        public static final int bk = 2131099763;

        @m
        public static final int bl = 2131099764;

        @m
        public static final int bm = 2131099765;

        @m
        public static final int bn = 2131099766;

        @m
        public static final int bo = 2131099767;

        @m
        public static final int bp = 2131099768;

        @m
        public static final int bq = 2131099769;

        @m
        public static final int br = 2131099770;

        @m
        public static final int bs = 2131099771;

        @m
        public static final int bt = 2131099772;

        @m
        public static final int bu = 2131099773;

        @m
        public static final int bv = 2131099774;

        @m
        public static final int bw = 2131099775;

        @m
        public static final int bx = 2131099776;

        @m
        public static final int by = 2131099777;

        @m
        public static final int bz = 2131099778;

        @m
        public static final int c = 2131099651;

        @m
        public static final int cA = 2131099831;

        @m
        public static final int cB = 2131099832;

        @m
        public static final int cC = 2131099833;

        @m
        public static final int cD = 2131099834;

        @m
        public static final int cE = 2131099835;

        @m
        public static final int cF = 2131099836;

        @m
        public static final int cG = 2131099837;

        @m
        public static final int cH = 2131099838;

        @m
        public static final int cI = 2131099839;

        @m
        public static final int cJ = 2131099840;

        @m
        public static final int cK = 2131099841;

        @m
        public static final int cL = 2131099842;

        @m
        public static final int cM = 2131099843;

        @m
        public static final int cN = 2131099844;

        @m
        public static final int cO = 2131099845;

        @m
        public static final int cP = 2131099846;

        @m
        public static final int cQ = 2131099847;

        @m
        public static final int cR = 2131099848;

        @m
        public static final int cS = 2131099849;

        @m
        public static final int cT = 2131099850;

        @m
        public static final int cU = 2131099851;

        @m
        public static final int cV = 2131099852;

        @m
        public static final int cW = 2131099853;

        @m
        public static final int cX = 2131099854;

        @m
        public static final int cY = 2131099855;

        @m
        public static final int cZ = 2131099856;

        @m
        public static final int ca = 2131099805;

        @m
        public static final int cb = 2131099806;

        @m
        public static final int cc = 2131099807;

        @m
        public static final int cd = 2131099808;

        @m
        public static final int ce = 2131099809;

        @m
        public static final int cf = 2131099810;

        @m
        public static final int cg = 2131099811;

        @m
        public static final int ch = 2131099812;

        @m
        public static final int ci = 2131099813;

        @m
        public static final int cj = 2131099814;

        @m
        public static final int ck = 2131099815;

        @m
        public static final int cl = 2131099816;

        @m
        public static final int cm = 2131099817;

        @m
        public static final int cn = 2131099818;

        @m
        public static final int co = 2131099819;

        @m
        public static final int cp = 2131099820;

        @m
        public static final int cq = 2131099821;

        @m
        public static final int cr = 2131099822;

        @m
        public static final int cs = 2131099823;

        @m
        public static final int ct = 2131099824;

        @m
        public static final int cu = 2131099825;

        @m
        public static final int cv = 2131099826;

        @m
        public static final int cw = 2131099827;

        @m
        public static final int cx = 2131099828;

        @m
        public static final int cy = 2131099829;

        @m
        public static final int cz = 2131099830;

        @m
        public static final int d = 2131099652;

        /**
         * dA is offset 235, and the uppercase-second run for d stops at dC, offset 237.
         */
        @m
        public static final int dA = 2131099883;

        @m
        public static final int dB = 2131099884;

        /**
         * dC is the highest value here, and its offset 237 equals the field count.
         */
        @m
        public static final int dC = 2131099885;

        @m
        public static final int da = 2131099857;

        @m
        public static final int db = 2131099858;

        @m
        public static final int dc = 2131099859;

        @m
        public static final int dd = 2131099860;

        @m
        public static final int de = 2131099861;

        @m
        public static final int df = 2131099862;

        @m
        public static final int dg = 2131099863;

        @m
        public static final int dh = 2131099864;

        @m
        public static final int di = 2131099865;

        @m
        public static final int dj = 2131099866;

        @m
        public static final int dk = 2131099867;

        @m
        public static final int dl = 2131099868;

        @m
        public static final int dm = 2131099869;

        @m
        public static final int dn = 2131099870;

        /**
         * do__2 holds offset 223, 2131099871, between dn at 2131099870 and dp at 2131099872. The
         * slot fixes the number.
         */
        @m
        public static final int do__2 = 2131099871;

        @m
        public static final int dp = 2131099872;

        @m
        public static final int dq = 2131099873;

        @m
        public static final int dr = 2131099874;

        @m
        public static final int ds = 2131099875;

        @m
        public static final int dt = 2131099876;

        @m
        public static final int du = 2131099877;

        @m
        public static final int dv = 2131099878;

        @m
        public static final int dw = 2131099879;

        @m
        public static final int dx = 2131099880;

        @m
        public static final int dy = 2131099881;

        @m
        public static final int dz = 2131099882;

        /**
         * The single letters e to z sit at offsets 5 to 26, below all pairs.
         */
        @m
        public static final int e = 2131099653;

        @m
        public static final int f = 2131099654;

        @m
        public static final int g = 2131099655;

        @m
        public static final int h = 2131099656;

        @m
        public static final int i = 2131099657;

        @m
        public static final int j = 2131099658;

        @m
        public static final int k = 2131099659;

        @m
        public static final int l = 2131099660;

        @m
        public static final int m = 2131099661;

        @m
        public static final int n = 2131099662;

        @m
        public static final int o = 2131099663;

        @m
        public static final int p = 2131099664;

        @m
        public static final int q = 2131099665;

        @m
        public static final int r = 2131099666;

        @m
        public static final int s = 2131099667;

        @m
        public static final int t = 2131099668;

        @m
        public static final int u = 2131099669;

        @m
        public static final int v = 2131099670;

        @m
        public static final int w = 2131099671;

        @m
        public static final int x = 2131099672;

        @m
        public static final int y = 2131099673;

        @m
        public static final int z = 2131099674;
    }

    /**
     * 359 values, from 2132082689 to 2132083047 over the block base 2132082688. The count is 52
     * single letters, 52 pairs for each of a to e (260), fa..fz (26), and fA..fU (21).
     */
    public static final class StyleIds {
        /**
         * A is offset 27, directly after z at 2132082714.
         */
        @ao
        public static final int A = 2132082715;

        @ao
        public static final int B = 2132082716;

        @ao
        public static final int C = 2132082717;

        @ao
        public static final int D = 2132082718;

        @ao
        public static final int E = 2132082719;

        @ao
        public static final int F = 2132082720;

        @ao
        public static final int G = 2132082721;

        @ao
        public static final int H = 2132082722;

        @ao
        public static final int I = 2132082723;

        @ao
        public static final int J = 2132082724;

        @ao
        public static final int K = 2132082725;

        @ao
        public static final int L = 2132082726;

        @ao
        public static final int M = 2132082727;

        @ao
        public static final int N = 2132082728;

        @ao
        public static final int O = 2132082729;

        @ao
        public static final int P = 2132082730;

        @ao
        public static final int Q = 2132082731;

        @ao
        public static final int R = 2132082732;

        @ao
        public static final int S = 2132082733;

        @ao
        public static final int T = 2132082734;

        @ao
        public static final int U = 2132082735;

        @ao
        public static final int V = 2132082736;

        @ao
        public static final int W = 2132082737;

        @ao
        public static final int X = 2132082738;

        @ao
        public static final int Y = 2132082739;

        @ao
        public static final int Z = 2132082740;

        /**
         * a is base plus 1, the lowest value here.
         */
        @ao
        public static final int a = 2132082689;

        /**
         * aA is offset 79: 52 single letters plus aa..az plus 1.
         */
        @ao
        public static final int aA = 2132082767;

        @ao
        public static final int aB = 2132082768;

        @ao
        public static final int aC = 2132082769;

        @ao
        public static final int aD = 2132082770;

        @ao
        public static final int aE = 2132082771;

        @ao
        public static final int aF = 2132082772;

        @ao
        public static final int aG = 2132082773;

        @ao
        public static final int aH = 2132082774;

        @ao
        public static final int aI = 2132082775;

        @ao
        public static final int aJ = 2132082776;

        @ao
        public static final int aK = 2132082777;

        @ao
        public static final int aL = 2132082778;

        @ao
        public static final int aM = 2132082779;

        @ao
        public static final int aN = 2132082780;

        @ao
        public static final int aO = 2132082781;

        @ao
        public static final int aP = 2132082782;

        @ao
        public static final int aQ = 2132082783;

        @ao
        public static final int aR = 2132082784;

        @ao
        public static final int aS = 2132082785;

        @ao
        public static final int aT = 2132082786;

        @ao
        public static final int aU = 2132082787;

        @ao
        public static final int aV = 2132082788;

        @ao
        public static final int aW = 2132082789;

        @ao
        public static final int aX = 2132082790;

        @ao
        public static final int aY = 2132082791;

        @ao
        public static final int aZ = 2132082792;

        /**
         * aa is offset 53, the first two-letter value.
         */
        @ao
        public static final int aa = 2132082741;

        @ao
        public static final int ab = 2132082742;

        @ao
        public static final int ac = 2132082743;

        @ao
        public static final int ad = 2132082744;

        @ao
        public static final int ae = 2132082745;

        @ao
        public static final int af = 2132082746;

        @ao
        public static final int ag = 2132082747;

        @ao
        public static final int ah = 2132082748;

        @ao
        public static final int ai = 2132082749;

        @ao
        public static final int aj = 2132082750;

        @ao
        public static final int ak = 2132082751;

        @ao
        public static final int al = 2132082752;

        @ao
        public static final int am = 2132082753;

        @ao
        public static final int an = 2132082754;

        @ao
        public static final int ao = 2132082755;

        @ao
        public static final int ap = 2132082756;

        @ao
        public static final int aq = 2132082757;

        @ao
        public static final int ar = 2132082758;

        @ao
        public static final int as = 2132082759;

        @ao
        public static final int at = 2132082760;

        @ao
        public static final int au = 2132082761;

        @ao
        public static final int av = 2132082762;

        @ao
        public static final int aw = 2132082763;

        @ao
        public static final int ax = 2132082764;

        @ao
        public static final int ay = 2132082765;

        @ao
        public static final int az = 2132082766;

        @ao
        public static final int b = 2132082690;

        @ao
        public static final int bA = 2132082819;

        @ao
        public static final int bB = 2132082820;

        @ao
        public static final int bC = 2132082821;

        @ao
        public static final int bD = 2132082822;

        @ao
        public static final int bE = 2132082823;

        @ao
        public static final int bF = 2132082824;

        @ao
        public static final int bG = 2132082825;

        @ao
        public static final int bH = 2132082826;

        @ao
        public static final int bI = 2132082827;

        @ao
        public static final int bJ = 2132082828;

        @ao
        public static final int bK = 2132082829;

        @ao
        public static final int bL = 2132082830;

        @ao
        public static final int bM = 2132082831;

        @ao
        public static final int bN = 2132082832;

        @ao
        public static final int bO = 2132082833;

        @ao
        public static final int bP = 2132082834;

        @ao
        public static final int bQ = 2132082835;

        @ao
        public static final int bR = 2132082836;

        @ao
        public static final int bS = 2132082837;

        @ao
        public static final int bT = 2132082838;

        @ao
        public static final int bU = 2132082839;

        @ao
        public static final int bV = 2132082840;

        @ao
        public static final int bW = 2132082841;

        @ao
        public static final int bX = 2132082842;

        @ao
        public static final int bY = 2132082843;

        @ao
        public static final int bZ = 2132082844;

        @ao
        public static final int ba = 2132082793;

        @ao
        public static final int bb = 2132082794;

        @ao
        public static final int bc = 2132082795;

        @ao
        public static final int bd = 2132082796;

        @ao
        public static final int be = 2132082797;

        @ao
        public static final int bf = 2132082798;

        @ao
        public static final int bg = 2132082799;

        @ao
        public static final int bh = 2132082800;

        @ao
        public static final int bi = 2132082801;

        @ao
        public static final int bj = 2132082802;

        @ao
        public static final int bk = 2132082803;

        @ao
        public static final int bl = 2132082804;

        @ao
        public static final int bm = 2132082805;

        @ao
        public static final int bn = 2132082806;

        @ao
        public static final int bo = 2132082807;

        @ao
        public static final int bp = 2132082808;

        @ao
        public static final int bq = 2132082809;

        @ao
        public static final int br = 2132082810;

        @ao
        public static final int bs = 2132082811;

        @ao
        public static final int bt = 2132082812;

        @ao
        public static final int bu = 2132082813;

        @ao
        public static final int bv = 2132082814;

        @ao
        public static final int bw = 2132082815;

        @ao
        public static final int bx = 2132082816;

        @ao
        public static final int by = 2132082817;

        @ao
        public static final int bz = 2132082818;

        @ao
        public static final int c = 2132082691;

        @ao
        public static final int cA = 2132082871;

        @ao
        public static final int cB = 2132082872;

        @ao
        public static final int cC = 2132082873;

        @ao
        public static final int cD = 2132082874;

        @ao
        public static final int cE = 2132082875;

        @ao
        public static final int cF = 2132082876;

        @ao
        public static final int cG = 2132082877;

        @ao
        public static final int cH = 2132082878;

        @ao
        public static final int cI = 2132082879;

        @ao
        public static final int cJ = 2132082880;

        @ao
        public static final int cK = 2132082881;

        @ao
        public static final int cL = 2132082882;

        @ao
        public static final int cM = 2132082883;

        @ao
        public static final int cN = 2132082884;

        @ao
        public static final int cO = 2132082885;

        @ao
        public static final int cP = 2132082886;

        @ao
        public static final int cQ = 2132082887;

        @ao
        public static final int cR = 2132082888;

        @ao
        public static final int cS = 2132082889;

        @ao
        public static final int cT = 2132082890;

        @ao
        public static final int cU = 2132082891;

        @ao
        public static final int cV = 2132082892;

        @ao
        public static final int cW = 2132082893;

        @ao
        public static final int cX = 2132082894;

        @ao
        public static final int cY = 2132082895;

        @ao
        public static final int cZ = 2132082896;

        @ao
        public static final int ca = 2132082845;

        @ao
        public static final int cb = 2132082846;

        @ao
        public static final int cc = 2132082847;

        @ao
        public static final int cd = 2132082848;

        @ao
        public static final int ce = 2132082849;

        @ao
        public static final int cf = 2132082850;

        @ao
        public static final int cg = 2132082851;

        @ao
        public static final int ch = 2132082852;

        @ao
        public static final int ci = 2132082853;

        @ao
        public static final int cj = 2132082854;

        @ao
        public static final int ck = 2132082855;

        @ao
        public static final int cl = 2132082856;

        @ao
        public static final int cm = 2132082857;

        @ao
        public static final int cn = 2132082858;

        @ao
        public static final int co = 2132082859;

        @ao
        public static final int cp = 2132082860;

        @ao
        public static final int cq = 2132082861;

        @ao
        public static final int cr = 2132082862;

        @ao
        public static final int cs = 2132082863;

        @ao
        public static final int ct = 2132082864;

        @ao
        public static final int cu = 2132082865;

        @ao
        public static final int cv = 2132082866;

        @ao
        public static final int cw = 2132082867;

        @ao
        public static final int cx = 2132082868;

        @ao
        public static final int cy = 2132082869;

        @ao
        public static final int cz = 2132082870;

        @ao
        public static final int d = 2132082692;

        @ao
        public static final int dA = 2132082923;

        @ao
        public static final int dB = 2132082924;

        @ao
        public static final int dC = 2132082925;

        @ao
        public static final int dD = 2132082926;

        @ao
        public static final int dE = 2132082927;

        @ao
        public static final int dF = 2132082928;

        @ao
        public static final int dG = 2132082929;

        @ao
        public static final int dH = 2132082930;

        @ao
        public static final int dI = 2132082931;

        @ao
        public static final int dJ = 2132082932;

        @ao
        public static final int dK = 2132082933;

        @ao
        public static final int dL = 2132082934;

        @ao
        public static final int dM = 2132082935;

        @ao
        public static final int dN = 2132082936;

        @ao
        public static final int dO = 2132082937;

        @ao
        public static final int dP = 2132082938;

        @ao
        public static final int dQ = 2132082939;

        @ao
        public static final int dR = 2132082940;

        @ao
        public static final int dS = 2132082941;

        @ao
        public static final int dT = 2132082942;

        @ao
        public static final int dU = 2132082943;

        @ao
        public static final int dV = 2132082944;

        @ao
        public static final int dW = 2132082945;

        @ao
        public static final int dX = 2132082946;

        @ao
        public static final int dY = 2132082947;

        @ao
        public static final int dZ = 2132082948;

        @ao
        public static final int da = 2132082897;

        @ao
        public static final int db = 2132082898;

        @ao
        public static final int dc = 2132082899;

        @ao
        public static final int dd = 2132082900;

        @ao
        public static final int de = 2132082901;

        @ao
        public static final int df = 2132082902;

        @ao
        public static final int dg = 2132082903;

        @ao
        public static final int dh = 2132082904;

        @ao
        public static final int di = 2132082905;

        @ao
        public static final int dj = 2132082906;

        @ao
        public static final int dk = 2132082907;

        @ao
        public static final int dl = 2132082908;

        @ao
        public static final int dm = 2132082909;

        @ao
        public static final int dn = 2132082910;

        /**
         * do__2 holds offset 223, 2132082911, between dn at 2132082910 and dp at 2132082912. Its
         * number comes from this slot.
         */
        @ao
        public static final int do__2 = 2132082911;

        @ao
        public static final int dp = 2132082912;

        @ao
        public static final int dq = 2132082913;

        @ao
        public static final int dr = 2132082914;

        @ao
        public static final int ds = 2132082915;

        @ao
        public static final int dt = 2132082916;

        @ao
        public static final int du = 2132082917;

        @ao
        public static final int dv = 2132082918;

        @ao
        public static final int dw = 2132082919;

        @ao
        public static final int dx = 2132082920;

        @ao
        public static final int dy = 2132082921;

        @ao
        public static final int dz = 2132082922;

        @ao
        public static final int e = 2132082693;

        /**
         * eA is offset 287: 52 single letters, 208 pairs for a to d, ea..ez (26), plus 1.
         */
        @ao
        public static final int eA = 2132082975;

        @ao
        public static final int eB = 2132082976;

        @ao
        public static final int eC = 2132082977;

        @ao
        public static final int eD = 2132082978;

        @ao
        public static final int eE = 2132082979;

        @ao
        public static final int eF = 2132082980;

        @ao
        public static final int eG = 2132082981;

        @ao
        public static final int eH = 2132082982;

        @ao
        public static final int eI = 2132082983;

        @ao
        public static final int eJ = 2132082984;

        @ao
        public static final int eK = 2132082985;

        @ao
        public static final int eL = 2132082986;

        @ao
        public static final int eM = 2132082987;

        @ao
        public static final int eN = 2132082988;

        @ao
        public static final int eO = 2132082989;

        @ao
        public static final int eP = 2132082990;

        @ao
        public static final int eQ = 2132082991;

        @ao
        public static final int eR = 2132082992;

        @ao
        public static final int eS = 2132082993;

        @ao
        public static final int eT = 2132082994;

        @ao
        public static final int eU = 2132082995;

        @ao
        public static final int eV = 2132082996;

        @ao
        public static final int eW = 2132082997;

        @ao
        public static final int eX = 2132082998;

        @ao
        public static final int eY = 2132082999;

        @ao
        public static final int eZ = 2132083000;

        @ao
        public static final int ea = 2132082949;

        @ao
        public static final int eb = 2132082950;

        @ao
        public static final int ec = 2132082951;

        @ao
        public static final int ed = 2132082952;

        @ao
        public static final int ee = 2132082953;

        @ao
        public static final int ef = 2132082954;

        @ao
        public static final int eg = 2132082955;

        @ao
        public static final int eh = 2132082956;

        @ao
        public static final int ei = 2132082957;

        @ao
        public static final int ej = 2132082958;

        @ao
        public static final int ek = 2132082959;

        @ao
        public static final int el = 2132082960;

        @ao
        public static final int em = 2132082961;

        @ao
        public static final int en = 2132082962;

        @ao
        public static final int eo = 2132082963;

        @ao
        public static final int ep = 2132082964;

        @ao
        public static final int eq = 2132082965;

        @ao
        public static final int er = 2132082966;

        @ao
        public static final int es = 2132082967;

        @ao
        public static final int et = 2132082968;

        @ao
        public static final int eu = 2132082969;

        @ao
        public static final int ev = 2132082970;

        @ao
        public static final int ew = 2132082971;

        @ao
        public static final int ex = 2132082972;

        @ao
        public static final int ey = 2132082973;

        @ao
        public static final int ez = 2132082974;

        @ao
        public static final int f = 2132082694;

        /**
         * fA is offset 339, and the run stops at fU.
         */
        @ao
        public static final int fA = 2132083027;

        @ao
        public static final int fB = 2132083028;

        @ao
        public static final int fC = 2132083029;

        @ao
        public static final int fD = 2132083030;

        @ao
        public static final int fE = 2132083031;

        @ao
        public static final int fF = 2132083032;

        @ao
        public static final int fG = 2132083033;

        @ao
        public static final int fH = 2132083034;

        @ao
        public static final int fI = 2132083035;

        @ao
        public static final int fJ = 2132083036;

        @ao
        public static final int fK = 2132083037;

        @ao
        public static final int fL = 2132083038;

        @ao
        public static final int fM = 2132083039;

        @ao
        public static final int fN = 2132083040;

        @ao
        public static final int fO = 2132083041;

        @ao
        public static final int fP = 2132083042;

        @ao
        public static final int fQ = 2132083043;

        @ao
        public static final int fR = 2132083044;

        @ao
        public static final int fS = 2132083045;

        @ao
        public static final int fT = 2132083046;

        /**
         * fU is offset 359, the largest value in the whole file and the field count of this class.
         */
        @ao
        public static final int fU = 2132083047;

        /**
         * fa is offset 313, directly after eZ at 2132083000.
         */
        @ao
        public static final int fa = 2132083001;

        @ao
        public static final int fb = 2132083002;

        @ao
        public static final int fc = 2132083003;

        @ao
        public static final int fd = 2132083004;

        @ao
        public static final int fe = 2132083005;

        @ao
        public static final int ff = 2132083006;

        @ao
        public static final int fg = 2132083007;

        @ao
        public static final int fh = 2132083008;

        @ao
        public static final int fi = 2132083009;

        @ao
        public static final int fj = 2132083010;

        @ao
        public static final int fk = 2132083011;

        @ao
        public static final int fl = 2132083012;

        @ao
        public static final int fm = 2132083013;

        @ao
        public static final int fn = 2132083014;

        @ao
        public static final int fo = 2132083015;

        @ao
        public static final int fp = 2132083016;

        @ao
        public static final int fq = 2132083017;

        @ao
        public static final int fr = 2132083018;

        @ao
        public static final int fs = 2132083019;

        @ao
        public static final int ft = 2132083020;

        @ao
        public static final int fu = 2132083021;

        @ao
        public static final int fv = 2132083022;

        @ao
        public static final int fw = 2132083023;

        @ao
        public static final int fx = 2132083024;

        @ao
        public static final int fy = 2132083025;

        @ao
        public static final int fz = 2132083026;

        /**
         * The single letters g to z sit at offsets 7 to 26, below all pairs, even though they are
         * declared last.
         */
        @ao
        public static final int g = 2132082695;

        @ao
        public static final int h = 2132082696;

        @ao
        public static final int i = 2132082697;

        @ao
        public static final int j = 2132082698;

        @ao
        public static final int k = 2132082699;

        @ao
        public static final int l = 2132082700;

        @ao
        public static final int m = 2132082701;

        @ao
        public static final int n = 2132082702;

        @ao
        public static final int o = 2132082703;

        @ao
        public static final int p = 2132082704;

        @ao
        public static final int q = 2132082705;

        @ao
        public static final int r = 2132082706;

        @ao
        public static final int s = 2132082707;

        @ao
        public static final int t = 2132082708;

        @ao
        public static final int u = 2132082709;

        @ao
        public static final int v = 2132082710;

        @ao
        public static final int w = 2132082711;

        @ao
        public static final int x = 2132082712;

        @ao
        public static final int y = 2132082713;

        @ao
        public static final int z = 2132082714;
    }
}
