package tv.vlive.ui.channelhome;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.peldatia.vfan.entity.Channel;
import com.google.gson.reflect.TypeToken;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.PeopleModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.utils.PreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.Event;
import tv.vlive.model.Chemi;
import tv.vlive.model.TermsAgree;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType;
import tv.vlive.util.gson.GsonUtil;

/**
 * Channel home tab ids, argument bundle keys, the Arguments builder, and per-channel visit times
 * kept in preferences.
 */
public final class ChannelHome {

    /**
     * Tab ids are stored as ints under LANDING_TAB_KEY, so renumbering them changes what existing
     * bundles open.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_VIDEO = 1;
    public static final int TAB_POST = 2;
    public static final int TAB_FAN = 3;
    public static final int TAB_EXTRA = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Tab {
    }

    /**
     * Each key is used both when writing in toBundle and when reading in the Bundle constructor.
     * The exact string must match on both sides, or that field silently comes back as its default.
     */
    static final String SEQ_KEY = "home.seq";
    static final String LANDING_TAB_KEY = "home.landing_tab";
    static final String CHANNEL_MODEL_KEY = "home.channel_model";
    static final String CHEMI_KEY = "home.chemi";
    static final String FOLLOWING_KEY = "home.following";
    static final String ADMIN_KEY = "home.admin";
    static final String SUBSCRIPTION_KEY = "home.subscription";
    static final String GA_NAME_KEY = "home.ga_name";
    static final String VFAN_CHANNEL_KEY = "home.vfan.channel";
    static final String TERMS_AGREES_KEY = "home.terms_agrees";
    static final String VIDEO_SORT_KEY = "home.vieo.sort";
    static final String VIDEO_SORT_PERIOD_KEY = "home.video.sort.period";
    static final String BIRTHDAY_PERSON_KEY = "home.birthday.person";

    /**
     * Every overload ends in the Arguments builder. A null gaName is simply left out of the
     * bundle.
     */
    public static Bundle createArguments(int channelSeq, String gaName) {
        return createArguments(channelSeq, TAB_HOME, gaName);
    }

    public static Bundle createArguments(int channelSeq) {
        return createArguments(channelSeq, null);
    }

    public static Bundle createArguments(@NonNull ChannelModel channelModel) {
        return createArguments(channelModel.getChannelSeq());
    }

    public static Bundle createArguments(int channelSeq, @Tab int landingTab) {
        return createArguments(channelSeq, landingTab, null);
    }

    /**
     * This overload always writes no gaName. A null sort type or period is left out, so the reader
     * keeps null.
     */
    public static Bundle createArguments(int channelSeq, @Tab int landingTab,
                                         VideoTabFragment.VideoMinSortType sortType,
                                         VideoTabPeriodType sortPeriod) {
        return new Arguments(channelSeq).setLandingTab(landingTab).setGaName(null)
                .setSortType(sortType).setSortPeriod(sortPeriod).toBundle();
    }

    public static Bundle createArguments(int channelSeq, @Tab int landingTab, String gaName) {
        return new Arguments(channelSeq).setLandingTab(landingTab).setGaName(gaName).toBundle();
    }

    @StringRes
    public static int getTabTitleRes(@Tab int tab) {
        // Any tab not listed here, TAB_EXTRA included, returns 0, which is not a usable string
        // resource id.
        @StringRes int title = 0;
        switch (tab) {
            case TAB_HOME:
                title = R.string.tab_home;
                break;
            case TAB_VIDEO:
                title = R.string.tab_video;
                break;
            case TAB_POST:
                title = R.string.tab_post;
                break;
            case TAB_FAN:
                title = R.string.tab_fan;
                break;
        }
        return title;
    }

    /**
     * Mutable builder that round-trips through a Bundle. ChannelModel, Chemi and the birthday list
     * travel as Gson JSON strings, Channel as a Parcelable, and the terms list and sort enums as
     * Serializables.
     */
    public static final class Arguments {
        private int seq;

        private ChannelModel channelModel;
        private Chemi chemi;

        private Channel channel;

        private boolean following;
        private boolean admin;

        private int landingTab = TAB_HOME;

        private String gaName;
        private ArrayList<TermsAgree> termsAgrees;

        private VideoTabFragment.VideoMinSortType sortType;
        private VideoTabPeriodType sortPeriod;

        @Nullable
        private ArrayList<PeopleModel> birthdayPersons;

        /**
         * Leaves seq at 0 and every other field at its default.
         */
        Arguments() {
        }

