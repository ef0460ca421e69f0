package com.naver.vapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids and view tags to generated data bindings for this module. Layouts from
 * the libraries listed in collectDependencies are resolved by their own mappers, not here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_RANGE = 44;
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_5 = 5;
    private static final int LAYOUT_ID_6 = 6;
    private static final int LAYOUT_ID_LIMIT = 7;
    private static final int VERSION = 8;
    private static final int MAPPER_VERSION = 9;
    private static final int LAYOUT_ID_10 = 10;
    private static final int LAYOUT_ID_11 = 11;
    private static final int LAYOUT_COUNT = 12;
    private static final int LAYOUT_ID_13 = 13;
    private static final int LAYOUT_ID_BASE = 14;
    private static final int LAYOUT_COUNT2 = 15;
    private static final int LAYOUT_COUNT3 = 17;

    /**
     * Keyed by layout resource id, valued by an internal id. The capacity only presizes the array
     * and does not cap the number of entries.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(744);

    /**
     * Gives each layout a consecutive internal id from 501 to 744. getDataBinder routes on these
     * values in blocks of 50, so a new or renumbered entry changes which helper builds its
     * binding. Two layouts with the same value would be built by the same code.
     */
    private static void populateLayoutIdMap() {
        layoutIdLookup.put(R.layout.me, 501);
        layoutIdLookup.put(R.layout.ne, 502);
        layoutIdLookup.put(R.layout.oe, 503);
        layoutIdLookup.put(R.layout.pe, 504);
        layoutIdLookup.put(R.layout.qe, 505);
        layoutIdLookup.put(R.layout.re, 506);
        layoutIdLookup.put(R.layout.se, 507);
        layoutIdLookup.put(R.layout.te, 508);
        layoutIdLookup.put(R.layout.ue, 509);
        layoutIdLookup.put(R.layout.ve, 510);
        layoutIdLookup.put(R.layout.we, 511);
        layoutIdLookup.put(R.layout.xe, 512);
        layoutIdLookup.put(R.layout.ye, 513);
        layoutIdLookup.put(R.layout.ze, 514);
        layoutIdLookup.put(R.layout.Ae, 515);
        layoutIdLookup.put(R.layout.Be, 516);
        layoutIdLookup.put(R.layout.Ce, 517);
        layoutIdLookup.put(R.layout.De, 518);
        layoutIdLookup.put(R.layout.Ee, 519);
        layoutIdLookup.put(R.layout.Fe, 520);
        layoutIdLookup.put(R.layout.Ge, 521);
        layoutIdLookup.put(R.layout.He, 522);
        layoutIdLookup.put(R.layout.Ie, 523);
        layoutIdLookup.put(R.layout.Je, 524);
        layoutIdLookup.put(R.layout.Ke, 525);
        layoutIdLookup.put(R.layout.Le, 526);
        layoutIdLookup.put(R.layout.Me, 527);
        layoutIdLookup.put(R.layout.Ne, 528);
        layoutIdLookup.put(R.layout.Oe, 529);
        layoutIdLookup.put(R.layout.Pe, 530);
        layoutIdLookup.put(R.layout.Qe, 531);
        layoutIdLookup.put(R.layout.Re, 532);
        layoutIdLookup.put(R.layout.Se, 533);
        layoutIdLookup.put(R.layout.We, 534);
        layoutIdLookup.put(R.layout.Ye, 535);
        layoutIdLookup.put(R.layout.Ze, 536);
        layoutIdLookup.put(R.layout.af, 537);
        layoutIdLookup.put(R.layout.bf, 538);
        layoutIdLookup.put(R.layout.df, 539);
        layoutIdLookup.put(R.layout.ef, 540);
        layoutIdLookup.put(R.layout.ff, 541);
        layoutIdLookup.put(R.layout.gf, 542);
        layoutIdLookup.put(R.layout.hf, 543);
        layoutIdLookup.put(R.layout.if_, 544);
        layoutIdLookup.put(R.layout.jf, 545);
        layoutIdLookup.put(R.layout.kf, 546);
        layoutIdLookup.put(R.layout.lf, 547);
        layoutIdLookup.put(R.layout.nf, 548);
        layoutIdLookup.put(R.layout.of, 549);
        layoutIdLookup.put(R.layout.pf, 550);
        layoutIdLookup.put(R.layout.qf, 551);
        layoutIdLookup.put(R.layout.rf, 552);
        layoutIdLookup.put(R.layout.sf, 553);
        layoutIdLookup.put(R.layout.tf, 554);
        layoutIdLookup.put(R.layout.uf, 555);
        layoutIdLookup.put(R.layout.vf, 556);
        layoutIdLookup.put(R.layout.wf, 557);
        layoutIdLookup.put(R.layout.xf, 558);
        layoutIdLookup.put(R.layout.yf, 559);
        layoutIdLookup.put(R.layout.zf, 560);
        layoutIdLookup.put(R.layout.Af, 561);
        layoutIdLookup.put(R.layout.Bf, 562);
        layoutIdLookup.put(R.layout.Cf, 563);
        layoutIdLookup.put(R.layout.Df, 564);
        layoutIdLookup.put(R.layout.Ef, 565);
        layoutIdLookup.put(R.layout.Ff, 566);
        layoutIdLookup.put(R.layout.Gf, 567);
        layoutIdLookup.put(R.layout.Hf, 568);
        layoutIdLookup.put(R.layout.If, 569);
        layoutIdLookup.put(R.layout.Jf, 570);
        layoutIdLookup.put(R.layout.Kf, 571);
        layoutIdLookup.put(R.layout.Lf, 572);
        layoutIdLookup.put(R.layout.Mf, 573);
        layoutIdLookup.put(R.layout.Nf, 574);
        layoutIdLookup.put(R.layout.Of, 575);
        layoutIdLookup.put(R.layout.Pf, 576);
        layoutIdLookup.put(R.layout.Qf, 577);
        layoutIdLookup.put(R.layout.Rf, 578);
        layoutIdLookup.put(R.layout.Sf, 579);
        layoutIdLookup.put(R.layout.Tf, 580);
        layoutIdLookup.put(R.layout.Uf, 581);
        layoutIdLookup.put(R.layout.Vf, 582);
        layoutIdLookup.put(R.layout.Wf, 583);
        layoutIdLookup.put(R.layout.Xf, 584);
        layoutIdLookup.put(R.layout.Yf, 585);
        layoutIdLookup.put(R.layout.Zf, 586);
        layoutIdLookup.put(R.layout.ag, 587);
        layoutIdLookup.put(R.layout.bg, 588);
        layoutIdLookup.put(R.layout.cg, 589);
        layoutIdLookup.put(R.layout.eg, 590);
        layoutIdLookup.put(R.layout.fg, 591);
        layoutIdLookup.put(R.layout.gg, 592);
        layoutIdLookup.put(R.layout.hg, 593);
        layoutIdLookup.put(R.layout.ig, 594);
        layoutIdLookup.put(R.layout.jg, 595);
        layoutIdLookup.put(R.layout.kg, 596);
        layoutIdLookup.put(R.layout.lg, 597);
        layoutIdLookup.put(R.layout.mg, 598);
        layoutIdLookup.put(R.layout.ng, 599);
        layoutIdLookup.put(R.layout.og, 600);
        layoutIdLookup.put(R.layout.pg, 601);
        layoutIdLookup.put(R.layout.qg, 602);
        layoutIdLookup.put(R.layout.rg, 603);
        layoutIdLookup.put(R.layout.sg, 604);
        layoutIdLookup.put(R.layout.tg, 605);
        layoutIdLookup.put(R.layout.ug, 606);
        layoutIdLookup.put(R.layout.vg, 607);
        layoutIdLookup.put(R.layout.wg, 608);
        layoutIdLookup.put(R.layout.yg, 609);
        layoutIdLookup.put(R.layout.Ag, 610);
        layoutIdLookup.put(R.layout.Bg, 611);
        layoutIdLookup.put(R.layout.Cg, 612);
        layoutIdLookup.put(R.layout.Dg, 613);
        layoutIdLookup.put(R.layout.Eg, 614);
        layoutIdLookup.put(R.layout.Fg, 615);
        layoutIdLookup.put(R.layout.Gg, 616);
        layoutIdLookup.put(R.layout.Hg, 617);
        layoutIdLookup.put(R.layout.Jg, 618);
        layoutIdLookup.put(R.layout.Kg, 619);
        layoutIdLookup.put(R.layout.Lg, 620);
        layoutIdLookup.put(R.layout.Mg, 621);
        layoutIdLookup.put(R.layout.Ng, 622);
        layoutIdLookup.put(R.layout.Og, 623);
        layoutIdLookup.put(R.layout.Pg, 624);
        layoutIdLookup.put(R.layout.Qg, 625);
        layoutIdLookup.put(R.layout.Rg, 626);
        layoutIdLookup.put(R.layout.Sg, 627);
        layoutIdLookup.put(R.layout.Tg, 628);
        layoutIdLookup.put(R.layout.Ug, 629);
        layoutIdLookup.put(R.layout.Vg, 630);
        layoutIdLookup.put(R.layout.Wg, 631);
        layoutIdLookup.put(R.layout.Xg, 632);
        layoutIdLookup.put(R.layout.Yg, 633);
        layoutIdLookup.put(R.layout.Zg, 634);
        layoutIdLookup.put(R.layout.ah, 635);
        layoutIdLookup.put(R.layout.bh, 636);
        layoutIdLookup.put(R.layout.dh, 637);
        layoutIdLookup.put(R.layout.gh, 638);
        layoutIdLookup.put(R.layout.hh, 639);
        layoutIdLookup.put(R.layout.ih, 640);
        layoutIdLookup.put(R.layout.jh, 641);
        layoutIdLookup.put(R.layout.kh, 642);
        layoutIdLookup.put(R.layout.lh, 643);
        layoutIdLookup.put(R.layout.mh, 644);
        layoutIdLookup.put(R.layout.nh, 645);
        layoutIdLookup.put(R.layout.oh, 646);
        layoutIdLookup.put(R.layout.ph, 647);
        layoutIdLookup.put(R.layout.qh, 648);
        layoutIdLookup.put(R.layout.rh, 649);
        layoutIdLookup.put(R.layout.sh, 650);
        layoutIdLookup.put(R.layout.th, 651);
        layoutIdLookup.put(R.layout.uh, 652);
        layoutIdLookup.put(R.layout.vh, 653);
        layoutIdLookup.put(R.layout.wh, 654);
        layoutIdLookup.put(R.layout.xh, 655);
        layoutIdLookup.put(R.layout.yh, 656);
        layoutIdLookup.put(R.layout.zh, 657);
        layoutIdLookup.put(R.layout.Ah, 658);
        layoutIdLookup.put(R.layout.Bh, 659);
        layoutIdLookup.put(R.layout.Ch, 660);
        layoutIdLookup.put(R.layout.Dh, 661);
        layoutIdLookup.put(R.layout.Eh, 662);
        layoutIdLookup.put(R.layout.Fh, 663);
        layoutIdLookup.put(R.layout.Gh, 664);
        layoutIdLookup.put(R.layout.Hh, 665);
        layoutIdLookup.put(R.layout.Ih, 666);
        layoutIdLookup.put(R.layout.Jh, 667);
        layoutIdLookup.put(R.layout.Kh, 668);
        layoutIdLookup.put(R.layout.Lh, 669);
        layoutIdLookup.put(R.layout.Mh, 670);
        layoutIdLookup.put(R.layout.Ph, 671);
        layoutIdLookup.put(R.layout.Qh, 672);
        layoutIdLookup.put(R.layout.Rh, 673);
        layoutIdLookup.put(R.layout.Sh, 674);
        layoutIdLookup.put(R.layout.Th, 675);
        layoutIdLookup.put(R.layout.Uh, 676);
        layoutIdLookup.put(R.layout.Vh, 677);
        layoutIdLookup.put(R.layout.Wh, 678);
        layoutIdLookup.put(R.layout.Xh, 679);
        layoutIdLookup.put(R.layout.Yh, 680);
        layoutIdLookup.put(R.layout.Zh, 681);
        layoutIdLookup.put(R.layout.bi, 682);
        layoutIdLookup.put(R.layout.ci, 683);
        layoutIdLookup.put(R.layout.di, 684);
        layoutIdLookup.put(R.layout.ei, 685);
        layoutIdLookup.put(R.layout.fi, 686);
        layoutIdLookup.put(R.layout.hi, 687);
        layoutIdLookup.put(R.layout.ii, 688);
        layoutIdLookup.put(R.layout.ji, 689);
        layoutIdLookup.put(R.layout.ki, 690);
        layoutIdLookup.put(R.layout.li, 691);
        layoutIdLookup.put(R.layout.mi, 692);
        layoutIdLookup.put(R.layout.ni, 693);
        layoutIdLookup.put(R.layout.oi, 694);
        layoutIdLookup.put(R.layout.pi, 695);
        layoutIdLookup.put(R.layout.qi, 696);
        layoutIdLookup.put(R.layout.ri, 697);
        layoutIdLookup.put(R.layout.si, 698);
        layoutIdLookup.put(R.layout.ti, 699);
        layoutIdLookup.put(R.layout.ui, 700);
        layoutIdLookup.put(R.layout.wi, 701);
        layoutIdLookup.put(R.layout.xi, 702);
        layoutIdLookup.put(R.layout.yi, 703);
        layoutIdLookup.put(R.layout.zi, 704);
        layoutIdLookup.put(R.layout.Ai, 705);
        layoutIdLookup.put(R.layout.Bi, 706);
        layoutIdLookup.put(R.layout.Ci, 707);
        layoutIdLookup.put(R.layout.Di, 708);
        layoutIdLookup.put(R.layout.Ei, 709);
        layoutIdLookup.put(R.layout.Fi, 710);
        layoutIdLookup.put(R.layout.Gi, 711);
        layoutIdLookup.put(R.layout.Hi, 712);
        layoutIdLookup.put(R.layout.Ii, 713);
        layoutIdLookup.put(R.layout.Ji, 714);
        layoutIdLookup.put(R.layout.Pi, 715);
        layoutIdLookup.put(R.layout.Qi, 716);
        layoutIdLookup.put(R.layout.Si, 717);
        layoutIdLookup.put(R.layout.Ti, 718);
        layoutIdLookup.put(R.layout.Ui, 719);
        layoutIdLookup.put(R.layout.Vi, 720);
        layoutIdLookup.put(R.layout.Xi, 721);
        layoutIdLookup.put(R.layout.Yi, 722);
        layoutIdLookup.put(R.layout.Zi, 723);
        layoutIdLookup.put(R.layout.aj, 724);
        layoutIdLookup.put(R.layout.bj, 725);
        layoutIdLookup.put(R.layout.cj, 726);
        layoutIdLookup.put(R.layout.dj, 727);
        layoutIdLookup.put(R.layout.ej, 728);
        layoutIdLookup.put(R.layout.fj, 729);
        layoutIdLookup.put(R.layout.gj, 730);
        layoutIdLookup.put(R.layout.hj, 731);
        layoutIdLookup.put(R.layout.ij, 732);
        layoutIdLookup.put(R.layout.jj, 733);
        layoutIdLookup.put(R.layout.kj, 734);
        layoutIdLookup.put(R.layout.lj, 735);
        layoutIdLookup.put(R.layout.mj, 736);
        layoutIdLookup.put(R.layout.nj, 737);
        layoutIdLookup.put(R.layout.oj, 738);
        layoutIdLookup.put(R.layout.pj, 739);
        layoutIdLookup.put(R.layout.qj, 740);
        layoutIdLookup.put(R.layout.rj, 741);
        layoutIdLookup.put(R.layout.sj, 742);
        layoutIdLookup.put(R.layout.uj, 743);
        layoutIdLookup.put(R.layout.zj, 744);
    }

    /**
     * The mappers are returned in a fixed order for the data binding runtime to consult beside
     * this one. Dropping one stops bindings for that library's layouts from being found.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        dependencies.add(new com.naver.support.zenrorex.DataBinderMapperImpl());
        dependencies.add(new com.naver.vapp.model.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * The id is looked up unchecked, so an id missing from InnerBrLookup gives whatever that
     * lookup returns for an absent key.
     */
    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.bindingNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localId) {
        // SparseIntArray.get returns 0 for a key that was never put. A layout not owned by this
        // module therefore gives 0 and falls to the null return below.
        int internalId = layoutIdLookup.get(localId);
        // Returning null rather than throwing leaves the layout for another mapper to handle.
        if (internalId <= 0) {
            return null;
        }
        // The tag is passed on to the helpers. This check only rejects a missing tag; whether the
        // tag fits the layout is not tested here.
        Object tag = view.getTag();
        if (tag == null) {
            // A view inflated from one of these layouts carries a tag, so an untagged view means
            // it was not inflated from such a layout, and is treated as an error.
            throw new RuntimeException("view must have a tag");
        }
        // Each helper creates the bindings for one block of 50 internal ids.
        switch ((internalId - 1) / 50) {
            // Block 0 covers internal ids 1 to 50, block 1 covers 51 to 100, and so on. The
            // subtraction of 1 keeps 50 in block 0 and not block 1.
            case 0:
                return createLayoutBinding(component, view, internalId, tag);
            case 1:
                return createBinding(component, view, internalId, tag);
            case 2:
                return createBindingForLayout(component, view, internalId, tag);
            case 3:
                return createLayoutBinding3(component, view, internalId, tag);
            case 4:
                return createBinding4(component, view, internalId, tag);
            case 5:
                return createBinding5(component, view, internalId, tag);
            case 6:
                return createBindingForLayoutId(component, view, internalId, tag);
            case 7:
                return createLayoutBinding4(component, view, internalId, tag);
            case 8:
                return createBinding6(component, view, internalId, tag);
            case 9:
                return createBinding7(component, view, internalId, tag);
            // Block 10 covers internal ids 501 to 550, the first block the table fills: (501 - 1)
            // / 50 = 10.
            case 10:
                return createBinding2(component, view, internalId, tag);
            case 11:
                return createBinding3(component, view, internalId, tag);
            case 12:
                return createLayoutBinding2(component, view, internalId, tag);
            case 13:
                return createBindingForTag(component, view, internalId, tag);
            // Block 14 covers 701 to 750, so the last table entry, 744, lands here: (744 - 1) / 50
            // = 14.
            case 14:
                return createViewBinding(component, view, internalId, tag);
            // Internal ids above 750 have no helper and yield no binding.
            default:
                return null;
        }
    }

    /**
     * Returns 0 for a null tag or an unknown tag, so callers must treat 0 as "no layout" and not
     * as a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // The null check is needed because unboxing a missing entry would throw a
        // NullPointerException.
        return tmpVal != null ? tmpVal : 0;
    }
}
