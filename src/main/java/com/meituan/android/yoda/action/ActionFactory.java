/*
 * Maps an integer type code to an Action that knows how to build and show one fragment. Each case
 * wraps an anonymous FragmentProvider whose getType returns the case's own code, whose getFragment
 * makes a new fragment on every call, and whose getTag returns that fragment class's simple name.
 * The two dialog codes, 1 and 71, are wrapped in DialogAction, which adds the fragment as a
 * dialog. All other codes are wrapped in FragmentAction, which hands the fragment to
 * FragmentStackManager. Callers take the returned Action and call show or createFragment on it,
 * and must check for null first, because an unmatched code yields null.
 */
package com.meituan.android.yoda.action;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.yoda.fragment.BaseDialogFragment;
import com.meituan.android.yoda.fragment.BaseFragment;
import com.meituan.android.yoda.fragment.CaptchaDialogFragment;
import com.meituan.android.yoda.fragment.CompleteBirthdayFragment;
import com.meituan.android.yoda.fragment.CompleteNameFragment;
import com.meituan.android.yoda.fragment.CompletePhoneFragment;
import com.meituan.android.yoda.fragment.ConfirmListFragment;
import com.meituan.android.yoda.fragment.CountryCodeFragment;
import com.meituan.android.yoda.fragment.CustomerServicesFragment;
import com.meituan.android.yoda.fragment.DescriptionFragment;
import com.meituan.android.yoda.fragment.HistoryAddressFragment;
import com.meituan.android.yoda.fragment.HistoryBoughtFragment;
import com.meituan.android.yoda.fragment.InfoErrorFragment;
import com.meituan.android.yoda.fragment.MerchantTradeNumber;
import com.meituan.android.yoda.fragment.PwdFragment;
import com.meituan.android.yoda.fragment.SliderDialogFragment;
import com.meituan.android.yoda.fragment.SmsFragment;
import com.meituan.android.yoda.fragment.TradeNumberFragment;
import com.meituan.android.yoda.fragment.VoiceFragment;
import com.meituan.android.yoda.fragment.YodaWebViewFragment;
import com.meituan.android.yoda.interfaces.FragmentProvider;

/**
 * Holds no fields, so every call builds a new Action and provider pair and nothing is shared
 * between calls.
 */
public final class ActionFactory {

    /**
     * 产生一个action，由type区分。
     * <p/>
     * <br/> <b>Note:</b> 请注意之后检查是否为空
     *
     * @param type action的类型
     * @return 返回一个action的实例
     */
    public static Action createAction(int type) {
        // Delegates with a null Bundle, so even codes 2147483643 and 2147483644, the only ones
        // that accept args, produce fragments whose arguments hold just the request code.
        return createAction(type, (Bundle) null);
    }

