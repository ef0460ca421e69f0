package com.naver.vapp.ui.error;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.core.os.BundleKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoTaggedVideoExceptionTest {

    /** showError hands the kind on as bundleOf(kindArg to kind); the destination reads it through its args class. */
    @Test
    public void alternateKindReachesTheErrorScreen() {
        NoTaggedVideoExceptionFragmentArgs args = NoTaggedVideoExceptionFragmentArgs.fromBundle(
                BundleKt.bundleOf(new Pair<>(NoTaggedVideoException.Companion.getKindArg(), NoTaggedVideoException.KIND_ALTERNATE)));
        assertEquals(NoTaggedVideoException.KIND_ALTERNATE, args.getKind());
    }
}