        /**
         * Throws on a null bundle or a missing seq. -1 is the "missing" sentinel, so Arguments
         * written with seq -1 cannot be read back.
         */
        Arguments(Bundle bundle) {
            if (bundle == null) {
                throw new IllegalArgumentException();
            }

            seq = bundle.getInt(SEQ_KEY, -1);
            if (seq == -1) {
                throw new IllegalArgumentException();
            }

            // A bundle without a landing tab opens the home tab.
            landingTab = bundle.getInt(LANDING_TAB_KEY, TAB_HOME);

            String channelModelStr = bundle.getString(CHANNEL_MODEL_KEY, null);
            if (channelModelStr != null) {
                channelModel = GsonUtil.fromJson(channelModelStr, ChannelModel.class);
            }

            channel = (Channel) bundle.getParcelable(VFAN_CHANNEL_KEY);

            String chemiStr = bundle.getString(CHEMI_KEY, null);
            if (chemiStr != null) {
                chemi = GsonUtil.fromJson(chemiStr, Chemi.class);
            }

            following = bundle.getBoolean(FOLLOWING_KEY, false);
            admin = bundle.getBoolean(ADMIN_KEY, false);

            gaName = bundle.getString(GA_NAME_KEY, null);
            // Unchecked cast. It is null when the key was never written, including when toBundle
            // skipped an empty list.
            termsAgrees = (ArrayList<TermsAgree>) bundle.getSerializable(TERMS_AGREES_KEY);

            // The field is assigned only when the key is present, so it stays null otherwise.
            if (bundle.getSerializable(VIDEO_SORT_KEY) != null) {
                sortType = (VideoTabFragment.VideoMinSortType) bundle.getSerializable(VIDEO_SORT_KEY);
            }

            if (bundle.getSerializable(VIDEO_SORT_PERIOD_KEY) != null) {
                sortPeriod = (VideoTabPeriodType) bundle.getSerializable(VIDEO_SORT_PERIOD_KEY);
            }

            String birthdayPersonString = bundle.getString(BIRTHDAY_PERSON_KEY, null);
            if (birthdayPersonString != null) {
                // A TypeToken is needed because the List element type is erased at runtime; with a
                // plain class, Gson could not build PeopleModel elements. The cast relies on Gson
                // producing an ArrayList for a List target, which is its default.
                Type type = new TypeToken<List<PeopleModel>>() {
                }.getType();
                birthdayPersons = (ArrayList<PeopleModel>) GsonUtil.fromJson(birthdayPersonString, type);
            }
        }

        @NonNull
        public Arguments setSeqNumber(int channelSeq) {
            this.seq = channelSeq;
            return this;
        }

        @NonNull
        public Arguments setChannelModel(ChannelModel channelModel) {
            this.channelModel = channelModel;
            return this;
        }

        public ChannelModel getChannelModel() {
            return channelModel;
        }

        public Arguments(int seq) {
            this.seq = seq;
        }

        @NonNull
        public Arguments setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        @NonNull
        public Arguments setLandingTab(@Tab int tab) {
            this.landingTab = tab;
            return this;
        }

        @NonNull
        public Arguments setChemi(Chemi chemi) {
            this.chemi = chemi;
            return this;
        }

        @NonNull
        public Arguments setFollowing(boolean following) {
            this.following = following;
            return this;
        }

        @NonNull
        Arguments setAdmin(boolean admin) {
            this.admin = admin;
            return this;
        }

        @NonNull
        Arguments setGaName(String gaName) {
            this.gaName = gaName;
            return this;
        }

        @NonNull
        Arguments setTermsAgrees(ArrayList<TermsAgree> termsAgrees) {
            this.termsAgrees = termsAgrees;
            return this;
        }

        @NonNull
        Arguments setSortType(VideoTabFragment.VideoMinSortType sortType) {
            this.sortType = sortType;
            return this;
        }

        @NonNull
        Arguments setSortPeriod(VideoTabPeriodType sortPeriod) {
            this.sortPeriod = sortPeriod;
            return this;
        }

        @NonNull
        Arguments setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public static Arguments fromBundle(Bundle bundle) {
            return new Arguments(bundle);
        }

        /**
         * seq, landingTab, following and admin are always written. Everything else is written only
         * when non-null, and termsAgrees only when non-empty, so an empty list reads back as null.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();

            bundle.putInt(SEQ_KEY, seq);
            bundle.putInt(LANDING_TAB_KEY, landingTab);

            if (channelModel != null) {
                String channelModelStr = GsonUtil.toJson(channelModel);
                bundle.putString(CHANNEL_MODEL_KEY, channelModelStr);
            }

            if (channel != null) {
                bundle.putParcelable(VFAN_CHANNEL_KEY, channel);
            }

            if (chemi != null) {
                String chemiStr = GsonUtil.toJson(chemi);
                bundle.putString(CHEMI_KEY, chemiStr);
            }

            bundle.putBoolean(FOLLOWING_KEY, following);
            bundle.putBoolean(ADMIN_KEY, admin);

            if (gaName != null) {
                bundle.putString(GA_NAME_KEY, gaName);
            }

            if (!ListUtils.isEmpty(termsAgrees)) {
                bundle.putSerializable(TERMS_AGREES_KEY, termsAgrees);
            }

            if (sortType != null) {
                bundle.putSerializable(VIDEO_SORT_KEY, sortType);
            }

            if (sortPeriod != null) {
                bundle.putSerializable(VIDEO_SORT_PERIOD_KEY, sortPeriod);
            }

            if (birthdayPersons != null) {
                String birthdayPersonString = GsonUtil.toJson(birthdayPersons);
                bundle.putString(BIRTHDAY_PERSON_KEY, birthdayPersonString);
            }
            return bundle;
        }

        /**
         * Copies by a full bundle round trip: JSON fields are re-parsed into new objects. It
         * throws like the Bundle constructor when seq is -1.
         */
        public static Arguments copyOf(Arguments args) {
            return fromBundle(args.toBundle());
        }

