package tv.vlive.ui.home.overlay;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import tv.vlive.model.LanguageFilter;
import tv.vlive.util.gson.GsonUtil;

/**
 * An interface to manage lifecycle of {@link LanguageFilterOverlayFragment}
 * including showing / hiding / updating their arguments.
 *
 * All you need to know to use this class is calling {@link #showFilterOverlay(RxActivity, FragmentManager, int)}
 * once for each RxActivity.
 *
 * Fragment is managed using RxBus.
 */
public class LanguageFilterOverlay {

    /**
     * Call this function once for each BaseActivity for it to automatically manage the fragment.
     *
     * @param container id of the view to place the {@link LanguageFilterOverlayFragment} in
     */
    public static void showFilterOverlay(RxActivity activity, FragmentManager fragmentManager, int container) {
        // Each Show replaces whatever fragment is in the container; takeUntil ends both
        // subscriptions at activity destroy, so calling this more than once per activity adds
        // duplicate handlers.
        ofType(activity, Show.class)
                .takeUntil(activity.lifecycle().destroyEvents())
                .subscribe(s -> {
                    activity.findViewById(container).bringToFront();
                    Fragment fragment = new LanguageFilterOverlayFragment();
                    Bundle args = new Bundle();
                    args.putString("LanguageFilter", GsonUtil.toJson(s.filter));
                    args.putBoolean("UseCelebComments", s.useCelebComments);
                    args.putBoolean("ShowOnPostTab", s.showOnPostTab);
                    args.putBoolean("IsDark", s.isDark);
                    fragment.setArguments(args);
                    try {
                        // Committing allowing state loss, with exceptions dropped, means a show
                        // after state save or a missing container silently does nothing.
                        fragmentManager
                                .beginTransaction()
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                .replace(container, fragment)
                                .commitAllowingStateLoss();
                    } catch (Exception ignored) {
                    }
                });
        ofType(activity, Hide.class)
                .takeUntil(activity.lifecycle().destroyEvents())
                .subscribe(s -> {
                    try {
                        Fragment fragment = fragmentManager.findFragmentById(container);
                        // Removes only a language filter fragment, leaving other fragments in the
                        // container untouched.
                        if (fragment != null && fragment instanceof LanguageFilterOverlayFragment) {
                            int enter = R.anim.fade_in;
                            int exit = R.anim.fade_out;
                            if (s.noAnimation) {
                                enter = 0;
                                exit = 0;
                            }
                            fragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(enter, exit)
                                    .remove(fragmentManager.findFragmentById(container))
                                    .commitAllowingStateLoss();
                        }
                    } catch (Exception ignored) {
                    }
                });
    }

    public static Observable<Object> busEvents(RxActivity activity) {
        return RxBus.from(activity);
    }

    public static void hideOverlay(RxActivity activity) {
        post(activity, new Hide());
    }

    public static void hideOverlayNoAnimation(RxActivity activity) {
        post(activity, new Hide(true));
    }

    public static void showWithFilter(RxActivity activity, LanguageFilter filter, boolean isDark) {
        // Plain filter shows are flagged as post-tab views with celeb comments off; the options
        // variant below turns that flag off.
        post(activity, new Show(filter, false, true, isDark));
    }

    public static void showWithFilterOptions(RxActivity activity, LanguageFilter filter, boolean useCelebComments, boolean isDark) {
        post(activity, new Show(filter, useCelebComments, false, isDark));
    }

    public static void chooseFilter(RxActivity activity, LanguageFilter filter) {
        post(activity, new Choice(filter));
    }

    public static Observable<Choice> choices(RxActivity activity) {
        return ofType(activity, Choice.class);
    }

    public static void post(RxActivity activity, Object event) {
        RxBus.from(activity).post(event);
    }

    private static <T> Observable<T> ofType(RxActivity activity, Class<T> type) {
        // Matches the exact class, so subclasses of Show, Hide or Choice are not delivered.
        return busEvents(activity)
                .filter((event) -> event.getClass().equals(type))
                .cast(type);
    }

    public static class Show {
        public final LanguageFilter filter;
        public final boolean useCelebComments;
        public final boolean showOnPostTab;
        public final boolean isDark;

        public Show(LanguageFilter filter, boolean useCelebComments, boolean showOnPostTab, boolean isDark) {
            this.filter = filter;
            this.useCelebComments = useCelebComments;
            this.showOnPostTab = showOnPostTab;
            this.isDark = isDark;
        }
    }

    public static class Hide {
        public final boolean noAnimation;

        public Hide() {
            this(false);
        }

        public Hide(boolean noAnimation) {
            this.noAnimation = noAnimation;
        }
    }

    public static class Choice {
        public final LanguageFilter filter;

        public Choice(LanguageFilter filter) {
            this.filter = filter;
        }
    }

    public static LanguageFilter commentAllFilter(Context context) {
        LanguageFilter filter = new LanguageFilter();
        // A null code stands for all languages; celebFilter uses the code "celeb".
        filter.code = null;
        filter.label = context.getString(R.string.comment_all);
        return filter;
    }

    public static LanguageFilter chatAllFilter(Context context) {
        LanguageFilter filter = new LanguageFilter();
        filter.code = null;
        filter.label = context.getString(R.string.chat_filter_all);
        return filter;
    }

    public static LanguageFilter celebFilter(Context context) {
        LanguageFilter filter = new LanguageFilter();
        filter.code = "celeb";
        filter.label = context.getString(R.string.comment_celeb);
        return filter;
    }
}
