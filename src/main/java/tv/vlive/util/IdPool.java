package tv.vlive.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;

/**
 * A fixed pool of 100 spare view ids used as extra fragment containers.
 */
public class IdPool {
    public static final int[] tempIds = {
            R.id.temp_1,
            R.id.temp_2,
            R.id.temp_3,
            R.id.temp_4,
            R.id.temp_5,
            R.id.temp_6,
            R.id.temp_7,
            R.id.temp_8,
            R.id.temp_9,
            R.id.temp_10,
            R.id.temp_11,
            R.id.temp_12,
            R.id.temp_13,
            R.id.temp_14,
            R.id.temp_15,
            R.id.temp_16,
            R.id.temp_17,
            R.id.temp_18,
            R.id.temp_19,
            R.id.temp_20,
            R.id.temp_21,
            R.id.temp_22,
            R.id.temp_23,
            R.id.temp_24,
            R.id.temp_25,
            R.id.temp_26,
            R.id.temp_27,
            R.id.temp_28,
            R.id.temp_29,
            R.id.temp_30,
            R.id.temp_31,
            R.id.temp_32,
            R.id.temp_33,
            R.id.temp_34,
            R.id.temp_35,
            R.id.temp_36,
            R.id.temp_37,
            R.id.temp_38,
            R.id.temp_39,
            R.id.temp_40,
            R.id.temp_41,
            R.id.temp_42,
            R.id.temp_43,
            R.id.temp_44,
            R.id.temp_45,
            R.id.temp_46,
            R.id.temp_47,
            R.id.temp_48,
            R.id.temp_49,
            R.id.temp_50,
            R.id.temp_51,
            R.id.temp_52,
            R.id.temp_53,
            R.id.temp_54,
            R.id.temp_55,
            R.id.temp_56,
            R.id.temp_57,
            R.id.temp_58,
            R.id.temp_59,
            R.id.temp_60,
            R.id.temp_61,
            R.id.temp_62,
            R.id.temp_63,
            R.id.temp_64,
            R.id.temp_65,
            R.id.temp_66,
            R.id.temp_67,
            R.id.temp_68,
            R.id.temp_69,
            R.id.temp_70,
            R.id.temp_71,
            R.id.temp_72,
            R.id.temp_73,
            R.id.temp_74,
            R.id.temp_75,
            R.id.temp_76,
            R.id.temp_77,
            R.id.temp_78,
            R.id.temp_79,
            R.id.temp_80,
            R.id.temp_81,
            R.id.temp_82,
            R.id.temp_83,
            R.id.temp_84,
            R.id.temp_85,
            R.id.temp_86,
            R.id.temp_87,
            R.id.temp_88,
            R.id.temp_89,
            R.id.temp_90,
            R.id.temp_91,
            R.id.temp_92,
            R.id.temp_93,
            R.id.temp_94,
            R.id.temp_95,
            R.id.temp_96,
            R.id.temp_97,
            R.id.temp_98,
            R.id.temp_99,
            R.id.temp_100};


    /**
     * 빈 컨테이너를 찾아내는 함수
     *
     * @return containerId 또는 비어 있는 임시 컨테이너 id, 없으면 -1
     */
    public static int findFreeContainerId(FragmentManager fragmentManager, int containerId) {
        // Returns the given container if it is empty. Otherwise it returns the first pool id that
        // has no fragment, or -1 once all 100 are in use.
        Fragment baseFragment = fragmentManager.findFragmentById(containerId);
        if (baseFragment == null) {
            return containerId;
        }

        for (int id : IdPool.tempIds) {
            Fragment fragment = fragmentManager.findFragmentById(id);
            if (fragment == null) {
                return id;
            }
        }
        return -1;
    }
}