        public String getGaName() {
            return gaName;
        }

        public int getSeq() {
            return seq;
        }

        public VideoTabPeriodType getSortPeriod() {
            return sortPeriod;
        }

        public VideoTabFragment.VideoMinSortType getSortType() {
            return sortType;
        }

        @Tab
        public int getLandingTab() {
            return landingTab;
        }

        public ArrayList<TermsAgree> getTermsAgrees() {
            return termsAgrees;
        }

        public Channel getChannel() {
            return channel;
        }

        public boolean isAdmin() {
            return admin;
        }

        public boolean isFollowing() {
            return following;
        }

        public Chemi getChemi() {
            return chemi;
        }

        @Nullable
        public ArrayList<PeopleModel> getBirthdayPersons() {
            return birthdayPersons;
        }

        @NonNull
        Arguments setBirthdayPersons(@NonNull ArrayList<PeopleModel> birthdayPersons) {
            this.birthdayPersons = birthdayPersons;
            return this;
        }
    }

    public static final class Log {
        public static final String KEY_CLICKABLE_UPCOMING = "key_clickable_upcoming";

        /**
         * For example, channel 42 with submenu true gives "key_clickable_upcoming/42/1".
         */
        private static String buildClickableUpcomingKey(int channelSeq, boolean submenu) {
            return KEY_CLICKABLE_UPCOMING + "/" + channelSeq + "/" + (submenu ? 1 : 0);
        }

        /**
         * Returns 0 when nothing has been recorded for this channel and submenu flag.
         */
        public static long getClickableUpcomingTime(@NonNull Context context, int channelSeq, boolean submenu) {
            return PreferenceManager.getLong(context, buildClickableUpcomingKey(channelSeq, submenu), 0);
        }

        public static void setClickableUpcomingTime(@NonNull Context context, int channelSeq, boolean submenu) {
            PreferenceManager.setLong(context, buildClickableUpcomingKey(channelSeq, submenu), System.currentTimeMillis());
        }

        // The channel tab URI doubles as the preference key for that tab's last visit time.
        private static String buildChannelUri(int channelSeq, @Tab int tab) {
            StringBuilder builder = new StringBuilder();
            builder.append("globalv://channel");
            builder.append("?");
            builder.append("channelseq=");
            builder.append(channelSeq);
            builder.append("&");
            builder.append("tab");
            builder.append("=");
            switch (tab) {
                case ChannelHome.TAB_HOME:
                    builder.append("home");
                    break;
                case ChannelHome.TAB_VIDEO:
                    builder.append("video");
                    break;
                case ChannelHome.TAB_POST:
                    builder.append("post");
                    break;
                case ChannelHome.TAB_FAN:
                    builder.append("fan");
                    break;
            }
            return builder.toString();
        }

        /**
         * Returns 0 when the tab was never visited.
         */
        public static long getClickableUpcomingTime(Context context, int channelSeq, @Tab int tab) {
            return PreferenceManager.getLong(context, buildChannelUri(channelSeq, tab), 0);
        }

        /**
         * The visit time is stored before the visit event is posted, so listeners already read the
         * new value.
         */
        public static void setClickableUpcomingTime(Context context, int channelSeq, @Tab int tab) {
            PreferenceManager.setLong(context, buildChannelUri(channelSeq, tab), System.currentTimeMillis());
            Event.postChannelVisit(channelSeq);
        }

        /**
         * Latest visit across the video, post and fan tabs. The home tab is not counted, and the
         * result is 0 when none of them was visited.
         */
        public static long getLatestClickableUpcomingTime(Context context, int channelSeq) {
            long videoTime = getClickableUpcomingTime(context, channelSeq, ChannelHome.TAB_VIDEO);
            long postTime = getClickableUpcomingTime(context, channelSeq, ChannelHome.TAB_POST);
            long fanTime = getClickableUpcomingTime(context, channelSeq, ChannelHome.TAB_FAN);

            return Math.max(videoTime, Math.max(postTime, fanTime));
        }
    }
}