    /**
     * 产生一个action，可携带args。
     * <p/>
     * <br/> <b>Note:</b> 请注意之后检查返回值是否为空
     *
     * @param type action的类型
     * @return 返回一个action的实例
     */
    public static Action createAction(int type, @Nullable Bundle args) {
        // Stays null when no case matches, for example for code 0 or 5, and that null is what the
        // caller receives.
        Action action = null;
        // Each code appears in one case only, and every case either ends in break or is the last
        // one, so the order of the cases does not affect which Action is built.
        switch (type) {
            case 4:
                // Template that most cases repeat. The provider is only read by the Action that
                // wraps it, and args is ignored unless the case passes it to the FragmentAction
                // constructor.
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        // Must equal the case label, because FragmentAction.show reports this
                        // value to the stack manager instead of the type passed to show.
                        return 4;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        // A new instance is needed on each call, because createFragment sets the
                        // arguments and callbacks on the returned object, and a reused instance
                        // would carry them over from an earlier show.
                        return new SmsFragment();
                    }

                    @Override
                    public String getTag() {
                        // The tag is the class's simple name, so two Actions built for the same
                        // code always report equal tags through Action.getTag.
                        return SmsFragment.class.getSimpleName();
                    }
                });
                break;
            // Codes 18, 40, 69, 79, 90, 97, 100, 87 and 89 follow the same template with a
            // different fragment class, and none of them passes args on.
            case 18:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 18;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new PwdFragment();
                    }

                    @Override
                    public String getTag() {
                        return PwdFragment.class.getSimpleName();
                    }
                });
                break;
            case 40:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 40;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new VoiceFragment();
                    }

                    @Override
                    public String getTag() {
                        return VoiceFragment.class.getSimpleName();
                    }
                });
                break;
            // Like code 4, this builds a FragmentAction without args, so HistoryBoughtFragment
            // receives only the request code in its Bundle.
            case 69:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 69;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new HistoryBoughtFragment();
                    }

                    @Override
                    public String getTag() {
                        return HistoryBoughtFragment.class.getSimpleName();
                    }
                });
                break;
            case 79:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 79;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new HistoryAddressFragment();
                    }

                    @Override
                    public String getTag() {
                        return HistoryAddressFragment.class.getSimpleName();
                    }

                });
                break;
            // Codes 90 and 97 map to two different classes, TradeNumberFragment and
            // MerchantTradeNumber, so their tags differ as well.
            case 90:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 90;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new TradeNumberFragment();
                    }

                    @Override
                    public String getTag() {
                        return TradeNumberFragment.class.getSimpleName();
                    }

                });
                break;
            case 97:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 97;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new MerchantTradeNumber();
                    }

                    @Override
                    public String getTag() {
                        return MerchantTradeNumber.class.getSimpleName();
                    }

                });
                break;
            // The cases are not in numeric order (100 comes before 87 and 89); only the labels
            // matter for matching.
            case 100:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 100;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new CompleteNameFragment();
                    }

                    @Override
                    public String getTag() {
                        return CompleteNameFragment.class.getSimpleName();
                    }

                });
                break;
            case 87:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 87;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new CompletePhoneFragment();
                    }

                    @Override
                    public String getTag() {
                        return CompletePhoneFragment.class.getSimpleName();
                    }

                });
                break;
            case 89:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 89;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new CompleteBirthdayFragment();
                    }

                    @Override
                    public String getTag() {
                        return CompleteBirthdayFragment.class.getSimpleName();
                    }
                });
                break;
            case 1:
                //如果传入的类型是验证码弹窗，则使用DialogAction
                action = new DialogAction(new FragmentProvider<BaseDialogFragment>() {
                    @Override
                    public int getType() {
                        return 1;
                    }

                    // Returns BaseDialogFragment rather than BaseFragment, which is the type
                    // DialogAction's constructor requires; FragmentAction could not accept this
                    // provider.
                    @Override
                    public BaseDialogFragment getFragment() {
                        return new CaptchaDialogFragment();
                    }

                    @Override
                    public String getTag() {
                        return CaptchaDialogFragment.class.getSimpleName();
                    }
                });
                break;
            // The second dialog code; like code 1 it goes through DialogAction and ignores args.
            case 71:
                action = new DialogAction(new FragmentProvider<BaseDialogFragment>() {
                    @Override
                    public int getType() {
                        return 71;
                    }

                    @Override
                    public BaseDialogFragment getFragment() {
                        return new SliderDialogFragment();
                    }

                    @Override
                    public String getTag() {
                        return SliderDialogFragment.class.getSimpleName();
                    }
                });
                break;
            // Integer.MAX_VALUE is 2147483647; the literal codes below are one to five less than
            // it and are listed out of numeric order.
            case Integer.MAX_VALUE:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return Integer.MAX_VALUE;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new ConfirmListFragment();
                    }

                    @Override
                    public String getTag() {
                        return ConfirmListFragment.class.getSimpleName();
                    }
                });
                break;
            // Written as the literal 2147483646, so getType repeats the same literal to stay equal
            // to the label.
            case 2147483646:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {
                    @Override
                    public int getType() {
                        return 2147483646;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new CustomerServicesFragment();
                    }

                    @Override
                    public String getTag() {
                        return CustomerServicesFragment.class.getSimpleName();
                    }

                });
                break;
            case 2147483645:
                //用来展示描述信息
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {

                    @Override
                    public int getType() {
                        return 2147483645;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new DescriptionFragment();
                    }

                    @Override
                    public String getTag() {
                        return DescriptionFragment.class.getSimpleName();
                    }
                });
                break;
            // Case 2147483642 is placed before 2147483643; matching depends only on the labels,
            // not on their order.
            case 2147483642:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {

                    @Override
                    public int getType() {
                        return 2147483642;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new InfoErrorFragment();
                    }

                    @Override
                    public String getTag() {
                        return InfoErrorFragment.class.getSimpleName();
                    }
                });
                break;
            // The first of the two cases that pass args on. FragmentAction copies that Bundle into
            // the arguments of each new CountryCodeFragment and then puts the request code into
            // the copy.
            case 2147483643:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {

                    @Override
                    public int getType() {
                        return 2147483643;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new CountryCodeFragment();
                    }

                    @Override
                    public String getTag() {
                        return CountryCodeFragment.class.getSimpleName();
                    }

                }, args);
                break;
            // The last case, so no break is needed: control leaves the switch right after the
            // assignment. args reaches YodaWebViewFragment the same way as for code 2147483643.
            case 2147483644:
                action = new FragmentAction(new FragmentProvider<BaseFragment>() {

                    @Override
                    public int getType() {
                        return 2147483644;
                    }

                    @Override
                    public BaseFragment getFragment() {
                        return new YodaWebViewFragment();
                    }

                    @Override
                    public String getTag() {
                        return YodaWebViewFragment.class.getSimpleName();
                    }

                }, args);
        }
        // Either a newly built Action for a matched code or null; no instance is kept between
        // calls.
        return action;
    }
}
